/*
 * Shows the details of one subject, loaded from the server by a source id, and lets the user
 * expand or collapse a long summary or open the subject's question list and resource files. start
 * puts the id into the intent extras and initData reads it back. onResume calls requestData, whose
 * success callback stores the returned bean and binds it in setData. isClose holds the summary's
 * collapsed state and is shared by setData and changeContentHeight. inflated limits the line-count
 * check in setData to the first successful bind.
 */
package cn.melrovel.teacherapp.module.teach.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.TeachActivitySubjectDetailBinding;
import cn.melrovel.teacherapp.module.teach.model.TeachSubjectDetailBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;

import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * @description:主题详情
 */
public class TeachSubjectDetailActivity extends BaseActivity<TeachActivitySubjectDetailBinding> {


    /**
     * Bundle key written by start and read back by initData; both sides must use the same key.
     */
    private static final String BUNDLE_KEY_SOURCE_ID = "source_id";
    private String sourceId;
    /**
     * True while the summary is clipped to CONTENT_DEFAULT_SHOW_LINES; changeContentHeight flips
     * it on every tap and setData reads it to pick the arrow icon.
     */
    boolean isClose = true;
    /**
     * Set at the end of the first setData, so later reloads from onResume keep the user's current
     * expand or collapse state instead of clipping the summary again.
     */
    private boolean inflated;//布局加载标记

    /**
     * Until the first successful load, the question and resource clicks fall back to the source id
     * from the intent.
     */
    private TeachSubjectDetailBean subjectDetailBean = new TeachSubjectDetailBean();
    /**
     * Lines shown while the summary is collapsed; a summary longer than this also gets the
     * show-more bar in setData.
     */
    private static final int CONTENT_DEFAULT_SHOW_LINES = 3;


    /**
     * 跳转主题详情界面
     */
    public static void start(@NonNull Context context,String sourceId) {
        // The id travels in a Bundle under BUNDLE_KEY_SOURCE_ID; if the activity is started
        // without extras, sourceId stays null and requestData sends that null as the sourceId
        // value.
        Intent intent = new Intent(context, TeachSubjectDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_SOURCE_ID, sourceId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mVB.setActivity(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            sourceId = bundle.getString(BUNDLE_KEY_SOURCE_ID);
        }
    }

    @Override
    public void click(View v) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than once in initData reloads the subject every time the screen
        // returns to the foreground, for example after coming back from the question list, so the
        // counts are fetched again.
        requestData();
    }

    @Override
    protected void setListener() {
        mVB.title.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The summary text and the show-more bar share one toggle; setData makes the text
        // clickable only when the summary is longer than the collapsed line limit.
        mVB.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeContentHeight();
            }
        });

        mVB.flShowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeContentHeight();
            }
        });

        mVB.flQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转问答列表
                TeachQuestionListActivity.start(mContext,TextUtils.isEmpty(subjectDetailBean.getSourceId()) ? sourceId : subjectDetailBean.getSourceId());
            }
        });

        mVB.flResource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转资源文件
                TeachFileListOneLevelActivity.start(mContext,TextUtils.isEmpty(subjectDetailBean.getSourceId()) ? sourceId : subjectDetailBean.getSourceId());
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.teach_activity_subject_detail;
    }

    /**
     * The request carries just the sourceId parameter taken from the intent.
     */
    private void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("sourceId", sourceId);
        addSubscription(Api.Builder.getTeachService().getSubjectDetail(map), new ApiCallback<BaseModel<TeachSubjectDetailBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<TeachSubjectDetailBean> model) {
               // Replacing the default empty bean makes the question and resource clicks switch to
               // the id returned by the server.
               subjectDetailBean = model.getResult();
                setData(subjectDetailBean);
            }
        });
    }

    public void setData(TeachSubjectDetailBean data) {
        mVB.setBean(data);
        // The arrow follows the current isClose, so a reload keeps the icon that matches what the
        // user last chose.
        mVB.ivArrow.setImageResource(isClose ? R.drawable.ic_expand : R.drawable.ic_collapse);
        mVB.tvContent.setText(data.getSummary());
        // Cuts the nickname to its first four characters, so "abcdefg" becomes "abcd"; this
        // changes the bean itself, not only the text shown.
        if (data.getNickName().length() > 4) {
            data.setNickName(data.getNickName().substring(0, 4));
        }
        mVB.tvSharer.setText(getString(R.string.teach_subject_sharer_format, data.getNickName()));
        // The file count is turned into a String with + "", while the question count is passed to
        // the format string as it is.
        mVB.tvFileQueCount.setText(getString(R.string.teach_res_and_que_count_format, data.getFileCount() + "", data.getQuestionCount()));
        // The update time is hidden when empty, but its formatted text is still set either way.
        mVB.tvUpdateTime.setVisibility(TextUtils.isEmpty(data.getLessonModifyTime()) ? View.GONE : View.VISIBLE);
        mVB.tvUpdateTime.setText(getString(R.string.teach_update_time_format, data.getLessonModifyTime()));
        mVB.tvQuestionCount.setText(data.getQuestionCount()+"");
        mVB.tvFileCount.setText(data.getFileCount()+"");
        if (inflated) {
            return;
        }

        // For example, a summary that wraps to 5 lines (more than 3) is clipped to 3 lines with an
        // ellipsis, shows the more bar and becomes tappable; a 2-line summary is shown in full
        // with the bar hidden.
        if (mVB.tvContent.getLineCount() > CONTENT_DEFAULT_SHOW_LINES) {
            mVB.tvContent.setLines(CONTENT_DEFAULT_SHOW_LINES);
            mVB.tvContent.setEllipsize(TextUtils.TruncateAt.END);
            mVB.flShowMore.setVisibility(View.VISIBLE);
            mVB.tvContent.setClickable(true);
        } else {
            mVB.tvContent.setEllipsize(null);
            mVB.tvContent.setSingleLine(false);
            mVB.flShowMore.setVisibility(View.GONE);
            mVB.tvContent.setClickable(false);
        }
        inflated = true;
    }

    private void changeContentHeight() {
        // Collapsed to expanded: removing the ellipsis and allowing multiple lines lets the text
        // take its full height, and the label and arrow switch to "collapse".
        if (isClose) {
            mVB.tvContent.setEllipsize(null);
            mVB.tvContent.setSingleLine(false);
            mVB.ivArrow.setImageResource(R.drawable.ic_collapse);
            mVB.tvShowMore.setText(getResources().getString(R.string.teach_collapse_detail));
        } else {

            // Expanded to collapsed: clips the summary back to the fixed line count with a
            // trailing ellipsis.
            mVB.tvContent.setLines(CONTENT_DEFAULT_SHOW_LINES);
            mVB.tvContent.setEllipsize(TextUtils.TruncateAt.END);
            mVB.ivArrow.setImageResource(R.drawable.ic_expand);
            mVB.tvShowMore.setText(getResources().getString(R.string.teach_expand_detail));
        }
        // Flipped after the views are updated, so the next tap takes the other branch.
        isClose = !isClose;
    }

}
