/*
 * Shows a list of recommendations. Each row has a type icon, a type label, a title, a description
 * and a large picture, and tapping the row opens a screen chosen by the recommendation type. One
 * layout and one holder serve every row. The list given to the constructor is kept by reference
 * and read on each count and bind.
 */
package cn.melrovel.teacherapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.model.EvaluationRecommendBean;
import cn.melrovel.teacherapp.module.qa.view.activity.QAQuestionDetailActivity;
import cn.melrovel.teacherapp.module.teach.view.activity.TeachSubjectDetailActivity;
import cn.melrovel.teacherapp.ui.evaluation.EvaluationGuideSecondActivity;

import com.common.module.image.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class EvaluationDomainRecommendAdapter extends RecyclerView.Adapter {
    private List<EvaluationRecommendBean.RecommendListEntity> mRecommendList = new ArrayList<>();

    private Context mContext;

    /**
     * The list must not be null, because getItemCount calls size on it.
     */
    public EvaluationDomainRecommendAdapter(Context context, List<EvaluationRecommendBean.RecommendListEntity> recommendList) {
        this.mContext = context;
        mRecommendList = recommendList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Every row uses the same layout, so viewType is not checked.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluaton_domain_recommend, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof Holder) {

            // Fields are read once and kept in final locals so the click listener below can
            // capture them.
            final EvaluationRecommendBean.RecommendListEntity recommendListEntity = mRecommendList.get(position);
            final String typeUrl = recommendListEntity.getTypeUrl();
            final int type = recommendListEntity.getType();
            final String title = recommendListEntity.getTitle();
            final String description = recommendListEntity.getDescription();
            String picUrl = recommendListEntity.getPicUrl();
            final String linkUrl = recommendListEntity.getLinkUrl();


            // Null URLs and texts clear the view so a recycled row shows no stale content.
            if (typeUrl != null) {
                GlideApp.with(mContext).load(typeUrl).into(((Holder) holder).ivHead);
            } else {
                // Clearing through Glide also cancels any load still running for this view, so a
                // slower earlier request cannot fill the image after the row is bound again.
                GlideApp.with(mContext).clear(((Holder) holder).ivHead);
                ((Holder) holder).ivHead.setImageDrawable(null);
            }


            if (title != null) {
                ((Holder) holder).tvTitle.setText(title);
            } else {
                ((Holder) holder).tvTitle.setText("");
            }
            if (description != null) {
                ((Holder) holder).tvDescription.setText(description);
            } else {
                ((Holder) holder).tvDescription.setText("");
            }

            if (picUrl != null) {
                GlideApp.with(mContext).load(picUrl).into(((Holder) holder).ivLarge);
            } else {
                GlideApp.with(mContext).clear(((Holder) holder).ivLarge);
                ((Holder) holder).ivLarge.setImageDrawable(null);
            }


            // Types 1 to 4 set a fixed label. The label is not reset first, so any other value
            // leaves the text the view already had.
            switch (type) {
                case 1:
                    ((Holder) holder).tvType.setText("教学");
                    break;
                case 2:
                    ((Holder) holder).tvType.setText("问答");
                    break;
                case 3:
                    ((Holder) holder).tvType.setText("培训");
                    break;
                case 4:
                    ((Holder) holder).tvType.setText("外部链接");
                    break;

            }


            ((Holder) holder).linearLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Type 1 opens the teaching detail and type 2 the Q&A detail, each with the id
                    // as a string. Type 4 opens the guide screen with the title and link URL. Type
                    // 3 and other values do nothing.
                    switch (type) {

                        case 1:
                            TeachSubjectDetailActivity.start(mContext, "" + recommendListEntity.getId());
                            break;
                        case 2:
                            QAQuestionDetailActivity.start(mContext, "" + recommendListEntity.getId());
                            break;
                        case 4:
                            // Starting the activity casts mContext to Activity, so the adapter
                            // must be built with an Activity context for type 4 rows.
                            Intent intent = new Intent(mContext, EvaluationGuideSecondActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("title", title);
                            bundle.putString("dicNormUrl", linkUrl);
                            intent.putExtras(bundle);
                            ((Activity) mContext).startActivity(intent);
                            break;
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mRecommendList.size();
    }


    /**
     * Looks up the six row views once per inflated row.
     */
    class Holder extends RecyclerView.ViewHolder {


        private final ImageView ivHead;
        private final TextView tvType;
        private final TextView tvTitle;
        private final TextView tvDescription;
        private final ImageView ivLarge;
        private final LinearLayout linearLayout;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvType = itemView.findViewById(R.id.tv_type);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDescription = itemView.findViewById(R.id.tv_description);
            ivLarge = itemView.findViewById(R.id.iv_large);
            linearLayout = itemView.findViewById(R.id.linear_layout);


        }
    }
}
