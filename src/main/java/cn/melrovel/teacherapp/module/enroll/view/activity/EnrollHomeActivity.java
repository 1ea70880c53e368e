/*
 * Home screen for enrollment, with a tab strip over a ViewPager that holds two list fragments:
 * activities at position 0 and posters at position 1. The right title-bar icon opens the template
 * screen and passes the index of the tab currently showing.
 */
package cn.melrovel.teacherapp.module.enroll.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.EnrollHomeActivityBinding;
import cn.melrovel.teacherapp.module.enroll.view.fragment.EnrollActiveListFragment;
import cn.melrovel.teacherapp.module.enroll.view.fragment.EnrollPosterListFragment;

import com.common.module.base.BaseActivity;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * 招生主页
 */

public class EnrollHomeActivity extends BaseActivity<EnrollHomeActivityBinding> {

    //section adapter
    FragmentPagerItemAdapter adapter;
    public static void start(@NonNull Context context){
        Intent intent=new Intent(context,EnrollHomeActivity.class);
        context.startActivity(intent);
    }
    /**
     * 配置viewpager
     */
    private void initPagers() {
        // The order in which pages are added sets their positions: the active list is page 0 and
        // the poster list is page 1.
        FragmentPagerItems fragmentPagerItems = FragmentPagerItems.with(this)
                .add(FragmentPagerItem.of(getString(R.string.enroll_my_active), EnrollActiveListFragment.class))
                .add(FragmentPagerItem.of(getString(R.string.enroll_my_poster), EnrollPosterListFragment.class))
                .create();
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), fragmentPagerItems);
    }

    /**
     * Switches the pager to the given page index.
     */
    public void setCurrentItem(int position) {
        mVB.vpList.setCurrentItem(position);
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        mVB.titleBar.tvTitle.setText(R.string.enroll_home_page_title);
        mVB.titleBar.ivRight.setImageResource(R.drawable.enroll_template);
        initPagers();
        mVB.vpList.setAdapter(adapter);
        // The offscreen limit equals the page count, so both fragments stay alive and are not
        // recreated when the user switches tabs.
        mVB.vpList.setOffscreenPageLimit(adapter.getCount());
        // The tab strip reads its titles from the pager's adapter, so it is connected only after
        // setAdapter.
        mVB.tab.setViewPager(mVB.vpList);
    }

    @Override
    public void click(View v) {
        switch (v.getId()){
            //返回按钮
            case R.id.relative_back:
                finish();
                break;
            //模板按钮
            case R.id.iv_right:
                // Passes the index of the tab currently showing so the template screen knows which
                // tab it was opened from.
                EnrollTemplateActivity.start(mContext,mVB.vpList.getCurrentItem());
                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.enroll_home_activity;
    }

}
