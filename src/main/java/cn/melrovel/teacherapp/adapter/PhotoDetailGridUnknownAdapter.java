/*
 * Backs a photo grid in which each cell shows one picture loaded by URL and, in delete mode, a
 * select button whose state lives on the matching unknown-album entry. The constructor takes
 * parallel lists of URLs, picture ids and times, indexed by grid position, plus the entries.
 * getView finds the entry by picture id, paints the button from its selected flag and wires the
 * taps. A button tap flips that flag, posts a sticky BooleanEvent through EventBusUtil and reports
 * the change with the position's time to the listener. An image tap outside delete mode opens the
 * preview screen with all entries, and the two setters change state and then redraw.
 */
package cn.melrovel.teacherapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.event.model.BooleanEvent;
import cn.melrovel.teacherapp.model.PictureBean;
import cn.melrovel.teacherapp.model.UnknownAlbumBean;
import cn.melrovel.teacherapp.ui.photo.PhotoItemPreActivity;
import cn.melrovel.teacherapp.utils.EventBusUtil;

import com.common.module.image.GlideApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PhotoDetailGridUnknownAdapter extends BaseAdapter {
    /**
     * URLs by grid position; its size is getCount, and mPicIds and mTimes are read at the same
     * index, so both must be at least as long.
     */
    private List<String> mPicList = new ArrayList<>();
    /**
     * Entry last matched by picture id, shared by all cells; each lookup overwrites it, and if
     * nothing matches the previous match stays.
     */
    private UnknownAlbumBean.ListEntity mCurrentBean;
    private boolean isSelected = true;
    private boolean mIsSelected = false;
    private HashMap<Integer, Boolean> map = new HashMap<>();
    private List<String> pathList = new ArrayList<>();
    private List<Integer> mPicIds = new ArrayList<>();
    List<String> mTimes = new ArrayList<>();

    public OnCheckedClickListener mOnCheckedClickListener;
    private List<UnknownAlbumBean.ListEntity> mAlbumList = new ArrayList<>();

    private Context mContext;

    /**
     * True in delete mode: select buttons show and image taps do nothing.
     */
    private boolean mIsShowDeleteImage = false;
    /**
     * Gates repainting the button in getView; it starts true and the only write also sets true.
     */
    private boolean mIsCanChangeStatus = true;

    /**
     * Keeps the caller's list objects themselves, so later changes to them appear on the next
     * redraw.
     */
    public PhotoDetailGridUnknownAdapter(Context context, List<String> picList, List<Integer> picIds, List<String> times, List<UnknownAlbumBean.ListEntity> albumList) {
        mContext = context;
        mPicList.clear();
        mPicIds.clear();
        mTimes.clear();
        mAlbumList.clear();

        mPicList = picList;
        mPicIds = picIds;
        mTimes = times;
        mAlbumList = albumList;
    }


    @Override
    public int getCount() {
        return mPicList.size();
    }

    @Override
    public Object getItem(int i) {
        return mPicList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view == null) {
            holder = new Holder();
            // Passing the parent with attach false gives correct layout params while leaving the
            // view unattached.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_detail_grid, viewGroup, false);
            holder.imageView = (ImageView) view.findViewById(R.id.iv_grid);
            holder.btnSelected = (ImageButton) view.findViewById(R.id.button_select2);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        final String picUrl = mPicList.get(i);
        final int picID = mPicIds.get(i);
        // The placeholder shows until the load finishes, covering a recycled view that still holds
        // an older picture.
        GlideApp.with(mContext).load(picUrl).placeholder(R.drawable.ic_loading).into(holder.imageView);
        if (mIsShowDeleteImage) {
            holder.btnSelected.setVisibility(View.VISIBLE);
        } else {
            holder.btnSelected.setVisibility(View.INVISIBLE);
        }


        // Linear search by id, e.g. picID 7 takes the first entry whose getPicId is 7.
        for (int j = 0; j < mAlbumList.size(); j++) {
            int picId = mAlbumList.get(j).getPicId();
            //相同的图片
            if (picID == picId) {
                mCurrentBean = mAlbumList.get(j);
                break;
            }

        }


        // This local array shadows the field of the same name; it lets the click listener flip the
        // flag, and each getView call makes a new one from the entry's current state.
        final boolean[] isSelected = {mCurrentBean.isSelected()};

        //控制recycleView回收和重用数据走此逻辑
        if (mIsCanChangeStatus) {
            // Writing back the value just read leaves the entry as it was; the visible effect is
            // the button background.
            if (isSelected[0]) {
                if (mCurrentBean != null) {
                    mCurrentBean.setSelected(true);
                }
                holder.btnSelected.setBackground(mContext.getResources().getDrawable(R.drawable.ic_select));
            } else {
                if (mCurrentBean != null) {
                    mCurrentBean.setSelected(false);
                }
                holder.btnSelected.setBackground(mContext.getResources().getDrawable(R.drawable.photo_recycle_item_check));
            }
        }

        final Holder finalHolder = holder;
        holder.btnSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the entry up again because other cells drawn since this one may have
                // overwritten mCurrentBean.
                for (int j = 0; j < mAlbumList.size(); j++) {
                    int picId = mAlbumList.get(j).getPicId();
                    //相同的图片
                    if (picID == picId) {
                        mCurrentBean = mAlbumList.get(j);
                        break;
                    }

                }

                // E.g. a selected cell tapped: entry and local flag become false, the check icon
                // shows, a sticky event carrying 100 and false is posted, then the listener gets
                // false and this position's time.
                if (isSelected[0]) {

                    mCurrentBean.setSelected(false);
                    isSelected[0] = false;
                    finalHolder.btnSelected.setBackground(mContext.getResources().getDrawable(R.drawable.photo_recycle_item_check));
                    // Sticky, so a subscriber registered later still receives the latest state.
                    EventBusUtil.postSticky(new BooleanEvent(100, false));
                    mOnCheckedClickListener.onCheckClick(false, mTimes.get(i));
                } else {
                    mCurrentBean.setSelected(true);
                    isSelected[0] = true;
                    finalHolder.btnSelected.setBackground(mContext.getResources().getDrawable(R.drawable.ic_select));
                    EventBusUtil.postSticky(new BooleanEvent(100, true));
                    mOnCheckedClickListener.onCheckClick(true, mTimes.get(i));
                }
            }
        });


        if (!mIsShowDeleteImage) {
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //轮播图数据
                    ArrayList<PictureBean> dataList = new ArrayList<>();
                    // The preview list covers every entry in order, each with domain fixed at 0.
                    for (int j = 0; j < mAlbumList.size(); j++) {
                        PictureBean bean = new PictureBean();
                        bean.setPicUrl(mAlbumList.get(j).getPicUrl());
                        bean.setTime(mAlbumList.get(j).getTime());
                        bean.setPicId(mAlbumList.get(j).getPicId());
                        bean.setDomain(0);
                        dataList.add(bean);
                    }
                    // Passes false here, and the time in mTimes at the tapped position.
                    PhotoItemPreActivity.startActivity(mContext, false, mPicList.get(i), mTimes.get(i), mPicIds.get(i), dataList);
                }
            });
        } else {
            // Removes the handler so a recycled view stops opening the preview in delete mode.
            holder.imageView.setOnClickListener(null);
        }

        return view;
    }

    //设置是否是删除模式,此时可以删除图片，否则的话直接点击图片为查看图片
    public void setDeleteStatus(boolean isShowDeleteImage) {
        // The redraw shows or hides the button in every visible cell.
        mIsShowDeleteImage = isShowDeleteImage;
        notifyDataSetChanged();
    }

    //全选或者全取消
    public void setSelectAllPictureStatus(boolean isSelectAll, List<Integer> picIds) {
        // Only entries whose id is in picIds change; unknown ids are skipped and the inner break
        // stops at the first match; no event is posted here.
        for (int i = 0; i < picIds.size(); i++) {
            int picID = picIds.get(i);
            for (int j = 0; j < mAlbumList.size(); j++) {
                UnknownAlbumBean.ListEntity listBean = mAlbumList.get(j);
                //相同的图片
                if (picID == listBean.getPicId()) {
                    listBean.setSelected(isSelectAll);
                    break;
                }
            }
        }
        mIsCanChangeStatus = true;
        notifyDataSetChanged();
    }

    /**
     * Stored on each inflated view with setTag so reuse skips findViewById.
     */
    class Holder {
        ImageView imageView;
        ImageButton btnSelected;
    }

    public void setOnCheckedClickListener(OnCheckedClickListener onPopulationClickListener) {
        mOnCheckedClickListener = onPopulationClickListener;
    }

    public interface OnCheckedClickListener {
        /**
         * info is the time string at the tapped position.
         */
        void onCheckClick(boolean isCheck, String info);
    }
}
