/*
 * Binds question entries to a home-screen list, showing only each question's title in an
 * item_home_focus row.
 */
package cn.melrovel.teacherapp.adapter;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.qa.model.QAQuestionInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomeFocusAdapter extends BaseQuickAdapter<QAQuestionInfoBean, BaseViewHolder> {

    public HomeFocusAdapter() {
        super(R.layout.item_home_focus);
    }

    @Override
    protected void convert(BaseViewHolder helper, QAQuestionInfoBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
    }

}
