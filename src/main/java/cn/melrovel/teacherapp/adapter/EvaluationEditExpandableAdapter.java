/*
 * Feeds an expandable list with classes as groups and each class's students as children. A group
 * row shows the class name, its student count and an arrow that reflects the expanded state. A
 * child row shows the student's round avatar and name, and tapping it opens the evaluation edit
 * screen for that student. Row views are recycled through holder objects stored in each view's
 * tag. Every class must have a non-null student list, because counts, child lookups and group rows
 * read it directly.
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
import cn.melrovel.teacherapp.ui.evaluation.EditEvaluationSecondActivity;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class EvaluationEditExpandableAdapter extends BaseExpandableListAdapter {

    public Activity mActivity;


    public List<EvaluationStuListBean.ClassListEntity> mClassList = new ArrayList<>();

    public EvaluationEditExpandableAdapter(Activity mainActivity, List<EvaluationStuListBean.ClassListEntity> stuList) {
        this.mActivity = mainActivity;
        this.mClassList = stuList;

    }

    @Override
    public int getGroupCount() {
        return mClassList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // The child count is the size of that class's student list.
        return mClassList.get(i).getStuList().size();
    }

    @Override
    public Object getGroup(int i) {
        String groupName = mClassList.get(i).getClassName();
        return groupName;
    }

    @Override
    public Object getChild(int i, int i1) {
        String name = mClassList.get(i).getStuList().get(i1).getStuName();

        return name;
    }

    @Override
    public long getGroupId(int i) {
        // Group ids are group positions and child ids are child positions within their group, so
        // the same child id appears in several groups.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {

        GroupViewHolder groupViewHolder;
        // A new row is inflated and its views cached in a holder only when no recycled view is
        // offered; otherwise the holder comes back from the tag.
        if (view == null) {


            view = LayoutInflater.from(mActivity).inflate(R.layout.item_expand_evaluation_edit, viewGroup, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvExpandGroup = view.findViewById(R.id.tv_expand_group);
            groupViewHolder.ivExpandableGroup = view.findViewById(R.id.iv_expandable_group);
            groupViewHolder.tvCount = view.findViewById(R.id.tv_count);
            view.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) view.getTag();
        }
        String className = mClassList.get(i).getClassName();
        groupViewHolder.tvExpandGroup.setText(className);
        int size = mClassList.get(i).getStuList().size();

        // The count is shown only when the class has at least one student.
        if (size > 0) {
            // A class with 12 students shows "(12)" after its name.
            groupViewHolder.tvCount.setText("(" + size + ")");
        } else {
            groupViewHolder.tvCount.setText("");
        }
        // The flag is the expanded state, so an open group shows the expand icon and a closed one
        // the right arrow, both set as the view's background.
        if (b) {
            groupViewHolder.ivExpandableGroup.setBackgroundResource(R.drawable.ic_expand_blue);
        } else {
            groupViewHolder.ivExpandableGroup.setBackgroundResource(R.drawable.ic_right_blue);

        }


        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        ChildViewHolder childViewHolder;
        // Child rows follow the same inflate-once, reuse-from-tag pattern as group rows.
        if (view == null) {
            childViewHolder = new ChildViewHolder();


            view = LayoutInflater.from(mActivity).inflate(R.layout.activity_expand_evaluation_edit, viewGroup, false);
            childViewHolder.tvExpandChild = view.findViewById(R.id.tv_expand_child);
            childViewHolder.imageView = view.findViewById(R.id.iv_4);
            view.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) view.getTag();
        }
        // The student is looked up again on every bind, because recycled rows move between
        // positions.
        final EvaluationStuListBean.ClassListEntity.StuListEntity stuListEntity = mClassList.get(i).getStuList().get(i1);
        String headPortrait = stuListEntity.getHeadPortrait();
        // A null portrait URL skips the image load and clears the image.
        if (headPortrait != null) {
            ImageLoadUtil.loadCircleImage(childViewHolder.imageView, headPortrait);
        } else {
            GlideApp.with(mActivity).clear(childViewHolder.imageView);
            childViewHolder.imageView.setImageDrawable(null);
        }


        childViewHolder.tvExpandChild.setText(stuListEntity.getStuName());

        // A new listener is set on every bind, so a recycled row opens the student it is now
        // showing rather than an earlier one.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, EditEvaluationSecondActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("name", stuListEntity.getStuName());
                bundle.putInt("stuId", stuListEntity.getStuId());
                // Besides the name and id, the screen receives an empty description and a
                // stuNormId of -1.
                bundle.putString("description", "");
                bundle.putInt("stuNormId", -1);
                intent.putExtras(bundle);
                mActivity.startActivity(intent);
            }
        });


        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Every child row can be selected, which lets the list deliver taps to it.
        return true;
    }


    /**
     * Caches the three group row views, which hold the name, arrow and count.
     */
    class GroupViewHolder {

        TextView tvExpandGroup;
        ImageView ivExpandableGroup;
        private TextView tvCount;
    }

    /**
     * Caches the name text and avatar image of a child row.
     */
    class ChildViewHolder {

        TextView tvExpandChild;
        ImageView imageView;
    }
}
