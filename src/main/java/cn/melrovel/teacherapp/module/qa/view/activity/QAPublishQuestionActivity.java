/*
 * Lets the user write a question title and description and publish it. Each title edit sends a
 * throttled search whose results appear as suggestions under the title, and tapping one copies its
 * title into the field without searching again. Both text watchers enable the publish button only
 * while the title has 5 to 30 characters and the description 3 to 200. Tapping publish checks the
 * network and any pending submission, then runs validateTitle and validateDesc before publish()
 * posts the two fields; on success a QAPublishQuestionEvent goes out on EventBus and the screen
 * closes.
 */
package cn.melrovel.teacherapp.module.qa.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.QaActivityPublishQuestionBinding;
import cn.melrovel.teacherapp.databinding.QaRecycleItemGlobalAutoSearchResultInfoBinding;
import cn.melrovel.teacherapp.model.Empty;
import cn.melrovel.teacherapp.module.qa.model.QAGlobalAutoSearchInfoBean;
import cn.melrovel.teacherapp.module.qa.model.QAGlobalAutoSearchListBean;
import cn.melrovel.teacherapp.module.qa.model.event.QAPublishQuestionEvent;
import cn.melrovel.teacherapp.module.qa.view.adapter.QAAutoSearchAdapter;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.utils.RegularUtil;

import com.blankj.utilcode.util.NetworkUtils;
import com.common.module.base.BaseActivity;
import com.common.module.recyclerview.OnItemClickListener;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.CheckFastClickUtil;
import com.common.module.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @category 发表新问题界面
 */
public class QAPublishQuestionActivity extends BaseActivity<QaActivityPublishQuestionBinding> {

    private static final String AUTO_SEARCH_TYPE_QA = "1";
    /**
     * Length bounds in Java chars, shared by the button-state check in valideClickable and the
     * checks run on publish.
     */
    private static final int MAX_TITLE_LEN = 30;
    private static final int MAX_CONTENT_LEN = 200;
    private static final int MIN_TITLE_LEN = 5;
    private static final int MIN_CONTENT_LEN = 3;
    private QAAutoSearchAdapter adapter;
    /**
     * Reused for every search result: created on the first response and cleared before each
     * refill.
     */
    private List<QAGlobalAutoSearchInfoBean> autoSearchBeans;
    /**
     * Set when a suggestion is picked so that the title change it causes sends no search; the
     * title watcher clears it after that one change.
     */
    private boolean noNeedRequest;
    /**
     * Time of the last search actually sent, read and updated only by fastRequest.
     */
    private long LAST_CLICK_TIME = 0;
    /**
     * True from the moment publish() sends its request until a callback clears it, so a second tap
     * gets a toast instead of a second post.
     */
    private boolean submiting = false;

    public static void start(@NonNull Context context) {
        Intent intent = new Intent(context, QAPublishQuestionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Entry animation; finish() plays the matching exit.
        overridePendingTransition(R.anim.up_in, R.anim.up_silent);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mVB.rvSearchResult.setLayoutManager(linearLayoutManager);
        adapter = new QAAutoSearchAdapter();
        mVB.rvSearchResult.setAdapter(adapter);

        // Stays disabled until a text watcher finds both fields within their length bounds.
        mVB.tvPublish.setEnabled(false);

    }

    @Override
    protected void initData() {
        mVB.setActivity(this);
    }

    @Override
    protected void setListener() {
        mVB.etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString()) || noNeedRequest) {
                    mVB.rvSearchResult.setVisibility(View.GONE);
                } else {
                    requestSearch(s.toString());
                }

                // Cleared after every change, so only the single change caused by a picked
                // suggestion skips the search and later typing searches again.
                noNeedRequest = false;

                // Both watchers recompute the button state, since an edit to either field can move
                // the pair in or out of bounds.
                if (!valideClickable()) {
                    mVB.tvPublish.setTextColor(getResources().getColor(R.color.black_696969));
                    mVB.tvPublish.setEnabled(false);
                } else {
                    mVB.tvPublish.setTextColor(getResources().getColor(R.color.red_FB9C84));
                    mVB.tvPublish.setEnabled(true);
                }

            }
        });


        mVB.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!valideClickable()) {
                    mVB.tvPublish.setTextColor(getResources().getColor(R.color.black_696969));
                    mVB.tvPublish.setEnabled(false);
                } else {
                    mVB.tvPublish.setTextColor(getResources().getColor(R.color.red_FB9C84));
                    mVB.tvPublish.setEnabled(true);
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener<QaRecycleItemGlobalAutoSearchResultInfoBinding>() {
            @Override
            public void onClick(QaRecycleItemGlobalAutoSearchResultInfoBinding binding, int position) {
                if (CheckFastClickUtil.isFastDoubleClick()) {
                    return;
                }

                // setText below fires the title watcher at once, which sees this flag, hides the
                // list and clears the flag, so the picked title is not searched again.
                noNeedRequest = true;

                mVB.etTitle.setText(adapter.getData().get(position).getTitle());
                mVB.etTitle.setSelection(adapter.getData().get(position).getTitle().length());
                mVB.rvSearchResult.setVisibility(View.GONE);
            }
        });

        mVB.etContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVB.rvSearchResult.getVisibility() == View.VISIBLE) {
                    mVB.rvSearchResult.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel: //取消
                finish();
                break;

            case R.id.tv_publish: //发布
                // Order of the guards: no network, a pending submission, then field validation,
                // each stopping with its own toast.
                if (!NetworkUtils.isConnected()) {
                    ToastUtil.showToast(getString(R.string.no_network_check_label));
                    return;
                }
                if (submiting) {
                    ToastUtil.showToast(getString(R.string.qa_question_submiting));
                    return;
                }
                if (validateQuestion()) {
                    publish();
                }
                break;
        }
    }

    private boolean valideClickable() {
        String title = mVB.etTitle.getText().toString();
        String content = mVB.etContent.getText().toString();
        // Example: a 7-character title passes, but a 2-character description keeps the button
        // disabled.
        return title.length() >= MIN_TITLE_LEN && title.length() <= MAX_TITLE_LEN
                && content.length() >= MIN_CONTENT_LEN && content.length() <= MAX_CONTENT_LEN;
    }

    private void publish() {
        Map<String, String> map = new HashMap<>();
        // The title is read from the field after validation, so any question mark validateTitle
        // wrote back is included.
        map.put("title", mVB.etTitle.getText().toString());
        map.put("description", mVB.etContent.getText().toString());
        submiting = true;
        addSubscription(Api.Builder.getTeachService().qaPublishQuestion(map), new ApiCallback<BaseModel<Empty>>(mContext) {

            @Override
            public void onSuccess(BaseModel<Empty> model) {
                submiting = false;
                ToastUtil.showToast(getResources().getString(R.string.qa_publish_question_success));
                EventBus.getDefault().post(new QAPublishQuestionEvent());
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // submiting is cleared in the success, error and completion callbacks, so a failed
                // attempt can be retried.
                submiting = false;
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                submiting = false;
            }
        });
    }

    private void requestSearch(String keyword) {
        if (fastRequest()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("title", keyword);
        map.put("type", AUTO_SEARCH_TYPE_QA);
        map.put("number", "20");

        addSubscription(Api.Builder.getTeachService().globalAutoSearch(map), new ApiCallback<BaseModel<QAGlobalAutoSearchListBean>>(mContext, false) {

            @Override
            public void onSuccess(BaseModel<QAGlobalAutoSearchListBean> model) {
                QAGlobalAutoSearchListBean result = model.getResult();

                if(autoSearchBeans == null) autoSearchBeans = new ArrayList<>();
                autoSearchBeans.clear();
                // The adapter still gets the cleared list when nothing matches, so old suggestions
                // do not linger behind the hidden view.
                if (result == null || result.getDatas() == null || result.getDatas().size() == 0) {
                    mVB.rvSearchResult.setVisibility(View.GONE);
                    adapter.refresh(autoSearchBeans);
                    return;
                }
                mVB.rvSearchResult.setVisibility(View.VISIBLE);
                autoSearchBeans.addAll(result.getDatas());
                adapter.refresh(autoSearchBeans);

            }

            @Override
            public void onError(int errorType) {

            }
        });
    }

    private boolean fastRequest() {
        long currentTime = System.currentTimeMillis();
        // Example: after a search sent at 1000 ms, a keystroke at 1200 ms sends nothing, and one
        // at 1350 ms sends and becomes the new reference, because the time only moves when a
        // request goes out.
        if (currentTime - LAST_CLICK_TIME < 300) {
            return true;
        }
        LAST_CLICK_TIME = currentTime;
        return false;
    }

    private boolean validateTitle() {
        String title = mVB.etTitle.getText().toString();

        if (TextUtils.isEmpty(title)) {
            ToastUtil.showToast(getString(R.string.qa_question_title_null_tip));
            return false;
        }

        // Emptiness, whitespace-only and RegularUtil content checks all run on the raw text before
        // any question mark is added.
        if (!TextUtils.isEmpty(title) && RegularUtil.isWhiteSpace(title)) {
            ToastUtil.showToast(getString(R.string.qa_send_nullstring_tip));
            return false;
        }

        if (!RegularUtil.validateContent(title)) {
            ToastUtil.showToast(getString(R.string.qa_title_error_warn));
            return false;
        }

        // A missing ASCII or full-width question mark is appended and written back to the field
        // when the title has room for it. The length checks run after this, so a 4-character title
        // passes as 5.
        if (!(title.endsWith("?") || title.endsWith("？")) && title.length() < MAX_TITLE_LEN) {
            // Example: a 29-character title becomes 30 and still passes the maximum check, while a
            // 30-character one is left without a mark.
            title = title + "?";
            // Writing back fires the title watcher, which may send a suggestion search for the
            // amended title and recomputes the button state.
            mVB.etTitle.setText(title);
        }

        if (isShorterStr(title, MIN_TITLE_LEN)) {
            ToastUtil.showToast(getString(R.string.qa_question_title_least_number_tip, MIN_TITLE_LEN));
            return false;
        }

        if (isTooLarge(title, MAX_TITLE_LEN)) {
            ToastUtil.showToast(getString(R.string.qa_question_title_max_number_tip, MAX_TITLE_LEN));
            return false;
        }

        return true;
    }

    private boolean validateDesc() {
        String desc = mVB.etContent.getText().toString();

        // Unlike the title, the description gets its minimum-length check before the RegularUtil
        // content check, and nothing is appended to it.
        if (TextUtils.isEmpty(desc)) {
            ToastUtil.showToast(getString(R.string.qa_send_empty_tip));
            return false;
        }

        if (!TextUtils.isEmpty(desc) && RegularUtil.isWhiteSpace(desc)) {
            ToastUtil.showToast(getString(R.string.qa_send_nullstring_tip));
            return false;
        }

        if (desc.length() < MIN_CONTENT_LEN) {
            ToastUtil.showToast(getString(R.string.qa_send_shortString_tip, MIN_CONTENT_LEN));
            return false;
        }

        if (!RegularUtil.validateContent(desc)) {
            ToastUtil.showToast(getString(R.string.qa_content_error_warn));
            return false;
        }

        if (isTooLarge(desc, MAX_CONTENT_LEN)) {
            ToastUtil.showToast(getString(R.string.qa_question_desc_max_number_tip, MAX_CONTENT_LEN));
            return false;
        }

        return true;
    }

    private boolean validateQuestion() {
        // Short-circuits, so the description is only checked, and its toast shown, once the title
        // passes; the title may already carry an added question mark when the description then
        // fails.
        return validateTitle() && validateDesc();
    }

    /**
     * Returns true when the string is below the given bound; used for the minimum title length.
     */
    private boolean isShorterStr(String str, int maxLen) {
        int length = str.length();
        return length < maxLen;
    }

    /**
     * Returns true only when the string exceeds the bound, so a length equal to it passes.
     */
    private boolean isTooLarge(String str, int maxLen) {
        int length = str.length();
        return length > maxLen;
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the closing transition uses the exit animation paired
        // with up_in.
        overridePendingTransition(R.anim.up_silent, R.anim.up_out);
    }

    @Override
    protected int setContentView() {
        return R.layout.qa_activity_publish_question;
    }
}
