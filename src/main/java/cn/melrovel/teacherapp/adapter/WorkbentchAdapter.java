/*
 * Shows unrecognized album entries, each with a count and a face picture that Glide loads with
 * rounded corners. Any list given to the constructor or to setStatus is reversed in place before
 * it is shown, so the caller's own list is reordered too. Rows reuse their convert views through a
 * Holder stored in the view tag.
 */
package cn.melrovel.teacherapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.model.UnrecognizedAlbumBean;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.common.module.image.GlideApp;

import java.util.Collections;
import java.util.List;

public class WorkbentchAdapter extends BaseAdapter {

    private List<UnrecognizedAlbumBean.ListBean> mList;
    private Context mContext;


    public WorkbentchAdapter(Context context, List<UnrecognizedAlbumBean.ListBean> list) {
        this.mContext = context;
        Collections.reverse(list);
        mList = list;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_text_workbentch, parent, false);
            holder = new Holder();
            holder.textView = convertView.findViewById(R.id.tv_workbentch);
            holder.imageView = convertView.findViewById(R.id.iv_workbentch);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        UnrecognizedAlbumBean.ListBean bean = mList.get(position);
        // Concatenating with an empty string passes a CharSequence; setText with a bare int would
        // treat the count as a string resource id.
        holder.textView.setText(""+bean.getCount());

        // Corners get a 26-pixel radius and the image is decoded at 300 by 300 pixels. ic_loading
        // shows until the load finishes. Loading into a reused view replaces that view's earlier
        // Glide request.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(26)).override(300, 300);
        GlideApp.with(mContext).load(bean.getFaceUrl()).placeholder(R.drawable.ic_loading).apply(requestOptions).into((holder.imageView));

        return convertView;
    }
       /**
        * Swaps in a new list, reversed in place in the same way as in the constructor.
        */
       public void setStatus(List<UnrecognizedAlbumBean.ListBean> mListBean) {
        Collections.reverse(mListBean);
         this.mList = mListBean;
    }
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class Holder {
        TextView textView;
        ImageView imageView;
    }

}
