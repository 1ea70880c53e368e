/*
 * Lists notice templates in a RecyclerView, giving each row an icon chosen by category name and a
 * highlight when its entry in a parallel list of maps holds true under "select". Tapping a row
 * shows a new TemplateFragment in R.id.container carrying the tapped TemplateBean, then makes that
 * row the only selected one and redraws every row. The context must be an AppCompatActivity,
 * because the click handler casts it to reach the support fragment manager.
 */
package cn.melrovel.teacherapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.model.TemplateBean;
import cn.melrovel.teacherapp.ui.notice.TemplateFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecyclerTemlateAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<TemplateBean> mList = new ArrayList<>();
    /**
     * Must have the same size as mList, with each map holding a "select" key; it is held by
     * reference and mutated on every tap.
     */
    private List<Map<String, Boolean>> mMapList = new ArrayList<>();

    public RecyclerTemlateAdapter(Context context, List<TemplateBean> templateBeanList, List<Map<String, Boolean>> mapList) {
        this.mContext = context;
        this.mList = templateBeanList;
        this.mMapList = mapList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_template, parent, false);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof Holder){
            // A switch on a String throws NullPointerException when the value is null, so each
            // template needs a category name; names without a matching case get no icon.
            String content = mList.get(position).getNoticeCategoryName();
            ((Holder) holder).tvTemplate.setText(content);
            //设置图标
            switch (content){
                case "园务管理":
                    ((Holder) holder).imageView.setBackground(mContext.getResources().getDrawable(R.drawable.ic_manage));
                    break;

                case "放假通知":
                    ((Holder) holder).imageView.setBackground(mContext.getResources().getDrawable(R.drawable.ic_holiday));
                    break;

                case "班级日常":
                    ((Holder) holder).imageView.setBackground(mContext.getResources().getDrawable(R.drawable.ic_class));
                    break;

                default:
                    ((Holder) holder).imageView.setBackground(null);
                    break;
            }

            //设置选择效果
            if(mMapList.get(position).get("select")){
                ((Holder) holder).relative.setBackgroundColor(Color.parseColor("#ffffff"));
            }else {
                ((Holder) holder).relative.setBackgroundColor(Color.parseColor("#f5f7fa"));
            }

            ((Holder) holder).relative.setOnClickListener(new View.OnClickListener() {
                // The transaction replaces whatever fragment is in R.id.container and is committed
                // without a back stack entry.
                @Override
                public void onClick(View v) {

                    //创建要显示的Fragment
                    TemplateFragment fragment = new TemplateFragment();

                    FragmentTransaction beginTransaction = ((AppCompatActivity)mContext).
                            getSupportFragmentManager().beginTransaction();

                    beginTransaction.replace(R.id.container, fragment);

                    //填充模板内容到新的fragment
                    TemplateBean templateBean = mList.get(position);

                    Bundle bundle = new Bundle();

                    bundle.putSerializable("template_content", templateBean);

                    // Arguments are set before commit so the fragment can read the bean under the
                    // key "template_content" when it is created.
                    fragment.setArguments(bundle);

                    beginTransaction.commit();

                    //设定选中的position
                    //变换状态
                    int size = mList.size();
                    // Example: with three rows, tapping position 1 leaves the maps as false, true,
                    // false, and the full redraw paints row 1 #ffffff and rows 0 and 2 #f5f7fa.
                    for (int i = 0; i < size; i++) {
                        Map<String, Boolean> booleanMap = mMapList.get(i);
                        if (i == position) {
                            booleanMap.put("select", true);
                        } else {
                            booleanMap.put("select", false);
                        }
                    }

                    // A full refresh is used because the previously selected row, wherever it
                    // sits, must also lose its highlight.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Holder extends RecyclerView.ViewHolder{
        private final TextView tvTemplate;
        private final RelativeLayout relative;
        private final ImageView imageView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvTemplate = itemView.findViewById(R.id.tv_template);
            relative = itemView.findViewById(R.id.relative);
            imageView = itemView.findViewById(R.id.iamge_item);
        }
    }
}
