/*
 * Binds one participant row per BargainListBean.DatasEntity. It masks an 11-character parent phone
 * the same way as the assemble list. Row clicks report the position, student id and order number
 * to OnItemClickListener, which has to be set before any click.
 */
package cn.melrovel.teacherapp.module.enroll.view.adapter;

import android.content.Context;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.EnrollRecycleItemBargainListBinding;
import cn.melrovel.teacherapp.module.enroll.model.BargainListBean;

import com.common.module.recyclerview.BaseDataBindingAdapter;

public class EnrollBargainListAdapter extends BaseDataBindingAdapter<BargainListBean.DatasEntity, EnrollRecycleItemBargainListBinding> {

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;//点击item

    public EnrollBargainListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.enroll_recycle_item_bargain_list;
    }

    @Override
    protected void bindData(EnrollRecycleItemBargainListBinding binding, final BargainListBean.DatasEntity bean, final int position) {
        // The bean is set on the binding before the null check, so a null bean still reaches the
        // binding, after which nothing else is bound.
        binding.setBean(bean);

        if (bean == null) {
            return;
        } else {
            String patriarchPhone = bean.getPatriarchPhone(); //获取家长电话
            StringBuffer phone = new StringBuffer();//拼接获取家长电话
            // A null phone clears tvPhone.
            if (patriarchPhone != null) {
                // Exactly 11 characters are masked at indices 3 through 6, e.g. "abcdefghijk"
                // becomes "abc****hijk"; other lengths are shown as given.
                if (patriarchPhone.length() == 11) {
                    // 电话号码中间4位变成*
                    for (int i = 0; i < patriarchPhone.length(); i++) {
                        if (i > 2 && i < 7) {
                            phone.append('*');
                        } else {
                            phone.append(patriarchPhone.charAt(i));
                        }
                    }
                    binding.tvPhone.setText(phone); //设置拼接得到值
                } else {
                    binding.tvPhone.setText(patriarchPhone); //设置拼接得到值
                }
            } else {
                binding.tvPhone.setText("");
            }

            // Captured as final locals so the row click reports this bean's student id and order
            // number.
            final int studentId = bean.getStudentId();
            final String orderNumber = bean.getOrderNumber();

            //点击item
            binding.rlAssmble.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(view, position, studentId,orderNumber);
                }
            });
        }
    }

    //将任务条目中内容的点击事件与点击监听绑定
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener; //点击事件
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, int studentId, String orderNumber);
    }
}
