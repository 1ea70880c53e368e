/*
 * Feedback form that lets the user submit free text to the teaching service. While typing, the
 * submit button is enabled only for lengths from 1 to 2000 characters. A tap on submit then checks
 * the network, the in-flight flag and validateContent() before sending. On success the input is
 * locked, a toast is shown and the screen closes after two seconds. The submiting flag guards
 * against a second request while one is pending.
 */
package cn.melrovel.teacherapp.ui.my;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.ActivitySuggestBinding;
import cn.melrovel.teacherapp.model.Empty;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.utils.RegularUtil;

import com.blankj.utilcode.util.NetworkUtils;
import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class SuggestActivity extends BaseActivity<ActivitySuggestBinding> {

    private static final int MAX_CONTENT_LEN = 2000;
    private static final int MIN_CONTENT_LEN = 1;
    /**
     * Set just before the request and cleared in success, error and completion, so at most one
     * submission is in flight.
     */
    private boolean submiting = false;

    public static void start(@NonNull Context context) {
        Intent intent = new Intent(context, SuggestActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_suggest;
    }

    @Override
    protected void initView() {
        // Disabled until afterTextChanged() sees a valid length.
        mVB.tvSubmit.setEnabled(false);
    }

    @Override
    protected void initData() {
        mVB.setActivity(this);
    }

    @Override
    protected void setListener() {
        mVB.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //根据输入长度切换提交按钮状态
                if (!valideClickable()) {
                    mVB.tvSubmit.setTextColor(getResources().getColor(R.color.black_E6E4E7));
                    mVB.tvSubmit.setEnabled(false);
                } else {
                    mVB.tvSubmit.setTextColor(getResources().getColor(R.color.red_FB9C84));
                    mVB.tvSubmit.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:

                // The network check comes first, so offline taps never reach validation.
                if (!NetworkUtils.isConnected()) {
                    ToastUtil.showToast(getString(R.string.no_network_check_label));
                    return;
                }
                if (submiting) {
                    ToastUtil.showToast(getString(R.string.my_suggest_submiting));
                    return;
                }
                // validateContent() is stricter than the button check: "   " enables the button
                // but is rejected here as whitespace.
                if (!validateContent()) return;
                submit();
                break;
            default:
                break;
        }

    }

    /**
     * 校验提交按钮是否可用
     */
    private boolean valideClickable() {
        String inputContent = mVB.etContent.getText().toString();
        return inputContent.length() >= MIN_CONTENT_LEN && inputContent.length() <= MAX_CONTENT_LEN;
    }

    private void submit() {
        Map<String, String> map = new HashMap<>();
        map.put("content", mVB.etContent.getText().toString());
        // Set before the request is subscribed so a fast second tap is blocked.
        submiting = true;
        addSubscription(Api.Builder.getTeachService().addSuggest(map), new ApiCallback<BaseModel<Empty>>(mContext) {
            @Override
            public void onSuccess(BaseModel<Empty> result) {
                submiting = false;
                // Disabling both controls stops another submission during the two-second wait
                // before finish().
                mVB.tvSubmit.setEnabled(false);
                mVB.etContent.setEnabled(false);
                ToastUtil.showToastInCenter(getResources().getString(R.string.my_suggest_submit_success));
                // finish() is posted on the EditText's handler 2000 ms after the success toast.
                mVB.etContent.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 2000);
            }

            @Override
            public void onError(Throwable e) {
                // The base class handles the error first, then the flag is reset so the user can
                // retry.
                super.onError(e);
                submiting = false;
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                submiting = false;
            }
        });
    }


    private boolean validateContent() {
        String content = mVB.etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(getString(R.string.my_suggest_empty_tip));
            return false;
        }
        // Content that RegularUtil.isWhiteSpace accepts is rejected with its own message.
        if (!TextUtils.isEmpty(content) && RegularUtil.isWhiteSpace(content)) {
            ToastUtil.showToast(getString(R.string.my_suggest_nullstring_tip));
            return false;
        }
        if (isShorterStr(content, MIN_CONTENT_LEN)) {
            ToastUtil.showToast(getString(R.string.my_suggest_least_length_tip, MIN_CONTENT_LEN));
            return false;
        }
        // Anything over MAX_CONTENT_LEN (2000) characters is rejected with the limit in the
        // message.
        if (isTooLarge(content, MAX_CONTENT_LEN)) {
            ToastUtil.showToast(getString(R.string.my_suggest_max_length_tip, MAX_CONTENT_LEN));
            return false;
        }
        return true;
    }

    /**
     * 是否小于最小长度限制
     */
    private boolean isShorterStr(String content, int min_content_len) {
        return content.length() < min_content_len;
    }

    /**
     * 是否超过最大长度限制
     */
    private boolean isTooLarge(String content, int max_content_len) {
        return content.length() > max_content_len;
    }
}
