/*
 * Shows a student's evaluation report. On start it reads a stored stuNormId from shared
 * preferences, requests the score info for it, fills the bound text views and up to three image
 * slots, and re-posts header and domain data as sticky events. The fragment registers on the event
 * bus in initView and unregisters in onDestroy. While it is registered, a CountEvent tagged 60
 * re-runs the same request, so the report refreshes without rebuilding the fragment. Both the
 * first request and every refresh read the single stuNormId field, which only initData sets.
 */
package cn.melrovel.teacherapp.ui.evaluation;

import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.FragmentEvaluationReportBinding;
import cn.melrovel.teacherapp.event.model.CountEvent;
import cn.melrovel.teacherapp.event.model.EvaluationDetailEvent;
import cn.melrovel.teacherapp.event.model.StringEvent;
import cn.melrovel.teacherapp.model.EvaluationDetailBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.utils.EventBusUtil;

import com.common.module.base.BaseFragment;
import com.common.module.image.GlideApp;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.SharedPrefUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvaluationReportFragment extends BaseFragment<FragmentEvaluationReportBinding> {
    /**
     * Sent as the only request parameter. It is -1 when the preference is absent, and the request
     * is still sent with that value.
     */
    private int stuNormId;

    @Override
    public int setContentView() {
        return R.layout.fragment_evaluation_report;
    }

    @Override
    protected void initView() {
        mVB.setFragment(this);
        // Registering here pairs with the unregister in onDestroy. The subscriber is not marked
        // sticky, so CountEvents posted before this call are not delivered.
        EventBusUtil.register(this);
    }

    @Override
    protected void initData() {
        // Reads the id stored under "evaluation_normal_id" in the "KA_teacher_storage"
        // preferences. http() must run after this so the request carries the id.
        SharedPrefUtil spu = new SharedPrefUtil(getActivity(), "KA_teacher_storage");
        stuNormId = spu.getInt("evaluation_normal_id", -1);
        http();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(CountEvent event) {
        // Only tag 60 triggers a reload, and other CountEvent tags are ignored. MAIN thread mode
        // means the reload starts from the UI thread, as it does in initData.
        if (event.tag == 60) {
            http();
        }
    }

    @Override
    protected void setListener() {

    }

    private void http() {
        Map<String, Object> map = new HashMap<>();
        map.put("stuNormId", stuNormId);
        addSubscription(Api.Builder.getToolService().getStuScoreInfo(map), new ApiCallback<BaseModel<EvaluationDetailBean>>(mContext, false) {
            @Override
            public void onSuccess(BaseModel<EvaluationDetailBean> baseModel) {
                // Only return code 0 updates anything. Any other code leaves the previously shown
                // values and images as they were.
                if (baseModel.getReturncode() == 0) {
                    EvaluationDetailBean result = baseModel.getResult();
                    String headPortrait = result.getHeadPortrait();
                    String stuName = result.getStuName();
                    String className = result.getClassName();
                    int sex = result.getSex();
                    String dicDomainName = result.getDicDomainName();
                    String createTime = result.getCreateTime();
                    String dicNormName = result.getDicNormName();
                    String summary = result.getSummary();
                    String record = result.getRecord();
                    String reason = result.getReason();
                    int score = result.getScore();
                    List<EvaluationDetailBean.PicListEntity> picList = result.getPicList();
                    // Sticky posts keep the last header data (tag 90) and domain name (tag 80) on
                    // the bus, so subscribers that register later still receive them.
                    EventBusUtil.postSticky(new EvaluationDetailEvent(90, headPortrait, stuName, className, sex));
                    EventBusUtil.postSticky(new StringEvent(80, dicDomainName));
                    mVB.tvName.setText(dicDomainName + "评测报告");
                    mVB.tvTime.setText(createTime);
                    mVB.tvNormal.setText(dicNormName);
                    mVB.tvSummary.setText(summary);
                    // The score is concatenated with an empty string because setText(int) would
                    // treat a bare int as a string resource id.
                    mVB.tvLevel.setText(score + "");
                    mVB.tvContent.setText(record);
                    mVB.tvReason.setText(reason);
                    // A null or empty picList leaves linearImage as the layout defines it. Sizes
                    // 1, 2 and 3 each show that many slots and hide the rest. A list of 4 or more
                    // matches no branch, so linearImage becomes visible but no slot is loaded or
                    // changed.
                    if (picList != null && picList.size() > 0) {
                        mVB.linearImage.setVisibility(View.VISIBLE);
                        if (picList.size() == 1) {
                            GlideApp.with(getActivity()).load(picList.get(0).getUrl()).placeholder(getResources().getDrawable(R.drawable.bg_trasparent)).into(mVB.iamge1);
                            mVB.relative1.setVisibility(View.VISIBLE);
                            mVB.relative2.setVisibility(View.GONE);
                            mVB.relative3.setVisibility(View.GONE);
                        }
                        if (picList.size() == 2) {
                            GlideApp.with(getActivity()).load(picList.get(0).getUrl()).placeholder(getResources().getDrawable(R.drawable.bg_trasparent)).into(mVB.iamge1);
                            GlideApp.with(getActivity()).load(picList.get(1).getUrl()).placeholder(getResources().getDrawable(R.drawable.bg_trasparent)).into(mVB.iamge2);
                            mVB.relative1.setVisibility(View.VISIBLE);
                            mVB.relative2.setVisibility(View.VISIBLE);
                            mVB.relative3.setVisibility(View.GONE);
                        }
                        if (picList.size() == 3) {
                            GlideApp.with(getActivity()).load(picList.get(0).getUrl()).placeholder(getResources().getDrawable(R.drawable.bg_trasparent)).into(mVB.iamge1);
                            GlideApp.with(getActivity()).load(picList.get(1).getUrl()).placeholder(getResources().getDrawable(R.drawable.bg_trasparent)).into(mVB.iamge2);
                            GlideApp.with(getActivity()).load(picList.get(2).getUrl()).placeholder(getResources().getDrawable(R.drawable.bg_trasparent)).into(mVB.iamge3);
                            mVB.relative1.setVisibility(View.VISIBLE);
                            mVB.relative2.setVisibility(View.VISIBLE);
                            mVB.relative3.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops tag-60 events from triggering requests after the fragment is
        // destroyed.
        EventBusUtil.unregister(this);
    }

    @Override
    public void click(View view) {

    }
}
