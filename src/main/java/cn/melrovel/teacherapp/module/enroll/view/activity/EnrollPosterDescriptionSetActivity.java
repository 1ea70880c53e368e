/*
 * Edits the poster description with a limit of two lines, each at most 20 characters. It is
 * prefilled from the PosterSetDataManager singleton and saved back through the right title-bar
 * button when it is not blank. A TextWatcher enforces the limits after each change. It removes the
 * character just before the caret, inserts a line break at index 20 when the text has none, and
 * rejects a first or second part longer than 20 characters. Each correction calls setText on the
 * EditText, which runs the watcher again on the corrected text.
 */
package cn.melrovel.teacherapp.module.enroll.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.EnrollPosterActivityDescriptionSetBinding;
import cn.melrovel.teacherapp.module.enroll.manager.PosterSetDataManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.common.module.base.BaseActivity;
import com.common.module.utils.ToastUtil;

public class EnrollPosterDescriptionSetActivity extends BaseActivity<EnrollPosterActivityDescriptionSetBinding> {

    /**
     * Compared with getLineCount, which counts laid-out lines including wrapped ones, not just
     * line breaks.
     */
    private static final int MAX_LINES = 2;

    public static void start(@NonNull Activity activity) {
        Intent intent = new Intent(activity, EnrollPosterDescriptionSetActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.bottom_in, R.anim.anim_default);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
    }

    @Override
    protected int setContentView() {
        return R.layout.enroll_poster_activity_description_set;
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        mVB.titleBar.tvTitle.setText(getString(R.string.enroll_poster_edit_description));
    }

    @Override
    protected void setListener() {
        super.setListener();
        mVB.etDescription.addTextChangedListener(new TextWatcher() {
            // Captured once at the start of each afterTextChanged call, so all three checks delete
            // relative to the caret position right after the user's edit.
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // After a single typed character, the caret sits just past it. With the caret at
                // 5, delete(4, 5) removes that newest character.
                selectionStart = mVB.etDescription.getSelectionStart();
                selectionEnd = mVB.etDescription.getSelectionEnd();
                if (mVB.etDescription.getLineCount() > MAX_LINES) {
                    ToastUtil.showToast(getString(R.string.enroll_poster_desc_max_line_count));
                    try {
                        // The selectionEnd > 0 guard avoids a delete starting at -1 when the caret
                        // is at the start. Any exception from delete or setSelection is only
                        // logged, and the text is kept as it is.
                        if (selectionEnd > 0) {
                            s.delete(selectionStart - 1, selectionEnd);
                            int tempSelection = selectionStart;
                            // setText replaces the field's content, so the caret is re-applied
                            // afterward from the value saved before the delete.
                            mVB.etDescription.setText(s);
                            mVB.etDescription.setSelection(tempSelection);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Automatically splits long single-line text. For example, 21 characters with no
                // break become the first 20, a line break, and then the 21st, with the caret moved
                // to the end.
                if (mVB.etDescription.getText().length() > 20 && !mVB.etDescription.getText().toString().contains("\n")) {
                    s.insert(20, "\n");
                    mVB.etDescription.setText(s);
                    mVB.etDescription.setSelection(s.length());
                }
                // Once a break exists, the text before the first line break and the text after it
                // are each checked against the 20-character limit.
                if (mVB.etDescription.getText().toString().contains("\n")) {
                    int firstPosition = mVB.etDescription.getText().toString().indexOf("\n");
                    if (mVB.etDescription.getText().toString().substring(0, firstPosition).length() > 20) {
                        ToastUtil.showToast(getString(R.string.enroll_poster_desc_max_length_per_line));
                        try {
                            if (selectionEnd > 0) {
                                s.delete(selectionStart - 1, selectionEnd);
                                int tempSelection = selectionStart;
                                mVB.etDescription.setText(s);
                                mVB.etDescription.setSelection(tempSelection);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Everything after the first line break counts as the second line, including
                    // any further breaks. For example, "ab\n" followed by 21 characters gives a
                    // 21-character second part, which triggers the toast and the delete.
                    if (mVB.etDescription.getText().toString().substring(mVB.etDescription.getText().toString().indexOf("\n") + 1, mVB.etDescription.getText().length()).length() > 20) {
                        ToastUtil.showToast(getString(R.string.enroll_poster_desc_max_length_per_line));
                        try {
                            if (selectionEnd > 0) {
                                s.delete(selectionStart - 1, selectionEnd);
                                int tempSelection = selectionStart;
                                mVB.etDescription.setText(s);
                                mVB.etDescription.setSelection(tempSelection);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mVB.titleBar.tvRight.setTextColor(getResources().getColor(R.color.yellow_FEBF56));
        mVB.etDescription.setText(PosterSetDataManager.getInstance().getDescription());
        // Places the caret at the end of the prefilled description.
        mVB.etDescription.setSelection(mVB.etDescription.getText().length());
        mVB.etDescription.requestFocus();
        KeyboardUtils.showSoftInput(mVB.etDescription);
    }

    @Override
    public void click(View v) {
        super.click(v);
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                String description = mVB.etDescription.getText().toString();
                // The blank check uses trimmed text, but the stored description keeps its spaces
                // and line breaks.
                if (StringUtils.isEmpty(description.trim())) {
                    ToastUtil.showToast(getString(R.string.enroll_poster_input_description));
                } else {
                    PosterSetDataManager.getInstance().setDescription(description);
                    finish();
                }
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_default, R.anim.bottom_out);
    }
}
