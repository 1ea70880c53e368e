/*
 * Fills each leave-record row from a StuManageLeaveDetailBean. It sets formatted strings for
 * creation time, leave type, student and class, and leave amount, picks a color from the leave
 * type, and shows a start-to-end time range. Row taps go to the adapter's listener with the bound
 * position, after a rapid-repeat check drops duplicate taps.
 */
package cn.melrovel.teacherapp.module.stumanage.leave.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.StuManageLeaveRecycleItemLeaveInfoBinding;
import cn.melrovel.teacherapp.module.stumanage.leave.model.StuManageLeaveDetailBean;

import com.common.module.recyclerview.BaseDataBindingAdapter;
import com.common.module.utils.CheckFastClickUtil;

/**
 * @Description 请假列表
 */
public class StuManageLeaveListAdapter extends BaseDataBindingAdapter<StuManageLeaveDetailBean, StuManageLeaveRecycleItemLeaveInfoBinding> {

    private Context context;

    public StuManageLeaveListAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void bindData(final StuManageLeaveRecycleItemLeaveInfoBinding binding, final StuManageLeaveDetailBean bean, final int position) {
        binding.setBean(bean);
        // Pending layout bindings run first, so the texts and colors set explicitly below are
        // written after them.
        binding.executePendingBindings();

        binding.tvCreateTime.setText(context.getString(R.string.leave_create_time_format, bean.getCreateTime()));
        // The label comes from the static getLeaveTypeStr lookup applied to the numeric leave
        // type.
        binding.tvLeaveType.setText(context.getString(R.string.leave_type_format, StuManageLeaveDetailBean.getLeaveTypeStr(bean.getLeaveType())));
        binding.tvStuName.setText(context.getString(R.string.atte_stu_name_and_class_name_format, bean.getStuName(), bean.getClassName()));
        binding.tvLeaveDayCount.setText(context.getString(R.string.leave_days_format, bean.getLeaveHours()));

        // Only types 2, 3 and 4 get their own color. Any other value, including 0, falls back to
        // black, and because the color is reset on every bind, recycled rows do not keep an old
        // one.
        if (bean.getLeaveType() == 2) {
            binding.tvLeaveType.setTextColor(context.getResources().getColor(R.color.red_FF6C6C));
        } else if (bean.getLeaveType() == 3) {
            binding.tvLeaveType.setTextColor(context.getResources().getColor(R.color.blue_6CA0FF));
        } else if (bean.getLeaveType() == 4) {
            binding.tvLeaveType.setTextColor(context.getResources().getColor(R.color.yellow_FFC105));
        } else {
            binding.tvLeaveType.setTextColor(context.getResources().getColor(R.color.black));
        }


        // A null or empty end date shows the start alone. Otherwise both are joined, so start A
        // and end B give "A ~  B", with two spaces after the tilde.
        if (!TextUtils.isEmpty(bean.getEndDateStr())) {
            binding.tvLeaveTime.setText(bean.getStartDateStr() + " ~  " + bean.getEndDateStr());
        } else {
            binding.tvLeaveTime.setText(bean.getStartDateStr());
        }


        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防抖
                if (CheckFastClickUtil.isFastDoubleClick()) {
                    // A tap that the utility reports as a rapid repeat returns here and never
                    // reaches the listener.
                    return;
                }
                if (listener != null) {
                    listener.onClick(binding, position);
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.stu_manage_leave_recycle_item_leave_info;
    }
}
