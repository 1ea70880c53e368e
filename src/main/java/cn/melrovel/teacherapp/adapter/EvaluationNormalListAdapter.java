/*
 * Lists a child's evaluation norms and picks one of two row layouts for each norm. getItemViewType
 * marks a norm as empty when both its summary and its description are null. onCreateViewHolder
 * inflates the full layout or the empty layout to match, and onBindViewHolder fills the fields of
 * whichever holder it gets. refresh swaps in a new list and redraws every row.
 */
package cn.melrovel.teacherapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.model.StudentReportBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 儿童档案页的recyclerView页
 */

public class EvaluationNormalListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * View type for norms that have a summary or a description.
     */
    private final int DATA_TYPE = 0;
    /**
     * View type for norms where both the summary and the description are null.
     */
    private final int NULL_TYPE = 1;
    /**
     * Each position indexes this list, both for choosing the view type and for binding.
     */
    private List<StudentReportBean.StuDomainListEntity.StuNormListEntity> mStuNormList = new ArrayList<>();

    /**
     * Keeps the caller's list reference as given.
     */
    public EvaluationNormalListAdapter(Context context, List<StudentReportBean.StuDomainListEntity.StuNormListEntity> stuNormList) {
        this.mContext = context;
        this.mStuNormList = stuNormList;
    }

    @Override
    public int getItemViewType(int position) {
        StudentReportBean.StuDomainListEntity.StuNormListEntity stuNormListEntity = mStuNormList.get(position);
        String description = stuNormListEntity.getDescription();
        String summary = stuNormListEntity.getSummary();
        // Only null counts as empty here. A norm with an empty-string summary and a null
        // description still gets DATA_TYPE and the full layout.
        if (summary == null && description == null) {
            return NULL_TYPE;
        } else {
            return DATA_TYPE;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, so it is always one of the two constants.
        if (viewType == DATA_TYPE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_personal, parent, false);
            return new DataHolder(view);
        } else if (viewType == NULL_TYPE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_null_person, parent, false);
            return new NullHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataHolder) {
            StudentReportBean.StuDomainListEntity.StuNormListEntity stuNormListEntity = mStuNormList.get(position);
            String normal = stuNormListEntity.getDicNormName();
            // The score is turned into text by string concatenation. For example, 3 becomes "3".
            // Calling setText with a raw int would be read as a resource id instead.
            int level = stuNormListEntity.getStuNormscore();
            String description = stuNormListEntity.getDescription();
            String summary = stuNormListEntity.getSummary();
            if (normal != null) {
                ((DataHolder) holder).tvNormal.setText(normal);
            } else {
                ((DataHolder) holder).tvNormal.setText("");
            }
            ((DataHolder) holder).tvLevel.setText(level + "");
            if (description != null) {
                ((DataHolder) holder).tvDescription.setText(description);
            } else {
                ((DataHolder) holder).tvDescription.setText("");
            }
            // The summary is shown with a fixed label prefix. For example, "good" displays as "说明
            // : good".
            if (summary != null) {
                ((DataHolder) holder).tvSummary.setText("说明 : " + summary);
            } else {
                ((DataHolder) holder).tvSummary.setText("");
            }
        } else if (holder instanceof NullHolder) {
            // The empty layout shows only the norm name, since it has no description or summary to
            // show.
            StudentReportBean.StuDomainListEntity.StuNormListEntity stuNormListEntity1 = mStuNormList.get(position);
            String normal1 = stuNormListEntity1.getDicNormName();
            ((NullHolder) holder).tvNormal.setText(normal1);
        }
    }

    /**
     * Replaces the list reference and redraws all rows. View types are worked out again from the
     * new list.
     */
    public void refresh(List<StudentReportBean.StuDomainListEntity.StuNormListEntity> stuNormList) {
        this.mStuNormList = stuNormList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Every norm gets exactly one row, whichever type it is.
        return mStuNormList.size();
    }

    /**
     * Holder for the full layout, which has the norm name, score, description and summary.
     */
    class DataHolder extends RecyclerView.ViewHolder {
        private final TextView tvNormal;
        private final TextView tvLevel;
        private final TextView tvDescription;
        private final TextView tvSummary;

        public DataHolder(@NonNull View itemView) {
            super(itemView);
            tvNormal = itemView.findViewById(R.id.tv_normal);
            tvLevel = itemView.findViewById(R.id.tv_level);
            tvDescription = itemView.findViewById(R.id.tv_description);
            tvSummary = itemView.findViewById(R.id.tv_summary);
        }
    }

    /**
     * Holder for the empty layout, which has only the norm name.
     */
    class NullHolder extends RecyclerView.ViewHolder {

        private final TextView tvNormal;

        public NullHolder(@NonNull View itemView) {
            super(itemView);
            tvNormal = itemView.findViewById(R.id.tv_normal);
        }
    }
}
