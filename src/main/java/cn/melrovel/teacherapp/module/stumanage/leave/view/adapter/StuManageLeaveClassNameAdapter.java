/*
 * Binds each class-name item of a data-binding list, styling the row as selected or unselected and
 * passing row taps to the adapter's listener along with the position the row was bound at.
 */
package cn.melrovel.teacherapp.module.stumanage.leave.view.adapter;

import android.content.Context;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.StuManageLeaveRecycleItemClassNameInfoBinding;
import cn.melrovel.teacherapp.module.stumanage.leave.model.StuManageLeaveClassNameBean;

import com.common.module.recyclerview.BaseDataBindingAdapter;

public class StuManageLeaveClassNameAdapter extends BaseDataBindingAdapter<StuManageLeaveClassNameBean, StuManageLeaveRecycleItemClassNameInfoBinding> {

    /**
     * Used only to resolve the drawables and colors for the selection styling below.
     */
    private Context context;
    public StuManageLeaveClassNameAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void bindData(final StuManageLeaveRecycleItemClassNameInfoBinding binding, StuManageLeaveClassNameBean bean, final int position) {
        binding.setBean(bean);
        // Applies any pending layout expressions now, before the background and text color are set
        // by hand.
        binding.executePendingBindings();

        // Both branches set the background and the text color, so a recycled row never keeps the
        // styling of the item it showed before.
        if (bean.isSelected()) {
            binding.tvClassName.setBackground(context.getResources().getDrawable(R.drawable.bg_fb9c84_corner5));
            binding.tvClassName.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            binding.tvClassName.setBackground(context.getResources().getDrawable(R.drawable.bg_ffffff_corner5));
            binding.tvClassName.setTextColor(context.getResources().getColor(R.color.black));
        }

        // The position is captured when the row is bound, so the listener gets that value and the
        // binding; a tap does nothing while no listener is set.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(binding, position);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.stu_manage_leave_recycle_item_class_name_info;
    }
}
