/*
 * Shows classes as expandable groups and students as rows with a tick icon, keeping each student's
 * ticked state in the database. Binding a row queries the state for its class id and student id,
 * showing ic_select for 1 or the empty icon for 0. Tapping a row queries again, swaps the icon and
 * writes the opposite value with updateStudentLayers. It does this without refreshing the list,
 * and the text colour is never changed.
 */
package cn.melrovel.teacherapp.adapter;

import android.app.Activity;
import android.content.ContentValues;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.db.DataBaseManager;
import cn.melrovel.teacherapp.model.StudentListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExpandSlidingAdapter extends BaseExpandableListAdapter {
    public Activity mActivity;
    public List<StudentListBean.ClassListBean> mGroupList;
    public  List<List<StudentListBean.ClassListBean.StuListBean>> mChildList;
    private final DataBaseManager dataBaseManager;
    private List<Map<Integer, Boolean>> mMapSelected = new ArrayList<Map<Integer, Boolean>>();

    public ExpandSlidingAdapter(Activity mActivity,
                                List<StudentListBean.ClassListBean> mGroupList,
                                List<List<StudentListBean.ClassListBean.StuListBean>> mChildList) {
        this.mActivity = mActivity;
        this.mGroupList = mGroupList;
        this.mChildList = mChildList;
        // Created here and queried on every bind and every click.
        dataBaseManager = new DataBaseManager(mActivity);
    }

    @Override
    public int getGroupCount() {
        return mGroupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return  mChildList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return   mChildList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.activity_expand_group, parent, false);
            holder = new GroupViewHolder();
            holder.tvExpandGroup = (TextView) convertView.findViewById(R.id.tv_expand_group);
            holder.ivExpandableGroup = (ImageView) convertView.findViewById(R.id.iv_expandable_group);
            convertView.setTag(holder);
        }else{
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.tvExpandGroup.setText(mGroupList.get(groupPosition).getClassName());
        if(isExpanded) {
            holder.ivExpandableGroup.setBackgroundResource(R.drawable.ic_group_up);
        }else{
            holder.ivExpandableGroup.setBackgroundResource(R.drawable.ic_group_down);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder holder;
        if (convertView == null) {
           holder  =  new ChildViewHolder();
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.activity_expand_child, parent, false);
            holder.tvExpandChild = (TextView) convertView.findViewById(R.id.tv_expand_child);
            holder.ivExpandableChild = (ImageView) convertView.findViewById(R.id.iv_expandable_child);
            convertView.setTag(holder);
        }else{
            holder = (ChildViewHolder) convertView.getTag();
        }
        final int classId =  mGroupList.get(groupPosition).getClassId();
        final int stuId = mChildList.get(groupPosition).get(childPosition).getStuId();
        // Values other than 0 or 1 change nothing, so a recycled row keeps the icon of the student
        // it showed before.
        int selectStu = dataBaseManager.queryStudentMembers(classId,stuId);
        if(selectStu == 0){
            holder.ivExpandableChild.setBackground(mActivity.getResources().getDrawable(R.drawable.ic_select_not_black));
        }else if(selectStu == 1){
            holder.ivExpandableChild.setBackground(mActivity.getResources().getDrawable(R.drawable.ic_select));
        }
        holder.tvExpandChild.setText(mChildList.get(groupPosition).get(childPosition).getStuName());
        // Replaced on each bind so the listener uses this row's positions and the classId and
        // stuId captured above.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickClassId = mGroupList.get(groupPosition).getClassId();
                int clickStuId = mChildList.get(groupPosition).get(childPosition).getStuId();
                // Re-read at click time so repeated taps alternate. Example: a stored 0 gives
                // ic_select and stores 1; the next tap reads 1, shows the empty icon and stores 0.
                int selectStud = dataBaseManager.queryStudentMembers(clickClassId,clickStuId);
                ContentValues values = new ContentValues();
                values.put("class_id", classId);
                values.put("stu_id", stuId);
                if(selectStud == 0){
                    holder.ivExpandableChild.setBackground(mActivity.getResources().getDrawable(R.drawable.ic_select));
                    // Store the flipped value. The next bind reads it back through
                    // queryStudentMembers.
                    dataBaseManager.updateStudentLayers(classId,stuId,1);
                }else if(selectStud == 1){
                    // Turning a student off writes 0 with the same bind-time ids.
                    holder.ivExpandableChild.setBackground(mActivity.getResources().getDrawable(R.drawable.ic_select_not_black));
                    dataBaseManager.updateStudentLayers(classId,stuId,0);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    class GroupViewHolder{
        ImageView ivExpandableGroup;
        TextView tvExpandGroup;
    }

    class ChildViewHolder{
        ImageView ivExpandableChild;
        TextView tvExpandChild;
    }
}
