/*
 * Binds each template bean into a data-bound list row: the whole bean goes to the binding, the
 * cover URL is loaded into the background image and a formatted create-count text is shown. Rows
 * with demo type 1 or 2 also get a type badge and a click handler on the assemble container. That
 * handler forwards the position, demo id and type to the listener given to setOnItemClickListener,
 * so the listener must be set before such a row is tapped.
 */
package cn.melrovel.teacherapp.module.enroll.view.adapter;

import android.content.Context;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.EnrollRecycleItemTemplateListBinding;
import cn.melrovel.teacherapp.module.enroll.model.TemplateListBean;

import com.common.module.image.GlideApp;
import com.common.module.recyclerview.BaseDataBindingAdapter;

public class TemplateListAdapter extends BaseDataBindingAdapter<TemplateListBean, EnrollRecycleItemTemplateListBinding> {

    /**
     * Receives taps on rows of type 1 or 2 and is set through setOnItemClickListener.
     */
    private OnAssembleItemClickListener mOnAssembleItemClickListener;

    /**
     * Used for every Glide request and resource lookup in bindData, and kept for the adapter's
     * lifetime.
     */
    private Context mContext;

    public TemplateListAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected void bindData(EnrollRecycleItemTemplateListBinding binding, TemplateListBean entity, int position) {
        binding.setBean(entity);

        int demoType = entity.getDemoType();
        String coverUrl = entity.getCoverUrl();
        int creatNum = entity.getCreateNum();
        int demoId = entity.getDemoId();
        GlideApp.with(mContext).load(coverUrl).into(binding.ivBackground);
        String creat = mContext.getResources().getString(R.string.enroll_template_create_count);
        // The resource string is a format pattern, so it should hold one integer placeholder, for
        // example %d, that createNum fills.
        creat = String.format(creat,creatNum);
        binding.tvCreatCount.setText(creat);
        // 1: group-buy template, 2: bargain template
        if (demoType==1) {
            GlideApp.with(mContext).load(mContext.getResources().getDrawable(R.drawable.enroll_type_assmble)).into(binding.ivType);
            // The handler captures this bind's position, demoId and demoType, so rebinding a
            // recycled row of type 1 or 2 replaces it with the new row's values.
            binding.llAssemble.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnAssembleItemClickListener.onItemClick(view,position,demoId,demoType);
                }
            });
        } else if (demoType==2) {
            GlideApp.with(mContext).load(mContext.getResources().getDrawable(R.drawable.enroll_type_bargain)).into(binding.ivType);
            binding.llAssemble.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnAssembleItemClickListener.onItemClick(view,position,demoId,demoType);
                }
            });
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.enroll_recycle_item_template_list;
    }

    /**
     * Passes the tapped view, adapter position, template id and demo type (1 or 2), so receivers
     * can branch without looking up the bean.
     */
    public interface OnAssembleItemClickListener {
        void onItemClick(View view, int position,int demoId,int demoType);
    }

    public void setOnItemClickListener(OnAssembleItemClickListener mOnAssembleItemClickListener) {
        this.mOnAssembleItemClickListener = mOnAssembleItemClickListener;
    }
}
