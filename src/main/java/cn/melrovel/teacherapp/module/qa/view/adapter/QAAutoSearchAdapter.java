/*
 * Binds global auto-search results into recycler rows via data binding. Each row gets its bean,
 * and a row click passes the binding and position to the inherited listener when one is set.
 */
package cn.melrovel.teacherapp.module.qa.view.adapter;

import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.QaRecycleItemGlobalAutoSearchResultInfoBinding;
import cn.melrovel.teacherapp.module.qa.model.QAGlobalAutoSearchInfoBean;

import com.common.module.recyclerview.BaseDataBindingAdapter;

public class QAAutoSearchAdapter extends BaseDataBindingAdapter<QAGlobalAutoSearchInfoBean,QaRecycleItemGlobalAutoSearchResultInfoBinding>
{


	public QAAutoSearchAdapter(){}

	@Override
	protected void bindData(final QaRecycleItemGlobalAutoSearchResultInfoBinding binding,
	                        QAGlobalAutoSearchInfoBean bean, final int position)
	{
		binding.setBean(bean);
		// Forces the bound values into the views now instead of on the next frame, so the row
		// shows the new bean as soon as it is recycled.
		binding.executePendingBindings();

		binding.getRoot().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Clicks are ignored until a listener is set.
				if (listener != null){
					listener.onClick(binding,position);
				}
			}
		});
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.qa_recycle_item_global_auto_search_result_info;
	}
}
