/*
 * Lists evaluation domains from the tool service in an expandable list, the entry page of the
 * evaluation guide. initData fires the single request, and its result becomes an expandable
 * adapter. The back area closes the screen, and mStartActivity launches it with no extras.
 */
package cn.melrovel.teacherapp.ui.evaluation;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.EvaluationCaseExpandableAdapter;
import cn.melrovel.teacherapp.databinding.ActivityEvaluationCaseBinding;
import cn.melrovel.teacherapp.model.DomainBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;

import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;

import java.util.List;

public class EvaluationGuideFirstActivity extends BaseActivity<ActivityEvaluationCaseBinding> {

    public static void mStartActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, EvaluationGuideFirstActivity.class));
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_evaluation_case;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        http();
    }

    private void http() {
        addSubscription(Api.Builder.getToolService().getDicDomainList(), new ApiCallback<BaseModel<DomainBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<DomainBean> model) {
                if (model.getReturncode() == 0) {
                    // Non-zero return codes skip this block, so the expandable list keeps no
                    // adapter and shows nothing.
                    List<DomainBean.DicDomainListEntity> list = model.getResult().getDicDomainList();
                    EvaluationCaseExpandableAdapter adapter = new EvaluationCaseExpandableAdapter(EvaluationGuideFirstActivity.this,list);
                    mVB.expandable.setAdapter(adapter);
                    // A single domain is expanded automatically. For example, one entry opens
                    // group 0, while zero or two entries leave everything collapsed.
                    if(list.size()==1){
                        mVB.expandable.expandGroup(0);
                    }
                }
            }
        });

    }

    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.relative_back:
                finish();
                break;
            default:
                break;
        }
    }

}
