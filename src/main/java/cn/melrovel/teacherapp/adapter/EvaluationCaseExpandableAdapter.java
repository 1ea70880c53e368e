/*
 * Shows an expandable list of domains, each expanding to its norm entries, for browsing example
 * cases. Group and child counts and labels come straight from the domain list and each domain's
 * getDicNormList. Group and child views are recycled through holders stored as view tags. Tapping
 * a child reads that norm's URL. If the URL is non-empty, it opens EvaluationGuideSecondActivity
 * with the URL in a Bundle under the key "dicNormUrl". Otherwise it shows a toast.
 */
package cn.melrovel.teacherapp.adapter;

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
import cn.melrovel.teacherapp.model.DomainBean;
import cn.melrovel.teacherapp.ui.evaluation.EvaluationGuideSecondActivity;

import com.common.module.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class EvaluationCaseExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Keeps the caller's list reference. Counts and labels are read from it on each call, so
     * changes to it appear on the next redraw.
     */
    private List<DomainBean.DicDomainListEntity> mDicDomainList = new ArrayList<>();
    public Activity mActivity;

    public EvaluationCaseExpandableAdapter(Activity mActivity, List<DomainBean.DicDomainListEntity> dicDomainList
    ) {
        this.mActivity = mActivity;
        this.mDicDomainList = dicDomainList;
    }

    @Override
    public int getGroupCount() {
        return mDicDomainList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Calls getDicNormList().size() directly, so every domain must return a non-null norm
        // list.
        return mDicDomainList.get(groupPosition).getDicNormList().size();
    }

    /**
     * Returns the domain's name string, not the entity itself.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return mDicDomainList.get(groupPosition).getDicDomainName();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        String dicNormName = mDicDomainList.get(groupPosition).getDicNormList().get(childPosition).getDicNormName();
        return dicNormName;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions: the group index for groups and the child index for children.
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
        // A new view is inflated only when there is no recycled view; otherwise the holder saved
        // in the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_expand_evaluation_edit, parent, false);
            holder = new GroupViewHolder();
            holder.tvExpandGroup = (TextView) convertView.findViewById(R.id.tv_expand_group);
            holder.ivExpandableGroup = (ImageView) convertView.findViewById(R.id.iv_expandable_group);
            holder.tvCount = (TextView) convertView.findViewById(R.id.tv_count);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        String dicDomainName = mDicDomainList.get(groupPosition).getDicDomainName();
        holder.tvExpandGroup.setText(dicDomainName);
        // The arrow icon follows the group's expansion state, so it is reset on every call.
        if (isExpanded) {
            holder.ivExpandableGroup.setBackgroundResource(R.drawable.ic_expand_blue);
        } else {
            holder.ivExpandableGroup.setBackgroundResource(R.drawable.ic_right_blue);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // Uses the same tag-based recycling as the group view, with the child layout.
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.activity_expand_evaluation_case, parent, false);
            holder.tvExpandChild = (TextView) convertView.findViewById(R.id.tv_expand_child);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_4);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        DomainBean.DicDomainListEntity.DicNormListEntity dicNormListEntity = mDicDomainList.get(groupPosition).getDicNormList().get(childPosition);

        holder.tvExpandChild.setText(dicNormListEntity.getDicNormName());

        // A new listener is attached on every call, so a recycled view always opens the norm at
        // its current group and child.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取案例url,传入EvaluationGuideSecondActivity展示
                String dicNormUrl = mDicDomainList.get(groupPosition).getDicNormList().get(childPosition).getDicNormUrl();

                // Both null and "" count as having no URL, and either case shows the toast instead
                // of opening the activity.
                if (dicNormUrl != null && !dicNormUrl.equals("")) {
                    Intent intent = new Intent(mActivity, EvaluationGuideSecondActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("dicNormUrl", dicNormUrl);
                    intent.putExtras(bundle);
                    // The activity reads the URL from its extras under "dicNormUrl", so that key
                    // must match on both sides.
                    mActivity.startActivity(intent);
                } else {
                    ToastUtil.showToast("暂无事例指导案例");
                }

            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Group row views. tvCount is looked up here, but this adapter never sets it.
     */
    class GroupViewHolder {
        TextView tvExpandGroup;
        ImageView ivExpandableGroup;
        TextView tvCount;
    }

    /**
     * Child row views. imageView is found but not otherwise used in this adapter.
     */
    class ChildViewHolder {
        TextView tvExpandChild;
        ImageView imageView;
    }
}
