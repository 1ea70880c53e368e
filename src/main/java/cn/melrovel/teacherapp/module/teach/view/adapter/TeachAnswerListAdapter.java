/*
 * Binds each answer bean to a recycled row, showing its creation time plus the like count when
 * there are likes. Row taps are forwarded to the adapter's listener with the row binding and
 * position.
 */
package cn.melrovel.teacherapp.module.teach.view.adapter;

import android.content.Context;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.TeachRecycleItemAnswerInfoBinding;
import cn.melrovel.teacherapp.module.teach.model.TeachAnswerInfoBean;

import com.common.module.recyclerview.BaseDataBindingAdapter;

/**
 * 答案列表适配器。
 */
public class TeachAnswerListAdapter extends BaseDataBindingAdapter<TeachAnswerInfoBean, TeachRecycleItemAnswerInfoBinding> {

    private Context context;

    public TeachAnswerListAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void bindData(final TeachRecycleItemAnswerInfoBinding binding, TeachAnswerInfoBean bean, final int position) {
        binding.setBean(bean);

        // With zero likes only the creation time is shown; otherwise the time and the like count,
        // read from the item at this position in data, fill the qa_que_date_and_like_format
        // string.
        if (bean.getLikeCount() == 0) {
            binding.tvBottomInfo.setText(bean.getCreateTime());
        } else {
            binding.tvBottomInfo.setText(context.getString(R.string.qa_que_date_and_like_format, data.get(position)
                    .getCreateTime(), data.get(position).getLikeCount()));
        }
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener is set, a tap does nothing.
                if (listener != null) {
                    listener.onClick(binding, position);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.teach_recycle_item_answer_info;
    }
}
