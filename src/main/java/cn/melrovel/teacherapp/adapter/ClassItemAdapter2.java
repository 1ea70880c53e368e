/*
 * Lists the readers of a notice who have already read it, with one row per entry in the read
 * bean's student list. Each row shows a portrait, the read time and the student's name followed by
 * a relationship label in parentheses, chosen by the entry's parent code. ClassReadPagerAdapter
 * creates this adapter for its second page. The adapter matches ClassItemAdapter apart from its
 * data type and the read-time text. Both count and binding read getStus() from the stored bean on
 * every call.
 */
package cn.melrovel.teacherapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.model.NoticeDetailBean;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;

public class ClassItemAdapter2 extends RecyclerView.Adapter {
    private Context mContext;
    private String[] mTitles;
    /**
     * Sole data source; it and its getStus() list must be non-null, because getItemCount calls
     * size() on them directly.
     */
    private NoticeDetailBean.HasReaderListDatasBean mHasReaderListDatasBean;

    public ClassItemAdapter2(Context mContext, String[] mTitles, NoticeDetailBean.HasReaderListDatasBean hasReaderListDatasBean) {
        this.mContext = mContext;
        this.mTitles = mTitles;
        this.mHasReaderListDatasBean = hasReaderListDatasBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Same row layout as the unread list, but here the time view is filled.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_class_read_no, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Holder){
            NoticeDetailBean.HasReaderListDatasBean.StusBean stusBean = mHasReaderListDatasBean.getStus().get(position);
            String studentImageUrl = stusBean.getStupic();
            String studentName = stusBean.getStuname();
            // The parent code selects the label; for example, name "Ann" with code 6 becomes
            // "Ann(姥爷)", while code 12 shows just "Ann".
            int idenTitle = stusBean.getParent();
            // The read time is shown exactly as the bean's string, with no parsing or formatting.
            String studentTime = stusBean.getHasReadTime();
            ((Holder) holder).tvTime.setText(studentTime);
            ImageLoadUtil.loadImage(((Holder) holder).ivPortrain,studentImageUrl);
            // Codes 1 to 11 set labelled text. Other codes leave the name unset here and rely on
            // the check after the switch.
            switch (idenTitle){
                case 1:
                    ((Holder) holder).tvName.setText(studentName+"(父亲)");
                    break;
                case 2:
                    ((Holder) holder).tvName.setText(studentName+"(母亲)");
                    break;
                case 3:
                    ((Holder) holder).tvName.setText(studentName+"(爷爷)");
                    break;
                case 4:
                    ((Holder) holder).tvName.setText(studentName+"(奶奶)");
                    break;
                case 5:
                    ((Holder) holder).tvName.setText(studentName+"(其他)");
                    break;
                case 6:
                    ((Holder) holder).tvName.setText(studentName+"(姥爷)");
                    break;
                case 7:
                    ((Holder) holder).tvName.setText(studentName+"(姥姥)");
                    break;
                case 8:
                    ((Holder) holder).tvName.setText(studentName+"(叔叔)");
                    break;
                case 9:
                    ((Holder) holder).tvName.setText(studentName+"(阿姨)");
                    break;
                case 10:
                    ((Holder) holder).tvName.setText(studentName+"(哥哥)");
                    break;
                case 11:
                    ((Holder) holder).tvName.setText(studentName+"(姐姐)");
                    break;
            }
            // Unknown relation: show the plain name
            if (idenTitle!=1&&idenTitle!=2&&idenTitle!=3&&idenTitle!=4&&idenTitle!=5&&idenTitle!=6&&idenTitle!=7&&idenTitle!=8&&idenTitle!=9&&idenTitle!=10&&idenTitle!=11){
                ((Holder) holder).tvName.setText(studentName);
            }

        }
    }

    @Override
    public int getItemCount() {
        // One row per student entry that has read the notice.
        return mHasReaderListDatasBean.getStus().size();
    }

    /**
     * Caches the portrait, name and time views of one row.
     */
    class Holder extends RecyclerView.ViewHolder {
        private final ImageView ivPortrain;
        private final TextView tvName;
        private final TextView tvTime;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivPortrain = itemView.findViewById(R.id.iv_portrain);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
