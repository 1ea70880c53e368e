/*
 * Binds each question bean from the search results to a row and reports row taps to the adapter's
 * listener with the row binding and position.
 */
package cn.melrovel.teacherapp.module.teach.view.adapter;

import android.content.Context;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.TeachRecycleItemSearchResultInfoBinding;
import cn.melrovel.teacherapp.module.teach.model.TeachQuestionInfoBean;

import com.common.module.recyclerview.BaseDataBindingAdapter;

/**
 * 自动搜索页适配器
 */
public class TeachAutoSearchAdapter extends BaseDataBindingAdapter<TeachQuestionInfoBean, TeachRecycleItemSearchResultInfoBinding> {

    private Context context;

    public TeachAutoSearchAdapter(Context context) {
        this.context = context;
    }


    @Override
    protected void bindData(final TeachRecycleItemSearchResultInfoBinding binding, TeachQuestionInfoBean bean, final int position) {
        binding.setBean(bean);

        // Applies the bound bean to the views now rather than at the next frame, so a recycled row
        // is not laid out while still showing the previous item's values.
        binding.executePendingBindings();

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener is set, a tap does nothing.
                if (listener != null){
                    listener.onClick(binding, position);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.teach_recycle_item_search_result_info;
    }
}
