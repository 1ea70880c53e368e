/*
 * Shows the level entries of one norm in a RecyclerView where one entry at a time is selected,
 * through each entry's getIndexSelect flag. Each row shows the level name followed by a colon and
 * its summary. The constructor finds the flagged entry and stores its index in selectedPos. The
 * click listener set in onBindViewHolder moves the flag and selectedPos to the tapped row and
 * redraws both rows. It then posts a sticky CountEvent with code 47 and the tapped position.
 */
package cn.melrovel.teacherapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.event.model.CountEvent;
import cn.melrovel.teacherapp.model.DomainBean;
import cn.melrovel.teacherapp.utils.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

public class EvaLuationLevelAdapter extends RecyclerView.Adapter {

    private Context mContext;

    private List<String> mList = new ArrayList<>();
    /**
     * Keeps the caller's list reference, so the flag changes made on click land in the caller's
     * own level entries.
     */
    private List<DomainBean.DicDomainListEntity.DicNormListEntity.DicLevelListEntity> mDicLevelList = new ArrayList<>();

    /**
     * -1 means no level is flagged; any other value is the index of the flagged entry.
     */
    private int selectedPos = -1;

    public EvaLuationLevelAdapter(Context mContext,
                                  List<DomainBean.DicDomainListEntity.DicNormListEntity.DicLevelListEntity> mDicLevelList) {
        this.mContext = mContext;
        this.mDicLevelList = mDicLevelList;
        // When several entries are flagged, the loop ends on the last one. For example, flags at 0
        // and 2 give selectedPos 2.
        for (int i=0;i<mDicLevelList.size();i++){
            if (mDicLevelList.get(i).getIndexSelect()){
                selectedPos = i;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching, leaving the placement to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_observ_third, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof Holder){

            DomainBean.DicDomainListEntity.DicNormListEntity.DicLevelListEntity dicLevelListEntity = mDicLevelList.get(position);
            String dicLevelName = dicLevelListEntity.getDicLevelName();
            String summary = dicLevelListEntity.getSummary();

            // The colon is added here, so a name "A" is shown as "A:". A null name skips setText
            // and leaves the previous text in place.
            if (dicLevelName != null){
                ((Holder) holder).text.setText(dicLevelName + ":");
            }
            // A null summary likewise leaves the content TextView untouched.
            if (summary != null){
                ((Holder) holder).tvContent.setText(summary);
            }

            // Both the background and the icon visibility are set in each branch, so a recycled
            // row never keeps the look of the entry it showed before.
            if(dicLevelListEntity.getIndexSelect()){
                ((Holder) holder).relative.setBackgroundColor(Color.parseColor("#F1F4FF"));
                ((Holder) holder).ivSelect.setVisibility(View.VISIBLE);
            }else{
                ((Holder) holder).relative.setBackgroundColor(Color.parseColor("#ffffff"));
                ((Holder) holder).ivSelect.setVisibility(View.INVISIBLE);
            }

            ((Holder) holder).relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Work happens only on the first iteration, because the first pass sets
                    // selectedPos to position. For example, with selectedPos -1 and a tap on row
                    // 3, only entry 3 is flagged and redrawn. With selectedPos 1 and the same tap,
                    // entry 1 is unflagged first.
                    for (int i=0;i<mDicLevelList.size();i++){
                        if(selectedPos != position){
                            if (selectedPos == -1){
                                selectedPos = position;
                                mDicLevelList.get(position).setIndexSelect(true);
                                notifyItemChanged(position);
                            }else{
                                // Clears and redraws the old row while selectedPos still points at
                                // it, then reassigns it.
                                mDicLevelList.get(selectedPos).setIndexSelect(false);
                                notifyItemChanged(selectedPos);
                                selectedPos = position;
                                mDicLevelList.get(selectedPos).setIndexSelect(true);
                                notifyItemChanged(selectedPos);
                            }
                        }
                    }
                    // Sent after the selection update on every tap, even when the tapped row was
                    // already selected. Its sticky delivery reaches subscribers that register
                    // afterwards.
                    EventBusUtil.postSticky(new CountEvent(47,position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDicLevelList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the four views of a row, which are found once when the row is inflated.
     */
    class Holder extends RecyclerView.ViewHolder {

        private final TextView text;
        private final ImageView ivSelect;
        private final RelativeLayout relative;
        private final TextView tvContent;

        public Holder(@NonNull View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
            ivSelect = (ImageView) itemView.findViewById(R.id.iv_select);
            relative = (RelativeLayout) itemView.findViewById(R.id.relative);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
