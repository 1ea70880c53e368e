/*
 * Shows relation choices as tags, each a TextView whose background and text colour mark whether
 * its bean is selected. addModels replaces the whole list and redraws, and getItem lets callers
 * read the bean at a tapped position. The last position is reported as its own view type, apart
 * from the rest.
 */
package cn.melrovel.teacherapp.module.stumanage.stumanage.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.model.IFilterRecordType;
import cn.melrovel.teacherapp.module.stumanage.stumanage.model.StuManageRelationBean;

import java.util.ArrayList;
import java.util.List;

public class StuManageRelationListAdapter extends RecyclerView.Adapter implements IFilterRecordType{
    private List<StuManageRelationBean> models;
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_USER_DEFINED = 2;



    /**
     * Starts with an empty list, so getItemCount is 0 until addModels is called.
     */
    public StuManageRelationListAdapter() {
        if (models == null) {
            models = new ArrayList<>();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.stu_manage_recycle_item_relation,null);
        return new ItemHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // For a list of 4 items, position 3 gets TYPE_USER_DEFINED and positions 0 to 2 get
        // TYPE_NORMAL; an empty list gives size()-1 of -1, which no position matches.
        if (position == models.size()-1) {
            return TYPE_USER_DEFINED;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).tvName.setText(models.get(position).getName());
        // Both branches set background and colour together so a recycled holder never keeps the
        // other state's look.
        if (models.get(position).isSelected()) {
            ((ItemHolder) holder).tvName.setBackgroundResource(R.drawable.bg_fb9c84_corner15);
            ((ItemHolder) holder).tvName.setTextColor(((ItemHolder) holder).tvName.getContext().getResources().getColor(R.color.white));
        } else {
            ((ItemHolder) holder).tvName.setBackgroundResource(R.drawable.shape_fb9c84_corner14);
            ((ItemHolder) holder).tvName.setTextColor(((ItemHolder) holder).tvName.getContext().getResources().getColor(R.color.red_FB9C84));
        }
    }

    private static class ItemHolder extends RecyclerView.ViewHolder{
        TextView tvName;
        View rootView;
        public ItemHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            tvName = (TextView) rootView.findViewById(R.id.tv_name);
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }


    public StuManageRelationBean getItem(int position){
        return models.get(position);
    }

    public void addModels(List<StuManageRelationBean> list) {

        // Clears and then copies the given entries, so later changes to the caller's list do not
        // reach the adapter; a null list throws from addAll.
        models.clear();
        models.addAll(list);
        notifyDataSetChanged();
    }
}
