/*
 * Backs a list menu with one text row per string. Each row view keeps a ViewHolder in its tag, so
 * a recycled row only has its text reset and skips the view lookup.
 */
package cn.melrovel.teacherapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawer menu of a child's evaluation report: one row per domain name, in list order, so a row
 * index is a domain index.
 */
public class EvaLuationMenuAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<String> mList;

    public EvaLuationMenuAdapter(Context context, List<String> list) {
        mContext = context;
        // A null list becomes an empty one, so getCount returns 0 and no later method needs a null
        // check.
        mList = list != null ? list : new ArrayList<String>();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself: row 2 has id 2.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated with parent for its layout params but not attached (false),
        // because the list view attaches it. The holder goes into the tag, so a reused row skips
        // findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_menu, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(mList.get(position));
        return convertView;
    }

    private static class ViewHolder {
        final TextView tvName;

        ViewHolder(View view) {
            tvName = view.findViewById(R.id.tv_menu_name);
        }
    }
}
