/*
 * Hosts two template lists as swipeable tabs, activity templates first and poster templates
 * second, and can open on a chosen tab. The optional pageIndex extra is stored in mPageNo by
 * getBundleExtras and applied at the end of initView, after the adapter, pager and tab strip are
 * connected.
 */
package cn.melrovel.teacherapp.module.enroll.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.EnrollActivityTemplateBinding;
import cn.melrovel.teacherapp.module.enroll.view.fragment.EnrollActiveTemplateFragment;
import cn.melrovel.teacherapp.module.enroll.view.fragment.EnrollPosterTemplateFragment;

import com.common.module.base.BaseActivity;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * 描述：招生宝-模板管理
 */
public class EnrollTemplateActivity extends BaseActivity<EnrollActivityTemplateBinding> {
    FragmentPagerItemAdapter adapter;
    /**
     * Tab position to open: 0 is the activity-template tab, 1 the poster-template tab.
     */
    int mPageNo = 0;//当前页的位置

    public static void start(@NonNull Context context) {
        context.startActivity(new Intent(context, EnrollTemplateActivity.class));
    }

    /**
     * pageIndex is a tab position, for example 1 opens on the poster-template tab.
     */
    public static void start(@NonNull Context context, int pageIndex) {
        Intent intent = new Intent(context, EnrollTemplateActivity.class);
        intent.putExtra("pageIndex", pageIndex);
        context.startActivity(intent);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // A missing extra falls back to 0, the first tab.
        mPageNo = bundle.getInt("pageIndex", 0);
    }

    private void initPagers() {
        // The order of add calls fixes the tab positions that pageIndex refers to.
        FragmentPagerItems pages = FragmentPagerItems.with(this)
                .add(FragmentPagerItem.of(getString(R.string.enroll_active), EnrollActiveTemplateFragment.class))
                .add(FragmentPagerItem.of(getString(R.string.enroll_poster), EnrollPosterTemplateFragment.class))
                .create();
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
    }

    @Override
    protected int setContentView() {
        return R.layout.enroll_activity_template;
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        mVB.titleBar.tvTitle.setText(R.string.enroll_home_template_list);
        // Must run before setAdapter, because adapter is null until initPagers builds it.
        initPagers();
        mVB.vpList.setAdapter(adapter);
        // A limit equal to the page count (2) keeps both fragments alive when switching tabs.
        mVB.vpList.setOffscreenPageLimit(adapter.getCount());
        mVB.tab.setViewPager(mVB.vpList);
        // Set after the tab strip is attached so the strip highlights the requested tab.
        mVB.vpList.setCurrentItem(mPageNo);
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            // Any other clicked id is ignored.
            case R.id.relative_back:
                finish();
                break;
            default:
                break;
        }
    }
}
