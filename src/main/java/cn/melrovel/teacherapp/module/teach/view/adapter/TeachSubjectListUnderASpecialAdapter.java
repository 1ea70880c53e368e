/*
 * Binds subjects listed under a special topic to rows, filling sharer, update time and file and
 * question counts through format strings. A tap opens TeachSubjectDetailActivity with the bean's
 * sourceId unless it is reported as a fast repeat click.
 */
package cn.melrovel.teacherapp.module.teach.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.TeachRecycleItemSubjectUnderASepcialInfoBinding;
import cn.melrovel.teacherapp.module.teach.model.TeachSubjectDetailBean;
import cn.melrovel.teacherapp.module.teach.view.activity.TeachSubjectDetailActivity;

import com.common.module.recyclerview.BaseDataBindingAdapter;
import com.common.module.utils.CheckFastClickUtil;

/**
 * 专题下，教师资源专题列表
 */
public class TeachSubjectListUnderASpecialAdapter extends BaseDataBindingAdapter<TeachSubjectDetailBean, TeachRecycleItemSubjectUnderASepcialInfoBinding> {

    private Context context;

    public TeachSubjectListUnderASpecialAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void bindData(final TeachRecycleItemSubjectUnderASepcialInfoBinding binding, final TeachSubjectDetailBean bean, final int position) {
        binding.setBean(bean);

        binding.tvSharer.setText(context.getString(R.string.teach_subject_sharer_format, bean.getNickName()));
        // An empty or null lessonModifyTime hides the update line; the text is set either way.
        binding.tvUpdateTime.setVisibility(TextUtils.isEmpty(bean.getLessonModifyTime())? View.GONE : View.VISIBLE);
        binding.tvUpdateTime.setText(context.getString(R.string.teach_time_update_format, bean.getLessonModifyTime()));
        // Both counts always appear in one string, even when zero, unlike the subject list
        // adapter, which hides or shortens zero counts.
        binding.tvFileQueCount.setText(context.getString(R.string.teach_res_and_que_count_with_space_format, data.get
                (position).getFileCount(), data.get(position).getQuestionCount()));

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that isFastDoubleClick reports as a repeat returns early, so no detail
                // screen is started for it.
                if (CheckFastClickUtil.isFastDoubleClick()){
                    return;
                }
                TeachSubjectDetailActivity.start(context,bean.getSourceId());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.teach_recycle_item_subject_under_a_sepcial_info;
    }
}
