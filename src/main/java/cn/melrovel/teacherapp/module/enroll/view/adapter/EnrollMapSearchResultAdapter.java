/*
 * Lists PoiItem search results with one highlighted row, whose index is kept in selection and
 * starts at the first row. setSelection refreshes every row so that both the old and the new row
 * restyle. Each row shows the title, and below it the city name followed by the ad name, with null
 * parts treated as empty.
 */
package cn.melrovel.teacherapp.module.enroll.view.adapter;

import android.view.View;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;

import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EnrollMapSearchResultAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    //已选定
    private int selection = 0;

    public EnrollMapSearchResultAdapter() {
        super(R.layout.enroll_recycle_item_map_search_result);
    }

    public void setSelection(int selection) {
        this.selection = selection;
        notifyDataSetChanged();
    }

    public int getSelection() {
        return selection;
    }

    @Override
    protected void convert(BaseViewHolder holder, PoiItem item) {
        View pointView = holder.getView(R.id.view_point);
        TextView titleView = holder.getView(R.id.tv_title);
        TextView subTitleView = holder.getView(R.id.tv_sub_title);
        //设置样式
        if (holder.getLayoutPosition() == selection) {
            pointView.setBackgroundResource(R.drawable.map_item_circle_orange);
            titleView.setTextColor(mContext.getResources().getColor(R.color.yellow_FEBF57));
        } else {
            pointView.setBackgroundResource(R.drawable.map_item_circle_gray);
            titleView.setTextColor(mContext.getResources().getColor(R.color.black_4A4A4A));
        }

        titleView.setText(item.getTitle());
        // When city and ad names are both empty, the subtitle becomes INVISIBLE, which keeps its
        // space; its text is still set, as an empty string.
        if (StringUtils.isEmpty(StringUtils.null2Length0(item.getCityName())
                + StringUtils.null2Length0(item.getAdName()))) {
            subTitleView.setVisibility(View.INVISIBLE);
        } else {
            subTitleView.setVisibility(View.VISIBLE);
        }
        subTitleView.setText(StringUtils.null2Length0(item.getCityName())
                + StringUtils.null2Length0(item.getAdName()));
    }
}
