/*
 * Shows one poster template per PosterTemplateBean: a cover resized through OssUtil.resizeW, its
 * title, and a line built from the template's create count.
 */
package cn.melrovel.teacherapp.module.enroll.view.adapter;

import android.widget.ImageView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.model.PosterTemplateBean;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;
import cn.melrovel.teacherapp.utils.OssUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EnrollPosterTemplateAdapter extends BaseQuickAdapter<PosterTemplateBean, BaseViewHolder> {

    public EnrollPosterTemplateAdapter() {
        super(R.layout.enroll_recycle_item_poster_template);
    }

    @Override
    protected void convert(BaseViewHolder helper, PosterTemplateBean item) {
        ImageView posterImgView = helper.getView(R.id.iv_cover);
        ImageLoadUtil.loadImage(posterImgView, OssUtil.resizeW(item.getPicUrl(), 110));

        helper.setText(R.id.tv_title,item.getTitle());
        // enroll_template_create_count is used as a String.format pattern filled with
        // getCreateNum(), so its placeholder has to accept that value's type or format throws.
        helper.setText(R.id.tv_create_time_tips,
                String.format(mContext.getString(R.string.enroll_template_create_count),item.getCreateNum()));
    }
}
