/*
 * Shows album photo entries grouped by calendar day, one RecyclerView row per day, each with a day
 * label, a row checkbox and a nested PhotoDetailGridAdapter of that day's pictures. addData
 * replaces all state and rebuilds the parallel per-row lists (labels, picture URLs, picture ids,
 * per-picture day strings, row flags) that every bind reads at the same index. The row checkbox
 * pushes select-all into its grid, and the grid's callback updates the row flag. Whether every row
 * is checked is reported as a sticky BooleanEvent with code 122.
 */
package cn.melrovel.teacherapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.event.model.BooleanEvent;
import cn.melrovel.teacherapp.model.AlbumInfoBean;
import cn.melrovel.teacherapp.ui.view.DifineHeightGridView;
import cn.melrovel.teacherapp.utils.EventBusUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class PhotoDetailItemAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Held by reference: addData and setStatus store the caller's list. Grid adapters read
     * isSelected from its entries by picture id.
     */
    private List<AlbumInfoBean.ListBean> mList = new ArrayList<>();
    /**
     * Distinct day labels in first-seen order; its size is the row count.
     */
    private List<String> listTime = new ArrayList<>();
    private List<List<String>> dates = new ArrayList<>();
    private List<List<Integer>> picIds = new ArrayList<>();
    private List<List<String>> times = new ArrayList<>();
    /**
     * Reassigned on each bind, so it refers to the grid of the row bound last.
     */
    private PhotoDetailGridAdapter mAdapter;
    private boolean mIsShowDeleteImage = false; // 默认不可见
    //总的选择列表
    private List<Map<Integer, Boolean>> mapSelectList = new ArrayList<Map<Integer, Boolean>>();
    /**
     * One flag per row, aligned with listTime; true means the whole day is checked.
     */
    private List<Boolean> selectedList = new ArrayList<>();
    /**
     * While true, each bind pushes the row flag into its grid. Any grid callback for a row clears
     * it, and setSelectAllStatus sets it again.
     */
    private boolean mIsGridAllSelect = true;

    public PhotoDetailItemAdapter(Context context) {
        this.mContext = context;
    }


    /**
     * Always replaces all rows; there is no append mode. An empty list yields zero rows.
     */
    public void addData(List<AlbumInfoBean.ListBean> list) {
        mList.clear();
        dates.clear();
        picIds.clear();
        times.clear();
        // The list is kept, not copied, so any later changes the caller makes to its entries are
        // what the grids and the selection check see.
        this.mList = list;
        listTime.clear();
        selectedList.clear();

        // 相同日期的一起显示，记录不同的日期，作为一个象限
        for (int i = 0; i < mList.size(); i++) {
            // Entries that format to the same day share a row. Each new label also gets a false
            // row flag, which keeps selectedList aligned with listTime.
            String dateStr = getFormatedDateTime("yyyy年MM月dd日", mList.get(i).getTime());
            if (!listTime.contains(dateStr)) {
                listTime.add(dateStr);
                selectedList.add(false);
            }

        }
        // 每个日期显示的图片集合
        for (int i = 0; i < listTime.size(); i++) {
            List<String> temDates = new ArrayList<>();
            List<Integer> temPicIds = new ArrayList<>();
            List<String> temTimes = new ArrayList<>();
            // Rescans every entry for each day, so pictures keep their arrival order and the cost
            // grows with days times entries.
            for (int j = 0; j < mList.size(); j++) {
                String time = listTime.get(i);
                if (time.equals(getFormatedDateTime("yyyy年MM月dd日", mList.get(j).getTime()))) {
                    temDates.add(mList.get(j).getPicUrl());
                    temPicIds.add(mList.get(j).getPicId());
                    temTimes.add(time);
                }
            }
            dates.add(temDates);
            picIds.add(temPicIds);
            times.add(temTimes);
        }

        // Rebinds all rows, creating new grid adapters.
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_detail, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Each bind builds a new grid adapter from this row's lists plus the full mList.
        if (holder instanceof Holder) {
            // 填充图片列表
            // 每张图片的id
            mAdapter = new PhotoDetailGridAdapter(mContext, dates.get(position), picIds.get(position), times.get(position), mList);

            ((Holder) holder).gridView.setAdapter(mAdapter);

            // 填充日期标识
            String todayTime = new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis()));

            // An exact match with today's label shows the today string.
            if (todayTime.equals(listTime.get(position))) {
                // 今天
                ((Holder) holder).tvTime.setText(mContext.getResources().getString(R.string.today));
            } else {
                // The first five characters are the year digits plus 年. A current-year label has
                // that prefix removed, leaving only month and day.
                String substring = todayTime.substring(0, 5);
                if (listTime.get(position).contains(substring)) {
                    // 删除年份
                    String replace = listTime.get(position).replaceAll(substring, "");
                    ((Holder) holder).tvTime.setText(replace);
                } else {
                    // 加上年份
                    ((Holder) holder).tvTime.setText(listTime.get(position));
                }
            }
            // 最后一个其清掉分割线
            if (position == listTime.size() - 1) {
                ((Holder) holder).viewBg.setVisibility(View.INVISIBLE);
            } else {
                ((Holder) holder).viewBg.setVisibility(View.VISIBLE);
            }

            // 选择框
            if (mIsShowDeleteImage) {
                ((Holder) holder).ivCheck.setVisibility(View.VISIBLE);
            } else {
                ((Holder) holder).ivCheck.setVisibility(View.INVISIBLE);
            }
            // 编辑状态
            mAdapter.setDeleteStatus(mIsShowDeleteImage);

            // A one-element array so the listener can change it; it starts from the row flag at
            // bind time.
            final Boolean[] isSelected = {selectedList.get(position)};


            // item设置全选，通知列表区全选
            if (mIsGridAllSelect) {
                // Forces all pictures of the day to the row flag. This is skipped after a grid
                // callback, so picture-level choices survive the rebind that callback triggers.
                mAdapter.setSelectAllPictureStatus(isSelected[0], picIds.get(position));
            }

            // 图片区全选
            if (isSelected[0]) {
                ((Holder) holder).ivCheck.setBackground(mContext.getResources().getDrawable(R.drawable.ic_select));
            } else {
                ((Holder) holder).ivCheck.setBackground(mContext.getResources().getDrawable(R.drawable.photo_recycle_item_check));
            }

            // item区设置勾选
            ((Holder) holder).ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles the row and its stored flag, then applies the new state to every
                    // picture of this holder's grid.
                    if (isSelected[0]) {
                        isSelected[0] = false;
                        ((Holder) holder).ivCheck.setBackground(mContext.getResources().getDrawable(R.drawable.photo_recycle_item_check));
                        selectedList.set(position, false);
                    } else {
                        isSelected[0] = true;
                        ((Holder) holder).ivCheck.setBackground(mContext.getResources().getDrawable(R.drawable.ic_select));
                        selectedList.set(position, true);
                    }
                    // 批量全选
                    PhotoDetailGridAdapter adapter = (PhotoDetailGridAdapter) ((Holder) holder).gridView.getAdapter();
                    // The grid adapter taken from the holder belongs to this row, unlike mAdapter,
                    // which follows the last bind.
                    adapter.setSelectAllPictureStatus(isSelected[0], picIds.get(position));

                    // 通知activity是否设置了全选
                    boolean isSelectAll = true;
                    // False is posted on every click that leaves some row unchecked. For example,
                    // flags [true, false] post false.
                    for (int i = 0; i < selectedList.size(); i++) {
                        Boolean aBoolean = selectedList.get(i);
                        isSelectAll = isSelectAll && aBoolean;
                    }
                    if (isSelectAll) { // 全选
                        EventBusUtil.postSticky(new BooleanEvent(122, true));

                    } else { // 取消全选
                        EventBusUtil.postSticky(new BooleanEvent(122, false));
                    }

                }
            });
            // grid设置点击监听
            mAdapter.setOnCheckedClickListener(new PhotoDetailGridAdapter.OnCheckedClickListener() {
                @Override
                public void onCheckClick(boolean isSelectAll, String date) {
                    // A grid callback is ignored unless its date equals this row's label.
                    if (!listTime.get(position).equals(date)) {

                        return;
                    }
                    // For a checked row, a not-all report clears the row flag and always posts
                    // false.
                    if (selectedList.get(position)) {
                        // 取消全选
                        if (!isSelectAll) {
                            selectedList.set(position, false);
                            mIsGridAllSelect = false;
                            // 去掉activity全选
                            EventBusUtil.postSticky(new BooleanEvent(122, false));
                        }
                    } else {
                        // 全选
                        if (isSelectAll) {

                            // 设置日期全选
                            List<Integer> listGird = picIds.get(position);
                            // The row becomes checked only when every picture id of the day maps
                            // to a selected entry in mList. Missing ids are skipped, and an empty
                            // day passes.
                            boolean isTrue = true;
                            for (int i = 0; i < listGird.size(); i++) {
                                int isSelect = listGird.get(i);
                                for (int j = 0; j < mList.size(); j++) {
                                    AlbumInfoBean.ListBean listBean = mList.get(j);
                                    int picId = listBean.getPicId();
                                    if (isSelect == picId) {
                                        isTrue = isTrue && listBean.isSelected();
                                    }
                                }
                            }
                            if (isTrue) {
                                selectedList.set(position, true);
                            }

                            mIsGridAllSelect = false;

                            // 通知activity是否设置了全选
                            boolean isSelectAll1 = true;
                            // True is posted only if all rows are now checked.
                            for (int i = 0; i < selectedList.size(); i++) {
                                Boolean aBoolean = selectedList.get(i);
                                isSelectAll1 = isSelectAll1 && aBoolean;
                            }

                            if (isSelectAll1) {
                                EventBusUtil.postSticky(new BooleanEvent(122, true));
                            }
                        }
                    }
                    // Cleared after every callback for this row, so the rebind keeps the grid's
                    // own per-picture state.
                    mIsGridAllSelect = false;
                    // Rebinds all rows to refresh checkboxes and grids.
                    PhotoDetailItemAdapter.this.notifyDataSetChanged();

                }
            });
        }
    }

    public void setStatus(List<AlbumInfoBean.ListBean> mList) {
        // Replaces only the lookup list; row grouping stays as built by addData.
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * 设置删除状态
     */
    public void setPicDeleteStatus(boolean isDelete) {
        // Rebinding shows or hides row checkboxes and forwards the mode to the grids.
        this.mIsShowDeleteImage = isDelete;
        notifyDataSetChanged();
    }

    /**
     * 全选状态
     */
    public void setSelectAllStatus(boolean selectAll) {

        // Every row flag is set and pushing is re-enabled unconditionally, so the next bind
        // applies each row flag to every picture of its grid.
        for (int i = 0; i < selectedList.size(); i++) {
            selectedList.set(i, selectAll);
        }
        // 设置局部全选
        mIsGridAllSelect = true;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One row per distinct day label.
        return listTime.size();
    }

    /**
     * 格式化时间
     */
    public String getFormatedDateTime(String pattern, long timeInMillis) {
        // Builds a new formatter on each call, using the default locale and time zone.
        SimpleDateFormat sDateFormat = new SimpleDateFormat(
                pattern);
        return sDateFormat.format(new Date(timeInMillis));
    }


    /**
     * Holds the label, grid, checkbox and divider views of item_detail.
     */
    class Holder extends RecyclerView.ViewHolder {

        private final TextView tvTime;
        private final DifineHeightGridView gridView;
        private final ImageView ivCheck;
        private final View viewBg;

        public Holder(@NonNull View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_time_item);
            gridView = view.findViewById(R.id.grid_item_detail);
            ivCheck = view.findViewById(R.id.iv_check);
            viewBg = view.findViewById(R.id.view_bg);
        }
    }
}
