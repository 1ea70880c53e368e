/*
 * Binds photo directory beans into item_photo_dir rows, each showing the directory name, its image
 * count and a cover loaded with Glide. Tapping the cover opens AllCategoryPhotosActivity for that
 * directory name with a bottom-in transition.
 */
package cn.melrovel.teacherapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.ItemPhotoDirBinding;
import cn.melrovel.teacherapp.model.PhotoDirBean;
import cn.melrovel.teacherapp.ui.photo.AllCategoryPhotosActivity;

import com.common.module.image.GlideApp;
import com.common.module.recyclerview.BaseDataBindingAdapter;

/**
 * 相册目录Adapter
 */

public class PhotoDirAdapter extends BaseDataBindingAdapter<PhotoDirBean, ItemPhotoDirBinding> {

    private Context mContext;

    public PhotoDirAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    protected void bindData(ItemPhotoDirBinding binding, PhotoDirBean bean, int position) {
        // A null bean leaves the row's views untouched, so a recycled row keeps its earlier
        // content.
        if (bean != null) {
            binding.tvParent.setText(bean.getParentName());
            // Concatenating with an empty string produces text, because setText with an int would
            // be read as a resource id.
            binding.tvCount.setText("" + bean.getImageCount());
            GlideApp.with(mContext)
                    .load(bean.getImagePath())
                    .into(binding.ivPhotoParent);
            // mContext must be an Activity, because the click handler casts it to set the
            // transition.
            binding.ivPhotoParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AllCategoryPhotosActivity.mStartActivity(mContext, bean.getParentName());
                    ((Activity) mContext).overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_photo_dir;
    }
}
