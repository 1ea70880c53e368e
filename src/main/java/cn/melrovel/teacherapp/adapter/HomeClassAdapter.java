/*
 * Binds training course entries to home-screen cards showing the cover image, course name, lead
 * teacher, and a line with the chapter and subscriber counts.
 */
package cn.melrovel.teacherapp.adapter;

import android.widget.ImageView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.train.model.TrainCourseInfoBean;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomeClassAdapter extends BaseQuickAdapter<TrainCourseInfoBean, BaseViewHolder> {

    public HomeClassAdapter() {
        super(R.layout.item_home_class);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainCourseInfoBean item) {
        ImageLoadUtil.loadImage((ImageView) helper.getView(R.id.iv_cover), item.getLogoUrl());
        helper.setText(R.id.tv_title, item.getCourseName());
        helper.setText(R.id.tv_teacher, "主讲老师 : " + item.getTeacher());
        // Score is truncated to int and shown as the chapter count, e.g. score 12.0 with 300
        // learners reads "12 chapters in total, 300 people subscribed". The line stays visible
        // only when the truncated count is above zero, so a score of 0.5 hides it.
        helper.setText(R.id.tv_tag, "共" + (int) item.getScore() + "个章节，" + item.getLearnPer() + "人已经订阅");
        helper.setGone(R.id.tv_tag, (int) item.getScore() > 0);
    }

}
