/*
 * Turns the leave reasons into tag views for a FlowLayout. Each reason becomes a label TextView
 * showing its name, and selection handling stays with TagAdapter.
 */
package cn.melrovel.teacherapp.module.stumanage.atte.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.TagAdapter;
import cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteLeaveReasonBean;
import cn.melrovel.teacherapp.ui.view.FlowLayout;

import java.util.List;

public class StuManageAtteLeaveReasonAdapter extends TagAdapter<StuManageAtteLeaveReasonBean> {
    /**
     * This is the same list reference passed to the superclass.
     */
    private List<StuManageAtteLeaveReasonBean> mDatas;
    private Context mContext;

    public StuManageAtteLeaveReasonAdapter(List<StuManageAtteLeaveReasonBean> datas, Context context) {
        super(datas);
        this.mDatas = datas;
        this.mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, StuManageAtteLeaveReasonBean s) {
        // The label layout's root must be a TextView for this cast to succeed.
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.stu_manage_atte_leave_reason_lable, parent, false);
        tv.setText(s.getName());
        return tv;
    }

    @Override
    public void onSelected(int position, View view) {
        // Only passes the call to TagAdapter, keeping its default selection behaviour.
        super.onSelected(position, view);
    }

    @Override
    public boolean setSelected(int position, StuManageAtteLeaveReasonBean s) {
        return super.setSelected(position, s);
    }
}
