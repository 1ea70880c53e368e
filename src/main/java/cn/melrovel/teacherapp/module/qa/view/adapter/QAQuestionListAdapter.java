/*
 * Binds question rows via data binding and fills the bottom info line in one of two modes picked
 * at construction. SHOW_TIME shows the creation time, plus the answer count when it is non-zero.
 * Any other mode shows collect and answer counts, and hides the line when both are zero. Nicknames
 * longer than seven characters are shortened on the bean itself. A row click opens the question
 * detail screen directly, without going through a listener.
 */
package cn.melrovel.teacherapp.module.qa.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.QaRecycleItemQuestionInfoBinding;
import cn.melrovel.teacherapp.module.qa.model.QAQuestionInfoBean;
import cn.melrovel.teacherapp.module.qa.view.activity.QAQuestionDetailActivity;

import com.common.module.recyclerview.BaseDataBindingAdapter;

public class QAQuestionListAdapter extends BaseDataBindingAdapter<QAQuestionInfoBean, QaRecycleItemQuestionInfoBinding>
{

	private final Context context;
	/**
	 * Mode values for showType: time plus answers, or counts only.
	 */
	public static final int SHOW_TIME = 0X001;
	public static final int SHOW_COLLECT_COUNT = 0X002;
	private int showType;

	public QAQuestionListAdapter(Context context, int showType)
	{
		this.context = context;
		this.showType = showType;
	}

	@Override
	protected void bindData(final QaRecycleItemQuestionInfoBinding binding, final QAQuestionInfoBean bean,
	                        final int position)
	{
		binding.setBean(bean);
		binding.executePendingBindings();

		// Shortens the name and stores it back on the bean: "ABCDEFGHI" (9 chars) becomes
		// "ABCDEFG...". A later rebind gives the same result, because the first seven characters
		// do not change.
		if (!TextUtils.isEmpty(bean.getNickName()) && bean.getNickName().length() > 7)
		{
			bean.setNickName(bean.getNickName().substring(0, 7) + "...");
		}

		binding.tvNickname.setText(bean.getNickName());

		// Every showType other than SHOW_TIME, including SHOW_COLLECT_COUNT, takes the else
		// branch.
		if (showType == SHOW_TIME)
		{
			if (bean.getAnswerCount() == 0)
			{

				binding.tvBottomInfo.setText(bean.getCreateTime());
			}
			else
			{
				binding.tvBottomInfo.setText(context.getString(
						R.string.qa_que_date_and_answer_format,
						bean.getCreateTime(),
						bean.getAnswerCount()));
			}
		}
		else
		{

			if (bean.getCollectCount() == 0 && bean.getAnswerCount() == 0)
			{
				// INVISIBLE rather than GONE, so the row keeps its height.
				binding.tvBottomInfo.setVisibility(View.INVISIBLE);
			}
			else
			{
				binding.tvBottomInfo.setVisibility(View.VISIBLE);
				// Picks one of three formats: collect only, answers only, or both. All-zero was
				// handled above.
				if (bean.getAnswerCount() == 0)
				{
					binding.tvBottomInfo.setText(context.getString(R.string.qa_collect_format, bean.getCollectCount()));
				}
				else if (bean.getCollectCount() == 0)
				{
					binding.tvBottomInfo.setText(context.getString(R.string.qa_answer_count_format, bean.getAnswerCount()));
				}
				else
				{
					binding.tvBottomInfo.setText(context.getString(R.string.qa_collect_and_answer_format, bean.getCollectCount
							(), bean.getAnswerCount()));
				}
			}
		}


		binding.getRoot().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Uses the captured bean's question id, so the click opens the question that this
				// binding showed.
				QAQuestionDetailActivity.start(context, bean.getQuestionId());
			}
		});
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.qa_recycle_item_question_info;
	}
}
