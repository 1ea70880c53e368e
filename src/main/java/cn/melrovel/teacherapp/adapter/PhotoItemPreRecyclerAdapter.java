/*
 * Lists the students of one class as tappable text cells whose highlighted state is stored in a
 * local database, not in memory. Each bind and each tap read the student's flag through
 * DataBaseManager.queryItemPreIsselect by class id and student id. A tap writes the flipped value
 * with updateItemPreStatus, repaints the cell and posts sticky TagBeanEvents so that other screens
 * can react.
 */
package cn.melrovel.teacherapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.db.DataBaseManager;
import cn.melrovel.teacherapp.event.model.TagBeanEvent;
import cn.melrovel.teacherapp.model.StudentListBean;
import cn.melrovel.teacherapp.utils.EventBusUtil;

public class PhotoItemPreRecyclerAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private int mPositionParent = 0;
    /**
     * Created once per adapter from the context, and used for every read and write of the
     * students' flags.
     */
    private final DataBaseManager dataBaseManager;
    private StudentListBean.ClassListBean mClassListBean;

    public PhotoItemPreRecyclerAdapter(Context context, StudentListBean.ClassListBean classListBean) {
        mContext = context;
        mClassListBean = classListBean;
        dataBaseManager = new DataBaseManager(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_text_single, parent, false);
        return new Holder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof Holder) {
            int classId = mClassListBean.getClassId();
            int stuId = mClassListBean.getStuList().get(position).getStuId();
            // Only 0 and 1 set a background; any other value leaves whatever the recycled view
            // last showed.
            int isselected = dataBaseManager.queryItemPreIsselect(classId, stuId);
            if (isselected == 0) {
                ((Holder) holder).textItem.setBackground(mContext.getResources().getDrawable(R.drawable.student_select_selector_2));
            } else if (isselected == 1) {
                ((Holder) holder).textItem.setBackground(mContext.getResources().getDrawable(R.drawable.student_select_selector));
            }

            ((Holder) holder).textItem.setText(mClassListBean.getStuList().get(position).getStuName());
            ((Holder) holder).textItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int classId = mClassListBean.getClassId();
                    // The flag is read again at tap time instead of reusing the bind-time value,
                    // so the database's current value decides the flip.
                    int stuId = mClassListBean.getStuList().get(position).getStuId();
                    int isselected = dataBaseManager.queryItemPreIsselect(classId, stuId);
                    if (isselected == 0) {
                        ((Holder) holder).textItem.setBackground(mContext.getResources().getDrawable(R.drawable.student_select_selector));
                        // The view is repainted before the write, so the cell shows the new state
                        // even before the next bind.
                        dataBaseManager.updateItemPreStatus(classId, stuId, 1);

                        // Event 209 goes out only when the stored value was 0 or 1 and was
                        // actually flipped.
                        EventBusUtil.postSticky(new TagBeanEvent(209));
                    } else if (isselected == 1) {
                        ((Holder) holder).textItem.setBackground(mContext.getResources().getDrawable(R.drawable.student_select_selector_2));
                        dataBaseManager.updateItemPreStatus(classId, stuId, 0);

                        EventBusUtil.postSticky(new TagBeanEvent(209));
                    }
                    // Event 455 is posted on every tap, even when the stored value was neither 0
                    // nor 1 and nothing changed.
                    EventBusUtil.postSticky(new TagBeanEvent(455));
                }
            });

            // Tags the row with the position it was bound for, so code holding the view can
            // recover its index.
            holder.itemView.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        // One row per student in the class's list.
        return mClassListBean.getStuList().size();
    }

    class Holder extends RecyclerView.ViewHolder {

        private TextView textItem;

        public Holder(@NonNull View itemView) {
            super(itemView);
            textItem = itemView.findViewById(R.id.tv_item_single);
        }
    }

}
