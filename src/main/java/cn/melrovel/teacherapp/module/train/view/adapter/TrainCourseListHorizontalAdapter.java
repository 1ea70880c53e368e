/*
 * Binds each course item into a horizontal row. The bean is set on the data binding, the teacher
 * line is built from a format string resource, and a tap on the row goes to the base adapter's
 * click listener with the row position.
 */
package cn.melrovel.teacherapp.module.train.view.adapter;

import android.content.Context;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.TrainRecycleItemCourseInfoHorizontalBinding;
import cn.melrovel.teacherapp.module.train.model.TrainCourseInfoBean;

import com.common.module.recyclerview.BaseDataBindingAdapter;
import com.common.module.utils.CheckFastClickUtil;

public class TrainCourseListHorizontalAdapter extends BaseDataBindingAdapter<TrainCourseInfoBean ,TrainRecycleItemCourseInfoHorizontalBinding>{

    /**
     * Kept only to resolve the teacher format string in bindData.
     */
    private Context context;

    public TrainCourseListHorizontalAdapter(Context context){
        this.context = context;
    }

    @Override
    protected void bindData(final TrainRecycleItemCourseInfoHorizontalBinding binding, TrainCourseInfoBean bean, final int position) {
        binding.setBean(bean);
        // The teacher name is inserted into the train_teacher_format resource, so the wording
        // around the name lives in the string resource.
        binding.tvTeacher.setText(context.getString(R.string.train_teacher_format,bean.getTeacher()));

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeat taps are dropped, so one row can't open its target twice.
                if (CheckFastClickUtil.isFastDoubleClick()){
                    return;
                }
                // The listener is inherited from the base adapter and may be unset, in which case
                // the tap does nothing.
                if (listener != null){
                    listener.onClick(binding,position);
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.train_recycle_item_course_info_horizontal;
    }
}
