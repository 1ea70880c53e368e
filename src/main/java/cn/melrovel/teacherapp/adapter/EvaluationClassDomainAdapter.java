/*
 * Shows a class report's domains in a RecyclerView, each row showing the domain name above a
 * nested list of that domain's norms. For each bound row, onBindViewHolder builds a new
 * EvaluationClassNormalAdapter over the domain's norm list. It also sets up a vertical
 * LinearLayoutManager with scrolling turned off, so the inner list sits inside the outer row and
 * the outer list does all the scrolling.
 */
package cn.melrovel.teacherapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.model.ClassReportBean;

import java.util.ArrayList;
import java.util.List;

public class EvaluationClassDomainAdapter extends RecyclerView.Adapter {

    private Context mContext;

    /**
     * Keeps the caller's list reference. getItemCount and binding read from it directly.
     */
    private List<ClassReportBean.ClassDomainListEntity> mDomainList = new ArrayList<>();


    public EvaluationClassDomainAdapter(Context mContext, List<ClassReportBean.ClassDomainListEntity> domainList) {
        this.mContext = mContext;
        this.mDomainList = domainList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Each row holds the domain title and an inner RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_domain_2, parent, false);

        return new DataHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof DataHolder) {

            ClassReportBean.ClassDomainListEntity classDomainListEntity = mDomainList.get(position);
            String dicDomainName = classDomainListEntity.getDicDomainName();

            ((DataHolder) holder).tvDomian.setText(dicDomainName);

            List<ClassReportBean.ClassDomainListEntity.ClassNormListEntity> classNormListEntityList = classDomainListEntity.getClassNormList();

            // A new adapter and layout manager are created on every bind, so a recycled row always
            // shows the norms of the domain at its current position.
            EvaluationClassNormalAdapter normalAdapter = new EvaluationClassNormalAdapter(mContext, classNormListEntityList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext
                    , LinearLayoutManager.VERTICAL, false) {
                // Returning false stops the inner list from scrolling vertically, so drags are
                // handled by the outer list.
                @Override
                public boolean canScrollVertically() {
                    //禁止滑动
                    return false;
                }
            };
            ((DataHolder) holder).recyclerView.setLayoutManager(linearLayoutManager);
            ((DataHolder) holder).recyclerView.setAdapter(normalAdapter);
        }
    }

    @Override
    public int getItemCount() {
        return mDomainList.size();
    }

    /**
     * Holds the domain title view and the inner RecyclerView, both found once when the row is
     * inflated.
     */
    class DataHolder extends RecyclerView.ViewHolder {

        private final TextView tvDomian;
        private final RecyclerView recyclerView;

        public DataHolder(@NonNull View itemView) {
            super(itemView);
            tvDomian = (TextView) itemView.findViewById(R.id.tv_domian);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
        }
    }
}
