/*
 * Shows a list of parent likes as a mix of three kinds of rows: a year header, a month-day and
 * hour-minute time row, and a content row with parent names and up to three picture thumbnails.
 * Each model reports its row kind through getItemType, and the adapter passes that value straight
 * on as the view type, so creating and binding holders are both driven by it. Content rows measure
 * the names text once, store the resulting expand state in the bean, and then restore that state
 * whenever the row is rebound. Taps on a thumbnail go to an optional listener with the full
 * picture list and the tapped index.
 */
package cn.melrovel.teacherapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.app.App;
import cn.melrovel.teacherapp.model.IFilterRecordItem;
import cn.melrovel.teacherapp.model.IParentLikeType;
import cn.melrovel.teacherapp.model.ParentLikeItemContentBean;
import cn.melrovel.teacherapp.model.ParentLikeItemTimeBean;
import cn.melrovel.teacherapp.model.ParentLikeItemYearBean;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;
import cn.melrovel.teacherapp.utils.ViewUtil;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class ParentLikeListAdapter extends RecyclerView.Adapter implements
		IParentLikeType {

	/**
	 * Optional; every thumbnail click checks for null, so an adapter with no listener just ignores
	 * taps.
	 */
	private OnItemImageClickListener itemImageClickListener;

	class ItemYearHolder extends RecyclerView.ViewHolder {
		TextView tvYear;

		public ItemYearHolder(View itemView) {
			super(itemView);
			tvYear = (TextView) itemView.findViewById(R.id.tv_year);
		}
	}

	class ItemTimeHolder extends RecyclerView.ViewHolder {
		TextView tvMonthDay;
		TextView tvHM;

		public ItemTimeHolder(View itemView) {
			super(itemView);
			tvMonthDay = (TextView) itemView.findViewById(R.id.tv_month_day);
			tvHM = (TextView) itemView.findViewById(R.id.tv_hour_minute);
		}
	}

	class ItemContentHolder extends RecyclerView.ViewHolder {

		View rootView;
		ImageView ivImageOne;
		ImageView ivImageTwo;
		ImageView ivImageThree;
		FrameLayout flImageThree;
		TextView tvMore;

		TextView tvParentNames;
		TextView tvExpand;

		public ItemContentHolder(View rootView) {
			super(rootView);
			this.rootView = rootView;
			ivImageOne = (ImageView) rootView.findViewById(R.id.iv_image_one);
			ivImageTwo = (ImageView) rootView.findViewById(R.id.iv_image_two);
			ivImageThree = (ImageView) rootView
					.findViewById(R.id.iv_image_three);
			// Wraps the third thumbnail together with tvMore, so both can be hidden at once.
			flImageThree = (FrameLayout) rootView.findViewById(R.id.fl_image_three);
			tvMore = (TextView) rootView.findViewById(R.id.tv_more);
			tvParentNames = (TextView) rootView
					.findViewById(R.id.tv_parent_names);
			tvExpand = (TextView) rootView.findViewById(R.id.tv_expand);
		}
	}

	/**
	 * Created in the constructor and never replaced; clearData and addModels change it in place.
	 */
	private List<IFilterRecordItem> models;

	public ParentLikeListAdapter() {
		if (models == null) {
			models = new ArrayList<IFilterRecordItem>();
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
													  int viewType) {
		// View types 1, 2 and 3 are the year, time and content rows returned by getItemViewType.
		// Views are inflated without a parent, so the layout_ attributes on each layout's root are
		// not applied.
		if (viewType == 1) {
			View root = View.inflate(parent.getContext(),
					R.layout.item_parent_like_year_layout, null);
			ItemYearHolder itemYearHolder = new ItemYearHolder(root);
			return itemYearHolder;
		} else if (viewType == 2) {
			View root = View.inflate(parent.getContext(),
					R.layout.item_parent_like_time_layout, null);
			ItemTimeHolder itemTimeHolder = new ItemTimeHolder(root);
			return itemTimeHolder;
		} else if (viewType == 3) {
			View root = View.inflate(parent.getContext(),
					R.layout.item_parent_like_content_layout, null);
			ItemContentHolder itemContentHolder = new ItemContentHolder(root);
			return itemContentHolder;
		}
		return null;
	}

	// Square thumbnail, three per row after the horizontal padding.
	private void setViewWH(View view){
		// Example at density 3 on a 1080 px wide screen: the padding is 80 dp, which is 240 px,
		// leaving 840 px, so each tile is 280 by 280 px. Integer division drops any leftover
		// pixels.
		int sw_screen = view.getResources().getDisplayMetrics().widthPixels;
		int padding = SizeUtils.dp2px(38 * 2 + 2 + 2);
		int width = sw_screen - padding;
		int itemWidth = width / 3;
		view.getLayoutParams().width = itemWidth;
		view.getLayoutParams().height = itemWidth;
	}

	/**
	 * The bean's expand type uses these same numbers: 0 until measured, 1 when the text fits, 2
	 * collapsed, 3 expanded.
	 */
	private final int STATE_UNKNOW = 0;
	private final int STATE_NOT_OVERFLOW = 1;
	private final int STATE_COLLAPSED = 2;
	private final int STATE_EXPANDED = 3;

	@Override
	public int getItemViewType(int position) {
		// The model's own type is returned unchanged, so every item must report 1, 2 or 3 to match
		// onCreateViewHolder and onBindViewHolder.
		return models.get(position).getItemType();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		switch (getItemViewType(position)) {
			case 1:
				ItemYearHolder itemYearHolder = (ItemYearHolder) holder;
				ParentLikeItemYearBean itemYearBean = (ParentLikeItemYearBean) getItem(position);
				itemYearHolder.tvYear.setText(itemYearHolder.tvYear.getContext().getResources().getString(R.string.my_year_format, itemYearBean.getYear()));
				break;
			case 2:
				ItemTimeHolder itemTimeHolder = (ItemTimeHolder) holder;
				ParentLikeItemTimeBean itemTimeBean = (ParentLikeItemTimeBean) getItem(position);
				itemTimeHolder.tvMonthDay.setText(itemTimeBean.getMonthDay());
				itemTimeHolder.tvHM.setText(itemTimeBean.getHourMinute());
				break;
			case 3:
				final ItemContentHolder itemContentHolder = (ItemContentHolder) holder;
				final ParentLikeItemContentBean itemContentBean = (ParentLikeItemContentBean) getItem(position);
				itemContentHolder.tvParentNames.setText(itemContentBean.getParentName());
				// The names are set here and then measured by setContent, which decides the line
				// limit and whether the toggle shows.
				setContent(itemContentHolder.tvParentNames, 2, itemContentBean.getParentName(), itemContentHolder.tvExpand, itemContentBean);
				// With more than three URLs, only the first three are loaded and tvMore shows the
				// total over the third tile. For example, 5 URLs load indices 0 to 2 and format
				// the label with 5.
				if (itemContentBean.getPicUrls().size() > 3) {
					itemContentHolder.ivImageOne.setVisibility(View.VISIBLE);
					ImageLoadUtil.showActionImg(itemContentHolder.ivImageOne, itemContentBean.getPicUrls().get(0));
					itemContentHolder.ivImageTwo.setVisibility(View.VISIBLE);
					ImageLoadUtil.showActionImg(itemContentHolder.ivImageTwo, itemContentBean.getPicUrls().get(1));
					itemContentHolder.ivImageThree.setVisibility(View.VISIBLE);
					ImageLoadUtil.showActionImg(itemContentHolder.ivImageThree, itemContentBean.getPicUrls().get(2));
					itemContentHolder.flImageThree.setVisibility(View.VISIBLE);
					itemContentHolder.tvMore.setVisibility(View.VISIBLE);
					itemContentHolder.tvMore.setText(App.getInstance().getApplicationContext().getString(R.string.my_parent_like_pic_more, itemContentBean.getPicUrls().size()));

					setViewWH(itemContentHolder.ivImageOne);
					setViewWH(itemContentHolder.ivImageTwo);
					setViewWH(itemContentHolder.ivImageThree);
					setViewWH(itemContentHolder.tvMore);

				} else if (itemContentBean.getPicUrls().size() == 3) {
					itemContentHolder.ivImageOne.setVisibility(View.VISIBLE);
					ImageLoadUtil.showActionImg(itemContentHolder.ivImageOne, itemContentBean.getPicUrls().get(0));
					itemContentHolder.ivImageTwo.setVisibility(View.VISIBLE);
					ImageLoadUtil.showActionImg(itemContentHolder.ivImageTwo, itemContentBean.getPicUrls().get(1));
					itemContentHolder.flImageThree.setVisibility(View.VISIBLE);
					itemContentHolder.ivImageThree.setVisibility(View.VISIBLE);
					ImageLoadUtil.showActionImg(itemContentHolder.ivImageThree, itemContentBean.getPicUrls().get(2));
					itemContentHolder.tvMore.setVisibility(View.GONE);
					setViewWH(itemContentHolder.ivImageOne);
					setViewWH(itemContentHolder.ivImageTwo);
					setViewWH(itemContentHolder.ivImageThree);
				} else if (itemContentBean.getPicUrls().size() == 2) {
					itemContentHolder.ivImageOne.setVisibility(View.VISIBLE);
					ImageLoadUtil.showActionImg(itemContentHolder.ivImageOne, itemContentBean.getPicUrls().get(0));
					itemContentHolder.ivImageTwo.setVisibility(View.VISIBLE);
					ImageLoadUtil.showActionImg(itemContentHolder.ivImageTwo, itemContentBean.getPicUrls().get(1));
					itemContentHolder.ivImageThree.setVisibility(View.GONE);
					itemContentHolder.flImageThree.setVisibility(View.GONE);

					setViewWH(itemContentHolder.ivImageOne);
					setViewWH(itemContentHolder.ivImageTwo);
				} else if (itemContentBean.getPicUrls().size() == 1) {
					itemContentHolder.ivImageOne.setVisibility(View.VISIBLE);
					ImageLoadUtil.showActionImg(itemContentHolder.ivImageOne, itemContentBean.getPicUrls().get(0));
					itemContentHolder.ivImageTwo.setVisibility(View.GONE);
					itemContentHolder.ivImageThree.setVisibility(View.GONE);
					itemContentHolder.flImageThree.setVisibility(View.GONE);
					setViewWH(itemContentHolder.ivImageOne);
				} else {
					itemContentHolder.ivImageOne.setVisibility(View.GONE);
					itemContentHolder.ivImageTwo.setVisibility(View.GONE);
					itemContentHolder.ivImageThree.setVisibility(View.GONE);
					itemContentHolder.flImageThree.setVisibility(View.GONE);
				}
				// Thumbnail clicks pass the whole URL list, not only the visible three, together
				// with the fixed index of the tile.
				itemContentHolder.ivImageOne
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (itemImageClickListener != null) {
									itemImageClickListener.itemImageClick(
											itemContentBean.getPicUrls(), 0);
								}
							}
						});
				itemContentHolder.ivImageTwo
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (itemImageClickListener != null) {
									itemImageClickListener.itemImageClick(
											itemContentBean.getPicUrls(), 1);
								}
							}
						});
				itemContentHolder.ivImageThree
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (itemImageClickListener != null) {
									itemImageClickListener.itemImageClick(
											itemContentBean.getPicUrls(), 2);
								}
							}
						});
				// Toggles only between collapsed (2) and expanded (3) and writes the new state
				// back to the bean, so a later rebind restores the user's choice through
				// setContent. For states 0 and 1 a click does nothing.
				itemContentHolder.tvExpand
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (itemContentBean.getExpandType() == 2) {
									itemContentHolder.tvParentNames.setEllipsize(null);
									itemContentHolder.tvParentNames.setSingleLine(false);
									itemContentHolder.tvExpand.setText(itemContentHolder.tvExpand.getContext().getResources().getString(R.string.my_collapse));
									itemContentBean.setExpandType(3);
								} else if (itemContentBean.getExpandType() == 3) {
									itemContentHolder.tvExpand.setText(itemContentHolder.tvExpand.getContext().getResources().getString(R.string.my_expand));
									itemContentBean.setExpandType(2);
									itemContentHolder.tvParentNames.setMaxLines(2);
									itemContentHolder.tvParentNames.setEllipsize(TextUtils.TruncateAt.END);
								}
							}
						});
				break;
		}
	}

	// Measures the text to decide whether the expand/collapse toggle is needed.
	private void setContent(TextView view, int limit, String text, TextView expandView, ParentLikeItemContentBean itemContentBean) {
		TextPaint paint = view.getPaint();
		int screenWidth = view.getContext().getResources().getDisplayMetrics().widthPixels;
		// The width available for the text is the screen width minus 92 dp. For example, a 1080 px
		// screen at density 3 leaves 1080 - 276 = 804 px for the StaticLayout.
		int width = screenWidth - SizeUtils.dp2px(92);
		// Lays the text out off-screen with the view's own paint, so the line count matches what
		// the TextView would draw at that width.
		StaticLayout staticLayout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
				1.0F, 0.0F, false);
		// Only the first bind measures the text. After that the stored state is reused, so
		// measuring is not repeated and an expanded row stays expanded when it is recycled and
		// rebound.
		if (itemContentBean.getExpandType() == 0) {
			// For example, with limit 2, text that wraps to 3 lines starts collapsed with the
			// expand toggle shown, while text of 1 or 2 lines hides the toggle.
			if (staticLayout.getLineCount() > limit) {
				expandView.setVisibility(View.VISIBLE);
				expandView.setText(expandView.getContext().getResources().getString(R.string.my_expand));
				view.setMaxLines(2);
				view.setEllipsize(TextUtils.TruncateAt.END);
				itemContentBean.setExpandType(2);
			} else {
				expandView.setVisibility(View.GONE);
				view.setEllipsize(null);
				view.setSingleLine(false);
				itemContentBean.setExpandType(1);
			}
		} else {
			switch (itemContentBean.getExpandType()) {
				case 1:
					expandView.setVisibility(View.GONE);
					break;
				case 2:
					view.setMaxLines(2);
					view.setEllipsize(TextUtils.TruncateAt.END);
					ViewUtil.setViewVisible(expandView);
					expandView.setText(expandView.getContext().getResources().getString(R.string.my_expand));
					break;
				case 3:
					// Lifts the two-line cap that the same recycled view may still carry from a
					// collapsed binding.
					view.setMaxLines(Integer.MAX_VALUE);
					ViewUtil.setViewVisible(expandView);
					expandView.setText(expandView.getContext().getResources().getString(R.string.my_collapse));
					break;
			}
		}
	}

	@Override
	public int getItemCount() {
		return models.size();
	}

	public IFilterRecordItem getItem(int position) {
		return models.get(position);
	}

	public void clearData() {
		models.clear();
		this.notifyDataSetChanged();
	}

	/**
	 * Appends to the current items instead of replacing them; call clearData first for a full
	 * reload.
	 */
	public void addModels(List<IFilterRecordItem> models) {
		this.models.addAll(models);
		this.notifyDataSetChanged();
	}

	public void setOnItemImageClickListener(
			OnItemImageClickListener itemImageClickListener) {
		this.itemImageClickListener = itemImageClickListener;
	}

	/**
	 * Receives the full picture list and the index of the tapped thumbnail, which is 0, 1 or 2.
	 */
	public interface OnItemImageClickListener {
		void itemImageClick(List<String> data, int position);
	}

}
