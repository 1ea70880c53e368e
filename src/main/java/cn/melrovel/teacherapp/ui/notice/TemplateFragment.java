/*
 * Shows the notice templates of one category. initView reads a TemplateBean from the fragment
 * arguments, puts its category name in the title, and hands its entries to a TemplateAdapter on
 * the list view.
 */
package cn.melrovel.teacherapp.ui.notice;

import android.os.Bundle;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.TemplateAdapter;
import cn.melrovel.teacherapp.databinding.FragmentTemplateBinding;
import cn.melrovel.teacherapp.model.TemplateBean;

import com.common.module.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个模板分类下的模板列表。参数 "template_content" 是 RecyclerTemlateAdapter 放入的 TemplateBean；
 * 点一行由 TemplateAdapter 把模板名称和内容发回 NoticeSendActivity。
 */
public class TemplateFragment extends BaseFragment<FragmentTemplateBinding> {

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        // If the arguments are absent or carry no bean, templateBean is null; the title then keeps
        // its layout text and the list stays empty.
        TemplateBean templateBean = arguments == null ? null : (TemplateBean) arguments.getSerializable("template_content");
        // The adapter always gets a non-null list, which is empty when there is no bean or the
        // bean's datas is null.
        List<TemplateBean.DatasBean> datas = new ArrayList<>();
        if (templateBean != null) {
            mVB.tvTemplateTitle.setText(templateBean.getNoticeCategoryName());
            if (templateBean.getDatas() != null) {
                datas.addAll(templateBean.getDatas());
            }
        }
        mVB.listTemplate.setAdapter(new TemplateAdapter(getActivity(), datas));
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_template;
    }
}
