/*
 * Supplies the tag views for a FlowLayout of domain labels. TagAdapter holds the bean list, and
 * for each position getView inflates a label TextView that shows that bean's name. Selection
 * handling is left to TagAdapter.
 */
package cn.melrovel.teacherapp.adapter.filterrecord;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.TagAdapter;
import cn.melrovel.teacherapp.model.DomainSimpleBean;
import cn.melrovel.teacherapp.ui.view.FlowLayout;

import java.util.List;

/**
 * Desc:重要领域bean Adapter
 *
 */
public class FilterRecordDomainAdapter extends TagAdapter<DomainSimpleBean> {


    private List<DomainSimpleBean> mDatas;
    private Context mContext;

    public FilterRecordDomainAdapter(List<DomainSimpleBean> datas, Context context) {
        super(datas);
        this.mDatas = datas;
        this.mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, DomainSimpleBean domainBean) {
        // Inflated with attachToRoot false so that the FlowLayout adds the view itself. The
        // layout's root must be a TextView for the cast to hold.
        TextView tv = (TextView) LayoutInflater.from(mContext)
                .inflate(R.layout.evaluate_tag_item_domain_label, parent, false);
        tv.setText(domainBean.getName());
        return tv;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
    }
}
