/*
 * Shows classes as expandable groups and their students as rows, and lets the teacher pick
 * students by tapping rows. Selection state lives in the caller-supplied list of per-student maps.
 * The list is indexed by group, then by child, and each map is keyed by student id. getChildView
 * reads it to draw the tick icon, and the click listener writes it. After the first click, tapping
 * a row also clears the previously recorded student and redraws the list, so in practice one
 * student stays selected. Each click posts a sticky SelectedStuIdEvent with the row's positions
 * and its new state.
 */
package cn.melrovel.teacherapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.event.model.SelectedStuIdEvent;
import cn.melrovel.teacherapp.model.StudentListBean;
import cn.melrovel.teacherapp.utils.EventBusUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExpandRelevanceAdapter extends BaseExpandableListAdapter {
    public Activity mActivity;
    public List<StudentListBean.ClassListBean> mGroupList;
    public  List<List<StudentListBean.ClassListBean.StuListBean>> mChildList;
    /**
     * Group position, child position and student id of the last row that was turned on. A later
     * click on a different student turns this entry off.
     */
    private int priPositionParent = 0,priPosition = 0, priStuId = 0;
    /**
     * Replaced by the constructor argument. mMapSelectList.get(g).get(c) must hold a Boolean under
     * the stuId of child c in group g, because getChildView unboxes it and a missing key would
     * throw NullPointerException.
     */
    private List<List<Map<Integer, Boolean>>> mMapSelectList = new ArrayList<List<Map<Integer, Boolean>>>();
    /**
     * True until the first click. That click only toggles its own row, with no previous selection
     * to clear and no list refresh.
     */
    private boolean isFirst = true;

    public ExpandRelevanceAdapter(Activity mActivity,
                                  List<StudentListBean.ClassListBean> mGroupList,
                                  List<List<StudentListBean.ClassListBean.StuListBean>> mChildList,
                                  List<List<Map<Integer, Boolean>>> mapSelectList) {
        this.mActivity = mActivity;
        this.mGroupList = mGroupList;
        this.mChildList = mChildList;
        // Kept by reference, so the caller's list sees every change the clicks make.
        this.mMapSelectList = mapSelectList;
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
        // Ids are plain positions, so a child's id is its index within its group.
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
        // The arrow points up while the group is open and down while it is closed.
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
        int classId =  mGroupList.get(groupPosition).getClassId();
        final int stuId = mChildList.get(groupPosition).get(childPosition).getStuId();
        // Re-applied on every bind because convertView may be a recycled row still showing another
        // student's icon.
        if(mMapSelectList.get(groupPosition).get(childPosition).get(stuId)) {
            holder.ivExpandableChild.setBackground(mActivity.getResources().getDrawable(R.drawable.ic_select));
        } else {
            holder.ivExpandableChild.setBackground(mActivity.getResources().getDrawable(R.drawable.ic_select_not_black));
        }

        holder.tvExpandChild.setText(mChildList.get(groupPosition).get(childPosition).getStuName());
        // A new listener is set on each bind so it captures this row's positions and stuId rather
        // than those of the row the view showed last.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read with the stuId captured at bind time. The writes below use stuIdInt,
                // re-read from the child list, which is the same key while the list is unchanged.
                Boolean selectBean =  mMapSelectList.get(groupPosition).get(childPosition).get(stuId);
                int stuIdInt = mChildList.get(groupPosition).get(childPosition).getStuId();
                if(isFirst) {
                    if (selectBean) {
                        holder.ivExpandableChild.setBackground(mActivity.getResources().getDrawable(R.drawable.ic_select_not_black));
                        mMapSelectList.get(groupPosition).get(childPosition).put(stuIdInt, false);
                    } else {
                        holder.ivExpandableChild.setBackground(mActivity.getResources().getDrawable(R.drawable.ic_select));
                        mMapSelectList.get(groupPosition).get(childPosition).put(stuIdInt, true);
                    }
                    isFirst = false;
                }else{
                    if (selectBean) {
                        holder.ivExpandableChild.setBackground(mActivity.getResources().getDrawable(R.drawable.ic_select_not_black));
                        mMapSelectList.get(groupPosition).get(childPosition).put(stuIdInt, false);
                    } else {
                        holder.ivExpandableChild.setBackground(mActivity.getResources().getDrawable(R.drawable.ic_select));
                        mMapSelectList.get(groupPosition).get(childPosition).put(stuIdInt, true);
                    }
                    // Example: a first click on group 0 child 2 (stuId 7) selects it and records
                    // (0,2,7). A later click on group 1 child 0 (stuId 9) selects 9, sees 9 != 7
                    // and sets map[0][2][7] to false. Tapping the recorded student again clears
                    // nothing else.
                    if(priStuId != stuIdInt){
                        mMapSelectList.get(priPositionParent).get(priPosition).put(priStuId,false);
                    }
                    // Rebinds the visible rows so the cleared previous row shows its unticked
                    // icon.
                    notifyDataSetChanged();
                }
                // selectBean holds the state before the click, so true means the row was just
                // turned off. Only a row being turned on is recorded as the previous selection.
                if(selectBean){
                    EventBusUtil.postSticky(new SelectedStuIdEvent(110,groupPosition,childPosition,false));
                }else {
                    priPositionParent = groupPosition;
                    priPosition = childPosition;
                    priStuId = stuIdInt;
                    EventBusUtil.postSticky(new SelectedStuIdEvent(110,groupPosition,childPosition,true));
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
