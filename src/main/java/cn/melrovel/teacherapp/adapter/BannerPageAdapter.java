/*
 * Fills each carousel page of a BGABanner with a picture: the banner hands over a page view and
 * its data model, and the adapter finds the icon ImageView in that view and loads the model's
 * image URL into it.
 */
package cn.melrovel.teacherapp.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.model.HomePageBean;
import cn.melrovel.teacherapp.ui.view.bgabanner.BGABanner;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;

public class BannerPageAdapter implements BGABanner.Adapter<View,HomePageBean.CarouselsBean.DatasBean> {
    private Activity mActivity;

    public BannerPageAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void fillBannerItem(BGABanner banner, View itemView, @Nullable HomePageBean.CarouselsBean.DatasBean model, int position) {
        ImageView image = itemView.findViewById(R.id.iv_icon);
        ImageLoadUtil.loadImage(image,model.getImageUrl());
    }
}
