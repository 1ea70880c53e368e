/*
 * Shows a confirmation screen with the campus name, teacher name and teacher type passed in as the
 * intent extras "campusName", "realName" and "teacherType", the same keys CreatePasswordActivity
 * fills when the login result has a non-empty campus name. initView copies the three extras into
 * text views, and initData makes the status bar translucent over a full-screen layout. The back
 * button closes the screen. The go-to-main button opens MainActivity with the home title string as
 * "jumpModel" and then closes this screen, and every close fades out.
 */
package cn.melrovel.teacherapp.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.app.App;
import cn.melrovel.teacherapp.databinding.ActivityCampusYesBinding;

import com.common.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;

public class CampusYesActivity extends BaseActivity<ActivityCampusYesBinding> {

    @Override
    protected int setContentView() {
        return R.layout.activity_campus_yes;
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        //初始化数据并展示
        Bundle bundle = getIntent().getExtras();
        String campusName = bundle.getString("campusName");
        String realName = bundle.getString("realName");
        String teacherType= bundle.getString("teacherType");
        mVB.tvCampueName.setText(campusName);
        mVB.tvTeacherName.setText(realName);
        mVB.tvTeacherType.setText(teacherType);
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTranslucent(this,0);
        setAndroidNativeLightStatusBar(CampusYesActivity.this,false);
    }

    @Override
    protected void setListener() {

    }

    /**
     * Passing true adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which asks for dark status icons; every
     * call here passes false. setSystemUiVisibility replaces the whole flag set rather than adding
     * to it.
     */
    public void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_campus_yes:
                finish();
                break;
            case R.id.btn_go_main:
                Intent intent = new Intent(this, MainActivity.class);
                Bundle bundle = new Bundle();
                // "jumpModel" carries the localized text of R.string.title_home, not a resource
                // id, so its value depends on the current locale.
                bundle.putString("jumpModel", App.getInstance().getResources().getString(R.string.title_home));
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Overrides finish so that every exit, including both click branches above, ends with a fade
     * instead of the default transition.
     */
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

}
