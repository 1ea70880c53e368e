/*
 * Binds answer rows in a data-binding recycler list, using the item list and click listener
 * inherited from the base adapter. Each row gets its bean, then a bottom line that shows only the
 * creation time when the like count is zero, or otherwise a formatted time plus like count. A row
 * click passes the binding and position to the listener, if one is set.
 */
package cn.melrovel.teacherapp.module.qa.view.adapter;

import android.content.Context;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.QaRecycleItemAnswerInfoBinding;
import cn.melrovel.teacherapp.module.qa.model.QAAnswerInfoBean;

import com.common.module.recyclerview.BaseDataBindingAdapter;

public class QAAnswerListAdapter extends
		BaseDataBindingAdapter<QAAnswerInfoBean, QaRecycleItemAnswerInfoBinding>
{

	/**
	 * Held only to resolve the formatted string resource when the like count is non-zero.
	 */
	private Context context;

	public QAAnswerListAdapter(Context context)
	{
		this.context = context;
	}

	@Override
	protected void bindData(
			final QaRecycleItemAnswerInfoBinding binding,
			QAAnswerInfoBean bean,
			final int position)
	{
		binding.setBean(bean);
		if (bean.getLikeCount() == 0)
		{

			binding.tvBottomInfo.setText(bean.getCreateTime());
		}else{
			// Time and count come from the inherited data list at this position, not from the bean
			// parameter.
			binding.tvBottomInfo.setText(context.getString(
					R.string.qa_que_date_and_like_format,
					data.get(position).getCreateTime(),
					data.get(position).getLikeCount()));
		}


		binding.getRoot().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// With no listener registered, the click does nothing.
				if (listener != null)
				{
					listener.onClick(binding,position);
				}
			}
		});
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.qa_recycle_item_answer_info;
	}
}
