/*
 * Loads remote images into ImageViews through the app's generated Glide API, either plain,
 * circle-cropped or with rounded corners, and offers two data-binding adapters built on them. Each
 * short overload supplies a default drawable and calls the full form, and only the full forms
 * build a Glide request.
 */
package cn.melrovel.teacherapp.utils;

import android.databinding.BindingAdapter;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import cn.melrovel.teacherapp.R;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.common.module.image.GlideApp;

/**
 * <p>
 * Description：图片加载工具类
 * </p>
 *
 */

public class ImageLoadUtil {
    public static void loadImage(ImageView imageView, String imageUrl) {
        loadImage(imageView, imageUrl, R.drawable.base_img_placeholder_ededed);
    }

    /**
     * Whatever the parameter name says, the drawable is passed to placeholder(), which shows it
     * while the request is pending.
     */
    public static void loadImage(ImageView imageView, String imageUrl, @DrawableRes int errorDrawable) {
        GlideApp.with(imageView.getContext())
                .load(imageUrl)
                .placeholder(errorDrawable)
                .into(imageView);
    }

    //默认占位、错误图形头像
    public static void loadCircleImage(ImageView imageView, String imageUrl) {
        loadCircleImage(imageView, imageUrl, R.drawable.img_profile_default);
    }

    public static void loadCircleImage(ImageView imageView, String imageUrl, @DrawableRes int errorDrawable) {
        GlideApp.with(imageView.getContext())
                .load(imageUrl)
                .placeholder(errorDrawable)
                .circleCrop()
                .into(imageView);
    }

    //头像
    @BindingAdapter({"android:showHeader"})
    public static void showHeader(ImageView imageView, String imageUrl) {
        // Layouts reach this through the android:showHeader attribute; it uses the default profile
        // drawable.
        ImageLoadUtil.loadCircleImage(imageView, imageUrl);
    }

    //交流区图片
    @BindingAdapter({"android:showActionImg"})
    public static void showActionImg(ImageView imageView, String imageUrl) {
        // Uses a 5 dp radius with the matching corner-5 shape as placeholder.
        ImageLoadUtil.loadRoundImage(imageView, imageUrl,5,R.drawable.shape_eeeeee_corner5);
    }

    public static void loadRoundImage(ImageView imageView, String imageUrl,int radius) {
        loadRoundImage(imageView, imageUrl,radius, R.drawable.base_img_placeholder_ededed);
    }

    public static void loadRoundImage(ImageView imageView, String imageUrl,int radius, @DrawableRes int errorDrawable) {
        // RoundedCorners takes pixels, so the radius is converted from dp first; for example 5 dp
        // on a density-3.0 screen gives 15 px.
        GlideApp.with(imageView.getContext())
                .load(imageUrl)
                .transform(new RoundedCorners(SizeUtils.dp2px(radius)))
                .placeholder(errorDrawable)
                .into(imageView);
    }
}
