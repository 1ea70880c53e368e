/*
 * Renders a student report as one scrolling list. Position 0 is a radar chart header built from
 * domain names and scores, and every later position is a domain card. Each card can show a
 * recommendation, holds a nested list of norms, and has a button that opens the domain's
 * recommendation screen. getItemViewType and getItemCount shift the indexes by one, so domain
 * entry i sits at position i + 1. The header reads mListDomain and mDomainList side by side by
 * index, so the two lists must line up and mDomainList must hold at least as many entries as
 * mListDomain.
 */
package cn.melrovel.teacherapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.model.StudentReportBean;
import cn.melrovel.teacherapp.module.qa.view.activity.QAQuestionDetailActivity;
import cn.melrovel.teacherapp.module.teach.view.activity.TeachSubjectDetailActivity;
import cn.melrovel.teacherapp.ui.evaluation.DomainRecomendActivity;
import cn.melrovel.teacherapp.ui.evaluation.EvaluationGuideSecondActivity;
import cn.melrovel.teacherapp.ui.view.RadarData;
import cn.melrovel.teacherapp.ui.view.RadarView;

import com.common.module.image.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class EvaluationDomainListAdapter extends RecyclerView.Adapter {


    /**
     * Axis labels for the radar chart, matched by index with the scores in mDomainList.
     */
    private List<String> mListDomain = new ArrayList<>();

    private Context mContext;
    private final int HEAD_TYPE = 0;
    private final int CONTENT_TYPE = 1;
    private List<StudentReportBean.StuDomainListEntity> mDomainList = new ArrayList<>();
    /**
     * Student id passed on to the domain recommendation screen.
     */
    private int mStuId;

    public EvaluationDomainListAdapter(Context context, List<String> listDomain, List<StudentReportBean.StuDomainListEntity> domainList, int stuId) {
        this.mContext = context;
        this.mDomainList = domainList;
        this.mListDomain = listDomain;
        this.mStuId = stuId;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEAD_TYPE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_radar, parent, false);
            return new HeaderHolder(view);

        } else if (viewType == CONTENT_TYPE) {
            View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_domain, parent, false);
            return new DataHolder(view1);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof DataHolder) {

            // The header takes position 0, so position 1 maps to domain entry 0.
            StudentReportBean.StuDomainListEntity stuDomainListEntity = mDomainList.get(position - 1);

            final String dicDomainName = stuDomainListEntity.getDicDomainName();
            final int dicDomainId = stuDomainListEntity.getDicDomainId();
            ((DataHolder) holder).tvDomian.setText(dicDomainName);
            ((DataHolder) holder).tvDomain2.setText(dicDomainName);

            final StudentReportBean.StuDomainListEntity.RecommendEntity recommend = stuDomainListEntity.getRecommend();

            // A recommendation without a title hides the whole recommendation block. getRecommend
            // must return an object here, because getTitle is called on it directly.
            if (recommend.getTitle() == null) {
                ((DataHolder) holder).linearAll.setVisibility(View.GONE);
            } else {
                ((DataHolder) holder).linearAll.setVisibility(View.VISIBLE);
                final String typeUrl = recommend.getTypeUrl();
                final int type = recommend.getType();
                final String title = recommend.getTitle();
                String description = recommend.getDescription();
                String picUrl = recommend.getPicUrl();


                // A null URL clears the icon, so a recycled card does not keep the previous card's
                // image.
                if (typeUrl != null) {
                    GlideApp.with(mContext).load(typeUrl).into(((DataHolder) holder).ivType);
                } else {
                    GlideApp.with(mContext).clear(((DataHolder) holder).ivType);
                }
                // Types 1 to 4 get a fixed label. Other values leave the label empty.
                ((DataHolder) holder).tvType.setText("");
                if (type > 0) {
                    switch (type) {
                        case 1:
                            ((DataHolder) holder).tvType.setText("教学");
                            break;
                        case 2:
                            ((DataHolder) holder).tvType.setText("问答");
                            break;
                        case 3:
                            ((DataHolder) holder).tvType.setText("培训");
                            break;
                        case 4:
                            ((DataHolder) holder).tvType.setText("外部链接");
                            break;
                    }

                }

                if (title != null) {
                    ((DataHolder) holder).tvTitle.setText(title);
                } else {
                    ((DataHolder) holder).tvTitle.setText("");
                }
                if (description != null) {
                    ((DataHolder) holder).tvDescription.setText(description);
                } else {
                    ((DataHolder) holder).tvDescription.setText("");
                }

                // The large picture follows the same load-or-clear rule as the type icon.
                if (picUrl != null) {
                    GlideApp.with(mContext).load(picUrl).into(((DataHolder) holder).ivLarge);
                } else {
                    GlideApp.with(mContext).clear(((DataHolder) holder).ivLarge);
                }

                ((DataHolder) holder).linearLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Tapping routes by type. Type 1 opens the teaching detail and type 2 the
                        // Q&A detail, each with the recommendation id as a string. Type 4 opens
                        // the guide screen with the title and link URL. Type 3 and any other value
                        // do nothing.
                        switch (type) {

                            case 1:
                                TeachSubjectDetailActivity.start(mContext, "" + recommend.getId());
                                break;
                            case 2:
                                QAQuestionDetailActivity.start(mContext, "" + recommend.getId());

                                break;
                            case 4:
                                // This case casts mContext to Activity, so the adapter must be
                                // built with an Activity context whenever a type 4 recommendation
                                // can be tapped.
                                Intent intent = new Intent(mContext, EvaluationGuideSecondActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("title", title);
                                bundle.putString("dicNormUrl", recommend.getLinkUrl());
                                intent.putExtras(bundle);
                                ((Activity) mContext).startActivity(intent);
                                break;
                        }
                    }
                });
            }

            // The nested norm list gets a new adapter and layout manager on every bind of this
            // card.
            List<StudentReportBean.StuDomainListEntity.StuNormListEntity> stuNormList = stuDomainListEntity.getStuNormList();

            EvaluationNormalListAdapter adapter = new EvaluationNormalListAdapter(mContext, stuNormList);
            // Vertical scrolling is turned off so the inner list never scrolls by itself; the
            // outer list handles vertical gestures.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            ((DataHolder) holder).recyclerView.setLayoutManager(layoutManager);
            ((DataHolder) holder).recyclerView.setAdapter(adapter);

            ((DataHolder) holder).relativeGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Opens the domain recommendation screen with the domain id and name, the
                    // student id and a fixed norm id of 0.
                    Intent intent = new Intent(mContext, DomainRecomendActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("dicDomainId", dicDomainId);
                    bundle.putInt("dicNormId", 0);
                    bundle.putInt("stuId", mStuId);
                    bundle.putString("dicDomainName", dicDomainName);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);


                }
            });


        } else if (holder instanceof HeaderHolder) {


            // The header uses every domain in mListDomain. The loop index runs from 1 to size and
            // reads i - 1, which covers entries 0 to size - 1.
            List<RadarData> list = new ArrayList<RadarData>();


            // Scale each domain score to the radar chart's value range
            for (int i = 1; i < mListDomain.size() + 1; i++) {
                // Each domain score is multiplied by 1.4 * 11.0, which is 15.4, so a score of 5
                // becomes 77.0 on the chart.
                list.add(new RadarData(mListDomain.get(i - 1), mDomainList.get(i - 1).getStuDomainScore() * 1.4 * 11.0));
            }

            // The header height is three quarters of the screen width in integer pixels, so a 1080
            // px wide screen gives 810 px. Reading the metrics also casts mContext to Activity.
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;

            // The cast requires the radar view's parent in item_evaluation_radar to be a
            // LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((HeaderHolder) holder).radarView.getLayoutParams();
            params.height = screenWidth * 3 / 4;
            ((HeaderHolder) holder).radarView.setLayoutParams(params);
            ((HeaderHolder) holder).radarView.setDataList(list);

        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty domain list still shows the chart row.
        return mDomainList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is the header; every other position is a domain card.
        if (position == 0) {
            return HEAD_TYPE;
        }
        return CONTENT_TYPE;
    }

    /**
     * Holds the views of a domain card, looked up once when the card is inflated.
     */
    class DataHolder extends RecyclerView.ViewHolder {
        private final TextView tvDomian;
        private final RecyclerView recyclerView;
        private final ImageView ivType;
        private final TextView tvType;
        private final TextView tvTitle;
        private final TextView tvDescription;
        private final ImageView ivLarge;
        private final LinearLayout linearLayout2;
        private final LinearLayout linearLayout;
        private final TextView tvDomain2;
        private final RelativeLayout relativeGo;
        private final LinearLayout linearAll;

        public DataHolder(@NonNull View itemView) {
            super(itemView);


            tvDomian = itemView.findViewById(R.id.tv_domian);
            recyclerView = itemView.findViewById(R.id.recycler_view);

            ivType = itemView.findViewById(R.id.iv_type);
            tvType = itemView.findViewById(R.id.tv_type);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDescription = itemView.findViewById(R.id.tv_description);
            ivLarge = itemView.findViewById(R.id.iv_large);
            linearLayout = itemView.findViewById(R.id.linear_layout);

            linearLayout2 = itemView.findViewById(R.id.linear_layout_2);
            relativeGo = itemView.findViewById(R.id.relative_go);
            tvDomain2 = itemView.findViewById(R.id.tv_domain_2);
            linearAll = itemView.findViewById(R.id.linear_all);


        }
    }


    /**
     * Holds the radar chart view of the header row.
     */
    class HeaderHolder extends RecyclerView.ViewHolder {


        private final RadarView radarView;

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
            radarView = itemView.findViewById(R.id.radar_view);
        }
    }
}
