/*
 * Binds one row per student in the class attendance history summary. Each row takes its bean
 * through data binding, then gets two formatted texts: the student and class name, and the
 * in-campus and out-of-campus day counts. A tap on the row goes to the listener inherited from
 * BaseDataBindingAdapter, with the row's binding and position.
 */
package cn.melrovel.teacherapp.module.stumanage.atte.view.adapter;

import android.content.Context;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.StuManageAtteItemStuAttendanceSummaryPerMonthBinding;
import cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteHistorySummaryByClassListBean;

import com.common.module.recyclerview.BaseDataBindingAdapter;

public class StuManageAtteHistorySummaryByClassAdapter extends BaseDataBindingAdapter<StuManageAtteHistorySummaryByClassListBean.ItemAtteSummayBean, StuManageAtteItemStuAttendanceSummaryPerMonthBinding> {


    private final Context context;

    public StuManageAtteHistorySummaryByClassAdapter(Context context) {
        this.context = context;
    }


    @Override
    protected void bindData(final StuManageAtteItemStuAttendanceSummaryPerMonthBinding binding, final StuManageAtteHistorySummaryByClassListBean.ItemAtteSummayBean bean, final int position) {

        binding.setBean(bean);
        // Runs the binding at once, so the layout expressions take effect before the texts below
        // are set by hand, and a later binding pass doesn't replace them.
        binding.executePendingBindings();

        binding.tvName.setText(context.getResources().getString(R.string.atte_stu_name_and_class_name_format, bean.getStuName(), bean.getClassName()));
        binding.tvAtteSummary.setText(context.getResources().getString(R.string.atte_summary_form, bean.getInCampusDays(), bean.getOutCampusDays()));


        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when the row was bound. Without a listener,
                // taps do nothing.
                if (listener != null) {
                    listener.onClick(binding, position);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        // BaseDataBindingAdapter inflates this layout for every row.
        return R.layout.stu_manage_atte_item_stu_attendance_summary_per_month;
    }


}
