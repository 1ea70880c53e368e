/*
 * Lets the user pick one level from a norm's level entries, shown in a RecyclerView with each
 * level's name, a colon and its summary. The selection lives in two places kept in step: each
 * entry's getIndexSelect flag, which drawing reads, and selectedPos, which the click handler uses
 * to find the row to clear. The constructor sets selectedPos from the flagged entry. A tap moves
 * both to the tapped row, requests a redraw of the old and new rows, and posts a sticky CountEvent
 * with code 49 and the tapped position.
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

/**
 * 等级选择 适配器
 */
public class EvaLuationModifyLevelAdapter extends RecyclerView.Adapter {

    private Context mContext;

    /**
     * Refers to the caller's list directly, so the caller's entries see the flag changes made by
     * clicks.
     */
    private List<DomainBean.DicDomainListEntity.DicNormListEntity.DicLevelListEntity> mDicLevelList = new ArrayList<>();

    /**
     * Holds -1 until an entry is flagged, either in the constructor or by the first tap.
     */
    private int selectedPos = -1;

    public EvaLuationModifyLevelAdapter(Context mContext,
                                        List<DomainBean.DicDomainListEntity.DicNormListEntity.DicLevelListEntity> mDicLevelList) {
        this.mContext = mContext;
        this.mDicLevelList = mDicLevelList;
        // The last flagged entry wins. For example, if entries 1 and 4 are flagged, selectedPos
        // becomes 4.
        for (int i=0;i<mDicLevelList.size();i++){
            if (mDicLevelList.get(i).getIndexSelect()){
                selectedPos = i;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the modify-level row layout with attachToRoot false, as RecyclerView requires.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_modify_level, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof Holder){

            DomainBean.DicDomainListEntity.DicNormListEntity.DicLevelListEntity dicLevelListEntity = mDicLevelList.get(position);
            String dicLevelName = dicLevelListEntity.getDicLevelName();
            String summary = dicLevelListEntity.getSummary();

            // The name is shown with a trailing colon. When the name is null, setText is skipped
            // and the view keeps its current text.
            if (dicLevelName != null){
                ((Holder) holder).text.setText(dicLevelName + ":");
            }
            // Skipped for a null summary, leaving the content view's existing text.
            if (summary != null){
                ((Holder) holder).tvContent.setText(summary);
            }

            // The look is taken from the entry's flag each time the row is bound, not from
            // selectedPos.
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
                    // Since the first pass leaves selectedPos equal to position, the remaining
                    // passes do nothing. For example, with selectedPos 0 and a tap on row 2, entry
                    // 0 is cleared and redrawn, then entry 2 is flagged and redrawn.
                    for (int i=0;i<mDicLevelList.size();i++){
                        if(selectedPos != position){
                            if (selectedPos == -1){
                                selectedPos = position;
                                mDicLevelList.get(position).setIndexSelect(true);
                                notifyItemChanged(position);
                            }else{
                                // This order matters: the old index is used to clear its flag and
                                // redraw it before selectedPos takes the new position.
                                mDicLevelList.get(selectedPos).setIndexSelect(false);
                                notifyItemChanged(selectedPos);
                                selectedPos = position;
                                mDicLevelList.get(selectedPos).setIndexSelect(true);
                                notifyItemChanged(selectedPos);
                            }
                        }
                    }
                    // Posted after every tap as a sticky event, so it is delivered even to
                    // subscribers that register later.
                    EventBusUtil.postSticky(new CountEvent(49,position));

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
     * Row views looked up once when the row is inflated and reused on each bind.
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
