/*
 * Supplies one page per drawable to a ViewPager. Each page is an inflated item layout whose image
 * is loaded from the list through Glide.
 */
package cn.melrovel.teacherapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.melrovel.teacherapp.R;

import com.common.module.image.GlideApp;

import java.util.List;

public class GuidePageAdapter extends PagerAdapter {

    private Context mContext;
    private List<Drawable> mDrawableList;

    public GuidePageAdapter(Context context, List<Drawable> drawableList) {
        mContext = context;
        mDrawableList = drawableList;
    }

    @Override
    public int getCount() {
        return mDrawableList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching so it can be added to the container explicitly below.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pager_guide_item, container, false);

        ImageView imageView = (ImageView) inflate.findViewById(R.id.iamge_guide_item);
        GlideApp.with(mContext).load(mDrawableList.get(position)).into(imageView);

        container.addView(inflate);
        // The page view itself is the key, which is why isViewFromObject compares by identity and
        // destroyItem can cast it back to a View to remove it.
        return inflate;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

}
