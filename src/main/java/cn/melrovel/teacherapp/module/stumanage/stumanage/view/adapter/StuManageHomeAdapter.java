/*
 * Feeds an expandable list with classes as groups and each class's students as children. The group
 * and child lists are parallel: child list i holds the students of group i, so both must match in
 * size and order. Group rows show the class name, an arrow that follows the expanded state and a
 * pending-review badge sized by the count. Child rows show the name, a circular head photo and a
 * waiting label, and a tap opens the student detail screen for that student's id. Rows are
 * recycled, and their view holders are kept in each view's tag.
 */
package cn.melrovel.teacherapp.module.stumanage.stumanage.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.stumanage.stumanage.model.StuManageClassAndStuListBean;
import cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity.StuManageStuDetailActivity;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;

import java.util.List;

public class StuManageHomeAdapter extends BaseExpandableListAdapter {
    public Activity mActivity;
    public List<StuManageClassAndStuListBean.ItemClassBean> mGroupList;
    public List<List<StuManageClassAndStuListBean.ItemClassBean.ItemStuBean>> mChildList;
    /**
     * Keeps the caller's lists by reference rather than copying them, so edits the caller makes
     * show up once the adapter is notified.
     */
    public StuManageHomeAdapter(Activity mActivity, List<StuManageClassAndStuListBean.ItemClassBean> mGroupList,
            List<List<StuManageClassAndStuListBean.ItemClassBean.ItemStuBean>> mChildList) {
        this.mActivity = mActivity;
        this.mGroupList = mGroupList;
        this.mChildList = mChildList;
    }

    @Override
    public int getGroupCount() {
        return mGroupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Indexes the child list by group position, so every group needs a child list at the same
        // index, even an empty one.
        return mChildList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mChildList.get(groupPosition).get(childPosition);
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
        GroupViewHolder holder;
        // Inflates the group layout and looks up its views only when no recycled view is offered;
        // a recycled view brings its holder back through getTag.
        if (convertView == null){
            convertView = LayoutInflater.from(mActivity).inflate(
                    R.layout.stu_manage_recycle_item_expand_class, parent, false);
            holder = new GroupViewHolder();
            holder.tvClassName = convertView.findViewById(R.id.tv_class_name);
            holder.ivTriangle = convertView.findViewById(R.id.iv_triangle);
            holder.flCheckOneNum = convertView.findViewById(R.id.fl_check_one_num);
            holder.flCheckTwoNum = convertView.findViewById(R.id.fl_check_two_num);
            holder.tvCheckOneNum = convertView.findViewById(R.id.tv_check_one_num);
            holder.tvCheckTwoNum = convertView.findViewById(R.id.tv_check_two_num);
            holder.ivCheckMoreThan99 = convertView.findViewById(R.id.iv_check_more_than_99);
            convertView.setTag(holder);
        }else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.tvClassName.setText(mGroupList.get(groupPosition).getClassName());
        // The arrow is set on every bind because a recycled view may come from a group that was in
        // the other state.
        if (isExpanded){
            holder.ivTriangle.setBackgroundResource(R.drawable.ic_expand_blue);
        }else {
            holder.ivTriangle.setBackgroundResource(R.drawable.ic_right_blue);
        }
        //有待审核的
        if (mGroupList.get(groupPosition).getCheckCount()>0 &&
                mGroupList.get(groupPosition).getCheckCount()<10){
            // The badge is chosen by checkCount. From 1 to 9 it uses the one-digit frame, so 7
            // shows "7". From 10 to 99 it uses the two-digit frame, so 42 shows "42". At 100 or
            // more only the more-than-99 image shows, with no number. At 0 or below all three are
            // hidden. Each branch sets all three visibilities so a recycled row never keeps a
            // badge from an earlier group.
            holder.flCheckOneNum.setVisibility(View.VISIBLE);
            holder.flCheckTwoNum.setVisibility(View.GONE);
            holder.ivCheckMoreThan99.setVisibility(View.GONE);
            holder.tvCheckOneNum.setText(mGroupList.get(groupPosition).getCheckCount()+"");
        }else if (mGroupList.get(groupPosition).getCheckCount()>=10 &&
                mGroupList.get(groupPosition).getCheckCount()<100){
            holder.flCheckTwoNum.setVisibility(View.VISIBLE);
            holder.flCheckOneNum.setVisibility(View.GONE);
            holder.ivCheckMoreThan99.setVisibility(View.GONE);
            holder.tvCheckTwoNum.setText(mGroupList.get(groupPosition).getCheckCount()+"");
        }else if (mGroupList.get(groupPosition).getCheckCount()>0 &&
                mGroupList.get(groupPosition).getCheckCount()>=100){
            holder.ivCheckMoreThan99.setVisibility(View.VISIBLE);
            holder.flCheckTwoNum.setVisibility(View.GONE);
            holder.flCheckOneNum.setVisibility(View.GONE);
        }else {
            holder.flCheckOneNum.setVisibility(View.GONE);
            holder.flCheckTwoNum.setVisibility(View.GONE);
            holder.ivCheckMoreThan99.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        ChildViewHolder childHolder;
        if (convertView == null) {
            childHolder = new ChildViewHolder();
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.stu_manage_recycle_item_expand_child,
                    parent, false);
            childHolder.tvName = convertView.findViewById(R.id.tv_name);
            childHolder.tvWaitCheck = convertView.findViewById(R.id.tv_wait_check);
            childHolder.ivHeader = convertView.findViewById(R.id.iv_header);
            convertView.setTag(childHolder);
        }else {
            childHolder = (ChildViewHolder) convertView.getTag();
        }
        // The student is read by group and child position from the parallel child list.
        StuManageClassAndStuListBean.ItemClassBean.ItemStuBean itemStuBean = mChildList.get(groupPosition).get(childPosition);
        childHolder.tvName.setText(itemStuBean.getStuName());
        ImageLoadUtil.loadCircleImage(childHolder.ivHeader,itemStuBean.getHeadPortrait());
        // Status 0 shows the waiting label and any other status hides it; it is reset on each bind
        // for recycled rows.
        if (itemStuBean.getStatus()==0){
            childHolder.tvWaitCheck.setVisibility(View.VISIBLE);
        }else {
            childHolder.tvWaitCheck.setVisibility(View.GONE);
        }
        // A final copy lets the anonymous listener reach the holder; its TextView supplies the
        // Context used to start the detail activity.
        final ChildViewHolder clickHolder = childHolder;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is looked up again at tap time through the captured positions, so it
                // reflects the list's contents when clicked rather than when bound.
                int stuId = mChildList.get(groupPosition).get(childPosition).getStuId();
                StuManageStuDetailActivity.mStartActivity(clickHolder.tvName.getContext(),stuId);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows be selected and receive clicks from the list.
        return true;
    }
    /**
     * Caches the group row's views so findViewById runs only once for each inflated row.
     */
    class GroupViewHolder{
        TextView tvClassName;
        FrameLayout flCheckOneNum;
        FrameLayout flCheckTwoNum;
        ImageView ivTriangle;
        ImageView ivCheckMoreThan99;
        TextView tvCheckOneNum;
        TextView tvCheckTwoNum;
    }
    class ChildViewHolder{
        TextView tvName;
        TextView tvWaitCheck;
        ImageView ivHeader;
    }
}
