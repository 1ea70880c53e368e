/*
 * Shows evaluation domains as a single-choice list, where each row has the domain name plus a
 * light blue background and a check icon when its dirSelect flag is set. The constructor records
 * the selected index in selectedPos by scanning the flags. A click moves the flag from the old row
 * to the clicked one, redraws both rows, and posts a sticky CountEvent with code 45 and the
 * clicked position. Because the event is sticky, subscribers that register later still receive the
 * last choice. The list passed in is kept as is, so the flag changes are visible through the
 * caller's list too.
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

public class EvaLuationDomainAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<String> mList = new ArrayList<String>();
    private List<DomainBean.DicDomainListEntity> mDicDomainList= new ArrayList<>();
    /**
     * -1 means no row is selected; otherwise this is the index whose flag the next click clears.
     */
    private int selectedPos = -1;
    public EvaLuationDomainAdapter(Context context, List<DomainBean.DicDomainListEntity> dicDomainList) {
        mContext = context;
        mDicDomainList = dicDomainList;
        // If several entries arrive flagged, the last flagged index is the one recorded.
        for (int i = 0; i <mDicDomainList.size() ; i++) {
            if(mDicDomainList.get(i).getDirSelect()){
                selectedPos=i;
            }
        }

    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_observ_first, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof Holder){
            final DomainBean.DicDomainListEntity mDicDomain=  mDicDomainList.get(position);
            String dicDomainName = mDicDomain.getDicDomainName();
            if (dicDomainName!=null){
                ((Holder) holder).text.setText(dicDomainName);
            }
            if (mDicDomain.getDirSelect()){
                ((Holder) holder).relative.setBackgroundColor(Color.parseColor("#F1F4FF"));
                ((Holder) holder).ivSelect.setVisibility(View.VISIBLE);
            }else{
                ((Holder) holder).relative.setBackgroundColor(Color.parseColor("#ffffff"));
                ((Holder) holder).ivSelect.setVisibility(View.INVISIBLE);
            }
            ((Holder) holder).relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Move the single selection to the clicked item
                    for (int i = 0; i <mDicDomainList.size() ; i++) {
                        // Example: with selectedPos 2 and a click on row 5, row 2 is unflagged and
                        // redrawn, selectedPos becomes 5, and row 5 is flagged and redrawn.
                        // Clicking the row that is already selected changes nothing.
                        if(selectedPos!=position){
                            if(selectedPos==-1){
                                selectedPos=position;
                                mDicDomainList.get(position).setDirSelect(true);
                                notifyItemChanged(position);
                            }else{
                                mDicDomainList.get(selectedPos).setDirSelect(false);
                                notifyItemChanged(selectedPos);
                                selectedPos=position;
                                mDicDomainList.get(selectedPos).setDirSelect(true);
                                notifyItemChanged(selectedPos);
                            }
                        }
                    }
                    // Posted on every click, including a repeat click on the selected row, so the
                    // receiver always learns the tapped position.
                    EventBusUtil.postSticky(new CountEvent(45,position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDicDomainList.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the row position as its id.
        return position;
    }

    /**
     * Caches the name text, check icon and clickable row background of one item.
     */
    class Holder extends RecyclerView.ViewHolder {
        private final TextView text;
        private final ImageView ivSelect;
        private final RelativeLayout relative;

        public Holder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
            ivSelect = itemView.findViewById(R.id.iv_select);
            relative = itemView.findViewById(R.id.relative);
        }
    }
}
