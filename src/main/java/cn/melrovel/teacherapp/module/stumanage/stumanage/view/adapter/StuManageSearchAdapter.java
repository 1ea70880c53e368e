/*
 * Lists student search results. Each row shows a circular head photo and "name (class)", and a tap
 * on the row opens the student detail screen for that student's id. The adapter reads the caller's
 * list in place, so the caller changes it and then notifies the adapter to refresh.
 */
package cn.melrovel.teacherapp.module.stumanage.stumanage.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.model.StudentBean;
import cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity.StuManageStuDetailActivity;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;

import java.util.List;

public class StuManageSearchAdapter extends RecyclerView.Adapter {
    private List<StudentBean.StuListBean> mStuList;
    private Context mContext;

    /**
     * Keeps the given list reference itself rather than a copy; a null list makes getItemCount
     * throw.
     */
    public StuManageSearchAdapter(Context context,List<StudentBean.StuListBean> stuList) {
        mContext = context;

        mStuList = stuList;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.stu_manage_recycle_item_search_stu, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only builds Holder, so this check passes for every row it creates.
        if (holder instanceof Holder){
            StudentBean.StuListBean stuListBean = mStuList.get(position);
            String headPortrait = stuListBean.getHeadPortrait();
            // Without a photo URL the image is cleared, so a recycled row does not keep the
            // previous student's photo.
            if (headPortrait!=null){
                ImageLoadUtil.loadCircleImage(((Holder) holder).ivHead,headPortrait);
            } else {
                ((Holder) holder).ivHead.setImageDrawable(null);
            }
            String stuName = stuListBean.getStuName();
            String className = stuListBean.getClassName();
            ((Holder) holder).tvName.setText(stuName+" ("+className+")");
            // The id is captured at bind time, so the listener opens the student that was bound to
            // this row.
            final int stuId = stuListBean.getStuId();
            ((Holder) holder).relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StuManageStuDetailActivity.mStartActivity(mContext,stuId);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mStuList.size();
    }
    /**
     * Caches the row's views, which are looked up once when the holder is built.
     */
    class Holder extends RecyclerView.ViewHolder{

        private final ImageView ivHead;
        private final TextView tvName;
        private final RelativeLayout relative;

        public Holder(@NonNull View view) {
            super(view);
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);
            relative = view.findViewById(R.id.relative);
        }
    }
}
