/*
 * Shows each field-name string in tv_field_name of the required field item layout;
 * BaseQuickAdapter holds the strings and calls convert once per bound row.
 */
package cn.melrovel.teacherapp.module.enroll.view.adapter;

import cn.melrovel.teacherapp.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EnrollFormSetRequiredAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EnrollFormSetRequiredAdapter() {
        super(R.layout.enroll_recycle_item_form_set_required_filed);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_field_name, item);
    }
}
