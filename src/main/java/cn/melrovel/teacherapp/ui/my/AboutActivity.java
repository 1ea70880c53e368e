/*
 * Shows the app's version name on a screen with a coloured status bar, and closes when its back
 * icon is tapped.
 */
package cn.melrovel.teacherapp.ui.my;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.ActivityAboutBinding;

import com.blankj.utilcode.util.AppUtils;
import com.common.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {
    public static void mStartActivity(@NonNull Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        // No new-task flag is added, so the context is expected to be an Activity.
        context.startActivity(intent);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.red_FB9C84), 0);
        // Exposes the activity to the layout binding as its activity variable.
        mVB.setActivity(this);
        // The version name from AppUtils is formatted into the my_version_code_format string
        // resource.
        mVB.tvVersionCode.setText(mContext.getString(R.string.my_version_code_format, AppUtils.getAppVersionName()));
    }

    @Override
    protected void setListener() {
        mVB.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void click(View view) {
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_about;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
