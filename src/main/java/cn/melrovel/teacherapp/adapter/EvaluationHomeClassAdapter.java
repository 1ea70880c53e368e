/*
 * Shows one row per student evaluation record on the evaluation home page and opens a different
 * screen when a row is tapped. The constructor keeps both lists as given. mStuList supplies the
 * rows and the item count. mClassList is read only inside the click handler, where it is searched
 * for the tapped student. The record's status picks the target: status 0 opens the report and
 * recommendation screen, status 1 opens the edit screen, and any other status opens nothing.
 */
package cn.melrovel.teacherapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.model.EvaluationScoreBean;
import cn.melrovel.teacherapp.model.EvaluationStuListBean;
import cn.melrovel.teacherapp.ui.evaluation.EditEvaluationSecondActivity;
import cn.melrovel.teacherapp.ui.evaluation.ReportAndRecommendActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 评估首页学生记录列表
 */

public class EvaluationHomeClassAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows and to start the target activities.
     */
    private Context mContext;
    /**
     * Holds the rows. Its size is the item count, and each position indexes straight into it.
     */
    private List<EvaluationScoreBean.StuListEntity> mStuList = new ArrayList<>();
    /**
     * Class roster used only to find a student's entry when a status-1 record is tapped. If it
     * lacks the record's class or student, the tap does nothing.
     */
    private List<EvaluationStuListBean.ClassListEntity> mClassList = new ArrayList<>();

    /**
     * Keeps the caller's list references without copying them, so the field initialisers are
     * always replaced. Later changes to these lists only appear after the caller notifies the
     * adapter.
     */
    public EvaluationHomeClassAdapter(Context ctx, List<EvaluationScoreBean.StuListEntity> stuList, List<EvaluationStuListBean.ClassListEntity> classList) {
        this.mContext = ctx;
        this.mStuList = stuList;
        this.mClassList = classList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params and
        // leaves attaching to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluaton_class, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only one holder type is ever created, so this check always passes.
        if (holder instanceof Holder) {
            final EvaluationScoreBean.StuListEntity stuListEntity = mStuList.get(position);
            String stuName = stuListEntity.getStuName();
            final String record = stuListEntity.getRecord();
            final String dicDomainName = stuListEntity.getDicDomainName();
            String className = stuListEntity.getClassName();
            String createTime = stuListEntity.getCreateTime();
            // A null or empty name clears the text view. The same rule applies to class
            // name and time below.
            if (stuName != null && !stuName.equals("")) {
                ((Holder) holder).tvStuName.setText(stuName);
            } else {
                ((Holder) holder).tvStuName.setText("");
            }
            // A non-empty record shows in the dark colour. A null or empty one shows a grey
            // placeholder, so rows without a record look different.
            if (record != null && !record.equals("")) {
                ((Holder) holder).tvRecord.setTextColor(Color.parseColor("#4A4A4A"));
                ((Holder) holder).tvRecord.setText(record);
            } else {
                ((Holder) holder).tvRecord.setTextColor(Color.parseColor("#A9AFC7"));
                ((Holder) holder).tvRecord.setText("暂无记录…");
            }

            // The domain view is shown when a domain name is present and hidden otherwise.
            if (dicDomainName != null && !dicDomainName.equals("")) {
                ((Holder) holder).tvDomain.setVisibility(View.VISIBLE);
                ((Holder) holder).tvDomain.setText(dicDomainName);
            } else {
                ((Holder) holder).tvDomain.setVisibility(View.GONE);
            }

            if (className != null && !className.equals("")) {
                ((Holder) holder).tvClassName.setText(className);
            } else {
                ((Holder) holder).tvClassName.setText("");
            }
            if (createTime != null && !createTime.equals("")) {
                ((Holder) holder).tvTime.setText(createTime);
            } else {
                ((Holder) holder).tvTime.setText("");
            }
            // The ids are copied into final locals so the click listener below can capture them.
            final int stuNormId = stuListEntity.getStuNormId();
            final int stuId = stuListEntity.getStuId();
            final int classId = stuListEntity.getClassId();
            final int dicDomainId = stuListEntity.getDicDomainId();


            ((Holder) holder).linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Status is read at tap time, not at bind time, so a change to the entity
                    // after binding still decides where the tap goes.
                    int status = stuListEntity.getStatus();
                    // Status 0 opens the report screen with the domain, student and norm ids. The
                    // tag tells that screen it was opened from the evaluation home.
                    if (status == 0) {
                        Intent intent = new Intent(mContext, ReportAndRecommendActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("dicDomainId", dicDomainId);
                        bundle.putInt("stuId", stuId);
                        bundle.putInt("stuNormId", stuNormId);
                        bundle.putString("tag", "EvaluationHomeActivity");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else if (status == 1) {
                        // Status 1 looks up the record's class by classId and then the student by
                        // stuId. For example, a record with classId 3 and stuId 12 opens the edit
                        // screen only if class 3 in mClassList lists student 12.
                        for (int i = 0; i < mClassList.size(); i++) {
                            int id = mClassList.get(i).getClassId();
                            if (classId == id) {
                                List<EvaluationStuListBean.ClassListEntity.StuListEntity> stuListEntities = mClassList.get(i).getStuList();
                                for (int j = 0; j < stuListEntities.size(); j++) {
                                    int StuId = stuListEntities.get(j).getStuId();
                                    // Every matching student entry starts its own activity,
                                    // because the loop keeps going after a match.
                                    if (stuId == StuId) {
                                        EvaluationStuListBean.ClassListEntity.StuListEntity stuListBean = stuListEntities.get(j);
                                        Intent intent = new Intent(mContext, EditEvaluationSecondActivity.class);
                                        Bundle bundle = new Bundle();
                                        // The name and description come from the tapped record.
                                        // The stuId comes from the matched roster entry, and it
                                        // equals the record's stuId by the check above.
                                        bundle.putString("name", stuName);
                                        bundle.putInt("stuId", stuListBean.getStuId());
                                        bundle.putString("description", record);
                                        bundle.putInt("stuNormId", stuNormId);
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                }
                            }
                        }
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // The row count follows mStuList only. Class entries never add rows.
        return mStuList.size();
    }

    /**
     * Caches the row's views so each bind avoids repeated findViewById calls.
     */
    class Holder extends RecyclerView.ViewHolder {

        private final TextView tvStuName;
        private final TextView tvRecord;
        private final TextView tvClassName;
        private final TextView tvTime;
        private final LinearLayout linearLayout;
        private final TextView tvDomain;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvStuName = itemView.findViewById(R.id.tv_stu_name);
            tvRecord = itemView.findViewById(R.id.tv_record);
            tvClassName = itemView.findViewById(R.id.tv_class_name);
            tvDomain = itemView.findViewById(R.id.tv_domain);
            tvTime = itemView.findViewById(R.id.tv_time);
            // The whole row layout is the click target, not a single text view.
            linearLayout = itemView.findViewById(R.id.linear_layout);
        }
    }
}
