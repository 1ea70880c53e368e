/*
 * Shows the class names in a dialog list, one text row per class, with a divider under every row
 * except the last. The adapter starts empty and is filled only through addModels, which replaces
 * the whole list and refreshes every row. onBindViewHolder reads each row through getItem, and the
 * row count is simply the list size.
 */
package cn.melrovel.teacherapp.module.stumanage.atte.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteClassNameBean;

import java.util.ArrayList;
import java.util.List;

public class StuManageAtteClassNameInDialogAdapter extends RecyclerView.Adapter {

    /**
     * Owned by the adapter and never replaced after construction; addModels changes only its
     * contents.
     */
    private List<StuManageAtteClassNameBean> classNameList;

    public StuManageAtteClassNameInDialogAdapter() {
        classNameList = new ArrayList<>();

        if (classNameList == null) {
            classNameList = new ArrayList<>();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated without a parent, so RecyclerView supplies the layout params for the
        // row.
        View view = View.inflate(parent.getContext(), R.layout.stu_manage_atte_recycle_item_class_name_in_dialog, null);
        return new ItemQAHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ItemQAHolder holder1 = (ItemQAHolder) holder;
        StuManageAtteClassNameBean item = getItem(position);
        holder1.tvClassName.setText(item.getClassName());

        // Both branches are needed because holders are recycled: a holder that last showed the
        // final row must get its divider back. With three classes, rows 0 and 1 show the line and
        // row 2 hides it; INVISIBLE keeps the line's space.
        if (classNameList != null && position == classNameList.size() - 1) {
            holder1.viewLine.setVisibility(View.INVISIBLE);
        } else {
            holder1.viewLine.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return classNameList.size();
    }


    private static class ItemQAHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView tvClassName;
        View viewLine;

        public ItemQAHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;

            tvClassName = (TextView) rootView.findViewById(R.id.tv_class_name);
            viewLine = rootView.findViewById(R.id.view_line);
        }
    }


    public StuManageAtteClassNameBean getItem(int position) {
        // Indexes the list directly, so a position outside 0..size-1 throws instead of returning
        // null.
        return classNameList.get(position);
    }


    public void addModels(List<StuManageAtteClassNameBean> list) {
        // Clearing before adding makes this a replace, not an append. The argument must be
        // non-null.
        classNameList.clear();
        classNameList.addAll(list);
        notifyDataSetChanged();
    }



}
