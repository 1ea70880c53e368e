/*
 * Lists one row per class whose parents have not read the notice, showing the class name and the
 * count of children whose parents have not read it. A tap on the row's layout starts the
 * reader-list screen for that class. The notice detail bean and the class number go in the
 * Intent's extras, with the bean passed as a Serializable.
 */
package cn.melrovel.teacherapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.model.NoticeDetailBean;
import cn.melrovel.teacherapp.ui.notice.ReadAndNoListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Classes whose parents have not read the notice (page 0 of NoticePagerAdapter); the twin of
 * NoticeItemAdapter2. A tap opens ReadAndNoListActivity on the unread page (tag 0).
 */
public class NoticeItemAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private String[] mTitles;
    private List<NoticeDetailBean.NoReaderListDatasBean> mNoReaderListDatas = new ArrayList<>();
    private NoticeDetailBean mNoticeDetailBean;

    public NoticeItemAdapter(Context mContext, String[] mTitles, List<NoticeDetailBean.NoReaderListDatasBean> NoReaderListDatas, NoticeDetailBean mNoticeDetailBean) {
        this.mContext = mContext;
        this.mTitles = mTitles;
        this.mNoReaderListDatas = NoReaderListDatas;
        this.mNoticeDetailBean = mNoticeDetailBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_read_no, parent, false);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holders, int position) {
        if (holders instanceof Holder) {
            // getItemCount is the list size, so an empty list binds no rows; the check also keeps
            // get(position) from running on an empty list.
            if (mNoReaderListDatas.size() > 0) {
                NoticeDetailBean.NoReaderListDatasBean bean = mNoReaderListDatas.get(position);
                String className = bean.getClassName();
                // classno is final so the click listener built below can capture it. Each bind
                // makes a new listener for the row's current class, replacing the one a recycled
                // row still carried.
                final String classno = bean.getClassno();
                Holder holder = (Holder) holders;
                holder.className.setText(className);
                // The count is followed by a fixed suffix; for example, stuNum 3 gives "3名幼儿的家长未读"
                // (the parents of 3 children have not read).
                holder.tvContent.setText(bean.getStuNum() + "名幼儿的家长未读");

                holder.relativeNoRead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ReadAndNoListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("mNoticeDetailBean", mNoticeDetailBean);
                        bundle.putString("classno", classno);
                        // The keys "mNoticeDetailBean", "classno" and "tag" must match what the
                        // receiving activity reads. Because the bean travels as a Serializable, it
                        // and its fields must stay serializable.
                        bundle.putInt("tag", 0);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the list reference passed to the constructor, which is kept as is, so
        // changes to that list appear after a notify call.
        return mNoReaderListDatas.size();
    }

    /**
     * Looks up the class name, the count text and the clickable layout once for each inflated row.
     */
    class Holder extends RecyclerView.ViewHolder {

        private final TextView className;
        private final RelativeLayout relativeNoRead;
        private final TextView tvContent;

        public Holder(@NonNull View itemView) {
            super(itemView);
            className = itemView.findViewById(R.id.class_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            relativeNoRead = itemView.findViewById(R.id.relative_no_read);
        }

    }
}
