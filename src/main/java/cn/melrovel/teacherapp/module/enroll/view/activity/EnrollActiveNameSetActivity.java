/*
 * Lets the user edit the title of a group-buy or bargain activity, reading and writing it through
 * one of two singleton data managers chosen by the from_type extra. start passes that extra and
 * getBundleExtras stores it. initData then prefills the field from the matching manager, and the
 * save button in click writes the text back to the same manager before closing.
 */
package cn.melrovel.teacherapp.module.enroll.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.EnrollActivityActiveNameSetBinding;
import cn.melrovel.teacherapp.module.enroll.manager.BargainSetDataManager;
import cn.melrovel.teacherapp.module.enroll.manager.GroupBuySetDataManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.common.module.base.BaseActivity;
import com.common.module.utils.ToastUtil;

import java.lang.reflect.Field;

/**
 * 设置活动名称页
 */
public class EnrollActiveNameSetActivity extends BaseActivity<EnrollActivityActiveNameSetBinding> {
    /**
     * 1 selects GroupBuySetDataManager with green styling and 2 selects BargainSetDataManager with
     * orange styling; any other value leaves the field empty and makes save just close the page.
     */
    private int fromType;//标记拼团设置页面还是砍价设置页面

    /**
     * The bottom_in animation here pairs with bottom_out in finish, so the page slides up on open
     * and down on close.
     */
    public static void start(@NonNull Activity activity, int fromType) {
        Intent intent = new Intent(activity, EnrollActiveNameSetActivity.class);
        intent.putExtra("from_type", fromType);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.bottom_in, R.anim.anim_default);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // initData and click both branch on this value; a missing key yields 0, which matches
        // neither case.
        fromType = extras.getInt("from_type");
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        mVB.titleBar.tvTitle.setText(R.string.enroll_add_active_title);

    }

    @Override
    protected void initData() {
        super.initData();
        switch (fromType) {
            case 1:
                mVB.etTitle.setText(GroupBuySetDataManager.getInstance().getTitle());
                mVB.titleBar.tvRight.setTextColor(getResources().getColor(R.color.green_3FCC79));
                break;
            case 2:
                mVB.etTitle.setText(BargainSetDataManager.getInstance().getTitle());
                mVB.titleBar.tvRight.setTextColor(getResources().getColor(R.color.orange_FE7B3E));
                // Only the bargain variant swaps the cursor to the orange drawable, matching its
                // orange save text.
                changeCursorColor(mVB.etTitle);
                break;
            default:
                break;
        }
        // The cursor goes to the end of any prefilled title, then the field takes focus and the
        // keyboard opens so typing can start at once.
        mVB.etTitle.setSelection(mVB.etTitle.getText().length());
        mVB.etTitle.requestFocus();
        KeyboardUtils.showSoftInput(mVB.etTitle);
    }

    /**
     * Writes TextView's private mCursorDrawableRes by reflection; if the field is absent or not
     * writable, the exception is dropped and the default cursor stays.
     */
    private void changeCursorColor(EditText et) {
        try {
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(et, R.drawable.cursor_orange);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void click(View v) {
        super.click(v);
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                String title = mVB.etTitle.getText().toString();
                // Only a null or zero-length string is rejected, so a title made of spaces is
                // saved as is.
                if (!StringUtils.isEmpty(title)) {
                    switch (fromType) {
                        case 1:
                            GroupBuySetDataManager.getInstance().setTitle(title);
                            break;
                        case 2:
                            BargainSetDataManager.getInstance().setTitle(title);
                            break;
                        default:
                            break;
                    }
                    // Closes after a non-empty title even when fromType matched no manager and
                    // nothing was stored.
                    finish();
                } else {
                    ToastUtil.showToast(R.string.enroll_please_input_title);
                }
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_default, R.anim.bottom_out);
    }

    @Override
    protected int setContentView() {
        return R.layout.enroll_activity_active_name_set;
    }
}
