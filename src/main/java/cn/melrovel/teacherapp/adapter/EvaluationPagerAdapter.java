package cn.melrovel.teacherapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the evaluation report screen: one fragment per page, in the order of the list given.
 */
public class EvaluationPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragmentList;

    public EvaluationPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        mFragmentList = fragmentList != null ? fragmentList : new ArrayList<Fragment>();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
