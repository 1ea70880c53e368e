/*
 * Builds the tile grid on the evaluation home page, with one tile per label. mList supplies each
 * tile's text and mPicList its background drawable at the same position. A tap on a tile starts a
 * screen chosen purely by the tile's position, so the order of the label and picture lists must
 * match the fixed order in the click switch.
 */
package cn.melrovel.teacherapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.evaluation.ChildCaseFirstActivity;
import cn.melrovel.teacherapp.ui.evaluation.ClassCaseActivity;
import cn.melrovel.teacherapp.ui.evaluation.EditEvaluationFirstActivity;
import cn.melrovel.teacherapp.ui.evaluation.EvaluationGuideFirstActivity;
import cn.melrovel.teacherapp.ui.evaluation.FilterRecordActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 评估首页宫格
 */

public class EvaluationHomeTypeAdapter extends RecyclerView.Adapter {

    /**
     * Passed to each target activity's start helper and used for inflation.
     */
    private Context mContext;
    /**
     * Tile labels. Its size sets the item count.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Tile backgrounds, read at the same index as the labels, so it must be at least as long as
     * mList.
     */
    private List<Drawable> mPicList = new ArrayList<>();

    /**
     * Stores both lists as given, with no copy.
     */
    public EvaluationHomeTypeAdapter(Context ctx, List<String> list, List<Drawable> picList) {
        this.mContext = ctx;
        this.mList = list;
        this.mPicList = picList;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluaton_type, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only one holder type is created, so this check always passes.
        if (holder instanceof Holder) {
            ((Holder) holder).relative.setBackground(mPicList.get(position));
            ((Holder) holder).tvName.setText(mList.get(position));
            //跳转
            ((Holder) holder).relative.setOnClickListener(new View.OnClickListener() {
                // The captured position is the one at bind time. The switch maps a fixed index to
                // a screen.
                @Override
                public void onClick(View view) {
                    // Indexes 0 through 4 map to edit evaluation, filter records, class case,
                    // child case and evaluation guide. A position of 5 or more starts nothing.
                    switch (position) {
                        case 0:
                            //编辑评估
                            EditEvaluationFirstActivity.mStartActivity(mContext);
                            break;
                        case 1:
                            //筛选记录
                            FilterRecordActivity.mStartActivity(mContext);
                            break;
                        case 2:
                            //班级档案
                            ClassCaseActivity.mStartActivity(mContext);
                            break;
                        case 3:
                            //儿童档案
                            ChildCaseFirstActivity.mStartActivity(mContext);
                            break;
                        case 4:
                            //评估指南
                            EvaluationGuideFirstActivity.mStartActivity(mContext);
                            break;
                    }


                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // The count follows the labels list, not the pictures list.
        return mList.size();
    }

    /**
     * Holds the tile's background container, which is also the click target, and its label.
     */
    class Holder extends RecyclerView.ViewHolder {

        private final RelativeLayout relative;
        private final TextView tvName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            relative = itemView.findViewById(R.id.relative);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
