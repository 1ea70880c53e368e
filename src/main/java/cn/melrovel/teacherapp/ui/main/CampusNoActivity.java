package cn.melrovel.teacherapp.ui.main;

import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.ActivityCampusNoBinding;

import com.common.module.base.BaseActivity;
import com.common.module.utils.UserUtil;

/**
 * Shown after sign-in when the account belongs to no campus: the app's tools need a campus, so
 * the user is told to ask one to add them, and back returns to the entry screen, signed out.
 */
public class CampusNoActivity extends BaseActivity<ActivityCampusNoBinding> {

    @Override
    protected int setContentView() {
        return R.layout.activity_campus_no;
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
    }

    @Override
    public void click(View v) {
        if (v.getId() == R.id.back_campus_no) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Without a campus nothing can be used: forget the session and start again.
        UserUtil.userPastDue(this, false, "");
        UserUtil.setCampusName(this, "");
        LoginPreActivity.mStartActivity(this, false, null, null);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
