/*
 * Groups photo entries by the calendar day of their timestamp and shows one RecyclerView row per
 * day, each with a day label, a row checkbox and a nested PhotoDetailGridUnknownAdapter holding
 * that day's pictures. refreshData builds several parallel lists indexed by row position: day
 * labels, picture URLs, picture ids, per-picture day strings and row selection flags. Every bind
 * reads them at the same index, so they must stay equal in length and order. Selection flows both
 * ways: the row checkbox pushes select-all into its grid, and the grid's callback updates the row
 * flag. Whether every row is checked is reported as a sticky BooleanEvent with code 121.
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
import cn.melrovel.teacherapp.model.UnknownAlbumBean;
import cn.melrovel.teacherapp.ui.view.DifineHeightGridView;
import cn.melrovel.teacherapp.utils.EventBusUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PhotoDetailIUnKnowntemAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, read resources and build each nested grid adapter.
     */
    private Context mContext;
    /**
     * Every entry received so far. It is handed to each grid adapter and scanned by picture id to
     * read isSelected when a grid reports its day fully selected.
     */
    private List<UnknownAlbumBean.ListEntity> mList = new ArrayList<>();
    /**
     * Distinct day labels in first-seen order. Its size is the row count, and each label is
     * compared with the date passed by the grid callback.
     */
    private List<String> listTimeNew = new ArrayList<>();
    /**
     * Per row, the picture URLs of that day, in the order the entries arrived.
     */
    private List<List<String>> datesNew = new ArrayList<>();
    /**
     * Per row, the picture ids parallel to datesNew; they are passed to the grid whenever a whole
     * row is selected or cleared.
     */
    private List<List<Integer>> picIdsNew = new ArrayList<>();
    /**
     * Per row, the day label repeated once per picture, so each inner list has the same length as
     * the matching datesNew list.
     */
    private List<List<String>> timesNew = new ArrayList<>();

    /**
     * Reassigned on every bind, so it refers to the grid adapter of the row bound last, not to any
     * particular day.
     */
    private PhotoDetailGridUnknownAdapter mAdapter;
    /**
     * Edit mode: it controls whether row checkboxes are visible and is forwarded to every grid on
     * bind.
     */
    private boolean mIsShowDeleteImage = false;
    private boolean mIsSelectAll = false;
    /**
     * One flag per row, at the same index as listTimeNew; true means the whole day is checked.
     */
    private List<Boolean> selectedList = new ArrayList<>();
    /**
     * While true, each bind pushes the row flag into its grid and overrides per-picture choices.
     * Grid callbacks clear it, and setSelectAllStatus(false) sets it again.
     */
    private boolean mIsGridAllSelect = true;

    public PhotoDetailIUnKnowntemAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * With oneMonth true, the new entries are appended as extra rows after the existing ones; with
     * false, all rows and flags are discarded first. Days are grouped only within the incoming
     * list.
     */
    public void refreshData(boolean oneMonth, List<UnknownAlbumBean.ListEntity> list) {
        List<String> temPhotoListTop = new ArrayList<>();
        List<List<String>> temDatesTop = new ArrayList<>();
        List<List<Integer>> tempPicIdsTop = new ArrayList<>();
        List<List<String>> temTimesTop = new ArrayList<>();

        List<String> temListTime = new ArrayList<>();
        if (!oneMonth) {
            mList.clear();
            datesNew.clear();
            picIdsNew.clear();
            timesNew.clear();
            this.listTimeNew.clear();
            temListTime.clear();
            selectedList.clear();
        }
        mList.addAll(list);

        // 相同日期的一起显示，记录不同的日期，作为一个象限
        for (int i = 0; i < list.size(); i++) {
            // The grouping key is the formatted day, so entries at different times on the same day
            // share a row. For example, three entries where two fall on one day and one on the
            // next give two labels and two false flags.
            String dateStr = getFormatedDateTime("yyyy年MM月dd日", list.get(i).getTime());
            if (!temPhotoListTop.contains(dateStr)) {
                temPhotoListTop.add(dateStr);
                // A flag is added only together with a new label, which keeps selectedList aligned
                // with listTimeNew.
                selectedList.add(false);
            }
        }
        listTimeNew.addAll(temPhotoListTop);
        // 每个日期显示的图片集合
        for (int i = 0; i < temPhotoListTop.size(); i++) {
            List<String> temDates = new ArrayList<>();
            List<Integer> temPicIds = new ArrayList<>();
            List<String> temTimes = new ArrayList<>();
            // Rescans the whole incoming list for each day, so pictures keep their arrival order
            // within a day. The cost grows with days times entries.
            for (int j = 0; j < list.size(); j++) {
                String time = temPhotoListTop.get(i);
                if (time.equals(getFormatedDateTime("yyyy年MM月dd日", list.get(j).getTime()))) {
                    temDates.add(list.get(j).getPicUrl());
                    temPicIds.add(list.get(j).getPicId());
                    temTimes.add(time);
                }
            }
            // Continuing the example, temDatesTop ends as two lists of sizes two and one, matching
            // the two labels.
            temDatesTop.add(temDates);
            tempPicIdsTop.add(temPicIds);
            temTimesTop.add(temTimes);
        }
        datesNew.addAll(temDatesTop);
        picIdsNew.addAll(tempPicIdsTop);
        timesNew.addAll(temTimesTop);
        // Rebinds every row, which builds a new nested grid adapter for each one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses item_detail; there is a single view type.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_detail, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // On every bind a fresh grid adapter is built for this day from the row's parallel lists
        // plus the full mList, then attached to the holder's grid.
        if (holder instanceof Holder) {
            // 填充图片列表
            // 每张图片的id
            mAdapter = new PhotoDetailGridUnknownAdapter(mContext, datesNew.get(position), picIdsNew.get(position),
                    timesNew.get(position), mList);

            ((Holder) holder).gridView.setAdapter(mAdapter);

            // 填充日期标识
            String todayTime = new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis()));

            // The label is compared with today's date formatted the same way; an exact match shows
            // the today string instead of the date.
            if (todayTime.equals(listTimeNew.get(position))) {
                // 今天
                ((Holder) holder).tvTime.setText(mContext.getResources().getString(R.string.today));
            } else {
                // The first five characters of this format are the four year digits plus 年. Labels
                // from the current year therefore lose that prefix, and older labels keep it.
                // replaceAll reads the prefix as a regex, which holds no special characters here.
                String substring = todayTime.substring(0, 5);
                if (listTimeNew.get(position).contains(substring)) {
                    // 删除年份
                    String replace = listTimeNew.get(position).replaceAll(substring, "");
                    ((Holder) holder).tvTime.setText(replace);
                } else {
                    // 加上年份
                    ((Holder) holder).tvTime.setText(listTimeNew.get(position));
                }
            }

            // 最后一个其清掉分割线
            if (position == listTimeNew.size() - 1) {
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


            // Wrapped in a one-element array so the click listener below can flip it. It starts as
            // the row flag at bind time and then tracks only this holder's clicks.
            final Boolean[] isSelected = {selectedList.get(position)};

            // 图片区全选
            if (isSelected[0]) {
                ((Holder) holder).ivCheck.setBackground(mContext.getResources().getDrawable(R.drawable.ic_select));
            } else {
                ((Holder) holder).ivCheck.setBackground(mContext.getResources().getDrawable(R.drawable.photo_recycle_item_check));
            }

            // item设置全选，通知列表区全选
            if (mIsGridAllSelect) {
                // Pushes the row flag to all picture ids of the day. This step is skipped once a
                // grid callback has cleared mIsGridAllSelect, so individual picture choices
                // survive the rebind that callback triggers.
                mAdapter.setSelectAllPictureStatus(isSelected[0], picIdsNew.get(position));
            }

            // item区设置勾选
            ((Holder) holder).ivCheck.setOnClickListener(new View.OnClickListener() {
                // Toggles the row and keeps selectedList in step, then applies the new state to
                // every picture in this holder's grid.
                @Override
                public void onClick(View view) {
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
                    PhotoDetailGridUnknownAdapter adapter = (PhotoDetailGridUnknownAdapter) ((Holder) holder)
                            .gridView.getAdapter();
                    // Uses the adapter attached to this holder's grid rather than mAdapter, which
                    // may already belong to a later-bound row.
                    adapter.setSelectAllPictureStatus(isSelected[0], picIdsNew.get(position));

                    // 通知activity是否设置全选
                    boolean isSelectAll = true;
                    boolean haveCheck = false;
                    // Event 121 reports true only when every row is checked. False is posted
                    // otherwise, including when the last checked row is unchecked.
                    for (int i = 0; i < selectedList.size(); i++) {
                        // isSelectAll ANDs all flags and haveCheck ORs them. With flags [true,
                        // false], isSelectAll ends false and haveCheck true.
                        Boolean aBoolean = selectedList.get(i);
                        isSelectAll = isSelectAll && aBoolean;
                        haveCheck = haveCheck || aBoolean;
                    }
                    if (isSelectAll) { // 全选
                        EventBusUtil.postSticky(new BooleanEvent(121, true));
                    } else { // 取消全选
                        if (haveCheck || !isSelected[0]) {
                            EventBusUtil.postSticky(new BooleanEvent(121, false));
                        }
                    }

                }
            });

            // grid设置点击监听
            mAdapter.setOnCheckedClickListener(new PhotoDetailGridUnknownAdapter.OnCheckedClickListener() {
                // Called by the row's grid with whether it now counts all its pictures as
                // selected, plus the date of those pictures.
                @Override
                public void onCheckClick(boolean isSelectAll, String date) {
                    // Only a callback carrying this row's own day label may change this row's
                    // flag.
                    if (!listTimeNew.get(position).equals(date)) {
                        return;
                    }

                    // If the row was checked, it is cleared only when the grid reports not all
                    // selected. Row-to-grid pushing then stops, so the grid's partial choice is
                    // kept on rebind.
                    if (selectedList.get(position)) {
                        // 取消全选
                        if (!isSelectAll) {
                            selectedList.set(position, false);
                            mIsGridAllSelect = false;
                            // 去掉activity全选
                            boolean haveCheck = false;
                            for (int i = 0; i < selectedList.size(); i++) {
                                Boolean aBoolean = selectedList.get(i);
                                haveCheck = haveCheck || aBoolean;
                            }

                            // False is posted only if some other row is still checked; when every
                            // row is now unchecked, nothing is posted.
                            if (haveCheck) {
                                EventBusUtil.postSticky(new BooleanEvent(121, false));
                            }

                        }
                    } else {
                        // If the row was unchecked, pushing stops. The row becomes checked only if
                        // the grid reports all selected and the entries in mList confirm it.
                        mIsGridAllSelect = false;
                        // 全选
                        if (isSelectAll) {

                            // 设置日期全选
                            List<Integer> listGird = picIdsNew.get(position);
                            boolean isTrue = true;
                            // Each picture id of the day is looked up in mList and must have
                            // isSelected true. Ids not found leave isTrue unchanged, and an empty
                            // day stays true.
                            for (int i = 0; i < listGird.size(); i++) {
                                int isSelect = listGird.get(i);
                                for (int j = 0; j < mList.size(); j++) {
                                    UnknownAlbumBean.ListEntity listBean = mList.get(j);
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
                            // 通知activity是否设置全选
                            boolean isSelectAll1 = true;
                            // True is posted only when every row is now checked; otherwise nothing
                            // is posted here.
                            for (int i = 0; i < selectedList.size(); i++) {
                                Boolean aBoolean = selectedList.get(i);
                                isSelectAll1 = isSelectAll1 && aBoolean;
                            }

                            if (isSelectAll1) {
                                EventBusUtil.postSticky(new BooleanEvent(121, true));
                            }

                        }
                    }
                    // Rebinds all rows so checkboxes and grids show the updated flags.
                    PhotoDetailIUnKnowntemAdapter.this.notifyDataSetChanged();

                }
            });
        }
    }

    public void setStatus(List<UnknownAlbumBean.ListEntity> mList) {
        // Replaces only the entry list that grids use for lookups. Row labels and the parallel
        // lists keep the layout last built by refreshData.
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * 设置删除状态
     */
    public void setPicDeleteStatus(boolean isDelete) {
        // Rebinding shows or hides every row checkbox and forwards the mode to each new grid
        // adapter.
        this.mIsShowDeleteImage = isDelete;
        notifyDataSetChanged();
    }

    /**
     * 全选状态
     */
    public void setSelectAllStatus(boolean selectAll) {
        // Sets every row flag to the same value.
        for (int i = 0; i < selectedList.size(); i++) {
            selectedList.set(i, selectAll);
        }
        // Clearing re-enables pushing, so each rebind clears every grid. Selecting leaves
        // mIsGridAllSelect as it was, so grids receive the checked state only if pushing is still
        // on.
        if (!selectAll) {
            // 设置局部全选
            mIsGridAllSelect = true;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One row per distinct day label.
        return listTimeNew.size();
    }

    /**
     * 格式化时间
     */
    public String getFormatedDateTime(String pattern, long timeInMillis) {
        // Builds a new formatter on each call, using the default locale and time zone, so labels
        // and grouping follow the device time zone.
        SimpleDateFormat sDateFormat = new SimpleDateFormat(
                pattern);
        return sDateFormat.format(new Date(timeInMillis));
    }


    /**
     * Caches the label, grid, row checkbox and divider views of item_detail.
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
