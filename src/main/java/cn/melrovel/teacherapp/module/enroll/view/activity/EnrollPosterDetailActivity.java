/*
 * Displays one poster. start puts the poster id into the intent extras, getBundleExtras reads it
 * back, and initData asks PosterDetailPresenter to load it. The presenter returns the result
 * through the PosterDetailSet.View callback setData. setData fills the title, campus name and
 * optional description, and loads the cover and QR-code images at widths resized through OssUtil.
 */
package cn.melrovel.teacherapp.module.enroll.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.base.view.BaseMVPActivity;
import cn.melrovel.teacherapp.databinding.EnrollPosterActivityDetailBinding;
import cn.melrovel.teacherapp.module.enroll.inf.PosterDetailSet;
import cn.melrovel.teacherapp.module.enroll.model.PosterDetailBean;
import cn.melrovel.teacherapp.module.enroll.presenter.PosterDetailPresenter;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;
import cn.melrovel.teacherapp.utils.OssUtil;

/**
 * Description:招生海报详情
 */
public class EnrollPosterDetailActivity extends BaseMVPActivity<PosterDetailPresenter, EnrollPosterActivityDetailBinding> implements PosterDetailSet.View {

    /**
     * Same key for writing the id in start and reading it in getBundleExtras.
     */
    private static final String BUNDLE_KEY_POSTER_ID= "poster_id";

    /**
     * Stays null when no bundle arrives, and is passed to the presenter unchanged.
     */
    private String posterId;

    public static void start(@NonNull Context context, String id) {
        Intent intent = new Intent(context, EnrollPosterDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_POSTER_ID, id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected PosterDetailPresenter getPresenter() {
        // Creates the presenter with this activity as its view, so results come back through
        // setData.
        return new PosterDetailPresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.enroll_poster_activity_detail;
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getPosterDetail(posterId);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        if (bundle != null) {
            this.posterId = bundle.getString(BUNDLE_KEY_POSTER_ID);
        }
    }

    @Override
    public void click(View view) {
        super.click(view);
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void setData(PosterDetailBean vo) {
        mVB.tvTitle.setText(vo.getTitle());
        mVB.tvGardenName.setText(vo.getCampusName());
        // An empty or null description hides the field instead of showing blank space.
        if (TextUtils.isEmpty(vo.getDescription())) {
            mVB.tvDescription.setVisibility(View.GONE);
        } else {
            mVB.tvDescription.setText(vo.getDescription());
        }
        // The cover URL is resized to the ImageView's current pixel width, and a default poster
        // drawable is passed along to ImageLoadUtil.
        ImageLoadUtil.loadImage(mVB.ivCover, OssUtil.resizeW(vo.getPicUrl(), mVB.ivCover.getWidth()), R.drawable.enroll_poster_bg_default_pic);
        // The QR code is requested at a fixed width of 46 rather than the view's width.
        ImageLoadUtil.loadImage(mVB.ivQrcode, OssUtil.resizeW(vo.getCode2DUrl(), 46), R.drawable.train_bg_home_banner);
    }
}
