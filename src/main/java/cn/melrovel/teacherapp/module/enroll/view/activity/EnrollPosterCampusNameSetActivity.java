/*
 * Edits the campus name shown on the enrollment poster. The field is prefilled from the
 * PosterSetDataManager singleton, then focused and the keyboard is shown. The right title-bar
 * button writes the text back to the manager only when it is not blank. The screen slides in from
 * the bottom and slides back out when it finishes.
 */
package cn.melrovel.teacherapp.module.enroll.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.EnrollPosterActivityCampusNameSetBinding;
import cn.melrovel.teacherapp.module.enroll.manager.PosterSetDataManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.common.module.base.BaseActivity;
import com.common.module.utils.ToastUtil;

public class EnrollPosterCampusNameSetActivity extends BaseActivity<EnrollPosterActivityCampusNameSetBinding> {

    public static void start(@NonNull Activity activity) {
        Intent intent = new Intent(activity, EnrollPosterCampusNameSetActivity.class);
        activity.startActivity(intent);
        // Pairs with the bottom_out transition in finish, so the screen enters and leaves from the
        // bottom edge.
        activity.overridePendingTransition(R.anim.bottom_in, R.anim.anim_default);
    }

    @Override
    protected int setContentView() {
        return R.layout.enroll_poster_activity_campus_name_set;
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        mVB.titleBar.tvTitle.setText(getString(R.string.enroll_poster_edit_campus_name));
    }

    @Override
    protected void initData() {
        super.initData();
        mVB.titleBar.tvRight.setTextColor(getResources().getColor(R.color.yellow_FEBF56));
        mVB.etCampusName.setText(PosterSetDataManager.getInstance().getCampusName());
        // Puts the caret at the end of the prefilled name so the user can continue typing.
        mVB.etCampusName.setSelection(mVB.etCampusName.getText().length());
        mVB.etCampusName.requestFocus();
        KeyboardUtils.showSoftInput(mVB.etCampusName);
    }

    @Override
    public void click(View v) {
        super.click(v);
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                String campusName = mVB.etCampusName.getText().toString();
                // Only the blank check uses the trimmed text; the stored value is untrimmed. For
                // example, "  North " passes the check and is saved with its spaces.
                if (StringUtils.isEmpty(campusName.trim())) {
                    ToastUtil.showToast(getString(R.string.enroll_please_input_garden_name_hint));
                } else {
                    PosterSetDataManager.getInstance().setCampusName(campusName);
                    finish();
                }
                break;
        }
    }

    @Override
    public void finish() {
        // Applied on every call to finish here, so both the left button and a successful save
        // leave with the slide-down animation.
        super.finish();
        overridePendingTransition(R.anim.anim_default, R.anim.bottom_out);
    }
}
