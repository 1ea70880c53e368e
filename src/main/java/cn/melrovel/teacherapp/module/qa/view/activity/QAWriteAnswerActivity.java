/*
 * Lets the user type an answer to one question and submit it. start passes the question id and a
 * title as extras, and initData reads them and shows the title. While the user types, publish is
 * made clickable by text length alone. A tap on publish then checks the network, any pending
 * submit and the full content rules before http sends questionId and content through saveAnswer.
 * On success the screen shows a toast, posts a QAWriteAnswerEvent on the default EventBus and
 * closes with its exit animation. The submiting flag links click and the request callbacks so that
 * a second tap cannot send a duplicate while one is pending.
 */
package cn.melrovel.teacherapp.module.qa.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.QaActivityWriteAnswerBinding;
import cn.melrovel.teacherapp.model.Empty;
import cn.melrovel.teacherapp.module.qa.model.event.QAWriteAnswerEvent;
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

/**
 * @Description: 编辑回答页面
 */
public class QAWriteAnswerActivity extends BaseActivity<QaActivityWriteAnswerBinding> {

    /**
     * start writes under this key and initData reads it back, so the id travels under
     * "questionId".
     */
    private static final String BUNDLE_KEY_ID = "questionId";
    private static final String BUNDLE_KEY_TITLE = "title";
    /**
     * The length bounds are inclusive on the raw text, whitespace counted: 3 and 1000 characters
     * pass, while 2 and 1001 fail. Both the clickability check and validateAnswer use them.
     */
    private static final int MIN_CONTENT_LEN = 3;
    private static final int MAX_CONTENT_LEN = 1000;

    private String id;
    private String title;
    /**
     * True from the moment http sends the request until the callback reports success, error or
     * completion.
     */
    private boolean submiting=false;

    public static void start(@NonNull Context context, String id, String title) {
        Intent intent = new Intent(context, QAWriteAnswerActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString(BUNDLE_KEY_ID,id);
        bundle.putString(BUNDLE_KEY_TITLE,title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Entry animation for this screen; finish plays the matching exit animation.
        overridePendingTransition(R.anim.up_in,R.anim.up_silent);
        // Starts unclickable because the field starts empty; the text watcher enables it once the
        // length fits.
        mVB.tvPublish.setClickable(false);
    }

    @Override
    protected void initData() {
        mVB.setActivity(this);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle!=null){
            id = bundle.getString(BUNDLE_KEY_ID);
            title = bundle.getString(BUNDLE_KEY_TITLE);
        }
        mVB.tvTitle.setText(title);
    }

    @Override
    protected int setContentView() {
        return R.layout.qa_activity_write_answer;
    }

    @Override
    protected void setListener() {
        //内容长度符合要求才能点击发布
        mVB.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //条件达到设置可点击
                if(valideClickable()){
                    // Colour and clickability change together, so the publish view looks enabled
                    // exactly when a tap will act.
                    mVB.tvPublish.setTextColor(getResources().getColor(R.color.red_FB9C84));
                    mVB.tvPublish.setClickable(true);
                }else{
                    mVB.tvPublish.setTextColor(getResources().getColor(R.color.black_696969));
                    mVB.tvPublish.setClickable(false);

                }
            }
        });
    }

    private boolean valideClickable(){
        String s = mVB.etContent.getText().toString();
        // Checks length only; the full content checks run in validateAnswer when publish is
        // tapped.
        if(s.length()<MIN_CONTENT_LEN||s.length()>MAX_CONTENT_LEN){

            return false;
        }
        return true;
    }


    /**
     * HTTP发送回答
     */
    private void http(){
        Map<String, String> params = new HashMap<>();
        params.put("questionId", id);
        params.put("content", mVB.etContent.getText().toString());
        // Set before the request is queued, so a quick second tap already sees a submit in
        // progress.
        submiting = true;
        addSubscription(Api.Builder.getTeachService().saveAnswer(params), new ApiCallback<BaseModel<Empty>>(mContext) {
            @Override
            public void onSuccess(BaseModel<Empty> model) {
                ToastUtil.showToast(getResources().getString(R.string.qa_answer_success));
                //发送回答成功事件
                EventBus.getDefault().post(new QAWriteAnswerEvent());
                submiting = false;
                finish();
            }

            @Override
            public void onError(int errorCode) {
                // Cleared on failure too, so the user can tap publish again.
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
     * Checks run in order and stop at the first failure, showing one toast: empty, only
     * whitespace, content rule, minimum length, then maximum length. For example, an empty field
     * shows only the empty-content toast.
     */
    private boolean validateAnswer(){
        //不能为空
        if(TextUtils.isEmpty(mVB.etContent.getText().toString())){
            ToastUtil.showToast(getString(R.string.qa_answer_content_null_tip));
            return false;
        }
        //不能全为空白字符
        if(RegularUtil.isWhiteSpace(mVB.etContent.getText().toString())){
            ToastUtil.showToast(getString(R.string.qa_answer_content_nullstring_tip));
            return false;
        }
        //内容校验
        if(!RegularUtil.validateContent(mVB.etContent.getText().toString())){
            ToastUtil.showToast(getString(R.string.qa_answer_content_error_tip));
            return false;
        }
        //字数下限控制
        if(isShorterStr(mVB.etContent.getText().toString(),MIN_CONTENT_LEN)){
            // The limit goes in as a format argument, so the message shows the same number that is
            // enforced.
            ToastUtil.showToast(getString(R.string.qa_answer_content_least_number_tip, MIN_CONTENT_LEN));
            return false;
        }
        //字数上限控制
        if(isTooLarge(mVB.etContent.getText().toString(),MAX_CONTENT_LEN)){
            ToastUtil.showToast(getString(R.string.qa_answer_content_max_number_tip, MAX_CONTENT_LEN));
            return false;
        }
        return true;
    }

    /**
     * Strictly shorter: with len 3, a 3-character string returns false and passes.
     */
    private boolean isShorterStr(String s,int len){
        if(s.length()<len){
            return true;
        }
        return false;
    }

    /**
     * Strictly longer: with len 1000, a string of exactly 1000 characters returns false and
     * passes.
     */
    private boolean isTooLarge(String s,int len){
        if(s.length()>len){
            return true;
        }
        return false;
    }

    @Override
    public void click(View view) {
        switch (view.getId()){
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_publish:
                // Checks the network first, then a pending submit, then the content; http runs
                // only when all three pass.
                if(!NetworkUtils.isConnected()){
                    ToastUtil.showToast(getString(R.string.no_network_check_label));
                    return;
                }
                if (submiting){
                    ToastUtil.showToast(getString(R.string.qa_answer_submiting));
                    return;
                }
                if (validateAnswer()){
                    http();
                }
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish() so the exit animation applies to this close; cancel
        // and a successful submit both end here.
        overridePendingTransition(R.anim.up_silent,R.anim.up_out);
    }
}
