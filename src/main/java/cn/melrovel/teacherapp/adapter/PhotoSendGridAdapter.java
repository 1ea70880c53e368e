/*
 * Shows one class's students as a grid of toggleable name cells. Selection state is a caller-owned
 * list indexed by class position, then student position, with each map keyed by student id;
 * setStatus picks which class slice the grid reads and writes. A tap flips the cell's background
 * and map entry, writes 1 or 0 through DataBaseManager.updateStudentLayers, and posts a sticky
 * TagBeanEvent so listeners can react.
 */
package cn.melrovel.teacherapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.db.DataBaseManager;
import cn.melrovel.teacherapp.event.model.TagBeanEvent;
import cn.melrovel.teacherapp.model.StudentListBean;
import cn.melrovel.teacherapp.utils.EventBusUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PhotoSendGridAdapter extends BaseAdapter {
    private List<StudentListBean.ClassListBean.StuListBean> mStuList;
    /**
     * Held by reference, so taps mutate the caller's nested maps directly, and getStudentStatus
     * hands that same list back.
     */
    private List<List<Map<Integer, Boolean>>> mSelectList2 = new ArrayList<>();
    private Context mContext;
    private boolean isFirst = false;
    private List<StudentListBean.ClassListBean> mClassList = new ArrayList<>();
    private int mPositionParent = 0;
    /**
     * Grows by one entry per selecting tap and shrinks by one per deselecting tap, never below
     * empty; setStatus clears it.
     */
    private final List<String> strList = new ArrayList<>();
    private final DataBaseManager dataBaseManager;

    public PhotoSendGridAdapter(Context context, List<StudentListBean.ClassListBean.StuListBean> list
            , List<List<Map<Integer, Boolean>>> selectList2, List<StudentListBean.ClassListBean> classList) {
        this.mContext = context;
        this.mStuList = list;
        this.mSelectList2 = selectList2;
        this.mClassList = classList;
        dataBaseManager = new DataBaseManager(mContext);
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
        Holder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_text, parent, false);
            viewHolder = new Holder();
            viewHolder.textView = (TextView) convertView.findViewById(R.id.item_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Holder) convertView.getTag();
        }
        viewHolder.textView.setText(mStuList.get(position).getStuName());
        final int stuId = mStuList.get(position).getStuId();
        //显示学生的选择状态
        if (mSelectList2.get(mPositionParent).get(position).get(stuId)) {
            // Selected students use student_select_selector and others the _2 variant; the map at
            // [mPositionParent][position] must contain this student id because the Boolean is
            // unboxed.
            viewHolder.textView.setBackground(mContext.getResources().getDrawable(R.drawable.student_select_selector));
        } else {
            viewHolder.textView.setBackground(mContext.getResources().getDrawable(R.drawable.student_select_selector_2));
        }
        // A final copy lets the listener reach this cell's TextView; every bind installs a new
        // listener, so a recycled cell always acts for its current position.
        final Holder holder = viewHolder;
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击班级id
                final int classId = mClassList.get(mPositionParent).getClassId();

                //点击学生id
                final int ChildStuId = mStuList.get(position).getStuId();

                //点击学生的状态
               Boolean mBoolean = mSelectList2.get(mPositionParent).get(position).get(ChildStuId);
                // The listener reads mPositionParent at tap time, so the class slice and class id
                // come from the latest setStatus call, not the one in force when the cell was
                // bound.
                if (mBoolean) {
                    if(strList.size() > 0){
                        strList.remove(0);
                    }

                    holder.textView.setBackground(mContext.getResources().getDrawable(R.drawable.student_select_selector_2));
                    mSelectList2.get(mPositionParent).get(position).put(ChildStuId, false);

                    //把未选中的学生存储到数据库
                    dataBaseManager.updateStudentLayers(classId,ChildStuId,0);
                }else {
                    strList.add("1");

                    holder.textView.setBackground(mContext.getResources().getDrawable(R.drawable.student_select_selector));
                    mSelectList2.get(mPositionParent).get(position).put(ChildStuId, true);

                    //把选中学生存储到数据库
                    dataBaseManager.updateStudentLayers(classId,ChildStuId,1);
                }

                //通过eventbus通知选择状态变化
                EventBusUtil.postSticky(new TagBeanEvent(456));

            }
        });
        isFirst = true;
        return convertView;
    }

    public List<List<Map<Integer, Boolean>>> getStudentStatus() {
        return mSelectList2;
    }

    /**
     * 初始化数据
     *
     * @param positionParent
     */
    public void setStatus(int positionParent) {
        // Call before redrawing when another class is chosen; positionParent must be a valid index
        // into both mClassList and the selection list.
        mPositionParent = positionParent;

        //每初始化一次集合,重置strList集合
        strList.clear();
    }

    /**
     * Replace the students together with setStatus for the same class, since getView indexes the
     * selection slice by positions in this list.
     */
    public void setStuList(List<StudentListBean.ClassListBean.StuListBean> list) {
        this.mStuList = list;
    }

    class Holder {
        TextView textView;
    }

}
