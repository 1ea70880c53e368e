/*
 * Drives an expandable list for choosing notice recipients, where each group is a class and each
 * child is a student. Selection state is kept in the database through DataBaseManager, not in the
 * beans. Every bind reads the class flags (queryClassLayers) and the student flags
 * (queryStudentMembers). Tapping a group sets or clears the class flag together with every student
 * flag in that class. Tapping a student toggles that student and then recomputes the class flag
 * and the all-members flag. Each tap calls notifyDataSetChanged so every row redraws from the
 * database. Every tap posts a sticky TagBeanEvent(900), except one that completes a class while
 * some other class is still not fully selected.
 */
package cn.melrovel.teacherapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.db.DataBaseManager;
import cn.melrovel.teacherapp.event.model.TagBeanEvent;
import cn.melrovel.teacherapp.model.SelectParentBean;
import cn.melrovel.teacherapp.utils.EventBusUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NoticeParentExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * In the database, class flags use 1 for selected and 0 for not selected. The student code
     * compares against the literals 1 and 0 with the same meaning.
     */
    private static final int IS_SELECT = 1;
    private static final int IS_NO_SELECT = 0;

    public Activity mActivity;
    private List<SelectParentBean.DatasBean> mList = new ArrayList<>();
    private int count = 0;

    /**
     * The adapter creates one DataBaseManager from the activity in its constructor, and every
     * query and update in this class goes through it.
     */
    private final DataBaseManager dataBaseManager;

    public NoticeParentExpandableAdapter(Activity activity, List<SelectParentBean.DatasBean> mList, List<Map<Integer, Boolean>> selectedList, List<List<Map<Integer, Boolean>>> selectedChildList) {
        this.mActivity = activity;
        // The list is kept by reference, so the group and child counts reflect the caller's list
        // each time the view is rebuilt.
        this.mList = mList;

        dataBaseManager = new DataBaseManager(activity);
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of the class's student list, which must not be null.
        return mList.get(groupPosition).getStus().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getStus().get(childPosition);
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
        GroupViewHolder groupViewHolder;

        // A new row is inflated only when no recycled view is offered. The holder is stored in the
        // view's tag and read back when the view is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_expand_group_pre, parent, false);

            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvExpandGroup = convertView.findViewById(R.id.tv_expand_group);
            groupViewHolder.ivExpandableGroup = convertView.findViewById(R.id.iv_expandable_group);
            groupViewHolder.relativeLayout = convertView.findViewById(R.id.relative);
            groupViewHolder.tvCount = convertView.findViewById(R.id.tv_count);

            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }


        SelectParentBean.DatasBean datasBean = mList.get(groupPosition);
        final int classId = datasBean.getClassId();
        final int stuNum = datasBean.getStuNum();
        // i is this class's selection flag, read fresh from the database on each bind.
        int i = dataBaseManager.queryClassLayers(classId);

        List<SelectParentBean.DatasBean.StusBean> stusBeans = mList.get(groupPosition).getStus();
        // The local count is recomputed on every bind by querying each student's flag. For
        // example, if 3 of 5 students are flagged, count is 3.
        int count = 0;
        for (int j = 0; j < stusBeans.size(); j++) {
            int studentId = stusBeans.get(j).getStudentId();
            int studentSelected = dataBaseManager.queryStudentMembers(classId, studentId);//selected students
            if (studentSelected == 1) {
                count += 1;
            }
        }

        // A class shows as fully selected only when its class flag is 1 and the number of flagged
        // students equals the bean's stuNum; that case displays stuNum of stuNum with the
        // ic_empty_no icon. The count is compared with stuNum, not with the size of the student
        // list. Otherwise the row shows the real count, for example 3 of 5, with the ic_empty
        // icon.
        if (i == IS_SELECT && count == stuNum) {
            groupViewHolder.tvCount.setText(mActivity.getResources().getString(R.string.notice_count_1, stuNum, stuNum));
            groupViewHolder.ivExpandableGroup.setBackgroundResource(R.drawable.ic_empty_no);
        } else if (i == IS_NO_SELECT || count < stuNum) {
            groupViewHolder.tvCount.setText(mActivity.getResources().getString(R.string.notice_count_1, count, stuNum));
            groupViewHolder.ivExpandableGroup.setBackgroundResource(R.drawable.ic_empty);
        }
        groupViewHolder.tvExpandGroup.setText(mList.get(groupPosition).getClassName());

        final GroupViewHolder finalGroupViewHolder = groupViewHolder;
        // The flag is read again at click time, not taken from the value read during bind, because
        // other taps may have changed the database since then.
        groupViewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = dataBaseManager.queryClassLayers(classId);
                final List<SelectParentBean.DatasBean.StusBean> stus = mList.get(groupPosition).getStus();
                // For an unselected class, the class flag and every student flag in it are set to
                // 1. Group taps never touch the all-members flag.
                if (i == IS_NO_SELECT) {
                    finalGroupViewHolder.ivExpandableGroup.setBackgroundResource(R.drawable.ic_empty_no);

                    dataBaseManager.updateClassLayers(classId, 1);
                    for (int j = 0; j < stus.size(); j++) {
                        int studentId = mList.get(groupPosition).getStus().get(j).getStudentId();
                        dataBaseManager.updateStudentLayers(classId, studentId, 1);
                    }
                    // Posts sticky event 900 after the group's flags have been written, so a
                    // receiver reads the updated state.
                    EventBusUtil.postSticky(new TagBeanEvent(900));
                } else if (i == IS_SELECT) {
                    int classId = mList.get(groupPosition).getClassId();
                    finalGroupViewHolder.ivExpandableGroup.setBackgroundResource(R.drawable.ic_empty);

                    dataBaseManager.updateClassLayers(classId, 0);
                    for (int j = 0; j < stus.size(); j++) {
                        int studentId = mList.get(groupPosition).getStus().get(j).getStudentId();
                        dataBaseManager.updateStudentLayers(classId, studentId, 0);
                    }
                    EventBusUtil.postSticky(new TagBeanEvent(900));
                }
                // Rebinding every row makes the group counts and child icons re-read the flags
                // that were just written.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.activity_expand_child_pre, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.tvExpandChild = convertView.findViewById(R.id.tv_expand_child);
            childViewHolder.ivExpandableChild = convertView.findViewById(R.id.iv_expandable_child);
            childViewHolder.tvDeclare = convertView.findViewById(R.id.tv_declare);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        SelectParentBean.DatasBean datasBean = mList.get(groupPosition);
        SelectParentBean.DatasBean.StusBean stuBean = mList.get(groupPosition).getStus().get(childPosition);

        List<SelectParentBean.DatasBean.StusBean.ParentsBean> parents = stuBean.getParents();
        childViewHolder.tvExpandChild.setText(stuBean.getStudentName());

        // The install text appears when at least one parent has a userId greater than 0. For
        // example, parents with ids 0 and 42 give the install text. An empty parent list, or one
        // where every id is 0 or less, gives the uninstall text.
        if (parents.size() > 0) {
            boolean flag = false;
            for (int j = 0; j < parents.size(); j++) {
                int userId = parents.get(j).getUserId();
                if (userId > 0) {
                    flag = true;
                    break;
                }
            }
            if (flag) {
                childViewHolder.tvDeclare.setText(mActivity.getResources().getString(R.string.notice_install));
            } else {
                childViewHolder.tvDeclare.setText(mActivity.getResources().getString(R.string.notice_uninstall));
            }
        } else {
            childViewHolder.tvDeclare.setText(mActivity.getResources().getString(R.string.notice_uninstall));
        }

        final int classId = datasBean.getClassId();
        final int stuId = stuBean.getStudentId();

        // The child's icon follows the student flag in the database: 1 shows ic_empty_no and 0
        // shows ic_empty.
        int i = dataBaseManager.queryStudentMembers(classId, stuId);
        if (i == 1) {
            // select
            childViewHolder.ivExpandableChild.setBackground(mActivity.getResources().getDrawable(R.drawable.ic_empty_no));
        } else if (i == 0) {
            // not select
            childViewHolder.ivExpandableChild.setBackground(mActivity.getResources().getDrawable(R.drawable.ic_empty));
        }

        final ChildViewHolder finalChildViewHolder = childViewHolder;
        // The listener is set on the whole row, so a tap anywhere on the child toggles that
        // student.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle works from the current database flag: 1 becomes 0 and 0 becomes 1.
                int i = dataBaseManager.queryStudentMembers(classId, stuId);

                if (i == 1) {
                    count--;
                    finalChildViewHolder.ivExpandableChild.setBackground(mActivity.getResources().getDrawable(R.drawable.ic_empty));

                    dataBaseManager.updateStudentLayers(classId, stuId, 0);
                } else if (i == 0) {
                    count++;
                    finalChildViewHolder.ivExpandableChild.setBackground(mActivity.getResources().getDrawable(R.drawable.ic_empty_no));
                    dataBaseManager.updateStudentLayers(classId, stuId, 1);

                }

                List<SelectParentBean.DatasBean.StusBean> stus = mList.get(groupPosition).getStus();
                // After the update, the selected students in the group are recounted from the
                // database, in the same way as getGroupView does.
                int count = 0;
                for (int j = 0; j < stus.size(); j++) {
                    int studentId = stus.get(j).getStudentId();
                    int studentSelected = dataBaseManager.queryStudentMembers(classId, studentId);
                    if (studentSelected == 1) {
                        count += 1;
                    }
                }

                // If the new count equals stuNum, the class flag is set to 1 and the flagged
                // classes are counted. The all-members flag is set and the event posted only when
                // every class is flagged. For example, with 3 classes of which 2 are flagged,
                // nothing is posted.
                if (count == mList.get(groupPosition).getStuNum()) {
                    int classId = mList.get(groupPosition).getClassId();
                    dataBaseManager.updateClassLayers(classId, 1);
                    int j = 0;
                    for (int k = 0; k < mList.size(); k++) {
                        int classId1 = mList.get(k).getClassId();
                        int classSelected = dataBaseManager.queryClassLayers(classId1);
                        if (classSelected == 1) j++;
                    }
                    if (j == (mList.size())) {
                        dataBaseManager.updateAllMembers(1);
                        EventBusUtil.postSticky(new TagBeanEvent(900));
                    }
                } else {
                    // Any shortfall clears both the class flag and the all-members flag and posts
                    // the event, even if both flags were already 0.
                    int classId = mList.get(groupPosition).getClassId();
                    dataBaseManager.updateClassLayers(classId, 0);
                    dataBaseManager.updateAllMembers(0);
                    EventBusUtil.postSticky(new TagBeanEvent(900));
                }
                // Rebinding updates this group's count and icon from the flags that were just
                // written.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the group row's views in the convertView tag so that reused rows skip the
     * findViewById calls.
     */
    class GroupViewHolder {
        TextView tvExpandGroup;
        ImageView ivExpandableGroup;
        RelativeLayout relativeLayout;
        TextView tvCount;
    }

    /**
     * Caches the child row's views in the same way as GroupViewHolder.
     */
    class ChildViewHolder {
        TextView tvExpandChild;
        ImageView ivExpandableChild;
        TextView tvDeclare;

    }
}
