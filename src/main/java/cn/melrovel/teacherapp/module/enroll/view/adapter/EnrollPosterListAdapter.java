/*
 * Shows one saved poster per PosterBean with a resized thumbnail, its title and its creation time.
 * The row and its save, share and delete views are registered as child clicks, so the host tells
 * them apart by view id in BaseQuickAdapter's child-click listener.
 */
package cn.melrovel.teacherapp.module.enroll.view.adapter;

import android.widget.ImageView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.model.PosterBean;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;
import cn.melrovel.teacherapp.utils.OssUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EnrollPosterListAdapter extends BaseQuickAdapter<PosterBean, BaseViewHolder> {

    public EnrollPosterListAdapter() {
        super(R.layout.enroll_recycle_item_poster);
    }

    @Override
    protected void convert(BaseViewHolder helper, PosterBean item) {
        // Child clicks are registered on every bind, so recycled rows keep reporting these four
        // view ids.
        helper.addOnClickListener(R.id.rl_item);
        helper.addOnClickListener(R.id.tv_save);
        helper.addOnClickListener(R.id.tv_share);
        helper.addOnClickListener(R.id.tv_del);
        ImageView posterImgView = helper.getView(R.id.iv_poster);

        ImageLoadUtil.loadImage(posterImgView, OssUtil.resizeW(item.getPicUrl(), 88));
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_time,item.getCreateTime());
    }
}
