/*
 * Lists notices one row each, showing the title, the content rendered from HTML, the creation time
 * and a read-status line. Tapping a row opens NoticeDetailActivity with that notice's id and its
 * isSendMsg value. The constructor's list is used directly and not copied.
 */
package cn.melrovel.teacherapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.model.NoticeParentBean;
import cn.melrovel.teacherapp.ui.notice.NoticeDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * provide views to show notice list data
 *
 */
public class NoticelistAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The constructor replaces this initial list with the caller's list, which must not be null
     * because getItemCount calls size() on it.
     */
    private List<NoticeParentBean.DatasBean> mNoticeBeanList = new ArrayList<>();

    public NoticelistAdapter(Context mContext, List<NoticeParentBean.DatasBean> mNoticeBeanList) {
        this.mContext = mContext;
        this.mNoticeBeanList = mNoticeBeanList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates item_notice, and viewType is ignored because the adapter has only one
        // kind of row.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_notice, parent, false);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holders, int position) {
        if (holders instanceof Holder) {
            /* attributes of item views */
            final NoticeParentBean.DatasBean bean = mNoticeBeanList.get(position);
            String title = bean.getNoticeTitle();//notice title
            String content = bean.getContent();
            String time = bean.getCreateTime();
            final int isAllRead = bean.getIsAllRead();//whether is all read
            final int noReadNum = bean.getNoReadNum();
            final int isSendMsg = bean.getIsSendMsg();//whether distribute message

            // A null field skips its setText call, so a recycled holder keeps the text of the
            // notice it showed before in that view.
            if (title != null) ((Holder) holders).tvTitle.setText(title);
            if (content != null)
                ((Holder) holders).tvContent.setText(Html.fromHtml(content));
            if (time != null) ((Holder) holders).tvTime.setText(time);

            // An isAllRead value of 0 shows the fixed all-read text in gray. A value of 1 shows
            // noReadNum followed by a suffix in blue, so 4 displays "4" plus the suffix. Any other
            // value leaves the previous text and color.
            if (isAllRead == 0) {
                ((Holder) holders).tvCount.setText("全部已读");
                ((Holder) holders).tvCount.setTextColor(Color.parseColor("#999999"));
            } else if (isAllRead == 1) {
                ((Holder) holders).tvCount.setText(noReadNum + "人未读");
                ((Holder) holders).tvCount.setTextColor(Color.parseColor("#4A90E2"));
            }
            ((Holder) holders).relativeNotice.setOnClickListener(new View.OnClickListener() {
                // The listener captures this row's bean, so the id is read from the notice the row
                // was bound to.
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, NoticeDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // NoticeDetailActivity receives the extras noticeId and isSendMsg.
                    bundle.putInt("noticeId", bean.getNoticeId());//notice id
                    bundle.putInt("isSendMsg", isSendMsg);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        //return the number of notice
        return mNoticeBeanList.size();
    }

    /**
     * Holds the five views found once when the row is inflated; each bind reuses them.
     */
    class Holder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        private final TextView tvCount;
        private final RelativeLayout relativeNotice;
        private final TextView tvContent;
        private final TextView tvTime;

        public Holder(@NonNull View itemView) {
            super(itemView);

            /* findings of views */
            relativeNotice = itemView.findViewById(R.id.relative_notice);
            tvTitle = itemView.findViewById(R.id.tv_notice_title);//notice title
            tvContent = itemView.findViewById(R.id.tv_notice_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvCount = itemView.findViewById(R.id.tv_count);
        }
    }

    public void refresh() {
    }
}
