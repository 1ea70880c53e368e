/*
 * Lists the teacher's classes for writing a new observation. initData fetches the class list and
 * hands it to an expandable adapter bound to the page's expandable list, and the back area
 * finishes the activity. mStartActivity launches it with no extras.
 */
package cn.melrovel.teacherapp.ui.evaluation;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.EvaluationEditExpandableAdapter;
import cn.melrovel.teacherapp.databinding.ActivityEvaluationEditBinding;
import cn.melrovel.teacherapp.model.EvaluationStuListBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;

import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;

import java.util.List;

public class EditEvaluationFirstActivity extends BaseActivity<ActivityEvaluationEditBinding> {

    public static void mStartActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, EditEvaluationFirstActivity.class));
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_evaluation_edit;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        http();
    }

    private void http() {
        // The same class list request as the home screen. Its result is used only when the return
        // code is 0, so on any other code the expandable list gets no adapter.
        addSubscription(Api.Builder.getStudentListService().getStuListAdd(), new ApiCallback<BaseModel<EvaluationStuListBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<EvaluationStuListBean> model) {
                if (model.getReturncode() == 0) {
                    List<EvaluationStuListBean.ClassListEntity> classList = model.getResult().getClassList();
                    EvaluationEditExpandableAdapter adapter = new EvaluationEditExpandableAdapter(EditEvaluationFirstActivity.this,classList);
                    mVB.expandable.setAdapter(adapter);
                    // With exactly one class, its group opens at once so its rows show without a
                    // tap. With zero or several classes, every group stays collapsed and
                    // expandGroup is not called, so an empty list never asks for group 0.
                    if(classList.size()==1){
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
