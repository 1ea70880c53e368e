/*
 * Recommendation tab shown as a fragment. initData reads the student id and domain id saved in
 * shared preferences and requests recommendations for them, with the norm id fixed at 0. A
 * non-empty result shows the list and hides the background view, and an empty one does the
 * reverse. The fragment takes no arguments, so what it shows depends on whatever was last saved
 * under those two keys.
 */
package cn.melrovel.teacherapp.ui.evaluation;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.EvaluationRecommentAdapter;
import cn.melrovel.teacherapp.databinding.FragmentEvaluationRecommendBinding;
import cn.melrovel.teacherapp.model.EvaluationRecommendBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;

import com.common.module.base.BaseFragment;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.SharedPrefUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 推荐
 */

public class EvaluationRecommendFragment extends BaseFragment<FragmentEvaluationRecommendBinding> {
    /**
     * -1 when no student id was saved under "evaluation_stu_id", and in that case it is left out
     * of the request.
     */
    private int stuId;//学生ID

    /**
     * -1 when nothing was saved under "evaluation_domain_id", and that -1 is still sent as the
     * domain id.
     */
    private int  dicDomainId;//领域ID

    @Override
    public int setContentView() {
        return R.layout.fragment_evaluation_recommend;
    }

    @Override
    public void click(View view) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView() {
        mVB.setFragment(this);
    }

    @Override
    protected void initData() {
        SharedPrefUtil prefUtil = new SharedPrefUtil(getActivity(),"KA_teacher_storage");
        stuId = prefUtil.getInt("evaluation_stu_id",-1);
        dicDomainId = prefUtil.getInt("evaluation_domain_id",-1);
        http();
    }

    private void http() {
        Map<String ,Object> params = new HashMap<>();
        if(stuId!= -1){
            params.put("stuId",stuId);
        }
        // The norm id is always 0 here, unlike the domain recommendation screen, which takes it
        // from its extras.
        params.put("dicNormId",0);
        params.put("dicDomainId",dicDomainId);
            addSubscription(Api.Builder.getToolService().getStuRecommend(params), new ApiCallback<BaseModel<EvaluationRecommendBean>>(mContext) {

            @Override
            public void onSuccess(BaseModel<EvaluationRecommendBean> model) {
                if (model.getReturncode() == 0) {
                    List<EvaluationRecommendBean.RecommendListEntity> list  = model.getResult().getRecommendList();
                    // The list and the background swap visibility. For example, zero items hide
                    // the list and show the background. INVISIBLE keeps the hidden view's space in
                    // the layout.
                    if(list.size()>0){
                        mVB.linearList.setVisibility(View.VISIBLE);
                        mVB.relativeBg.setVisibility(View.INVISIBLE);
                        EvaluationRecommentAdapter adapter = new EvaluationRecommentAdapter(getActivity(),list);
                        LinearLayoutManager manager  = new LinearLayoutManager(getActivity());
                        mVB.recyclerView.setLayoutManager(manager);
                        mVB.recyclerView.setAdapter(adapter);
                    }else{
                        mVB.linearList.setVisibility(View.INVISIBLE);
                        mVB.relativeBg.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Adds nothing beyond the superclass's own cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
