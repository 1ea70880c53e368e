/*
 * Shows each ClassBean as a list row holding its class name, and hands a tap on the row to the
 * listener field inherited from the base data-binding adapter, along with that row's binding and
 * position.
 */
package cn.melrovel.teacherapp.module.stumanage.stumanage.view.adapter;

import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.StuManageRecycleItemGradeClassNameBinding;
import cn.melrovel.teacherapp.model.ClassBean;

import com.common.module.recyclerview.BaseDataBindingAdapter;

public class StuManageGradeClassNameListAdapter extends BaseDataBindingAdapter<ClassBean,StuManageRecycleItemGradeClassNameBinding> {
    @Override protected void bindData(final StuManageRecycleItemGradeClassNameBinding binding, final ClassBean bean,final int position) {
        binding.tvTitle.setText(bean.getClassName());
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The tap is dropped when no listener has been set, so rows can be shown before a
                // listener is attached.
                if(listener!=null){
                    listener.onClick(binding,position);
                }
            }
        });
    }

    @Override public int getLayoutId() {
        return R.layout.stu_manage_recycle_item_grade_class_name;
    }
}
