/*
 * Backs a ViewPager with one page per album entry, each page an inflated item_relevance layout
 * whose resizable image Glide fills from the entry's picture URL. The pager uses the page view
 * itself as the key object: instantiateItem adds and returns it, isViewFromObject matches by
 * identity, and destroyItem removes that same view.
 */
package cn.melrovel.teacherapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.model.AlbumInfoBean;
import cn.melrovel.teacherapp.ui.view.ResizableImageView;

import com.common.module.image.GlideApp;

import java.util.List;

public class PhotoRelevancePagerAdapter extends PagerAdapter{
    private Context mContext;
    private List<AlbumInfoBean.ListBean> mList;

    public PhotoRelevancePagerAdapter(Context context, List<AlbumInfoBean.ListBean> list){
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToRoot false so the view can be added explicitly below, because the
        // pager expects instantiateItem itself to add the page to the container.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_relevance, container, false);

        ResizableImageView iv_relevance = inflate.findViewById(R.id.iv_relevance);

         GlideApp.with(mContext).load(mList.get(position).getPicUrl())
         .placeholder(R.drawable.ic_loading)
         .into(iv_relevance);

        container.addView(inflate);

        return inflate;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
