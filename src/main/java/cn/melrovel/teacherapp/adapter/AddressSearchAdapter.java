/*
 * Shows student search results, from the list passed to the constructor, as rows with a round
 * portrait and "name (class)" text. Tapping a row's container opens the address book detail screen
 * for that student's id.
 */
package cn.melrovel.teacherapp.adapter;

import com.common.module.image.GlideApp;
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
import cn.melrovel.teacherapp.ui.address.AddressBookDetailActivity;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class AddressSearchAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The constructor replaces this with the caller's list; rows index into it by adapter
     * position.
     */
    private List<StudentBean.StuListBean> mStuList = new ArrayList<>();
    public AddressSearchAdapter(Context context, List<StudentBean.StuListBean> list) {
        mContext = context;
        mStuList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // A single row layout; the view type is ignored.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_search_adress_book, viewGroup, false);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof Holder){
            StudentBean.StuListBean bean = mStuList.get(position);
            String headPortrait = bean.getHeadPortrait();
            // A null portrait skips the image load and clears the recycled image.
            if (headPortrait != null) {
                ImageLoadUtil.loadCircleImage(((Holder) viewHolder).ivHead,headPortrait);

            } else {
                GlideApp.with(mContext).clear(((Holder) viewHolder).ivHead);
                ((Holder) viewHolder).ivHead.setImageDrawable(null);
            }
            // Name and class are joined as "N (C)" for name N and class C; a null class prints as
            // "null" by Java string concatenation.
            String stuName = bean.getStuName();
            String className = bean.getClassName();
            ((Holder) viewHolder).tvName.setText(stuName+" ("+className+")");
            // The listener captures this row's id and is replaced on each bind, so a reused row
            // opens its current student.
            final int stuId = bean.getStuId();
            ((Holder) viewHolder).relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddressBookDetailActivity.mStartActivity(mContext,stuId);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size at each call.
        return mStuList.size();
    }


    /**
     * Widget cache for one row.
     */
    class Holder extends RecyclerView.ViewHolder{
        private final ImageView ivHead;
        private final TextView tvName;
        private final RelativeLayout relative;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            relative = (RelativeLayout) itemView.findViewById(R.id.relative);
        }
    }
}
