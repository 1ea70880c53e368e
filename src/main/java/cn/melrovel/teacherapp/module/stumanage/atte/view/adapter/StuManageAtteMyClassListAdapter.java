/*
 * Lists the user's classes with each class's expected count, actual count and attendance rate for
 * one day. The day is fixed when the adapter is constructed, and every row is bound through data
 * binding. A tap on a row opens that class's per-day attendance record list for the same date.
 */
package cn.melrovel.teacherapp.module.stumanage.atte.view.adapter;

import android.content.Context;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.StuManageAtteRecycleItemClassDayAttendanceRateBinding;
import cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteClassNameBean;
import cn.melrovel.teacherapp.module.stumanage.atte.view.activity.StuManageAtteRecordListPerDayByClassActivity;

import com.common.module.recyclerview.BaseDataBindingAdapter;

public class StuManageAtteMyClassListAdapter extends BaseDataBindingAdapter<StuManageAtteClassNameBean, StuManageAtteRecycleItemClassDayAttendanceRateBinding> {


    private final Context context;
    /**
     * Set only in the constructor, so every row's tap uses the date the adapter was built with.
     */
    private String date;

    public StuManageAtteMyClassListAdapter(Context context, String date) {
        this.context = context;
        this.date = date;
    }


    @Override
    protected void bindData(StuManageAtteRecycleItemClassDayAttendanceRateBinding binding, final StuManageAtteClassNameBean bean, int position) {

        binding.setBean(bean);
        // Applies the layout's binding expressions at once, before the three texts are set by hand
        // below.
        binding.executePendingBindings();

        binding.tvShouldArrive.setText(context.getResources().getString(R.string.atte_should_arrive_format, bean.getShouldArriveCount()));
        binding.tvRealArrive.setText(context.getResources().getString(R.string.atte_real_arrive_format, bean.getRealArriveCount()));
        binding.tvAttendanceRate.setText(context.getResources().getString(R.string.atte_rate_format, bean.getAttendanceRate()));

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The class number and name come from the bean captured when the row was bound, so
                // the tap opens the class the row showed.
                StuManageAtteRecordListPerDayByClassActivity.start(context, date, bean.getClassNo(), bean.getClassName());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.stu_manage_atte_recycle_item_class_day_attendance_rate;
    }



}
