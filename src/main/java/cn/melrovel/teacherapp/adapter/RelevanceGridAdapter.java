/*
 * Shows one class's students as a grid where taps pick a single student across all classes.
 * Selection lives in a caller-owned list indexed by class position, then student position, with
 * each map keyed by student id; setStatus chooses the class slice used. The click handler
 * remembers the class position, cell position and id of the last tap in the pri fields, clears
 * that entry when a different student is tapped, then posts a sticky SelectedStuIdEvent with the
 * current class and cell positions.
 */
package cn.melrovel.teacherapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.event.model.SelectedStuIdEvent;
import cn.melrovel.teacherapp.model.StudentListBean;
import cn.melrovel.teacherapp.utils.EventBusUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RelevanceGridAdapter extends BaseAdapter {
    private List<StudentListBean.ClassListBean.StuListBean> mStuList;
    private List<List<Map<Integer, Boolean>>> mSelectList2 = new ArrayList<>();
    private Context mContext;
    /**
     * Starts true, but getView sets it false after binding any cell, so once the grid has been
     * drawn, taps take the branch that also clears the previous choice.
     */
    private boolean isFirst = true;
    private List<StudentListBean.ClassListBean> mClassList = new ArrayList<>();
    private int mPositionParent = 0;
    /**
     * Class position, cell position and student id of the last tap; all start at 0 and are
     * overwritten at the end of every tap.
     */
    private int priPositionParent = 0;
    private int priPosition = 0;
    private int priStuId = 0;

    public RelevanceGridAdapter(Context context, List<StudentListBean.ClassListBean.StuListBean> list
            , List<List<Map<Integer, Boolean>>> selectList2, List<StudentListBean.ClassListBean> classList){
        this.mContext = context;
        this.mStuList = list;
        this.mSelectList2 = selectList2;
        this.mClassList = classList;
    }

    @Override
    public int getCount() {
        return mStuList.size();
    }

    @Override
    public Object getItem(int position) {
        return mStuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder viewHolder ;
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_text,parent,false);
            viewHolder = new Holder();
            viewHolder.textView = (TextView) convertView.findViewById(R.id.item_text);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (Holder) convertView.getTag();
        }
        viewHolder.textView.setText(mStuList.get(position).getStuName());

        final int stuId = mStuList.get(position).getStuId();

        if(mSelectList2.get(mPositionParent).get(position).get(stuId)){

            //设置背景
            viewHolder.textView.setBackground(mContext.getResources().getDrawable(R.drawable.student_select_selector));

        }else {

            viewHolder.textView.setBackground(mContext.getResources().getDrawable(R.drawable.student_select_selector_2));

        }

        final Holder holder = viewHolder;
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int childStuId = mStuList.get(position).getStuId();

                Boolean mBoolean = mSelectList2.get(mPositionParent).get(position).get(childStuId);

                if(isFirst){
                    if (mBoolean) {
                        holder.textView.setBackground(mContext.getResources().getDrawable(R.drawable.student_select_selector_2));
                        mSelectList2.get(mPositionParent).get(position).put(childStuId, false);
                    } else {
                        holder.textView.setBackground(mContext.getResources().getDrawable(R.drawable.student_select_selector));
                        mSelectList2.get(mPositionParent).get(position).put(childStuId, true);
                    }
                    isFirst = false;
                }else{
                    // The cell is toggled first, and then the previous tap's entry, when it is
                    // another student, is forced to false.
                    if (mBoolean) {
                        holder.textView.setBackground(mContext.getResources().getDrawable(R.drawable.student_select_selector_2));
                        mSelectList2.get(mPositionParent).get(position).put(childStuId, false);
                    } else {
                        holder.textView.setBackground(mContext.getResources().getDrawable(R.drawable.student_select_selector));
                        mSelectList2.get(mPositionParent).get(position).put(childStuId, true);
                    }

                    //把上一次选择的位置状态置false
                    if (priStuId != childStuId) {
                        mSelectList2.get(priPositionParent).get(priPosition).put(priStuId,false);
                    }

                    //刷新适配器
                    notifyDataSetChanged();
                }

                //记录点击的position
                priPositionParent = mPositionParent;
                // Recorded after the clearing step so the comparison above sees the previous tap,
                // not this one; the redraw just before repaints the cleared cell when it belongs
                // to the class on screen.
                priPosition = position;
                priStuId = childStuId;

                //刷新数据
                EventBusUtil.postSticky(new SelectedStuIdEvent(110,mPositionParent,position,false));

            }
        });
        isFirst = false;
        return convertView;
    }

    public List<List<Map<Integer, Boolean>>> getStudentStatus() {
        return mSelectList2;
    }

    /**
     * 初始化数据
     * @param positionParent
     */
    public void setStatus(int positionParent){
        // Does not redraw, and the pri fields keep pointing into the earlier class, so a tap after
        // switching can still clear a student there.
        this.mPositionParent = positionParent;
    }

    class Holder{
        TextView textView;
    }

    /**
     * Set together with setStatus for the same class, since cells index the selection slice by
     * position in this list.
     */
    public void setStuList(List<StudentListBean.ClassListBean.StuListBean> list) {
        this.mStuList = list;
    }
}
