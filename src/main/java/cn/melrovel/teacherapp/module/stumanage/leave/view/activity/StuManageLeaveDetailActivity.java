/*
 * Shows one leave request read-only. start puts the bean into the intent extras, and initData
 * reads it back, binds it to the layout and fills the date, type, reason and applicant texts
 * through the bean's label helpers. The back arrow closes the screen.
 */
package cn.melrovel.teacherapp.module.stumanage.leave.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.StuManageLeaveActivityDetailBinding;
import cn.melrovel.teacherapp.module.stumanage.leave.model.StuManageLeaveDetailBean;

import com.common.module.base.BaseActivity;

public class StuManageLeaveDetailActivity extends BaseActivity<StuManageLeaveActivityDetailBinding> {
    private StuManageLeaveDetailBean bean;
    /**
     * Shared by start and initData, so the bean written by one is found by the other.
     */
    private static final String BUNDLE_KEY_BEAN = "bean";

    public static void start(@NonNull Context context, StuManageLeaveDetailBean bean) {
        Intent intent = new Intent(context, StuManageLeaveDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_KEY_BEAN, bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {

        mVB.title.tvTitle.setText(getString(R.string.leave_detail));

    }

    @Override
    protected void initData() {
        mVB.setActivity(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bean = bundle.getParcelable(BUNDLE_KEY_BEAN);
        }
        // The text views below are filled explicitly after the bean is bound. getLeaveType runs
        // before getLeaveReasonStr, so a stored 0 becomes 4, and the reason then resolves to ""
        // unless intReason is "1".
        mVB.setBean(bean);

        //请假开始时间
        mVB.tvStartDate.setText(bean.getStartDateStr());

        //请假结束时间
        mVB.tvEndDate.setText(bean.getEndDateStr());
        //请假类型
        mVB.tvLeaveType.setText(StuManageLeaveDetailBean.getLeaveTypeStr(bean.getLeaveType()));
        //请假原因
        mVB.tvLeaveReason.setText(bean.getLeaveReasonStr(bean.getLeaveType(), bean.getIntReason()));
        //申请人

        mVB.tvApplicantName.setText(StuManageLeaveDetailBean.getApplicant(bean.getTruename(),bean.getPtype()));

    }

    @Override
    protected void setListener() {
        // The title bar's back arrow only finishes this activity.
        mVB.title.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void click(View v) {

    }

    @Override
    protected int setContentView() {
        return R.layout.stu_manage_leave_activity_detail;
    }
}
