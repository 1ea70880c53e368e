/*
 * Binds recommended lesson entries to cards showing a rounded cover, lesson type, title, summary
 * and resource and question counts.
 */
package cn.melrovel.teacherapp.adapter;

import android.widget.ImageView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.model.SubBean;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomeRecommendAdapter extends BaseQuickAdapter<SubBean.DatasBean, BaseViewHolder> {

    public HomeRecommendAdapter() {
        super(R.layout.item_recommend_theme);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubBean.DatasBean item) {
        // The cover is loaded through ImageLoadUtil with a corner value of 4.
        ImageLoadUtil.loadRoundImage((ImageView) helper.getView(R.id.iv_icon), item.getCoverUrl(), 4);

        helper.setText(R.id.tv_tip, item.getLessonType());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getSummary());

        // Joins the file and question counts, e.g. 3 and 5 give "3个资源·5个问题" (3 resources · 5
        // questions).
        helper.setText(R.id.tv_res, item.getFileCount() + "个资源·" + item.getQuestionCount() + "个问题");
    }

}
