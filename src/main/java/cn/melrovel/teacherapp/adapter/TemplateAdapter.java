/*
 * Lists template names in a ListView. When a row is tapped, it posts that template's name and
 * content as a sticky TemplateEvent and then closes the hosting screen. Rows reuse their convert
 * views through a Holder stored in the view tag.
 */
package cn.melrovel.teacherapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.event.model.TemplateEvent;
import cn.melrovel.teacherapp.model.TemplateBean;
import cn.melrovel.teacherapp.utils.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

public class TemplateAdapter extends BaseAdapter {
    private Context mContext;
    private List<TemplateBean.DatasBean> mList = new ArrayList<>();

    /**
     * Replaces the field's initial empty list with the caller's list and uses it directly, so
     * later changes to that list show once the view is redrawn. A null list makes getCount throw.
     */
    public TemplateAdapter(Context context, List<TemplateBean.DatasBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_template_2, parent, false);
            holder = new Holder();
            holder.text = convertView.findViewById(R.id.text);
            holder.relativeLayout = convertView.findViewById(R.id.relative);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.text.setText(mList.get(position).getName());
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sticky posting keeps the event available to a subscriber that registers after
                // this screen finishes; the event carries type 2 with the template's name and
                // content. The context must be an Activity, since it is cast to one in order to
                // finish.
                EventBusUtil.postSticky(new TemplateEvent(2, mList.get(position).getName(), mList.get(position).getContent()));
                ((Activity) mContext).finish();
            }
        });
        return convertView;
    }

    @Override
    public int getCount() {
        return this.mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the template name, not the bean.
        return this.mList.get(position).getName();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class Holder {
        RelativeLayout relativeLayout;
        TextView text;
    }
}
