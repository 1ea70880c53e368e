/*
 * Shows recommended items such as teaching content, Q&A and links, and sends a tap to a screen
 * chosen by the item's type. Each bind sets a type label, a type icon, a title, a description and
 * a large picture from the recommendation entity. The click handler switches on the same type code
 * to pick where to go. The context given must be an Activity, because type 4 casts it to Activity.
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

/**
 * 评估推荐列表
 */

public class EvaluationRecommentAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflation, Glide and starting screens. For type-4 taps it must be an Activity.
     */
    private Context mContext;
    /**
     * Each position indexes this list, and its size is the item count.
     */
    private List<EvaluationRecommendBean.RecommendListEntity> mRecommendList = new ArrayList<>();

    /**
     * Keeps the caller's list as given.
     */
    public EvaluationRecommentAdapter(Context ctx, List<EvaluationRecommendBean.RecommendListEntity> recommendList) {
        this.mContext = ctx;
        this.mRecommendList = recommendList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_recommend, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Holder) {
            final EvaluationRecommendBean.RecommendListEntity recommendListEntity = mRecommendList.get(position);
            String iconUrl = recommendListEntity.getTypeUrl();
            // Type codes: 1 is teaching, 2 is Q&A, 3 is training and 4 is an external link. The
            // same code picks both the label and the tap target.
            final int type = recommendListEntity.getType();
            final String title = recommendListEntity.getTitle();
            final String description = recommendListEntity.getDescription();
            final String picUrl = recommendListEntity.getPicUrl();
            final String linkUrl = recommendListEntity.getLinkUrl();

            // Types outside 1 through 4 set no label.
            switch (type) {
                case 1:
                    //教学
                    ((Holder) holder).tvType.setText("教学");
                    break;
                case 2:
                    //问答
                    ((Holder) holder).tvType.setText("问答");
                    break;
                case 3:
                    //培训
                    ((Holder) holder).tvType.setText("培训");
                    break;
                case 4:
                    //外部链接
                    ((Holder) holder).tvType.setText("外部链接");
                    break;
            }
            // A null icon URL clears any Glide request still pending on the recycled view and
            // removes the picture. Without this, the previous row's icon could stay or arrive
            // late.
            if (iconUrl != null) {
                GlideApp.with(mContext).load(iconUrl).into(((Holder) holder).ivType);
            } else {
                GlideApp.with(mContext).clear(((Holder) holder).ivType);
                ((Holder) holder).ivType.setImageDrawable(null);
            }

            ((Holder) holder).tvTitle.setText(title);
            ((Holder) holder).tvDescription.setText(description);
            // The large picture is loaded without a null check. Whatever Glide does with a null
            // URL decides what this view shows then.
            GlideApp.with(mContext).load(picUrl).into(((Holder) holder).ivLarge);

            ((Holder) holder).linearLayout.setOnClickListener(new View.OnClickListener() {
                // The listener captures the final type, title and link values from this bind.
                @Override
                public void onClick(View view) {
                    //跳转
                    switch (type) {
                        case 1:
                            //教学
                            TeachSubjectDetailActivity.start(mContext, recommendListEntity.getId() + "");
                            break;
                        case 2:
                            //问答
                            QAQuestionDetailActivity.start(mContext, recommendListEntity.getId() + "");
                            break;
                        case 3:
                            //培训
                            break;
                        // External links open the guide detail screen, with the link passed under
                        // the key "dicNormUrl" and the title under "title".
                        case 4:
                            Intent intent = new Intent(mContext, EvaluationGuideSecondActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("title", title);
                            bundle.putString("dicNormUrl", linkUrl);
                            intent.putExtras(bundle);
                            ((Activity)mContext).startActivity(intent);
                            break;
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the recommendation list.
        return mRecommendList.size();
    }

    /**
     * Caches the icon, label, text, picture and row container. The row container is the click
     * target.
     */
    class Holder extends RecyclerView.ViewHolder {

        private final ImageView ivType;
        private final TextView tvType;
        private final TextView tvTitle;
        private final TextView tvDescription;
        private final ImageView ivLarge;
        private final LinearLayout linearLayout;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivType = itemView.findViewById(R.id.iv_type);
            tvType = itemView.findViewById(R.id.tv_type);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDescription = itemView.findViewById(R.id.tv_description);
            ivLarge = itemView.findViewById(R.id.iv_large);
            linearLayout = itemView.findViewById(R.id.linear_layout);
        }
    }
}
