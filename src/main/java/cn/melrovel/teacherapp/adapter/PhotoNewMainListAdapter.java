/*
 * Shows album sections, one per class, each holding a nested three-column grid of
 * PhotoMainPictureAdapter tiles for that section's students. The delete-mode flag set by
 * setPicDeleteStatus is passed to a fresh inner adapter on each bind. Redrawing the outer list is
 * therefore what carries the mode into every nested grid.
 */
package cn.melrovel.teacherapp.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.PhotoRecycleItemMainBinding;
import cn.melrovel.teacherapp.model.AlbumListBean;

import com.common.module.recyclerview.BaseDataBindingAdapter;

import java.util.List;

public class PhotoNewMainListAdapter extends BaseDataBindingAdapter<AlbumListBean.ListBean, PhotoRecycleItemMainBinding> {

    private Context mContext;
    private PhotoMainPictureAdapter mPhotoMainPictureAdapter;
    /**
     * Read by each bind and handed to the inner adapter, so it only takes effect on sections bound
     * after it changes.
     */
    private boolean mIsShowDeleteImage = false;


    public PhotoNewMainListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.photo_recycle_item_main;
    }

    @Override
    protected void bindData(PhotoRecycleItemMainBinding binding, AlbumListBean.ListBean listBean, int position) {
        binding.setBean(listBean);

        // The section with classId 0 gets the fixed class title. A null className leaves whatever
        // text the recycled view had.
        if (listBean.getClassId() == 0) {
            binding.tvClass.setText(mContext.getResources().getString(R.string.photo_class));
        } else {
            String className = listBean.getClassName();
            if (className != null) {
                binding.tvClass.setText(className);
            }
        }

        List<AlbumListBean.ListBean.StuListBean> stuList = listBean.getStuList();

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        binding.recyclePicture.setLayoutManager(layoutManager);
        // A new inner adapter is made on every bind, so this field holds only the one built last.
        mPhotoMainPictureAdapter = new PhotoMainPictureAdapter(mContext);
        // Set before the data is added, so the tiles bind with the current delete mode from the
        // start.
        mPhotoMainPictureAdapter.setDeleteStatus(mIsShowDeleteImage);
        binding.recyclePicture.setAdapter(mPhotoMainPictureAdapter);
        mPhotoMainPictureAdapter.addData(stuList);
    }


    /**
     * Sets the mode, then redraws all sections so each builds a new inner grid with that mode.
     */
    public void setPicDeleteStatus(boolean isShowDeleteImage) {
        this.mIsShowDeleteImage = isShowDeleteImage;
        notifyDataSetChanged();
    }


}
