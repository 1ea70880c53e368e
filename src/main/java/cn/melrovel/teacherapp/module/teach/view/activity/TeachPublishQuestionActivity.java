/*
 * Lets the user write and submit a question tied to a resource id. On every edit, watchers on the
 * title and content fields check the length limits and enable or disable the publish button. Title
 * edits also send a throttled auto-search, and its matches appear in a list. Picking a match
 * copies its title into the field and sets a flag so the text change this causes hides the list
 * instead of searching again. Tapping publish checks the network, an in-flight flag and then
 * fuller validation, which may append a question mark to the title. It then posts the question,
 * and on success it broadcasts an event on the default EventBus and closes the screen.
 */
package cn.melrovel.teacherapp.module.teach.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.TeachActivityPublishQuestionBinding;
import cn.melrovel.teacherapp.databinding.TeachRecycleItemSearchResultInfoBinding;
import cn.melrovel.teacherapp.model.Empty;
import cn.melrovel.teacherapp.module.teach.model.TeachQuestionInfoBean;
import cn.melrovel.teacherapp.module.teach.model.event.TeachPublishQuestionEvent;
import cn.melrovel.teacherapp.module.teach.view.adapter.TeachAutoSearchAdapter;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.utils.RegularUtil;

import com.blankj.utilcode.util.NetworkUtils;
import com.common.module.base.BaseActivity;
import com.common.module.recyclerview.OnItemClickListener;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;
import com.common.module.utils.UserUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TeachPublishQuestionActivity extends BaseActivity<TeachActivityPublishQuestionBinding> {
    private static final String BUNDLE_KEY_SOURCE_ID = "source_id";
    /**
     * These inclusive bounds serve both the live button check in valideClickable and the toast
     * messages in validation: title 5 to 30 characters, content 3 to 200.
     */
    private static final int MIN_TITLE_LEN = 5;
    private static final int MAX_TITLE_LEN = 30;
    private static final int MAX_CONTENT_LEN = 200;
    private static final int MIN_CONTENT_LEN = 3;

    private String id;

    /**
     * Time in milliseconds of the last auto-search that was actually sent. Starting at 0 means the
     * first search is never throttled.
     */
    private long LAST_CLICK_TIME = 0L;

    /**
     * Set by a click on a search result. The afterTextChanged that follows then hides the list
     * instead of searching, and the flag is cleared at the end of that callback.
     */
    private boolean noNeedRequest;
    private TeachAutoSearchAdapter adapter;
    /**
     * True from the start of publish until success, error or completion. Taps made during that
     * time only show a toast.
     */
    private boolean submiting = false;

    public static void start(@NonNull Context context, String id) {
        Intent intent = new Intent(context, TeachPublishQuestionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_SOURCE_ID, id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.teach_activity_publish_question;
    }

    @Override
    protected void initView() {
        // Plays a slide-up entry animation. finish plays the reverse.
        overridePendingTransition(R.anim.up_in, R.anim.up_silent);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mVB.rvSearchResult.setLayoutManager(linearLayoutManager);
        adapter = new TeachAutoSearchAdapter(mContext);
        mVB.rvSearchResult.setAdapter(adapter);
        // Stays disabled until both fields fall within their length limits.
        mVB.tvPublish.setEnabled(false);
    }

    @Override
    protected void initData() {
        mVB.setActivity(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString(BUNDLE_KEY_SOURCE_ID);
        }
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
                // Button state depends only on length, so content and format rules are checked
                // later, on tap, by validateQuestion.
                if (!valideClickable()) {
                    mVB.tvPublish.setTextColor(getResources().getColor(R.color.black_696969));
                    mVB.tvPublish.setEnabled(false);
                } else {
                    mVB.tvPublish.setTextColor(getResources().getColor(R.color.red_FB9C84));
                    mVB.tvPublish.setEnabled(true);
                }
                // An empty title hides the list. After a result is picked, noNeedRequest is true
                // here, so the programmatic setText hides the list instead of searching for the
                // chosen title.
                if (TextUtils.isEmpty(s.toString()) || noNeedRequest) {
                    mVB.rvSearchResult.setVisibility(View.GONE);
                } else {
                    requestSearch(s.toString());
                }

                // Reset on every call so the user's next keystroke searches again.
                noNeedRequest = false;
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

        adapter.setOnItemClickListener(new OnItemClickListener<TeachRecycleItemSearchResultInfoBinding>() {
            @Override
            public void onClick(TeachRecycleItemSearchResultInfoBinding binding, int position) {
                // Must be set before setText, because setText runs afterTextChanged on the title
                // watcher straight away.
                noNeedRequest = true;
                mVB.etTitle.setText(adapter.getData().get(position).getTitle());
                // Moves the cursor to the end of the inserted title.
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

    /**
     * Counts characters only. Example: title "abcd" (4) gives false. Title "abcde" with content
     * "abc" gives true. A 31-character title gives false whatever the content is.
     */
    private boolean valideClickable() {
        String title = mVB.etTitle.getText().toString();
        String content = mVB.etContent.getText().toString();
        return title.length() >= MIN_TITLE_LEN && title.length() <= MAX_TITLE_LEN
                && content.length() >= MIN_CONTENT_LEN && content.length() <= MAX_CONTENT_LEN;
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;

            case R.id.tv_publish:
                // Checked first, so offline taps never reach validation or change submiting.
                if (!NetworkUtils.isConnected()) {
                    ToastUtil.showToast(getString(R.string.no_network_check_label));
                    return;
                }

                if (submiting) {
                    ToastUtil.showToast(getString(R.string.qa_question_submiting));
                    return;
                }

                // Because of &&, validateDesc runs only if the title passes, so a tap shows at
                // most one error toast.
                if (validateQuestion()) {
                    publish();
                }
                break;
        }
    }

    /**
     * Sends the resource id, the current field texts and the logged-in user id. id may be null if
     * the screen was opened without extras.
     */
    private void publish() {
        Map<String, String> map = new HashMap<>();
        map.put("sourceId", id);
        map.put("title", mVB.etTitle.getText().toString());
        map.put("description", mVB.etContent.getText().toString());
        map.put("userId", UserUtil.getUserId(this));
        // Set before the request is queued, so a second tap while it is pending hits the
        // submitting toast in click.
        submiting = true;
        addSubscription(Api.Builder.getTeachService().publishQuestion(map), new ApiCallback<BaseModel<Empty>>(mContext) {
            @Override
            public void onSuccess(BaseModel<Empty> data) {
                ToastUtil.showToast(getResources().getString(R.string.qa_publish_question_success));
                EventBus.getDefault().post(new TeachPublishQuestionEvent());
                submiting = false;
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                submiting = false;
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // submiting is cleared in every callback, so any outcome re-enables a retry.
                submiting = false;
            }
        });
    }

    private void requestSearch(String keyword) {
        // Throttled searches are dropped, not deferred. Example: edits at t=0 and t=200 ms send
        // only the first keyword. An edit at t=350 sends the full current text.
        if (fastRequest()) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("sourceId", id);
        map.put("keyword", keyword);
        addSubscription(Api.Builder.getTeachService().questionAutoSearch(map), new ApiCallback<BaseModel<List<TeachQuestionInfoBean>>>(mContext, false) {
            @Override
            public void onSuccess(BaseModel<List<TeachQuestionInfoBean>> data) {
                // Null or empty results hide the list but leave the adapter's old items in place.
                if (data.getResult() == null || data.getResult().size() == 0) {
                    mVB.rvSearchResult.setVisibility(View.GONE);
                    return;
                }
                mVB.rvSearchResult.setVisibility(View.VISIBLE);
                adapter.refresh(data.getResult());
            }

            @Override
            public void onError(int code) {

            }
        });
    }

    // Throttles auto-search requests to at most one per 300 ms.
    private boolean fastRequest() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - LAST_CLICK_TIME < 300) {
            return true;
        }

        // The timestamp moves only when a search is allowed, so the 300 ms window is measured from
        // the last search sent, not from the last keystroke.
        LAST_CLICK_TIME = currentTime;
        return false;
    }

    /**
     * Checks in order: empty, whitespace only, the RegularUtil content rule, then a trailing ASCII
     * "?" or full-width "？". If neither is present, "?" is appended and written back to the field,
     * which runs the title watcher again. Length is checked after the append: "abcd" becomes
     * "abcd?" (5) and passes, while a 30-character title becomes 31 and fails.
     */
    private boolean validateTitle() {
        String title = mVB.etTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showToast(getString(R.string.qa_question_title_null_tip));
            return false;
        } else if (RegularUtil.isWhiteSpace(title)) {
            ToastUtil.showToast(getString(R.string.qa_send_nullstring_tip));
            return false;
        } else if (!RegularUtil.validateContent(title)) {
            ToastUtil.showToast(getString(R.string.qa_title_error_warn));
            return false;
        } else if (!title.endsWith("?") && !title.endsWith("？")) {
            title = title + "?";
            mVB.etTitle.setText(title);
        }
        if (isShorterStr(title, MIN_TITLE_LEN)) {
            ToastUtil.showToast(getString(R.string.qa_question_title_least_number_tip, MIN_TITLE_LEN));
            return false;
        } else if (isTooLarge(title, MAX_TITLE_LEN)) {
            ToastUtil.showToast(getString(R.string.qa_question_title_max_number_tip, MAX_TITLE_LEN));
            return false;
        }
        return true;
    }

    /**
     * Checks in order: empty, whitespace only, shorter than 3, the RegularUtil content rule,
     * longer than 200. The first failure shows its own toast and returns false.
     */
    private boolean validateDesc() {
        String desc = mVB.etContent.getText().toString();
        if (TextUtils.isEmpty(desc)) {
            ToastUtil.showToast(getString(R.string.qa_send_empty_tip));
            return false;
        } else if (!TextUtils.isEmpty(desc) && RegularUtil.isWhiteSpace(desc)) {
            ToastUtil.showToast(getString(R.string.qa_send_nullstring_tip));
            return false;
        } else if (desc.length() < MIN_CONTENT_LEN) {
            ToastUtil.showToast(getString(R.string.qa_send_shortString_tip, MIN_CONTENT_LEN));
            return false;
        } else if (!RegularUtil.validateContent(desc)) {
            ToastUtil.showToast(getString(R.string.qa_content_error_warn));
            return false;
        } else if (isTooLarge(desc, MAX_CONTENT_LEN)) {
            ToastUtil.showToast(getString(R.string.qa_question_desc_max_number_tip, MAX_CONTENT_LEN));
            return false;
        }
        return true;
    }

    private boolean validateQuestion() {
        return validateTitle() && validateDesc();
    }

    private boolean isShorterStr(String content, int len) {
        return content.length() < len;
    }

    private boolean isTooLarge(String content, int len) {
        return content.length() > len;
    }

    /**
     * Overridden so that closing through cancel or after a successful publish plays the slide-down
     * exit animation that matches the entry.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.up_silent, R.anim.up_out);
    }
}
