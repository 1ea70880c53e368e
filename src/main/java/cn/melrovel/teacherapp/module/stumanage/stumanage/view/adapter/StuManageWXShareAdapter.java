/*
 * Shows each class as a share option. Its label comes from a format string filled with the class
 * name, and it is styled filled or outlined by the bean's selected flag. A tap hands the binding
 * and position to the listener inherited from the base data-binding adapter.
 */
package cn.melrovel.teacherapp.module.stumanage.stumanage.view.adapter;

import android.content.Context;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.StuManageRecycleItemWxShareBinding;
import cn.melrovel.teacherapp.module.stumanage.stumanage.model.StuManageClassNameBean;

import com.common.module.recyclerview.BaseDataBindingAdapter;

public class StuManageWXShareAdapter extends BaseDataBindingAdapter<StuManageClassNameBean,StuManageRecycleItemWxShareBinding> {
    private final Context context;

    public StuManageWXShareAdapter(Context context) {
        this.context = context;
    }

    @Override protected void bindData(final StuManageRecycleItemWxShareBinding binding, StuManageClassNameBean bean, final int position) {
        // The context passed to the constructor supplies the format string here and the drawables
        // and colours below.
        binding.tvName.setText(context.getString(R.string.stu_manage_share_to_wx_format,bean.getClassName()));
        // Pushes pending binding updates to the views at once rather than waiting for the next
        // frame.
        binding.executePendingBindings();
        // Selected rows get the filled background with white text and others the outline with the
        // red colour; both are set on every bind so recycled rows show the right state.
        if (bean.isSelected()){
            binding.tvName.setBackground(context.getResources().getDrawable(R.drawable.bg_fb9c84_corner26));
            binding.tvName.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            binding.tvName.setBackground(context.getResources().getDrawable(R.drawable.shape_fb9c84_corner26));
            binding.tvName.setTextColor(context.getResources().getColor(R.color.red_FB9C84));
        }
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(binding,position);
            }
        });
    }



    @Override public int getLayoutId() {
        return R.layout.stu_manage_recycle_item_wx_share;
    }
}
