/*
 * Builds the pages of a ViewPager that shows one notice's read status. The length of the titles
 * array sets both the number of pages and their titles. Each page inflates item_notice_pager,
 * which holds a RecyclerView and an empty-state layout. Page 0 lists the bean's no-reader data
 * through NoticeItemAdapter, and page 1 lists its has-reader data through NoticeItemAdapter2. The
 * isShow flag decides whether a tip bar with the current time is shown. refresh changes that flag
 * and notifies the pager, and because getItemPosition returns POSITION_NONE, every page is rebuilt
 * so the new flag takes effect.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.model.NoticeDetailBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * provide views to show pagers
 *
 */
public class NoticePagerAdapter extends PagerAdapter {
    private String[] mTitles;
    private Context mContext;
    private List<String> mList = new ArrayList<>();
    private PhotoDetailItemAdapter adapter;
    private NoticeDetailBean mNoticeDetailBean;
    private boolean mIsShow;
    /**
     * Holds only the tip layout of the page instantiated most recently, because each
     * instantiateItem call overwrites it.
     */
    private RelativeLayout relativeTip;

    public NoticePagerAdapter(Context context, String[] titles,
                              NoticeDetailBean noticeDetailBean, boolean isShow) {
        this.mContext = context;
        this.mTitles = titles;
        this.mNoticeDetailBean = noticeDetailBean;
        this.mIsShow = isShow;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        //view pager item
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_notice_pager, container, false);
        //get data
        List<NoticeDetailBean.NoReaderListDatasBean> mNoReaderListDatas = mNoticeDetailBean.getNoReaderListDatas();
        // Both lists are read from the bean each time a page is built, so a rebuilt page reflects
        // the bean's contents at that moment.
        List<NoticeDetailBean.HasReaderListDatasBean> mHasReaderListDatas = mNoticeDetailBean.getHasReaderListDatas();
        //find view
        RecyclerView recyclerNotice = inflate.findViewById(R.id.recycler_notice);
        RelativeLayout relativeNoData = inflate.findViewById(R.id.relative_bg);//no data

        TextView time = inflate.findViewById(R.id.tv_time);//current date and time
        relativeTip = inflate.findViewById(R.id.relative);//tip

        if (mIsShow) {
            relativeTip.setVisibility(View.VISIBLE);
            // The time is taken once when the page is built and is not updated afterwards. A
            // refresh rebuilds the pages, so each refresh stamps a new time.
            long currentTimeMillis = System.currentTimeMillis();
            Date currentDate = new Date(currentTimeMillis);
            // The pattern gives a year-month-day date followed by 24-hour time, formatted in the
            // device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String reportDate = sdf.format(currentDate);
            time.setText(reportDate);
        } else {
            // INVISIBLE keeps the tip's space in the layout, so the list below it does not shift
            // when the tip is hidden.
            relativeTip.setVisibility(View.INVISIBLE);
        }
        // Each page gets its own LinearLayoutManager because a layout manager can be attached to
        // only one RecyclerView.
        recyclerNotice.setLayoutManager(new LinearLayoutManager(mContext));
        //get position according viewPager adapter
        switch (position) {
            // If the list for a page is null or empty, the page shows the no-data background and
            // hides the RecyclerView. A position other than 0 or 1 gets no adapter and keeps the
            // layout's default visibility.
            case 0:
                //whether has data
                if (mNoReaderListDatas != null && mNoReaderListDatas.size() > 0) {
                    relativeNoData.setVisibility(View.INVISIBLE);
                    recyclerNotice.setVisibility(View.VISIBLE);
                    recyclerNotice.setAdapter(new NoticeItemAdapter(mContext, mTitles, mNoReaderListDatas, mNoticeDetailBean));
                } else {
                    relativeNoData.setVisibility(View.VISIBLE);
                    recyclerNotice.setVisibility(View.INVISIBLE);
                }
                break;
            case 1:
                //whether has data
                if (mHasReaderListDatas != null && mHasReaderListDatas.size() > 0) {
                    relativeNoData.setVisibility(View.INVISIBLE);
                    recyclerNotice.setVisibility(View.VISIBLE);
                    // The has-reader page uses the class-level adapter, whose rows open
                    // ReadAndNoListActivity with tag 1.
                    recyclerNotice.setAdapter(new NoticeItemAdapter2(mContext, mTitles, mHasReaderListDatas, mNoticeDetailBean));
                } else {
                    relativeNoData.setVisibility(View.VISIBLE);
                    recyclerNotice.setVisibility(View.INVISIBLE);
                }
                break;
        }

        // The page must be added to the container before it is returned. The returned view is the
        // key that isViewFromObject matches and that destroyItem later removes.
        container.addView(inflate);
        return inflate;
    }


    public void refresh(boolean isShow) {
        // Only the flag changes here, and notifyDataSetChanged makes the pager rebuild every page
        // with it.
        this.mIsShow = isShow;
        notifyDataSetChanged();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions run from 0 to getCount() - 1, which is exactly the range of valid indexes in
        // the titles array.
        return mTitles[position];//dynamic show title
    }

    @Override
    public int getCount() {
        return mTitles.length;//number of view pager item views
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);//destroy
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;//recreate every page when the data set changes

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
