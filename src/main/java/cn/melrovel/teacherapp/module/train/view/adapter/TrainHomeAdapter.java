/*
 * Binds each course item into a home list row. It sets the bean on the binding, loads the course's
 * small logo into the cover image, and passes a row tap, unless it is a fast repeat, to the base
 * adapter's click listener with the binding and position.
 */
package cn.melrovel.teacherapp.module.train.view.adapter;

import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.TrainRecycleItemHomeCourseInfoBinding;
import cn.melrovel.teacherapp.module.train.model.TrainCourseInfoBean;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;

import com.common.module.recyclerview.BaseDataBindingAdapter;
import com.common.module.utils.CheckFastClickUtil;

public class TrainHomeAdapter extends BaseDataBindingAdapter<TrainCourseInfoBean,TrainRecycleItemHomeCourseInfoBinding>{

    @Override
    protected void bindData(final TrainRecycleItemHomeCourseInfoBinding binding, TrainCourseInfoBean bean, final int position) {
        binding.setBean(bean);

        // The cover is loaded from the small logo URL through the app's image helper, not through
        // the binding.
        ImageLoadUtil.showActionImg(binding.ivCover,bean.getSmalllogoUrl());

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckFastClickUtil.isFastDoubleClick()){
                    return;
                }
                // No listener is set by default, so taps are ignored until a host registers one.
                if (listener != null){
                    listener.onClick(binding,position);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.train_recycle_item_home_course_info;
    }
}
