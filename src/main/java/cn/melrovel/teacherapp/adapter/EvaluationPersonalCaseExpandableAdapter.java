/*
 * Drives a two-level expandable list where classes are the groups and their students are the
 * children. Group rows show the class name, a student count and an expand or collapse arrow. Child
 * rows show an avatar and a name, and a tap opens that student's case page. Both views reuse
 * convertView, storing a small holder in its tag. Every method reads mClassList directly, so each
 * class must have a non-null student list.
 */
package cn.melrovel.teacherapp.adapter;

import com.common.module.image.GlideApp;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.model.EvaluationStuListBean;
import cn.melrovel.teacherapp.ui.evaluation.ChildCaseSecondActivity;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 儿童档案二级页
 */

public class EvaluationPersonalCaseExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Public, and shared by reference with the caller. Groups and children are counted and indexed
     * straight from it.
     */
    public List<EvaluationStuListBean.ClassListEntity> mClassList = new ArrayList<>();
    /**
     * Used for inflation, Glide requests and starting the child case page.
     */
    public Activity mActivity;

    public EvaluationPersonalCaseExpandableAdapter(Activity ctx, List<EvaluationStuListBean.ClassListEntity> classList) {
        this.mActivity = ctx;
        this.mClassList = classList;
    }

    @Override
    public int getGroupCount() {
        return mClassList.size();
    }

    //获取指定组中的子元素个数
    @Override
    public int getChildrenCount(int i) {
        // Returns the size of the class's student list. A null list would throw here.
        int stuNumber = 0;
        List<EvaluationStuListBean.ClassListEntity.StuListEntity> stuList = mClassList.get(i).getStuList();
        stuNumber = stuList.size();
        return stuNumber;
    }

    //获取指定组中的数据
    @Override
    public Object getGroup(int i) {
        // Group data is just the class name, not the whole class entity.
        String className = mClassList.get(i).getClassName();
        return className;
    }

    //获取指定组中的指定子元素数据
    @Override
    public Object getChild(int i, int j) {
        // Child data is just the student name.
        String stuName = mClassList.get(i).getStuList().get(j).getStuName();
        return stuName;
    }

    @Override
    public long getGroupId(int i) {
        // Ids are plain positions. They stay stable only while the list order does not change.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // The child id is the position within its group, so children in different groups share
        // ids.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int i, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder = null;
        // A null convertView means no recycled view exists, so a new one is inflated and its
        // holder is stored in the tag. Otherwise the stored holder is taken back out of the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_expand_evaluation_edit, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvExpandGroup = convertView.findViewById(R.id.tv_expand_group);
            groupViewHolder.ivExpandableGroup = convertView.findViewById(R.id.iv_expandable_group);
            groupViewHolder.tvCount = convertView.findViewById(R.id.tv_count);

            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        final String className = (String) mClassList.get(i).getClassName();
        groupViewHolder.tvExpandGroup.setText(className);
        // The count shows only when the class has students. For example, 5 students display as
        // "(5)", and 0 shows nothing.
        int stuNumber = mClassList.get(i).getStuList().size();
        if (stuNumber > 0) {
            groupViewHolder.tvCount.setText("(" + stuNumber + ")");
        } else {
            groupViewHolder.tvCount.setText("");
        }
        // The arrow image follows the expanded state that the list view passes in on each call.
        if (isExpanded) {
            //展开
            groupViewHolder.ivExpandableGroup.setBackgroundResource(R.drawable.ic_expand_blue);
        } else {
            groupViewHolder.ivExpandableGroup.setBackgroundResource(R.drawable.ic_right_blue);
        }
        return convertView;
    }

    @Override
    public View getChildView(int i, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            childViewHolder = new ChildViewHolder();
            // Child rows and group rows have separate holder classes, so a recycled child view
            // always carries a ChildViewHolder.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.activity_expand_evaluation_edit, parent, false);
            childViewHolder.tvExpandChild = convertView.findViewById(R.id.tv_expand_child);
            childViewHolder.imageView = convertView.findViewById(R.id.iv_4);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        EvaluationStuListBean.ClassListEntity.StuListEntity stuListEntity = mClassList.get(i).getStuList().get(childPosition);
        String headPortrait = stuListEntity.getHeadPortrait();
        // With no avatar URL, clearing the Glide request on the recycled image view cancels any
        // earlier load. This stops the previous student's picture from landing after rebinding.
        if (headPortrait != null) {
            ImageLoadUtil.loadCircleImage(childViewHolder.imageView, headPortrait);

        } else {
            GlideApp.with(mActivity).clear(childViewHolder.imageView);
            childViewHolder.imageView.setImageDrawable(null);
        }
        childViewHolder.tvExpandChild.setText(stuListEntity.getStuName());
        // The id is copied into a final local so the click listener can capture it. The listener
        // is set again on every bind, so a recycled row opens the right student.
        final int stuId = stuListEntity.getStuId();
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, ChildCaseSecondActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("stuId", stuId);
                intent.putExtras(bundle);
                mActivity.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Children must be selectable for the list view to treat child rows as clickable.
        return true;
    }

    /**
     * Stored in the group convertView's tag to skip repeated findViewById calls.
     */
    class GroupViewHolder {
        TextView tvExpandGroup;
        ImageView ivExpandableGroup;
        TextView tvCount;
    }

    /**
     * Stored in the child convertView's tag, just as the group holder is.
     */
    class ChildViewHolder {
        TextView tvExpandChild;
        ImageView imageView;
    }

}
