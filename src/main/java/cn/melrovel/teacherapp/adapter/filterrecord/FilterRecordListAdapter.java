/*
 * Feeds a RecyclerView with a flat list of filtered records that mixes time header rows and record
 * content rows. Each item reports its own row type through getItemType, and that type picks both
 * the layout and the binding. addModels adds rows and clearData removes them, and both redraw the
 * whole list. Taps on a record or on its delete action go to one OnItemRecordClickListener.
 * doDelete removes a single row and animates only that removal.
 */
package cn.melrovel.teacherapp.adapter.filterrecord;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.model.FilterRecordItemContentBean;
import cn.melrovel.teacherapp.model.FilterRecordItemTimeBean;
import cn.melrovel.teacherapp.model.IFilterRecordItem;
import cn.melrovel.teacherapp.model.IFilterRecordType;

import java.util.ArrayList;
import java.util.List;

public class FilterRecordListAdapter extends RecyclerView.Adapter implements IFilterRecordType {

    /**
     * Items in display order. Type 1 items must be FilterRecordItemTimeBean and type 2 items must
     * be FilterRecordItemContentBean, because binding casts by type.
     */
    private List<IFilterRecordItem> models;
    private OnItemRecordClickListener itemRecordClickListener;

    public FilterRecordListAdapter() {
        // The field has no initializer, so it is always null here and a new empty list is created.
        if (models == null) models = new ArrayList();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 1: time header, 2: record content
        if (viewType == 1) {
            View view = View.inflate(parent.getContext(), R.layout.item_record_time_layout, null);
            return new ItemTimeHolder(view);
        } else if (viewType == 2) {
            View view = View.inflate(parent.getContext(), R.layout.item_record_content_layout, null);
            return new ItemContentHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return models.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Switches on the item's own type. An item whose getItemType is neither 1 nor 2 gets
        // nothing bound.
        switch (getItemViewType(position)) {
            case 1:
                ItemTimeHolder timeHolder = (ItemTimeHolder) holder;
                FilterRecordItemTimeBean itemTimeBean = (FilterRecordItemTimeBean) getItem(position);
                timeHolder.tvTime.setText(itemTimeBean.getTime());
                break;
            case 2:
                final ItemContentHolder contentHolder = (ItemContentHolder) holder;
                final FilterRecordItemContentBean contentBean = ((FilterRecordItemContentBean) getItem(position));
                contentHolder.tvStuName.setText(contentBean.getStuName());
                // Holders are recycled, so both branches set the text and the color. Otherwise a
                // placeholder row could keep the dark text of an earlier record, or the reverse.
                if (!TextUtils.isEmpty(contentBean.getRecord())) {
                    contentHolder.tvRecordContent.setText(contentBean.getRecord());
                    contentHolder.tvRecordContent.setTextColor(contentHolder.tvRecordContent.getContext().getResources().getColor(R.color.black_4A4A4A));
                } else {
                    contentHolder.tvRecordContent.setText("暂无记录...");
                    contentHolder.tvRecordContent.setTextColor(contentHolder.tvRecordContent.getContext().getResources().getColor(R.color.black_a9afc7));
                }
                // Visibility is reset in both branches for the same recycling reason. An empty or
                // null domain name hides the label entirely.
                if (TextUtils.isEmpty(contentBean.getDicDomainName())) {
                    contentHolder.tvDomainName.setVisibility(View.GONE);
                } else {
                    contentHolder.tvDomainName.setVisibility(View.VISIBLE);
                    contentHolder.tvDomainName.setText(contentBean.getDicDomainName());
                }
                contentHolder.tvClassName.setText(contentBean.getClassName());
                contentHolder.tvTime.setText(contentBean.getCreateTime());
                // The listener is read when the tap happens, so a listener set after binding still
                // receives it. The bean is captured at bind time.
                contentHolder.viewContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemRecordClickListener != null) {
                            itemRecordClickListener.itemRecordClick(contentBean);
                        }
                    }
                });

                contentHolder.actionViewDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemRecordClickListener != null) {
                            // getAdapterPosition is read at tap time instead of the bound
                            // position. After earlier rows are removed through doDelete, the
                            // reported index still matches the row's current place.
                            itemRecordClickListener.itemDeleteClick(contentBean.getStuNormId(), contentHolder.getAdapterPosition());
                        }
                    }
                });
                break;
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
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows rather than replacing them, so call clearData first to show
     * a new result set. The whole list is redrawn.
     */
    public void addModels(List<IFilterRecordItem> models) {
        this.models.addAll(models);
        notifyDataSetChanged();
    }

    class ItemContentHolder extends RecyclerView.ViewHolder {
        TextView tvStuName;
        TextView tvRecordContent;
        TextView tvDomainName;
        TextView tvTime;
        TextView tvClassName;
        View viewContent;
        View actionViewDelete;
        View rootView;

        public ItemContentHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            tvStuName = (TextView) itemView.findViewById(R.id.tv_stu_name);
            tvRecordContent = (TextView) itemView.findViewById(R.id.tv_record_content);
            tvClassName = (TextView) itemView.findViewById(R.id.tv_class_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvDomainName = (TextView) itemView.findViewById(R.id.tv_domain_name);
            viewContent = itemView.findViewById(R.id.item_record_content_layout);
            actionViewDelete = itemView.findViewById(R.id.view_list_repo_action_delete);
        }
    }


    class ItemTimeHolder extends RecyclerView.ViewHolder {

        TextView tvTime;

        public ItemTimeHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Removes one row and animates only that slot. position must be within the current list, for
     * example the adapterPosition passed to itemDeleteClick.
     */
    public void doDelete(int position) {
        models.remove(position);
        notifyItemRemoved(position);

    }

    public void setOnItemRecordClickListener(OnItemRecordClickListener listener) {
        this.itemRecordClickListener = listener;
    }

    /**
     * Callbacks for a tap on a record row and for its delete action. The delete callback gets the
     * bean's stuNormId and the row's current adapter position.
     */
    public interface OnItemRecordClickListener {
        void itemRecordClick(FilterRecordItemContentBean bean);

        void itemDeleteClick(int stuNo, int adapterPosition);
    }

}
