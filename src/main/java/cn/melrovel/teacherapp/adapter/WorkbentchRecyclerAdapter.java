/*
 * RecyclerView version of the album entry list. It reverses the given list in place and binds each
 * entry's count and a rounded Glide face image into a single holder type. Taps on the image go to
 * a listener along with the bound position. The listener is set through setItemClick and must be
 * in place before any image is tapped, because the click handler calls it without a null check.
 */
package cn.melrovel.teacherapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.model.UnrecognizedAlbumBean;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.common.module.image.GlideApp;

import java.util.Collections;
import java.util.List;

public class WorkbentchRecyclerAdapter extends RecyclerView.Adapter {

    private List<UnrecognizedAlbumBean.ListBean> mList;
    private Context mContext;


    public WorkbentchRecyclerAdapter(Context context, List<UnrecognizedAlbumBean.ListBean> list) {
        this.mContext = context;
        // The reversal changes the caller's list, so the last entry supplied is shown first.
        Collections.reverse(list);
        mList = list;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_text_workbentch, parent, false);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof Holder) {
            UnrecognizedAlbumBean.ListBean bean = mList.get(position);
            Holder holder = (Holder) viewHolder;
            // Concatenation passes the count as text rather than as a resource id for setText.
            holder.textView.setText("" + bean.getCount());

            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(26)).override(300, 300);
            GlideApp.with(mContext).load(bean.getFaceUrl()).placeholder(R.drawable.ic_loading).apply(requestOptions).into((holder.imageView));
            // The click reports the position captured when the row was bound.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position);
                }
            });
            // The item view's tag holds the same bound position, for code that reads it from the
            // view.
            viewHolder.itemView.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView imageView;
        LinearLayout linear_1;

        public Holder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_workbentch);
            textView = itemView.findViewById(R.id.tv_workbentch);
            linear_1 = itemView.findViewById(R.id.linear_1);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * Starts null. setItemClick sets it, and the image click handler reads it when a tap happens.
     */
    private OnItemClickListener onItemClickListener = null;

    public void setItemClick(OnItemClickListener onItemClick) {
        this.onItemClickListener = onItemClick;
    }

}
