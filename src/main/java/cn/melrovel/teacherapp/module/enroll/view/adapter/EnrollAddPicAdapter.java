/*
 * Shows a picture grid backed by a list of EnrollItemPicBean: mark 0 is an uploaded picture with a
 * delete button, and any other mark is the add tile. The list is kept by reference, so the
 * constructor, setData, getModels and deletions all act on the caller's list object. A delete
 * removes the bean and appends a new add tile when the last remaining item is a picture. It then
 * passes the list to onDeleteClick and refreshes the whole grid. Taps on a picture or on the add
 * tile reach OnPicClickListener only when one is set.
 */
package cn.melrovel.teacherapp.module.enroll.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.model.EnrollItemPicBean;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;

import java.util.ArrayList;

public class EnrollAddPicAdapter extends RecyclerView.Adapter<EnrollAddPicAdapter.ViewHolder> {

    /**
     * The empty list is replaced by the constructor argument, so it serves only as an initial
     * value.
     */
    private ArrayList<EnrollItemPicBean> picUrlList = new ArrayList<>();
    private OnPicClickListener onPicClickListener;
    /**
     * Blocks a second delete from starting while one is running; it is set and cleared within the
     * same click handler.
     */
    private boolean processing;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivPicture;
        ImageView ivDelete;
        TextView tvAddPic;//添加图片文字

        public ViewHolder(View v) {
            super(v);
            ivPicture = v.findViewById(R.id.iv_pic);
            ivDelete = v.findViewById(R.id.iv_delete);
            tvAddPic = v.findViewById(R.id.tv_add_pic);
        }
    }

    public EnrollAddPicAdapter(ArrayList<EnrollItemPicBean> models) {
        this.picUrlList = models;
    }

    public void setData(ArrayList<EnrollItemPicBean> models) {
        this.picUrlList = models;
        notifyDataSetChanged();
    }

    public ArrayList<EnrollItemPicBean> getModels() {
        return picUrlList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.enroll_recycle_item_add_pic, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Mark 0 draws a picture with a delete button; any other mark draws the add tile.
        if (getItem(position).getMark() == 0) {
            ImageLoadUtil.showActionImg(holder.ivPicture, getItem(position).getPicUrl());
            holder.ivDelete.setVisibility(View.VISIBLE);
            holder.tvAddPic.setVisibility(View.GONE);
            // The bean is captured so that the click handlers look up its current index with
            // indexOf and remove it by identity, rather than relying on the position the holder
            // was bound at.
            final EnrollItemPicBean bean = picUrlList.get(position);
            holder.ivPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = picUrlList.indexOf(bean);
                    if (null != onPicClickListener) {
                        onPicClickListener.onItemPicClick(index);
                    }
                }
            });
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (processing) {
                        return;
                    }
                    processing = true;
                    if (picUrlList.size() > 0) {
                        picUrlList.remove(bean);
                        // If the item now at the end is still a picture, no add tile ends the
                        // list, so a mark-1 bean with an empty URL is appended; if the end is
                        // already an add tile, nothing is added.
                        if (picUrlList.get(picUrlList.size() - 1).getMark() == 0) {
                            EnrollItemPicBean picBean = new EnrollItemPicBean();
                            picBean.setMark(1);
                            picBean.setPicUrl("");
                            picUrlList.add(picBean);
                        }
                        if (null != onPicClickListener) {
                            // The listener receives the adapter's own list object after the
                            // removal and any added tile.
                            onPicClickListener.onDeleteClick(picUrlList);
                        }
                        notifyDataSetChanged();
                    }
                    processing = false;
                }
            });
        } else {
            // The add tile uses a fixed drawable, hides the delete icon and shows the hint text.
            holder.ivPicture.setImageResource(R.drawable.ic_evaluation_add_picture);
            holder.ivDelete.setVisibility(View.GONE);
            holder.tvAddPic.setVisibility(View.VISIBLE);

            holder.ivPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onPicClickListener) {
                        onPicClickListener.onAddPicClick();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return picUrlList.size();
    }

    public EnrollItemPicBean getItem(int position) {
        return picUrlList.get(position);
    }

    public void setOnPicClickListener(OnPicClickListener onPicClickListener) {
        this.onPicClickListener = onPicClickListener;
    }

    public interface OnPicClickListener {

        void onItemPicClick(int position);

        void onAddPicClick();

        void onDeleteClick(ArrayList<EnrollItemPicBean> models);
    }
}
