/*
 * Feeds a RecyclerView with one image cell per album entry, letting Glide load each entry's
 * picture URL into the image view of item_relevance_first, with a loading placeholder shown until
 * the picture arrives.
 */
package cn.melrovel.teacherapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.model.AlbumInfoBean;

import com.common.module.image.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class RelevanceStudentAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, so entries the caller adds to the list only appear after a notify call.
     */
    private List<AlbumInfoBean.ListBean> mList = new ArrayList<>();
    private Context mContext;

    public RelevanceStudentAdapter(Context mContext, List<AlbumInfoBean.ListBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_relevance_first, parent, false);
        return new RelevanceHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast to RelevanceHolder holds because onCreateViewHolder creates only that type;
        // rebinding a recycled holder starts a new Glide load into the same view.
        GlideApp.with(mContext).load(mList.get(position).getPicUrl())
        .placeholder(mContext.getResources().getDrawable(R.drawable.ic_loading))
        .into(((RelevanceHolder)holder).ivRelevance);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class RelevanceHolder extends RecyclerView.ViewHolder{

        private final ImageView ivRelevance;

        public RelevanceHolder(@NonNull View itemView) {
            super(itemView);

            ivRelevance = itemView.findViewById(R.id.iv_relevance_first);
        }
    }
}
