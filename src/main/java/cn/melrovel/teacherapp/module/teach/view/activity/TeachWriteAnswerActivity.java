/*
 * Lets the user write and submit an answer to one question, shown under the question's title.
 * start passes the question id and title in extras. While the user types, the publish button turns
 * red and clickable only when the length is between 3 and 1000 characters. On a publish click, the
 * code checks the network, then the in-flight flag, then validateAnswer's content rules before
 * http posts the question id and the text. A successful save shows a toast, posts a
 * TeachWriteAnswerEvent on the default EventBus and finishes. The screen slides in on open and
 * slides out in finish.
 */
package cn.melrovel.teacherapp.module.teach.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.TeachActivityWriteAnswerBinding;
import cn.melrovel.teacherapp.model.Empty;
import cn.melrovel.teacherapp.module.teach.model.event.TeachWriteAnswerEvent;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.utils.RegularUtil;

import com.blankj.utilcode.util.NetworkUtils;
import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TeachWriteAnswerActivity extends BaseActivity<TeachActivityWriteAnswerBinding> {
    /**
     * Both bounds are used twice: by valideClickable for the button state and by validateAnswer
     * for the toast messages.
     */
    private static final int MIN_CONTENT_LEN = 3;//最小字符数
    private static final int MAX_CONTENT_LEN = 1000;//最大字符数
    private static final String BUNDLE_KEY_QUESTION_ID = "question_id";
    private static final String BUNDLE_KEY_TITLE = "title";
    private String id;
    private String title;

    /**
     * Set just before the save request and cleared on success, error and completion; while true, a
     * second publish tap shows a "submitting" toast instead of sending again.
     */
    private boolean submiting = false;// 当前是否在回复

    /**
     * 跳转回答问题界面
     */
    public static void start(@NonNull Context context, String id, String title) {
        Intent intent = new Intent(context, TeachWriteAnswerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_QUESTION_ID, id);
        bundle.putString(BUNDLE_KEY_TITLE, title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Enter animation; the finish override plays the matching exit animation.
        overridePendingTransition(R.anim.up_in, R.anim.up_silent);
        // Publish stays disabled until the text watcher sees a length within bounds.
        mVB.tvPublish.setClickable(false);
    }

    @Override
    protected void initData() {
        mVB.setActivity(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString(BUNDLE_KEY_QUESTION_ID);
            title = bundle.getString(BUNDLE_KEY_TITLE);
        }
        mVB.tvTitle.setText(title);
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
            public void afterTextChanged(Editable s) {
                // For example, "ab" (2 characters) leaves the button grey and unclickable, "abc"
                // makes it red and clickable, and 1001 characters turns it grey again.
                if (!valideClickable()) {
                    mVB.tvPublish.setTextColor(getResources().getColor(R.color.black_696969));
                    mVB.tvPublish.setClickable(false);
                } else {
                    mVB.tvPublish.setTextColor(getResources().getColor(R.color.red_FB9C84));
                    mVB.tvPublish.setClickable(true);
                }

            }
        });
    }

    /**
     * 回复内容字符数须在最小与最大字符数之间
     *
     * @return
     */
    private boolean valideClickable() {
        String content = mVB.etContent.getText().toString();
        // The length counts every character, whitespace included, so three spaces pass this check;
        // validateAnswer rejects them later through isWhiteSpace.
        if (content.length() < MIN_CONTENT_LEN || content.length() > MAX_CONTENT_LEN) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void click(View v) {
        int i = v.getId();
        // Dispatches on the view id: cancel just finishes with the exit animation, and publish
        // runs the checks that follow in order.
        if (i == R.id.tv_cancel) {
            finish();
        } else if (i == R.id.tv_publish) {
            if (!NetworkUtils.isConnected()) {
                ToastUtil.showToast(getString(R.string.no_network_check_label));
                return;
            }

            if (submiting) {
                ToastUtil.showToast(getString(R.string.qa_answer_submiting));
                return;
            }
            //验证回复内容
            if (validateAnswer()) {
                http();
            }
        }
    }

    /**
     * 保存回复问题
     */
    private void http() {
        Map<String, String> map = new HashMap<>();
        map.put("questionId", id);
        map.put("content", mVB.etContent.getText().toString());
        // Set before the request is subscribed, so a quick second tap is already blocked by the
        // submiting check in click.
        submiting = true;
        addSubscription(Api.Builder.getTeachService().saveAnswer(map), new ApiCallback<BaseModel<Empty>>(mContext) {
            @Override
            public void onSuccess(BaseModel<Empty> model) {
                ToastUtil.showToast(getResources().getString(R.string.qa_answer_success));
                // The event is posted before finish so subscribers receive it while this screen
                // closes.
                EventBus.getDefault().post(new TeachWriteAnswerEvent());
                submiting = false;
                finish();
            }

            @Override
            public void onError(int error) {
                submiting = false;
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                submiting = false;
            }
        });
    }

    /**
     * 验证回复内容
     *
     * @return
     */
    private boolean validateAnswer() {
        // Checks run in order (empty, whitespace only, RegularUtil.validateContent, too short, too
        // long); the first that fails shows its own toast and returns false, so the user sees one
        // message at a time.
        if (TextUtils.isEmpty(mVB.etContent.getText().toString())) {
            ToastUtil.showToast(getString(R.string.qa_answer_content_null_tip));
            return false;
        } else if (RegularUtil.isWhiteSpace(mVB.etContent.getText().toString())) {
            ToastUtil.showToast(getString(R.string.qa_answer_content_nullstring_tip));
            return false;
        } else if (!RegularUtil.validateContent(mVB.etContent.getText().toString())) {
            ToastUtil.showToast(getString(R.string.qa_answer_content_error_tip));
            return false;
        } else if (isShorterStr(mVB.etContent.getText().toString(), MIN_CONTENT_LEN)) {
            // The minimum count is passed as the format argument of the tip, so the message and
            // the check use the same number.
            ToastUtil.showToast(getString(R.string.qa_answer_content_least_number_tip, MIN_CONTENT_LEN));
            return false;
        } else if (isTooLarge(mVB.etContent.getText().toString(), MAX_CONTENT_LEN)) {
            ToastUtil.showToast(getString(R.string.qa_answer_content_max_number_tip, MAX_CONTENT_LEN));
            return false;
        }
        return true;
    }

    /**
     * 是否小于指定数
     *
     * @param str
     * @param minCount
     * @return
     */
    private boolean isShorterStr(String str, int minCount) {
        boolean flag;
        // Strictly fewer: with a minimum of 3, a 3-character answer is not short.
        if (str.length() < minCount) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * 是否大于指定数
     *
     * @param str
     * @param maxCount
     * @return
     */
    private boolean isTooLarge(String str, int maxCount) {
        boolean isToolarge;
        // Strictly more: 1000 characters are allowed, while 1001 are too many.
        if (str.length() > maxCount) {
            isToolarge = true;
        } else {
            isToolarge = false;
        }
        return isToolarge;
    }

    @Override
    protected int setContentView() {
        return R.layout.teach_activity_write_answer;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so the cancel path and the success path both close with the
        // slide-out animation.
        overridePendingTransition(R.anim.up_silent, R.anim.up_out);

    }
}
