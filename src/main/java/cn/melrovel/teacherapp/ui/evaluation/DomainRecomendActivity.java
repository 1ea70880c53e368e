/*
 * Shows recommendations for one domain. initView reads the student, domain and norm ids and the
 * domain name from the launching Intent's extras, and titles the screen with the name. initData
 * then sends those ids to the recommendation service and fills a vertical list with the returned
 * entries. The fields set in initView are the request parameters, so they must be read before
 * http() runs.
 */
package cn.melrovel.teacherapp.ui.evaluation;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.EvaluationDomainRecommendAdapter;
import cn.melrovel.teacherapp.databinding.ActivityDomainRecommendBinding;
import cn.melrovel.teacherapp.model.EvaluationRecommendBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;

import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DomainRecomendActivity extends BaseActivity<ActivityDomainRecommendBinding> {

    private int dicDomainId;//领域id
    private String dicDomainName;//领域名称
    private int stuId;//学生ID
    private int dicNormId;//评测指南ID

    @Override
    protected void initView() {
        mVB.setActivity(this);
        Bundle bundle = getIntent().getExtras();
        stuId = bundle.getInt("stuId");
        dicDomainId = bundle.getInt("dicDomainId");
        dicNormId = bundle.getInt("dicNormId");
        dicDomainName = bundle.getString("dicDomainName");
        // The title is the domain name followed by a fixed suffix that labels the page as related
        // recommendations.
        mVB.tvTitle.setText(dicDomainName + "相关推荐");
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_domain_recommend;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        http();
    }

    /**
     * stuId is left out of the map only when the caller passed -1. A missing stuId extra reads as
     * 0 from Bundle.getInt and is still sent. The norm and domain ids are always sent.
     */
    private void http() {
        Map<String, Object> params = new HashMap<>();
        if (stuId != -1) {
            params.put("stuId", stuId);
        }
        params.put("dicNormId", dicNormId);
        params.put("dicDomainId", dicDomainId);
        addSubscription(Api.Builder.getToolService().getStuRecommend(params), new ApiCallback<BaseModel<EvaluationRecommendBean>>(mContext) {

            @Override
            public void onSuccess(BaseModel<EvaluationRecommendBean> model) {
                // The adapter and layout manager are built and attached only on a zero return
                // code. Any other code leaves the list as it was.
                if (model.getReturncode() == 0) {
                    List<EvaluationRecommendBean.RecommendListEntity> list = model.getResult().getRecommendList();
                    EvaluationDomainRecommendAdapter adapter = new EvaluationDomainRecommendAdapter(DomainRecomendActivity.this, list);
                    LinearLayoutManager manager = new LinearLayoutManager(DomainRecomendActivity.this);
                    mVB.recyclerView.setLayoutManager(manager);
                    mVB.recyclerView.setAdapter(adapter);
                }
            }
        });
    }

    @Override
    public void click(View view) {
        switch (view.getId()) {
            // The back area closes the screen. Other view ids are ignored.
            case R.id.relative_back:
                finish();
                break;
            default:
                break;
        }
    }

}
