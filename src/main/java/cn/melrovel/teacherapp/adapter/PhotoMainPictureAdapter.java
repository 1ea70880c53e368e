/*
 * Shows a grid of album face tiles, each with a picture, a photo count and a delete icon. Taps go
 * either to the detail screen or to a delete confirmation. setDeleteStatus sets delete mode and
 * redraws every tile. In that mode no picture listener is set, and the delete icon shows on tiles
 * whose faceId is nonzero. Confirming deletion posts a sticky CountEvent with code 110 and the
 * faceId, leaving the removal to whoever receives it.
 */
package cn.melrovel.teacherapp.adapter;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.PhotoRecycleItemPictureBinding;
import cn.melrovel.teacherapp.event.model.CountEvent;
import cn.melrovel.teacherapp.model.AlbumListBean;
import cn.melrovel.teacherapp.ui.photo.PhotoDetailListActivity;
import cn.melrovel.teacherapp.utils.EventBusUtil;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;

import com.common.module.recyclerview.BaseDataBindingAdapter;

public class PhotoMainPictureAdapter extends BaseDataBindingAdapter<AlbumListBean.ListBean.StuListBean, PhotoRecycleItemPictureBinding> {

    private Context mContext;
    /**
     * While true, binds show delete icons and skip wiring the picture tap.
     */
    private boolean mIsShowDeleteImage = false;

    public PhotoMainPictureAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.photo_recycle_item_picture;
    }

    @Override
    protected void bindData(PhotoRecycleItemPictureBinding binding, AlbumListBean.ListBean.StuListBean stuListBean, int position) {
        binding.setBean(stuListBean);
        String picUrl = stuListBean.getPicUrl();
        final int count = stuListBean.getCount();
        final int faceId = stuListBean.getFaceId();
        final String stuName = stuListBean.getStuName();

        ImageLoadUtil.loadImage(binding.ivPicture, picUrl);

        // The count is turned into a string, because setText with a bare int would be taken as a
        // resource id.
        binding.tvIcloudCount.setText(count + "");

        if (mIsShowDeleteImage) {
            binding.ivDelete.setVisibility(View.VISIBLE);
        } else {
            binding.ivDelete.setVisibility(View.INVISIBLE);
        }

        // Checked after the mode check, so a tile with faceId 0 loses its delete icon even in
        // delete mode.
        if (faceId == 0) {
            binding.ivDelete.setVisibility(View.GONE);
        }

        if (!mIsShowDeleteImage) {
            binding.ivPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The faceId 0 tile opens the detail screen under the fixed class title
                    // instead of a student name.
                    if (faceId == 0) {
                        PhotoDetailListActivity.startActivity(mContext, mContext.getResources().getString(R.string.photo_class), faceId,
                                count);
                    } else {
                        PhotoDetailListActivity.startActivity(mContext, stuName, faceId, count);
                    }
                }
            });
        }

        // Wired on every bind, but it can only be tapped while the icon is visible in delete mode.
        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDelete(faceId);
            }
        });
    }


    public void setDeleteStatus(boolean isShowDeleteImage) {
        this.mIsShowDeleteImage = isShowDeleteImage;
        notifyDataSetChanged();
    }

    /**
     * Reuses the clear-cache dialog layout, shown at the bottom with a transparent background, and
     * relabels its title and buttons for deletion.
     */
    private void setDelete(final int faceId) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).setView(R.layout.dialog_clear_cache_layout).show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        tvTitle.setText(mContext.getResources().getString(R.string.photo_delete_3));
        // The roles cross over here: btn_clear_confirm becomes Cancel and only dismisses, while
        // btn_clear_cache becomes Confirm and posts the delete event.
        Button btnCancel = dialog.findViewById(R.id.btn_clear_confirm);
        btnCancel.setText(mContext.getResources().getString(R.string.photo_delete_cancel));
        Button btnConfirm = dialog.findViewById(R.id.btn_clear_cache);
        btnConfirm.setText(mContext.getResources().getString(R.string.photo_confirm));
        dialog.findViewById(R.id.btn_clear_cache).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posted before the dialog is dismissed, carrying the faceId captured when the
                // tile was bound.
                EventBusUtil.postSticky(new CountEvent(110, faceId));
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btn_clear_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

}
