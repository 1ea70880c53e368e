/*
 * Drives a filter menu RecyclerView whose models list mixes three kinds of rows:
 * FilterRecordActivity.Title section headers, single class or student chips, and one ArrayList of
 * DomainSimpleBean that stands for the whole domain tag group. Tapping a title's arrow expands or
 * collapses its section by inserting or removing the matching sub-list right after the title, and
 * one show-all flag per section tracks this. Class and student chips report their bean through
 * OnSelectListener. The domain group reports numSet, the set of selected tag indices, which
 * survives rebinds. setModels must run first, and until then the list reports zero rows.
 */
package cn.melrovel.teacherapp.adapter.filterrecord;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.model.ClassSimpleBean;
import cn.melrovel.teacherapp.model.DomainSimpleBean;
import cn.melrovel.teacherapp.model.StudentSimpleBean;
import cn.melrovel.teacherapp.ui.evaluation.FilterRecordActivity;
import cn.melrovel.teacherapp.ui.view.FlowLayout;
import cn.melrovel.teacherapp.ui.view.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FilterRecordMenuAdapter extends RecyclerView.Adapter {


    /**
     * Rows in display order. The same stuList, classList and domainList objects are spliced in and
     * out of this list, so collapsing removes the items that expanding added.
     */
    private List<Object> models;
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_CLASS = 2;
    private static final int TYPE_STU = 3;
    private static final int TYPE_DOMAIN = 4;
    /**
     * Indices of the selected domain tags. They are kept here rather than in the tag adapter
     * because that adapter is rebuilt on every bind.
     */
    private Set<Integer> numSet = new HashSet<>(); //标签默认已选中的
    List<StudentSimpleBean> stuList;
    List<ClassSimpleBean> classList;
    List<DomainSimpleBean> domainList;
    private boolean isClassShowAll;
    private boolean isStuShowAll;
    /**
     * Holder of the most recently bound title row. replaceSubModels updates its arrow.
     */
    ItemTitleHolder titleHolder;
    private boolean isDomainShowAll;

    private OnSelectListener onSelectListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_record_menu_item_title_layout, parent, false);
            return new ItemTitleHolder(view);
        } else if (viewType == TYPE_CLASS || viewType == TYPE_STU) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_record_menu_item_class_or_stu_layout, parent, false);
            return new ItemClassOrStuHolder(view);
        } else if (viewType == TYPE_DOMAIN) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_record_menu_domain_whole_layout, parent, false);
            return new DomainWholeHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Object item = getItem(position);
        if (item instanceof FilterRecordActivity.Title) {

            titleHolder = (ItemTitleHolder) holder;
            final FilterRecordActivity.Title title = (FilterRecordActivity.Title) item;
            titleHolder.tvName.setText(title.name);
            // The arrow icon is set from the section flag on every bind, so a recycled title
            // holder shows the right state: up when expanded, down when collapsed.
            if (title.subItemType == 1) {
                titleHolder.ivArrow.setImageResource(isClassShowAll ? R.drawable.button_up : R.drawable.button_down);
            } else if (title.subItemType == 2) {
                titleHolder.ivArrow.setImageResource(isStuShowAll ? R.drawable.button_up : R.drawable.button_down);
            } else if (title.subItemType ==3) {
                titleHolder.ivArrow.setImageResource(isDomainShowAll ? R.drawable.button_up : R.drawable.button_down);
            }
            titleHolder.ivArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (title.subItemType == 1) {
                        //班级
                        if (isClassShowAll) {
                            ((ImageView) v).setImageResource(R.drawable.button_down);
                            // Section rows sit directly after their title. For example, with the
                            // title at index 2 and 3 classes, rows 3 to 5 are removed and
                            // notifyItemRangeRemoved(3, 3) is sent.
                            int start = models.indexOf(title) + 1;
                            int size = classList.size();
                            models.removeAll(classList);
                            notifyItemRangeRemoved(start, size);
                            isClassShowAll = false;
                        } else {
                            ((ImageView) v).setImageResource(R.drawable.button_up);
                            int start = models.indexOf(title) + 1;
                            int size = classList.size();
                            // Reinserting at start puts the classes back right under the title.
                            // The flag flips only after the list and the notification are updated.
                            models.addAll(start, classList);
                            notifyItemRangeInserted(start, size);
                            isClassShowAll = true;
                        }
                    }
                    if (title.subItemType == 2) {
                        // Any exception in the student toggle is printed and swallowed. If the
                        // failure happens before the flag is assigned, the flag keeps its old
                        // value.
                        try {
                            //学生
                            if (isStuShowAll) {
                                ((ImageView) v).setImageResource(R.drawable.button_down);
                                int start = models.indexOf(title) + 1;
                                int size = stuList.size();
                                models.removeAll(stuList);
                                notifyItemRangeRemoved(start, size);
                                isStuShowAll = false;
                            } else {
                                ((ImageView) v).setImageResource(R.drawable.button_up);
                                int start = models.indexOf(title) + 1;
                                int size = stuList.size();
                                models.addAll(start, stuList);
                                notifyItemRangeInserted(start, size);
                                isStuShowAll = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (title.subItemType == 3) {
                        //重要领域
                        if (isDomainShowAll) {
                            ((ImageView) v).setImageResource(R.drawable.button_down);
                            int start = models.indexOf(title) + 1;
                            // The domain section is one row that holds the whole list, so it is
                            // removed as a single object and its range size is 1.
                            int size = 1;
                            models.remove(domainList);
                            notifyItemRangeRemoved(start, size);
                            isDomainShowAll = false;
                        } else {
                            ((ImageView) v).setImageResource(R.drawable.button_up);
                            int start = models.indexOf(title) + 1;
                            int size = 1;
                            models.add(start, domainList);
                            notifyItemRangeInserted(start, size);
                            isDomainShowAll = true;
                        }

                    }
                }
            });

        } else if (item instanceof ClassSimpleBean) {
            final ClassSimpleBean classSimpleBean = (ClassSimpleBean) item;
            ItemClassOrStuHolder holder1 = (ItemClassOrStuHolder) holder;
            Context context = holder1.tvName.getContext();
            holder1.tvName.setText(classSimpleBean.getClassName());
            // Both branches set the background and the color because holders are reused.
            // Background 0 clears the highlight shape left by a selected chip.
            if (classSimpleBean.isSelected) {
                holder1.tvName.setBackgroundResource(R.drawable.shape_6684ff_corner13);
                holder1.tvName.setTextColor(context.getResources().getColor(R.color.blue_6684ff));
            } else {
                holder1.tvName.setBackgroundResource(0);
                holder1.tvName.setTextColor(context.getResources().getColor(R.color.black_9B9B9B));
            }

            // A listener set later reaches only rows bound after it was set.
            if (onSelectListener != null) {
                holder1.tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSelectListener.onClassSelected(classSimpleBean);
                    }
                });
            }
        } else if (item instanceof StudentSimpleBean) {
            final StudentSimpleBean studentSimpleBean = (StudentSimpleBean) item;
            ItemClassOrStuHolder holder1 = (ItemClassOrStuHolder) holder;
            Context context = holder1.tvName.getContext();
            holder1.tvName.setText(studentSimpleBean.getStuName());
            if (studentSimpleBean.isSelected) {
                holder1.tvName.setBackgroundResource(R.drawable.shape_6684ff_corner13);
                holder1.tvName.setTextColor(context.getResources().getColor(R.color.blue_6684ff));
            } else {
                holder1.tvName.setBackgroundResource(0);
                holder1.tvName.setTextColor(context.getResources().getColor(R.color.black_9B9B9B));
            }
            // Same rules as the class branch: reset both styles, and attach the click handler only
            // when a listener is set.
            if (onSelectListener != null) {
                holder1.tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSelectListener.onStuSelected(studentSimpleBean);
                    }
                });
            }
        } else if (item instanceof ArrayList) {
            List<DomainSimpleBean> domain = (List) item;
            DomainWholeHolder domainHolder = (DomainWholeHolder) holder;
            Context context = domainHolder.tagFlowLayout.getContext();

            // A new tag adapter is built on each bind, so the current numSet is pushed into it to
            // restore the selection.
            final FilterRecordDomainAdapter adapter = new FilterRecordDomainAdapter(domain, context);
            domainHolder.tagFlowLayout.setAdapter(adapter);


            if (!numSet.isEmpty()) {
                adapter.setSelectedList(numSet);
            }
            domainHolder.tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> setSelected) {
                    // Keeps the layout's latest selection as numSet, which onTagClick edits and
                    // later binds apply again.
                    numSet = setSelected;
                }
            });
            domainHolder.tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {

                    // Tag 0 excludes the rest. If numSet is {2,3} when tag 0 is tapped, it becomes
                    // {0}. If numSet holds 0 when another tag is tapped, 0 is removed. An empty
                    // set is left unchanged when tag 0 is tapped.
                    if(position == 0){
                        if(!numSet.isEmpty()){
                            numSet.clear();
                            numSet.add(0);
                            adapter.setSelectedList(numSet);
                        }
                    }else {
                        if(numSet.contains(0)){
                            numSet.remove(0);
                            adapter.setSelectedList(numSet);
                        }
                    }
                    // The listener receives numSet itself, not a copy, so later edits here also
                    // change the set it was given.
                    if (onSelectListener != null) {
                        onSelectListener.onDomainSelected(numSet);
                    }

                    return false;
                }
            });
        }

    }

    /**
     * Replaces all rows and the three sub-lists at once and redraws everything. The show-all flags
     * are not reset, so they must match which sections the new models already contain expanded.
     */
    public void setModels(List<Object> models, List<StudentSimpleBean> stuList, List<ClassSimpleBean> classList, List<DomainSimpleBean> domainList) {
        this.models = models;
        this.stuList = stuList;
        this.classList = classList;
        this.domainList = domainList;
        notifyDataSetChanged();
    }

    /**
     * Swaps in a new student list after the title whose subItemType matches. The loop deletes each
     * StudentSimpleBean that follows that title and counts them in lastIndex. It steps i back
     * because a removal shifts the next row into slot i. The first non-student row ends the run
     * and sends one range-removed notice. For example, with the title at 3 and students at 4 and
     * 5, both are removed, notifyItemRangeRemoved(4, 2) is sent, and the new list is inserted from
     * index 4.
     */
    public void replaceSubModels(List<StudentSimpleBean> stuList,int subItemType) {
        this.stuList = stuList;
        if (models == null) return;
        boolean hasNext = false;
        int startIndex = 0, lastIndex = 0;
        for (int i = 0; i < models.size(); i++) {
            Object o = models.get(i);
            if (hasNext) {
                if (!(o instanceof StudentSimpleBean)) {
                    notifyItemRangeRemoved(startIndex, lastIndex);
                    break;
                } else {
                    models.remove(i);
                    lastIndex++;
                    i--;
                }
            }
            // the sub items start right after the title of the given type
            if (!hasNext && o instanceof FilterRecordActivity.Title
                    && (((FilterRecordActivity.Title) o).subItemType) == subItemType) {
                startIndex = i + 1;
                hasNext = true;
            }
        }
        models.addAll(startIndex, stuList);

        notifyItemRangeInserted(startIndex, stuList.size());
        // After the insert the student section is showing, so the arrow and the flag are set to
        // expanded. This uses titleHolder, which is the last title row bound.
        if (!isStuShowAll) {
            if (null != titleHolder) {
                titleHolder.ivArrow.setImageResource(R.drawable.button_up);
                isStuShowAll = true;
            }

        }
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    public Object getItem(int position) {
        return models == null ? null : models.get(position);
    }

    /**
     * The row type is decided by the item's class. Anything else gets 0, and onCreateViewHolder
     * makes no holder for 0.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);

        if (item instanceof FilterRecordActivity.Title) {
            return TYPE_TITLE;
        } else if (item instanceof ClassSimpleBean) {
            return TYPE_CLASS;
        } else if (item instanceof StudentSimpleBean) {
            return TYPE_STU;
        } else if (item instanceof ArrayList) {
            return TYPE_DOMAIN;
        }
        return 0;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onClassSelected(ClassSimpleBean classSimpleBean);

        void onStuSelected(StudentSimpleBean studentSimpleBean);

        void onDomainSelected(Set<Integer> domainSimpleBeans);
    }

    private class DomainWholeHolder extends RecyclerView.ViewHolder {
        TagFlowLayout tagFlowLayout;

        DomainWholeHolder(View view) {
            super(view);
            tagFlowLayout = (TagFlowLayout) view.findViewById(R.id.tfl_layout);
        }
    }

    private class ItemTitleHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        ImageView ivArrow;

        ItemTitleHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            ivArrow = view.findViewById(R.id.iv_arrow);
        }
    }

    private class ItemClassOrStuHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        ItemClassOrStuHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
        }
    }

}
