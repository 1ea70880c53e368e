/*
 * Binds subject summaries to rows, shortening long nicknames and showing file and question counts
 * in a format that depends on which counts are non-zero. Tapping a row opens
 * TeachSubjectDetailActivity with that item's sourceId.
 */
package cn.melrovel.teacherapp.module.teach.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.TeachRecycleItemSubjectInfoBinding;
import cn.melrovel.teacherapp.module.teach.model.TeachSubjectListBean;
import cn.melrovel.teacherapp.module.teach.view.activity.TeachSubjectDetailActivity;

import com.common.module.recyclerview.BaseDataBindingAdapter;

/**
 * 专题列表适配器。
 */
public class TeachSubjectListAdapter extends BaseDataBindingAdapter<TeachSubjectListBean.DatasBean, TeachRecycleItemSubjectInfoBinding> {

    private final Context context;

    public TeachSubjectListAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void bindData(final TeachRecycleItemSubjectInfoBinding binding, TeachSubjectListBean.DatasBean bean, final int position) {
        binding.setBean(bean);

        // Names longer than 7 characters become their first 7 characters plus "...", so
        // "abcdefghij" becomes "abcdefg...". The bean itself is changed, so a later bind sees the
        // shortened name and cuts it again to the same text.
        if (!TextUtils.isEmpty(bean.getNickName()) && bean.getNickName().length() > 7) {
            bean.setNickName(bean.getNickName().substring(0, 7) + "...");
        }
        binding.tvNickname.setText(bean.getNickName());

        // When both counts are zero the count line is hidden. Otherwise the format covers
        // questions only, files only, or both; for example, 0 files and 4 questions uses
        // teach_que_count_format with 4.
        if (bean.getFileCount() == 0 && bean.getQuestionCount() == 0) {
            binding.tvFileCount.setVisibility(View.GONE);
        } else {
            binding.tvFileCount.setVisibility(View.VISIBLE);
            if (bean.getFileCount() == 0) {
                binding.tvFileCount.setText(context.getString(R.string.teach_que_count_format, data.get(position).getQuestionCount()));
            } else if (bean.getQuestionCount() == 0) {
                binding.tvFileCount.setText(context.getString(R.string.teach_file_count_format, data.get(position).getFileCount()));
            } else {
                binding.tvFileCount.setText(context.getString(R.string.teach_file_que_count_format, data.get(position).getFileCount(), data.get(position).getQuestionCount()));
            }
        }
        
        // 设置单击事件
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeachSubjectDetailActivity.start(context, data.get(position).getSourceId());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.teach_recycle_item_subject_info;
    }
}
