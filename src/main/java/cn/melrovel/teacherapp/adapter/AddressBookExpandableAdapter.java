/*
 * Feeds an expandable list with classes as groups and each class's students as children, all read
 * from the list given to the constructor. Group rows show the class name, a bracketed headcount
 * and an arrow that follows the expanded state. Child rows show the student's round portrait,
 * name, an app/phone status tip and the first parent's relation label, plus a second icon when
 * there are two or more parents. Both row kinds reuse recycled views through holders kept in the
 * view tag, so a widget keeps whatever an earlier bind left unless the current bind sets it.
 * Tapping a student who has at least one parent opens the address book detail screen for that
 * student id.
 */
package cn.melrovel.teacherapp.adapter;

import com.common.module.image.GlideApp;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.model.ContancStulistBean;
import cn.melrovel.teacherapp.ui.address.AddressBookDetailActivity;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is used both to inflate rows and as the launch context for the detail screen.
 */
public class AddressBookExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * 上下文
     */
    public Activity mActivity;
    /**
     * Group data; each entry supplies a class name, a count and its student list. The constructor
     * stores the caller's list itself, so the caller's later edits to it reach the adapter.
     */
    public List<ContancStulistBean.ClassListBean> mClassList = new ArrayList<>();

    /**
     * 数据适配器
     *
     * @param activity
     * @param classlist
     */
    public AddressBookExpandableAdapter(Activity activity, List<ContancStulistBean.ClassListBean> classlist) {
        this.mActivity = activity;
        this.mClassList = classlist;
    }

    @Override
    public int getGroupCount() {
        // One group per class entry.
        return mClassList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of that class's student list.
        return mClassList.get(groupPosition).getStuList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // The group object is the class name string, not the bean.
        return mClassList.get(groupPosition).getClassName();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Callers of getChild receive the student's name as a String, not the student bean.
        return ((ContancStulistBean.ClassListBean.StuListBean) mClassList.get(groupPosition).getStuList()
                .get(childPosition)).getStuName();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are indexes inside their group, so children of different groups share ids.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder = null;
        View v = convertView;
        // With no recycled view, inflate the group layout and cache its three widgets in a holder
        // on the view's tag; a recycled view returns its holder through getTag.
        if (convertView == null) {
            v = LayoutInflater.from(mActivity).inflate(R.layout.item_expand_adress_book, parent, false);
            viewHolder = new GroupViewHolder();
            viewHolder.tvExpandGroup = (TextView) v.findViewById(R.id.tv_expand_group);
            viewHolder.ivExpandableGroup = (ImageView) v.findViewById(R.id.iv_expandable_group);
            viewHolder.tvCount = (TextView) v.findViewById(R.id.tv_count);
            v.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) v.getTag();
        }
        String className = mClassList.get(groupPosition).getClassName();
        viewHolder.tvExpandGroup.setText(className);
        int count = mClassList.get(groupPosition).getCount();
        // A positive count shows as "(n)", e.g. 12 gives "(12)". Zero or a negative count clears
        // the text.
        if (count > 0) {
            viewHolder.tvCount.setText("(" + count + ")");
        } else {
            viewHolder.tvCount.setText("");
        }
        // The arrow follows the expanded flag: the blue expand drawable when open, the
        // right-pointing one when closed.
        if (isExpanded) {
            viewHolder.ivExpandableGroup.setBackgroundResource(R.drawable.ic_expand_blue);
        } else {
            viewHolder.ivExpandableGroup.setBackgroundResource(R.drawable.ic_right_blue);
        }
        return v;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ChildViewHolder viewHolder = null;
        View childView = convertView;
        // Inflate and cache the child widgets once per new row; recycled rows reuse the holder
        // from the tag.
        if (convertView == null) {
            viewHolder = new ChildViewHolder();
            childView = LayoutInflater.from(mActivity).inflate(R.layout.activity_expand_adress_book, parent, false);
            viewHolder.tvExpandChild = (TextView) childView.findViewById(R.id.tv_expand_child);
            viewHolder.ivExpandableChild = (ImageView) childView.findViewById(R.id.iv_expandable_child);
            viewHolder.tvTip = (TextView) childView.findViewById(R.id.tv_tip);
            viewHolder.tvDeclare = (TextView) childView.findViewById(R.id.tv_declare);
            viewHolder.ivDue = (ImageView) childView.findViewById(R.id.iv_due);
            viewHolder.imageView = (ImageView) childView.findViewById(R.id.iv_portrait);
            viewHolder.ivArrow = (ImageView) childView.findViewById(R.id.iv_arrow);
            childView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) childView.getTag();
        }
        ContancStulistBean.ClassListBean.StuListBean stuListBean = (ContancStulistBean.ClassListBean.StuListBean) mClassList
                .get(groupPosition).getStuList().get(childPosition);
        String headPortrait = stuListBean.getHeadPortrait();
        // A null portrait URL cancels any pending Glide load on the reused image view and blanks
        // it, so an earlier student's picture does not stay.
        if (headPortrait != null) {
            ImageLoadUtil.loadCircleImage(viewHolder.imageView, headPortrait);
        } else {
            GlideApp.with(viewHolder.imageView.getContext()).clear(viewHolder.imageView);
            viewHolder.imageView.setImageDrawable(null);
        }
        viewHolder.tvExpandChild.setText(stuListBean.getStuName());

        int isApp = stuListBean.getIsApp();

        int isMobile = stuListBean.getIsMobile();

        // isApp and isMobile act as 0/1 flags that choose among three tip strings, and both being
        // 1 hides the tip; e.g. isApp 1 with isMobile 0 shows adress_book_phone_tip. Values
        // outside 0 and 1 leave the tip as it was.
        if (isApp == 0) {
            if (isMobile == 0) {
                viewHolder.tvTip.setVisibility(View.VISIBLE);
                viewHolder.tvTip.setText(mActivity.getResources().getString(R.string.adress_book_tip));
            } else if (isMobile == 1) {
                viewHolder.tvTip.setVisibility(View.VISIBLE);
                viewHolder.tvTip.setText(mActivity.getResources().getString(R.string.adress_book_APP_tip));
            }
        } else if (isApp == 1) {
            if (isMobile == 0) {
                viewHolder.tvTip.setVisibility(View.VISIBLE);
                viewHolder.tvTip.setText(mActivity.getResources().getString(R.string.adress_book_phone_tip));
            } else if (isMobile == 1) {
                viewHolder.tvTip.setVisibility(View.GONE);

            }
        }
        final List<ContancStulistBean.ClassListBean.StuListBean.ParentListBean> parentList = stuListBean.getParentList();

        // With parents, the name is drawn dark, the arrow shows and the relation label is visible;
        // ivDue shows only for two or more parents, so a single parent leaves it invisible but
        // still taking space.
        if (parentList.size() > 0) {
            viewHolder.tvExpandChild.setTextColor(viewHolder.tvExpandChild.getContext().getResources().getColor(R.color.black_333333));
            viewHolder.ivArrow.setVisibility(View.VISIBLE);
            if (parentList.size() == 1) {
                viewHolder.tvDeclare.setVisibility(View.VISIBLE);
                viewHolder.ivDue.setVisibility(View.INVISIBLE);
            } else if (parentList.size() > 1) {
                viewHolder.tvDeclare.setVisibility(View.VISIBLE);
                viewHolder.ivDue.setVisibility(View.VISIBLE);
            }

            // Only the first parent's relation is labelled. Code 0 uses the parent's own relation
            // name, codes 1 to 8 use fixed string resources, and any other code keeps the previous
            // text.
            int relation = parentList.get(0).getRelation();
            switch (relation) {
                case 0:
                    viewHolder.tvDeclare.setText(parentList.get(0).getRelationName());
                    break;
                case 1:
                    viewHolder.tvDeclare.setText(mActivity.getResources().getString(R.string.adress_book_relation_1));
                    break;
                case 2:
                    viewHolder.tvDeclare.setText(mActivity.getResources().getString(R.string.adress_book_relation_2));
                    break;
                case 3:
                    viewHolder.tvDeclare.setText(mActivity.getResources().getString(R.string.adress_book_relation_3));
                    break;
                case 4:
                    viewHolder.tvDeclare.setText(mActivity.getResources().getString(R.string.adress_book_relation_4));

                    break;
                case 5:
                    viewHolder.tvDeclare.setText(mActivity.getResources().getString(R.string.adress_book_relation_5));
                    break;
                case 6:
                    viewHolder.tvDeclare.setText(mActivity.getResources().getString(R.string.adress_book_relation_6));
                    break;
                case 7:
                    viewHolder.tvDeclare.setText(mActivity.getResources().getString(R.string.adress_book_relation_7));
                    break;
                case 8:
                    viewHolder.tvDeclare.setText(mActivity.getResources().getString(R.string.adress_book_relation_8));
                    break;

            }

        } else {
            // With no parents the row is greyed, the arrow and label are removed and the tip shows
            // a no-parent placeholder; the tip's visibility is not changed here, so it stays as
            // the flag checks above set it.
            viewHolder.ivArrow.setVisibility(View.GONE);
            viewHolder.tvDeclare.setVisibility(View.GONE);
            viewHolder.ivDue.setVisibility(View.INVISIBLE);
            viewHolder.tvTip.setText("[暂无家长信息]");
            viewHolder.tvExpandChild.setTextColor(viewHolder.tvExpandChild.getContext().getResources().getColor(R.color.black_999999));
        }

        final int stuId = stuListBean.getStuId();
        // A new listener is set on every bind, replacing the one from the row's previous student.
        childView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only students with at least one parent open the detail screen; taps on other
                // rows do nothing.
                if (parentList != null && parentList.size() != 0) {
                    AddressBookDetailActivity.mStartActivity(mActivity, stuId);
                }
            }
        });
        return childView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the child row widgets found once at inflation.
     */
    class ChildViewHolder {
        /**
         * 孩子名
         */
        TextView tvExpandChild;
        /**
         * 孩子头像
         */
        ImageView imageView;
        ImageView ivExpandableChild;
        /**
         * 字段提示
         */
        TextView tvTip;
        /**
         * 解释字段
         */
        TextView tvDeclare;
        /**
         * 字段箭头
         */
        ImageView ivDue;
        /**
         * 拨号键箭头
         */
        ImageView ivArrow;
    }

    /**
     * Holds the group row widgets found once at inflation.
     */
    class GroupViewHolder {
        /***
         * 分组条目名称
         */
        TextView tvExpandGroup;
        /***
         * 分组箭头
         */
        ImageView ivExpandableGroup;
        /**
         * 班级人数
         */
        TextView tvCount;
    }
}
