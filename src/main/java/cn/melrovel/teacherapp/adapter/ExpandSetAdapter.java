/*
 * Shows classes as expandable groups with their students as rows, keeping each row's selected
 * state in the database rather than in memory. getChildView queries that state by class id and
 * student id to colour the row. Each tap queries it again, flips a stored 0 or 1 with
 * updateStudentLayers and repaints that row's text colour and icon directly. No list refresh is
 * triggered, so only the tapped row changes on screen until rows are bound again.
 */
package cn.melrovel.teacherapp.adapter;

import android.app.Activity;
import android.graphics.Color;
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

public class ExpandSetAdapter extends BaseExpandableListAdapter {
    public Activity mActivity;
    public List<StudentListBean.ClassListBean> mGroupList;
    public  List<List<StudentListBean.ClassListBean.StuListBean>> mChildList;
    /**
     * Created from the activity in the constructor and used by every bind and click, so each bind
     * runs one query for its student.
     */
    private final DataBaseManager dataBaseManager;
    private List<Map<Integer, Boolean>> mMapSelected = new ArrayList<Map<Integer, Boolean>>();
    /**
     * State values as stored in the database. Any other result from queryStudentMembers leaves a
     * recycled row's colour and icon unchanged, and clicks on that row do nothing.
     */
    private static final int IS_NO_SELECT = 0;
    private static final int IS_SELECT = 1;

    public ExpandSetAdapter(Activity mActivity,
                            List<StudentListBean.ClassListBean> mGroupList,
                            List<List<StudentListBean.ClassListBean.StuListBean>> mChildList) {
        this.mActivity = mActivity;
        this.mGroupList = mGroupList;
        this.mChildList = mChildList;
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
            // Group rows use the activity_expand_group_pre layout; the arrow points up when
            // expanded and down when collapsed.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.activity_expand_group_pre, parent, false);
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
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.activity_expand_child_pre, parent, false);
            holder.tvExpandChild = (TextView) convertView.findViewById(R.id.tv_expand_child);
            holder.ivExpandableChild = (ImageView) convertView.findViewById(R.id.iv_expandable_child);
            convertView.setTag(holder);
        }else{
            holder = (ChildViewHolder) convertView.getTag();
        }
        int classId =  mGroupList.get(groupPosition).getClassId();
        int stuId = mChildList.get(groupPosition).get(childPosition).getStuId();
        // Looked up on each bind, so a row scrolled back into view shows the value stored by an
        // earlier tap.
        int selectStu = dataBaseManager.queryStudentMembers(classId,stuId);
        // Unselected rows get grey text and the empty icon; selected rows get white text and the
        // edit-select icon.
        if(selectStu == IS_NO_SELECT){
            holder.tvExpandChild.setTextColor(Color.parseColor("#a5a5a5"));
            holder.ivExpandableChild.setBackground(mActivity.getResources().getDrawable(R.drawable.ic_select_not_black));
        }else if(selectStu == IS_SELECT){
            holder.ivExpandableChild.setBackground(mActivity.getResources().getDrawable(R.drawable.ic_kid_edit_select));
            holder.tvExpandChild.setTextColor(Color.parseColor("#ffffff"));
        }
        holder.tvExpandChild.setText(mChildList.get(groupPosition).get(childPosition).getStuName());
        // Set anew on each bind so the listener captures this row's positions and the classId and
        // stuId read above.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Queries the database again instead of reusing selectStu, so a second tap sees
                // what the first one stored. Example: a stored 0 becomes white text, the
                // edit-select icon and a stored 1; the next tap reads 1 and reverses all three.
                int selectStud = dataBaseManager.queryStudentMembers(mGroupList.get(groupPosition).getClassId(),mChildList.get(groupPosition).get(childPosition).getStuId());
                if(selectStud == IS_NO_SELECT){
                    holder.tvExpandChild.setTextColor(Color.parseColor("#ffffff"));
                    holder.ivExpandableChild.setBackground(mActivity.getResources().getDrawable(R.drawable.ic_kid_edit_select));
                    // Written after the views are repainted, using the classId and stuId captured
                    // at bind time.
                    dataBaseManager.updateStudentLayers(classId,stuId,IS_SELECT);
                }else if(selectStud == IS_SELECT){
                    holder.tvExpandChild.setTextColor(Color.parseColor("#a5a5a5"));
                    holder.ivExpandableChild.setBackground(mActivity.getResources().getDrawable(R.drawable.ic_select_not_black));
                    dataBaseManager.updateStudentLayers(classId,stuId,IS_NO_SELECT);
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
