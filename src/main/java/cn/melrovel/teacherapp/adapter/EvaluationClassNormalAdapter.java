/*
 * Shows a list of class norm entries and picks, for each row, either a filled layout or an empty
 * placeholder layout from the entry's score. getItemViewType sets the row type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder writes the norm name, score and summary into
 * filled rows only. The list passed to the constructor is kept by reference and read again on
 * every count and bind.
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
import cn.melrovel.teacherapp.model.ClassReportBean;

import java.util.ArrayList;
import java.util.List;

public class EvaluationClassNormalAdapter extends RecyclerView.Adapter {


    private Context mContext;
    private final int DATA_TYPE = 0;
    private final int NULL_TYPE = 1;
    private List<ClassReportBean.ClassDomainListEntity.ClassNormListEntity> mClassNormList = new ArrayList<>();

    public EvaluationClassNormalAdapter(Context context, List<ClassReportBean.ClassDomainListEntity.ClassNormListEntity> classNormList) {
        this.mContext = context;
        // The given list replaces the initial empty one and must not be null, because getItemCount
        // calls size on it.
        this.mClassNormList = classNormList;

    }

    @Override
    public int getItemViewType(int position) {
        // A score above zero gives a filled row and zero or less gives the placeholder row, so a
        // score of 3 gives DATA_TYPE and a score of 0 gives NULL_TYPE.
        int classNormId = mClassNormList.get(position).getScore();
        if (classNormId > 0) {
            return DATA_TYPE;
        }
        return NULL_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == DATA_TYPE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_normal, parent, false);
            return new DataHolder(view);

        } else if (viewType == NULL_TYPE) {
            View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_null, parent, false);
            return new NullHolder(view1);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {


        // Placeholder rows need no binding because their layout holds no data.
        if (holder instanceof DataHolder) {

            final ClassReportBean.ClassDomainListEntity.ClassNormListEntity classNormId = mClassNormList.get(position);
            String dicNormName = classNormId.getDicNormName();
            // The score is later turned into text by string concatenation, so 7 shows as "7";
            // passing the int to setText directly would be read as a string resource id.
            final int score = classNormId.getScore();
            String summary = classNormId.getSummary();
            ((DataHolder) holder).tvNormal.setText(dicNormName);
            ((DataHolder) holder).tvLevel.setText("" + score);
            ((DataHolder) holder).tvSummary.setText(summary);


        } else if (holder instanceof NullHolder) {


        }
    }

    @Override
    public int getItemCount() {
        return mClassNormList.size();
    }

    /**
     * Looks up the three text views once per inflated row so that each bind writes to them
     * directly.
     */
    class DataHolder extends RecyclerView.ViewHolder {

        private final TextView tvNormal;
        private final TextView tvLevel;
        private final TextView tvSummary;

        public DataHolder(@NonNull View itemView) {
            super(itemView);


            tvNormal = itemView.findViewById(R.id.tv_normal);
            tvLevel = itemView.findViewById(R.id.tv_level);
            tvSummary = itemView.findViewById(R.id.tv_summary);

        }
    }

    /**
     * Wraps the placeholder layout, which has no views to look up.
     */
    class NullHolder extends RecyclerView.ViewHolder {
        public NullHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
