/*
 * Lists mixed search results in one RecyclerView, where each ISearchResultItem reports its own
 * view type: 2 for a question entry and 1 for a teaching subject entry. getItemViewType reads that
 * type and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder then casts
 * the item to QAQuestionInfoBean or TeachSubjectDetailBean and fills the views. Results build up
 * through addModels and are dropped by clearData, and both redraw the whole list.
 */
package cn.melrovel.teacherapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.model.ISearchResultItem;
import cn.melrovel.teacherapp.model.ISearchResultType;
import cn.melrovel.teacherapp.module.qa.model.QAQuestionInfoBean;
import cn.melrovel.teacherapp.module.teach.model.TeachSubjectDetailBean;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter implements ISearchResultType {
    /**
     * This is the backing list, created in the constructor and only ever appended to or cleared.
     * The item types it holds must match the holders built for them.
     */
    private List<ISearchResultItem> models;

    public SearchResultAdapter() {
        if (models == null) {
            models = new ArrayList<ISearchResultItem>();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            // Inflating with a null parent means the root's XML layout params are not resolved
            // against the RecyclerView.
            View itemView = View.inflate(parent.getContext(), R.layout.item_question_info, null);
            return new ItemQAHolder(itemView);
        } else if (viewType == 1) {
            View itemView = View.inflate(parent.getContext(), R.layout.teach_recycle_item_subject_under_a_sepcial_info, null);
            // Inflated without its binding, the cover keeps the layout's binding tag, and Glide
            // keeps its request in that tag.
            itemView.findViewById(R.id.iv_cover).setTag(null);
            return new ItemTeachHolder(itemView);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return models.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The chosen case must match the holder made for the same type in onCreateViewHolder,
        // because each branch casts both the holder and the item without checking.
        int type = getItemViewType(position);
        switch (type) {
            case 2:
                ItemQAHolder itemQAHolder = (ItemQAHolder) holder;
                QAQuestionInfoBean questionInfoBean = (QAQuestionInfoBean) getItem(position);
                ImageLoadUtil.loadCircleImage(itemQAHolder.ivHeader, questionInfoBean.getHeadPortrait());
                itemQAHolder.tvNickName.setText(questionInfoBean.getNickName());
                itemQAHolder.tvContent.setText(questionInfoBean.getDescription());
                itemQAHolder.tvTitle.setText(questionInfoBean.getTitle());
                // An unanswered question shows only its creation time. Otherwise the time and the
                // answer count share one line: with 3 answers, the format is filled with the time
                // and 3.
                if (questionInfoBean.getAnswerCount() == 0) {
                    itemQAHolder.tvBottomInfo.setText(questionInfoBean.getCreateTime());
                } else {
                    itemQAHolder.tvBottomInfo.setText(itemQAHolder.tvBottomInfo.getContext().getString(R.string.qa_que_date_and_answer_format,
                            questionInfoBean.getCreateTime(),
                            questionInfoBean.getAnswerCount()));
                }
                break;
            case 1:
                ItemTeachHolder itemTeachHolder = (ItemTeachHolder) holder;
                TeachSubjectDetailBean detailBean = (TeachSubjectDetailBean) getItem(position);
                ImageLoadUtil.showActionImg(itemTeachHolder.ivCover, detailBean.getCoverUrl());
                itemTeachHolder.tvSharer.setText(itemTeachHolder.tvSharer.getContext().getString(R.string.teach_subject_sharer_format, detailBean.getNickName()));
                itemTeachHolder.tvType.setText(detailBean.getLessonType());
                // The update time is hidden when the modify time is null or empty, though its text
                // is still formatted either way.
                itemTeachHolder.tvUpdateTime.setVisibility(TextUtils.isEmpty(detailBean.getLessonModifyTime()) ? View.GONE : View.VISIBLE);
                itemTeachHolder.tvUpdateTime.setText(itemTeachHolder.tvType.getContext().getString(R.string.teach_time_update_format, detailBean.getLessonModifyTime()));
                itemTeachHolder.tvTitle.setText(detailBean.getTitle());

                // The two counts pick one of four displays. If both are zero the line is hidden,
                // and if one is zero only the other is shown. Otherwise both go into one string: 3
                // files and 0 questions uses the file-only format with 3.
                if (detailBean.getFileCount() == 0 && detailBean.getQuestionCount() == 0) {
                    itemTeachHolder.tvFileQueCount.setVisibility(View.GONE);
                } else {
                    itemTeachHolder.tvFileQueCount.setVisibility(View.VISIBLE);
                    if (detailBean.getFileCount() == 0) {
                        itemTeachHolder.tvFileQueCount.setText(itemTeachHolder.tvFileQueCount.getContext().getString(
                                R.string.teach_que_count_with_space_format,
                                detailBean.getQuestionCount()));
                    } else if (detailBean.getQuestionCount() == 0) {
                        itemTeachHolder.tvFileQueCount.setText(itemTeachHolder.tvFileQueCount.getContext().getString(
                                R.string.teach_file_count_with_space_format,
                                detailBean.getFileCount()));
                    } else {
                        itemTeachHolder.tvFileQueCount.setText(itemTeachHolder.tvFileQueCount.getContext().getString(
                                R.string.teach_res_and_que_count_with_space_format,
                                detailBean.getFileCount(),
                                detailBean.getQuestionCount()));

                    }
                }

                break;
        }


    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Returns the raw item, which onBindViewHolder casts to the bean matching its type.
     */
    public ISearchResultItem getItem(int position) {
        return models.get(position);
    }

    /**
     * Empties the list and asks for a full redraw, leaving zero items.
     */
    public void clearData() {
        models.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the current results instead of replacing them, so a caller who wants a fresh list
     * calls clearData first. A null list throws from addAll.
     */
    public void addModels(List<ISearchResultItem> data) {
        this.models.addAll(data);
        notifyDataSetChanged();
    }


    // 答疑坊holder
    private static class ItemQAHolder extends RecyclerView.ViewHolder {

        ImageView ivHeader;
        TextView tvNickName;
        TextView tvTitle;
        TextView tvContent;
        TextView tvBottomInfo;

        public ItemQAHolder(View itemView) {
            super(itemView);
            ivHeader = itemView.findViewById(R.id.iv_header);
            tvNickName = itemView.findViewById(R.id.tv_nickname);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvBottomInfo = itemView.findViewById(R.id.tv_bottom_info);
        }
    }

    // 授课坊holder
    private static class ItemTeachHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvType;
        TextView tvFileQueCount;
        TextView tvUpdateTime;
        TextView tvTitle;
        TextView tvSharer;

        public ItemTeachHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvType = itemView.findViewById(R.id.tv_type);
            tvFileQueCount = itemView.findViewById(R.id.tv_file_que_count);
            tvUpdateTime = itemView.findViewById(R.id.tv_update_time);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSharer = itemView.findViewById(R.id.tv_sharer);
        }
    }

}
