/*
 * Binds one participant row per AssembleListBean.DatasEntity. It masks an 11-character parent
 * phone and labels the order status with a string and a colour. Row clicks go to
 * OnItemClickListener with the position, student id and order status, so that listener has to be
 * set before any click.
 */
package cn.melrovel.teacherapp.module.enroll.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.EnrollRecycleItemAssembleListBinding;
import cn.melrovel.teacherapp.module.enroll.model.AssembleListBean;

import com.common.module.recyclerview.BaseDataBindingAdapter;

public class EnrollAssembleListAdapter extends BaseDataBindingAdapter<AssembleListBean.DatasEntity, EnrollRecycleItemAssembleListBinding> {

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;//点击拼团

    public EnrollAssembleListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.enroll_recycle_item_assemble_list;
    }

    @Override
    protected void bindData(EnrollRecycleItemAssembleListBinding binding, final AssembleListBean.DatasEntity bean, final int position) {
        binding.setBean(bean);

        String patriarchPhone = bean.getPatriarchPhone(); //获取家长电话
        StringBuffer phone = new StringBuffer();//拼接获取家长电话
        // A null phone clears the text, a phone of exactly 11 characters is masked, and any other
        // length is shown unchanged.
        if (patriarchPhone == null) {
            binding.tvPhone.setText("");
        } else if (patriarchPhone.length() == 11) {
            // 电话号码中间4位变成*
            for (int i = 0; i < patriarchPhone.length(); i++) {
                // Indices 3 through 6 become '*', so "abcdefghijk" is shown as "abc****hijk".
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

        /*拼团情况（是否拼团成功）*/
        final String orderStatus = bean.getOrderStatus();
        // "0" shows enroll_is_group in #FEBF56 and "1" shows enroll_is_not_group in #BCBCBC; any
        // other value leaves tvIsGroup as it was.
        if (orderStatus.equals("0")) {
            binding.tvIsGroup.setText(mContext.getResources().getString(R.string.enroll_is_group));
            binding.tvIsGroup.setTextColor(Color.parseColor("#FEBF56"));
        } else if (orderStatus.equals("1")) {
            binding.tvIsGroup.setText(mContext.getResources().getString(R.string.enroll_is_not_group));
            binding.tvIsGroup.setTextColor(Color.parseColor("#BCBCBC"));
        }
        // studentId and orderStatus are captured as final locals so the row click reports the
        // values of this bean.
        final int studentId = bean.getStudentId();

        //点击拼团
        binding.rlAssmble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(view, position, studentId, orderStatus);
            }
        });
    }

    //将任务条目中内容的点击事件与点击监听绑定
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener; //点击事件
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, int studentId, String orderStatus);
    }
}
