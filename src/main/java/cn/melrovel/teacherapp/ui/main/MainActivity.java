package cn.melrovel.teacherapp.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.ActivityMainBinding;
import cn.melrovel.teacherapp.module.train.view.fragment.TrainHomeFragment;
import cn.melrovel.teacherapp.ui.assistant.AssistantFragment;
import cn.melrovel.teacherapp.ui.homepage.HomeFragment;
import cn.melrovel.teacherapp.ui.my.MyFragment;

import com.common.module.base.BaseActivity;

/**
 * The main screen after sign-in: four tabs (home, assistant, training, my) over one frame. The
 * extra "jumpModel" names the tab to show by its title (R.string.title_home, title_assitent,
 * title_train, title_my); the tab bar shows the same titles. A tab's fragment is made the first
 * time it is shown and kept (hidden) while another tab is shown.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    static final int TAB_HOME = 0;
    static final int TAB_ASSISTANT = 1;
    static final int TAB_TRAIN = 2;
    static final int TAB_MY = 3;
    private static final String[] TAGS = {"tab_home", "tab_assistant", "tab_train", "tab_my"};
    private static final String STATE_TAB = "current_tab";

    private int mCurrentTab = -1;
    private String mJumpModel;

    @Override
    protected int setContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mJumpModel = extras.getString("jumpModel");
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int tab = savedInstanceState == null ? tabOf(mJumpModel)
                : savedInstanceState.getInt(STATE_TAB, TAB_HOME);
        showTab(tab);
    }

    /**
     * Screens that come back here (the photo album, for one) start this screen again with the
     * tab to show.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.getExtras() != null && intent.getExtras().getString("jumpModel") != null) {
            showTab(tabOf(intent.getExtras().getString("jumpModel")));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_TAB, mCurrentTab);
    }

    /**
     * The tab whose title the jumpModel extra names; home for no or an unknown name.
     */
    int tabOf(String jumpModel) {
        if (jumpModel == null) {
            return TAB_HOME;
        }
        if (jumpModel.equals(getString(R.string.title_assitent))) {
            return TAB_ASSISTANT;
        } else if (jumpModel.equals(getString(R.string.title_train))) {
            return TAB_TRAIN;
        } else if (jumpModel.equals(getString(R.string.title_my))) {
            return TAB_MY;
        }
        return TAB_HOME;
    }

    @Override
    public void click(View v) {
        int id = v.getId();
        if (id == R.id.tv_tab_home) {
            showTab(TAB_HOME);
        } else if (id == R.id.tv_tab_assistant) {
            showTab(TAB_ASSISTANT);
        } else if (id == R.id.tv_tab_train) {
            showTab(TAB_TRAIN);
        } else if (id == R.id.tv_tab_my) {
            showTab(TAB_MY);
        }
    }

    /**
     * Shows the tab's fragment (made on first use) and hides the others.
     */
    void showTab(int tab) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            Fragment f = fm.findFragmentByTag(TAGS[i]);
            if (i == tab) {
                if (f == null) {
                    ft.add(R.id.fl_content, newTab(i), TAGS[i]);
                } else {
                    ft.show(f);
                }
            } else if (f != null) {
                ft.hide(f);
            }
        }
        ft.commitNowAllowingStateLoss();
        mCurrentTab = tab;
        TextView[] tabs = {mVB.tvTabHome, mVB.tvTabAssistant, mVB.tvTabTrain, mVB.tvTabMy};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == tab);
            tabs[i].setTextColor(ContextCompat.getColor(this, i == tab ? R.color.blue_6684ff : R.color.black_999999));
        }
    }

    private Fragment newTab(int tab) {
        switch (tab) {
            case TAB_ASSISTANT:
                return new AssistantFragment();
            case TAB_TRAIN:
                return TrainHomeFragment.newInstance();
            case TAB_MY:
                return new MyFragment();
            default:
                return new HomeFragment();
        }
    }
}
