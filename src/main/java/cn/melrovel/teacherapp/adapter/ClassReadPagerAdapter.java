/*
 * Builds the read-status tabs of a notice, one page per title. Position 0 holds a list of those
 * who have not read it, and position 1 a list of those who have. Every call to instantiateItem
 * inflates a fresh page and gives its RecyclerView a new list adapter from whichever reader bean
 * fits the position. Because getItemPosition returns POSITION_NONE, a notifyDataSetChanged makes
 * the ViewPager destroy and rebuild every page rather than reuse old ones.
 */
package cn.melrovel.teacherapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.model.NoticeDetailBean;

public class ClassReadPagerAdapter extends PagerAdapter {
    private PhotoDetailItemAdapter adapter;
    private Context mContext;
    private String[] mTitles;
    private NoticeDetailBean.NoReaderListDatasBean mNoReaderListDatasBean;
    private NoticeDetailBean.HasReaderListDatasBean mHasReaderListDatasBean;
    private NoticeDetailBean mNoticeDetailBean;

    public ClassReadPagerAdapter(Context context,String[] titles,NoticeDetailBean noticeDetailBean,NoticeDetailBean.NoReaderListDatasBean noReaderListDatasBean,NoticeDetailBean.HasReaderListDatasBean hasReaderListDatasBean) {
        mContext = context;
        mTitles = titles;
        mNoticeDetailBean=noticeDetailBean;
        mNoReaderListDatasBean=noReaderListDatasBean;
        mHasReaderListDatasBean=hasReaderListDatasBean;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching, because a PagerAdapter must add the page to the container
        // itself; that happens just before the view is returned as the page's key.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_class_pager,container,false);
        RecyclerView view1 = view.findViewById(R.id.recycler_class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        view1.setLayoutManager(layoutManager);
        // Page 0 lists unread readers, page 1 lists those who have read
        switch (position){
            // A null bean, or any position past 1, leaves the RecyclerView with no adapter, so
            // that page shows nothing.
            case 0:
                if (mNoReaderListDatasBean!=null){
                    view1.setAdapter(new ClassItemAdapter(mContext,mTitles,mNoReaderListDatasBean));
                }
                break;
            case 1:
                if (mHasReaderListDatasBean!=null){
                    view1.setAdapter(new ClassItemAdapter2(mContext,mTitles,mHasReaderListDatasBean));
                }
                break;
        }
        container.addView(view);
        return view;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by page position, so the array must have an entry for every position
        // up to getCount minus one.
        return mTitles[position];
    }

    @Override
    public int getCount() {
        // Page count comes from the titles alone; with more than two titles, the extra pages show
        // empty lists.
        return mTitles.length;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem returned as this page's key object.
        container.removeView((View)object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marks every page as changed, so after a data change each page is rebuilt with current
        // beans.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its root view, so identity comparison is enough.
        return view==object;
    }
}
