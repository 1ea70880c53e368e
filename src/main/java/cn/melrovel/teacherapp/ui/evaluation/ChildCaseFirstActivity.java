package cn.melrovel.teacherapp.ui.evaluation;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.EvaluationPersonalCaseExpandableAdapter;
import cn.melrovel.teacherapp.databinding.ActivityEvaluationPersonalCaseBinding;
import cn.melrovel.teacherapp.model.EvaluationStuListBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;

import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;

import java.util.List;

/**
 * 儿童档案一级页: lists classes with their students; tapping a child opens its report
 * (ChildCaseSecondActivity, through EvaluationPersonalCaseExpandableAdapter).
 */
public class ChildCaseFirstActivity extends BaseActivity<ActivityEvaluationPersonalCaseBinding> {

    public static void mStartActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, ChildCaseFirstActivity.class));
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_evaluation_personal_case;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        http();
    }

    private void http() {
        addSubscription(Api.Builder.getStudentListService().getStuListAdd(), new ApiCallback<BaseModel<EvaluationStuListBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<EvaluationStuListBean> model) {
                if (model.getReturncode() == 0 && model.getResult() != null) {
                    List<EvaluationStuListBean.ClassListEntity> classList = model.getResult().getClassList();
                    EvaluationPersonalCaseExpandableAdapter adapter = new EvaluationPersonalCaseExpandableAdapter(ChildCaseFirstActivity.this, classList);
                    mVB.expandable.setAdapter(adapter);
                    if (classList.size() == 1) {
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
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

}
