/*
 * Shows one student's observation record and up to three attached pictures, takes a reason typed
 * by the teacher, and submits them as a score. Every input comes from the launching intent's
 * extras in initView, and initData then decides whether the expand toggle is shown. Taps are
 * routed through click: the toggle switches the record between a two-line preview and the full
 * text with pictures, and save sends the stored ids, record, picture string and reason to the
 * server. On a zero return code it opens ReportAndRecommendActivity with the id the server
 * returned.
 */
package cn.melrovel.teacherapp.ui.evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.ActivityObservForthBinding;
import cn.melrovel.teacherapp.model.EvaluationIDBean;
import cn.melrovel.teacherapp.model.EvaluationPictureBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;

import com.common.module.base.BaseActivity;
import com.common.module.image.GlideApp;
import com.common.module.retrofit.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ObservFouthActivity extends BaseActivity<ActivityObservForthBinding> {

    private String stuName;
    private String record;
    /**
     * Kept as the raw string extra and sent unchanged as "picList"; only the parsed
     * pictureBeanList is used for display.
     */
    private String picListJsonArray;
    private ArrayList<EvaluationPictureBean> pictureBeanList = new ArrayList<>();
    /**
     * False means collapsed; setCollaspe flips it on each tap of the toggle.
     */
    private boolean isShowLines = false; //是否展开内容
    /**
     * Sent to the server in setSave; the next screen gets the id from the response instead.
     */
    private int stuNormId;
    private int dicDomainId;
    private int dicNormId;
    private int dicLevelId;
    /**
     * Never sent to the server; only passed on to the next screen.
     */
    private int stuId;

    @Override
    protected void initView() {
        mVB.setActivity(this);
        // Extras must be present; a missing int key reads as 0 and a missing string key as null.
        Bundle bundle = getIntent().getExtras();
        stuName = bundle.getString("name");
        record = bundle.getString("record");
        picListJsonArray = bundle.getString("picList");
        stuNormId = bundle.getInt("stuNormId");
        dicDomainId = bundle.getInt("dicDomainId");
        dicNormId = bundle.getInt("dicNormId");
        dicLevelId = bundle.getInt("dicLevelId");
        stuId = bundle.getInt("stuId");
        pictureBeanList = bundle.getParcelableArrayList("pictureBeanList");
        mVB.tvName.setText("（观察对象：" + stuName + "）");
    }

    @Override
    protected void initData() {
        // record must be non-null here because equals is called on it.
        if (!record.equals("")) {
            mVB.tvContent.setVisibility(View.VISIBLE);
            mVB.tvContent.setText(record);
            mVB.tvExample.setText(record);
            // Posting defers the check until after layout, because a TextView reports a line count
            // of 0 before it has been laid out.
            mVB.tvExample.post(new Runnable() {
                @Override
                public void run() {
                    // A two-line record hides the toggle; three or more lines show it, for example
                    // a five-line record.
                    if (mVB.tvExample.getLineCount() < 3) {
                        mVB.relativeExpand.setVisibility(View.GONE);
                    } else {
                        mVB.relativeExpand.setVisibility(View.VISIBLE);
                    }
                    // Pictures keep the toggle visible even for a short record, because they only
                    // appear in the expanded state.
                    if (pictureBeanList.size() > 0) {
                        mVB.relativeExpand.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        // Both checks below run before the posted runnable, so when the record is non-empty the
        // runnable's result is the one that lasts.
        if (record.equals("")) {
            mVB.relativeExpand.setVisibility(View.GONE);
        }
        // With an empty record nothing is posted, so this check alone decides: the toggle shows
        // only if there are pictures.
        if (pictureBeanList != null && pictureBeanList.size() > 0) {
            mVB.relativeExpand.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.relative_back:
                finish();
                break;
            case R.id.tv_save:
                setSave();
                break;
            case R.id.relative_expand:
                setCollaspe();
                break;
        }
    }

    /**
     * Toggles between the collapsed and expanded display and keeps isShowLines in step.
     */
    private void setCollaspe() {
        if (isShowLines) {
            isShowLines = false;
            mVB.tvContent.setEllipsize(TextUtils.TruncateAt.END);
            // Collapsed state: two lines ending in an ellipsis, with the picture row hidden.
            mVB.tvContent.setLines(2);
            mVB.ivExpand.setBackground(getResources().getDrawable(R.drawable.ic_observ_expand));
            mVB.linearLayout.setVisibility(View.GONE);
            mVB.linearLayout.setVisibility(View.GONE);
        } else {
            isShowLines = true;
            mVB.tvContent.setEllipsize(null);
            // Expanded state: no ellipsis and no single-line limit, so the whole record wraps.
            mVB.tvContent.setSingleLine(false);
            mVB.ivExpand.setBackground(getResources().getDrawable(R.drawable.ic_observ_collase));
            // Picture slots are filled only when the list holds exactly one, two or three
            // pictures, each slot taking the picture at the same index.
            if (pictureBeanList.size() > 0) {
                mVB.linearLayout.setVisibility(View.VISIBLE);
                if (pictureBeanList.size() == 1) {
                    mVB.relative1.setVisibility(View.VISIBLE);
                    GlideApp.with(this).load(pictureBeanList.get(0).getPicUrl()).into(mVB.iamge1);
                }
                if (pictureBeanList.size() == 2) {
                    mVB.relative1.setVisibility(View.VISIBLE);
                    mVB.relative2.setVisibility(View.VISIBLE);
                    GlideApp.with(this).load(pictureBeanList.get(0).getPicUrl()).into(mVB.iamge1);
                    GlideApp.with(this).load(pictureBeanList.get(1).getPicUrl()).into(mVB.iamge2);
                }
                if (pictureBeanList.size() == 3) {
                    mVB.relative1.setVisibility(View.VISIBLE);
                    mVB.relative2.setVisibility(View.VISIBLE);
                    mVB.relative3.setVisibility(View.VISIBLE);
                    GlideApp.with(this).load(pictureBeanList.get(0).getPicUrl()).into(mVB.iamge1);
                    GlideApp.with(this).load(pictureBeanList.get(1).getPicUrl()).into(mVB.iamge2);
                    GlideApp.with(this).load(pictureBeanList.get(2).getPicUrl()).into(mVB.iamge3);
                }
            } else {
                mVB.linearLayout.setVisibility(View.GONE);
            }
        }
    }

    private void setSave() {
        // The reason text is read at tap time, so it may be empty.
        String reason = mVB.etContent.getText().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("dicDomainId", dicDomainId);
        params.put("dicNormId", dicNormId);
        params.put("dicLevelId", dicLevelId);
        params.put("picList", picListJsonArray);
        params.put("reason", reason);
        params.put("record", record);
        params.put("stuNormId", stuNormId);
        // The request map holds seven keys; stuId is not one of them.
        addSubscription(Api.Builder.getToolService().addStuScore(params), new ApiCallback<BaseModel<EvaluationIDBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<EvaluationIDBean> model) {
                // Only return code 0 moves on; any other code leaves the user on this screen.
                if (model.getReturncode() == 0) {
                    // This local shadows the field, so the next screen receives the id from the
                    // server rather than the one from the extras.
                    int stuNormId = model.getResult().getStuNormId();
                    Intent intent = new Intent(ObservFouthActivity.this, ReportAndRecommendActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("dicDomainId", dicDomainId);
                    bundle.putInt("stuId", stuId);
                    bundle.putInt("stuNormId", stuNormId);
                    bundle.putString("tag","ObservFouthActivity");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_observ_forth;
    }
}
