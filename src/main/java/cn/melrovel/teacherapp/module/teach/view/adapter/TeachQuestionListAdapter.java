/*
 * Binds each question bean to a row, showing its creation time and, when it has answers, the
 * answer count as well. Row taps are forwarded to the adapter's listener with the binding and the
 * position captured at bind time.
 */
package cn.melrovel.teacherapp.module.teach.view.adapter;

import android.content.Context;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.TeachRecycleItemQuestionInfoBinding;
import cn.melrovel.teacherapp.module.teach.model.TeachQuestionInfoBean;

import com.common.module.recyclerview.BaseDataBindingAdapter;

/**
 * 问题列表适配器。
 */
public class TeachQuestionListAdapter extends BaseDataBindingAdapter<TeachQuestionInfoBean, TeachRecycleItemQuestionInfoBinding> {

    private final Context context;

    public TeachQuestionListAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void bindData(final TeachRecycleItemQuestionInfoBinding binding, TeachQuestionInfoBean bean, final int position) {
        binding.setBean(bean);

        // With zero answers only the creation time is shown; any other count fills
        // qa_que_date_and_answer_format with the time and the count.
        if (bean.getAnswerCount() == 0) {
            binding.tvBottomInfo.setText(bean.getCreateTime());
        } else {
            binding.tvBottomInfo.setText(context.getString(R.string.qa_que_date_and_answer_format,bean.getCreateTime(),bean.getAnswerCount()));
        }
        
        // 设置点击事件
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
        return R.layout.teach_recycle_item_question_info;
    }
}
