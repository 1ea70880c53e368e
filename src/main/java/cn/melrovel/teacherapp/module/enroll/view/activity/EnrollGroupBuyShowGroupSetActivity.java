/*
 * Edits a single on/off setting: whether other users' groups are shown on the group-buy page. The
 * switch starts from the value in GroupBuySetDataManager, and an example image follows its state.
 * The choice is written back only when the right title-bar button is pressed; leaving through back
 * discards it. The screen slides in from the bottom and slides out the same way.
 */
package cn.melrovel.teacherapp.module.enroll.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CompoundButton;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.EnrollActivityGroupBuyShowGroupSetBinding;
import cn.melrovel.teacherapp.module.enroll.constant.ShowType;
import cn.melrovel.teacherapp.module.enroll.manager.GroupBuySetDataManager;

import com.common.module.base.BaseActivity;

/**
 * 显示其他拼团设置
 * */
public class EnrollGroupBuyShowGroupSetActivity extends BaseActivity<EnrollActivityGroupBuyShowGroupSetBinding> implements CompoundButton.OnCheckedChangeListener {

    public static void start(@NonNull Activity activity){
        Intent intent=new Intent(activity,EnrollGroupBuyShowGroupSetActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.bottom_in,R.anim.anim_default);
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        mVB.titleBar.tvTitle.setText(R.string.enroll_show_other_group_info);
        // Any value other than HIDE, including NOT_SET, starts the switch as on.
        mVB.btnSwitch.setChecked(GroupBuySetDataManager.getInstance().getShowGroups()!=ShowType.HIDE);
        mVB.ivGroupExample.setVisibility(!mVB.btnSwitch.isChecked()?View.GONE:View.VISIBLE);
        // The listener is attached after the initial setChecked, so setting the initial state does
        // not trigger the callback.
        mVB.btnSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.enroll_activity_group_buy_show_group_set;
    }


    @Override
    public void click(View v) {
        super.click(v);
        switch (v.getId()){
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                // This is the only place the choice is saved to the shared manager.
                GroupBuySetDataManager.getInstance().setShowGroups(mVB.btnSwitch.isChecked()?ShowType.SHOW:ShowType.HIDE);
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mVB.ivGroupExample.setVisibility(isChecked?View.VISIBLE:View.GONE);
    }

    @Override
    public void finish() {
        super.finish();
        // Every way of closing, including the back icon and the save button, plays the
        // slide-out-to-bottom animation.
        overridePendingTransition(R.anim.anim_default,R.anim.bottom_out);
    }
}
