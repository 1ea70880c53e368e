/*
 * Shows a list of norm entries in a RecyclerView where one entry at a time is selected, using each
 * entry's getDirSelect flag. The constructor finds the flagged entry and stores its index in
 * selectedPos. onBindViewHolder draws each row from its flag and attaches a click listener that
 * moves the flag and selectedPos to the tapped row. The entry flags and selectedPos are shared
 * state that each click keeps in step. Each click also posts a sticky CountEvent with code 46 and
 * the tapped position through EventBusUtil.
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

public class EvaLuationIndexAdapter extends RecyclerView.Adapter {

    private Context mContext;

    private List<String> mList = new ArrayList<>();
    /**
     * Holds the caller's list reference rather than a new list, so the setDirSelect calls made on
     * click change the caller's own entries.
     */
    private List<DomainBean.DicDomainListEntity.DicNormListEntity> mDicNormList = new ArrayList<>();

    /**
     * Index of the entry whose flag is set, or -1 when none is. The click handler checks for -1 to
     * skip clearing a previous row.
     */
    private int selectedPos = -1;

    public EvaLuationIndexAdapter(Context mContext,
                                  List<DomainBean.DicDomainListEntity.DicNormListEntity> mDicNormList) {
        this.mContext = mContext;
        this.mDicNormList = mDicNormList;

        // Scans every entry and keeps the last flagged index. For example, flags at 1 and 3 leave
        // selectedPos at 3.
        for (int i=0;i<mDicNormList.size();i++){
            if (mDicNormList.get(i).getDirSelect()){
                selectedPos = i;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_observ_second, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof Holder){

            DomainBean.DicDomainListEntity.DicNormListEntity dicNormListEntity = mDicNormList.get(position);
            String dicNormName = dicNormListEntity.getDicNormName();

            // A null name skips setText, so the TextView keeps whatever text it already held.
            if (dicNormName != null){
                ((Holder) holder).text.setText(dicNormName);
            }
            // The flag alone decides the look: a light tinted background and a visible selection
            // icon, or a white background and an icon that is invisible but still takes its space.
            if (dicNormListEntity.getDirSelect()){
                ((Holder) holder).relative.setBackgroundColor(Color.parseColor("#F1F4FF"));
                ((Holder) holder).ivSelect.setVisibility(View.VISIBLE);
            }else{
                ((Holder) holder).relative.setBackgroundColor(Color.parseColor("#ffffff"));
                ((Holder) holder).ivSelect.setVisibility(View.INVISIBLE);
            }

            ((Holder) holder).relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the first pass of this loop changes anything, because afterwards
                    // selectedPos equals position. For example, with selectedPos 2 and a tap on
                    // row 5, entry 2 is cleared and redrawn, selectedPos becomes 5, and entry 5 is
                    // flagged and redrawn. Tapping the already selected row changes nothing.
                    for (int i=0;i<mDicNormList.size();i++){
                        if(selectedPos != position){
                            if (selectedPos == -1){
                                selectedPos = position;
                                mDicNormList.get(position).setDirSelect(true);
                                notifyItemChanged(position);
                            }else{
                                // The old row must be cleared and redrawn before selectedPos is
                                // overwritten, because its old value is the only way to find that
                                // row.
                                mDicNormList.get(selectedPos).setDirSelect(false);
                                notifyItemChanged(selectedPos);
                                selectedPos = position;
                                mDicNormList.get(selectedPos).setDirSelect(true);
                                notifyItemChanged(selectedPos);
                            }
                        }
                    }

                    // Posted on every tap, including a repeat tap on the selected row. Because it
                    // is sticky, a subscriber that registers later still receives the last event.
                    EventBusUtil.postSticky(new CountEvent(46,position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDicNormList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the name text, selection icon and clickable container, which are looked up once for
     * each inflated row.
     */
    class Holder extends RecyclerView.ViewHolder {

        private final TextView text;
        private final ImageView ivSelect;
        private final RelativeLayout relative;

        public Holder(@NonNull View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
            ivSelect = (ImageView) itemView.findViewById(R.id.iv_select);
            relative = (RelativeLayout) itemView.findViewById(R.id.relative);
        }
    }
}
