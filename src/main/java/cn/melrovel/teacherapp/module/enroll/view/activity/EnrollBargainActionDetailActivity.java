/*
 * Shows one bargain activity. start() puts the activity id into the launch extras, getBundleExtras
 * reads it into actionId, and initData asks the presenter to load the detail with it. The
 * presenter hands the result back through setData, which fills the title, covers, price, HTML
 * description and intro images, keeps the bean in detailBean, and sets the day count and countdown
 * through setTime. The phone button and the instruction dialog read detailBean, so before data
 * arrives they fall back to a toast or an empty instruction bean. Both the back arrow and the
 * hardware back key post BACK_SUCCESS on RxBus.
 */
package cn.melrovel.teacherapp.module.enroll.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.base.view.BaseMVPActivity;
import cn.melrovel.teacherapp.databinding.EnrollActivityBargainActionDetailBinding;
import cn.melrovel.teacherapp.event.EventCode;
import cn.melrovel.teacherapp.event.RxBus;
import cn.melrovel.teacherapp.event.RxEvent;
import cn.melrovel.teacherapp.module.enroll.inf.BargainActionDetailSet;
import cn.melrovel.teacherapp.module.enroll.model.EnrollActionInstructionBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollBargainActionDetailBean;
import cn.melrovel.teacherapp.module.enroll.presenter.BargainActionDetailPresenter;
import cn.melrovel.teacherapp.module.enroll.view.dialog.ActionIntroDialog;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;
import cn.melrovel.teacherapp.utils.OssUtil;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.module.image.GlideApp;
import com.common.module.utils.ToastUtil;
import com.common.module.widget.DefaultDialog;

import java.util.ArrayList;
import java.util.List;

public class EnrollBargainActionDetailActivity extends BaseMVPActivity<BargainActionDetailPresenter, EnrollActivityBargainActionDetailBinding> implements BargainActionDetailSet.View {

    /**
     * Extra key shared by start() and getBundleExtras; both must use this constant or actionId
     * stays null.
     */
    public static final String BUNDLE_KEY_ACTION_ID = "action_id";

    public static void start(@NonNull Context context, String actionId) {
        Intent intent = new Intent(context, EnrollBargainActionDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_ACTION_ID, actionId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private String actionId;

    /**
     * Last bean delivered to setData; null until the presenter answers, and read later by the
     * phone button and the instruction dialog.
     */
    EnrollBargainActionDetailBean detailBean;
    /**
     * Created once in initView and reused for every phone click; each click replaces its text and
     * listener.
     */
    private DefaultDialog mCallPhoneDialog;

    @Override
    protected void initData() {
        super.initData();

        // actionId is whatever getBundleExtras read; if the extras carried no id, null is sent to
        // the presenter.
        mPresenter.getBargainActionDetail(this, actionId);
    }

    @Override
    protected BargainActionDetailPresenter getPresenter() {
        return new BargainActionDetailPresenter();
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);

        mCallPhoneDialog = new DefaultDialog(mContext);
        mCallPhoneDialog.setSubmitText(R.string.call);
        mCallPhoneDialog.showTitle(false);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            actionId = extras.getString(BUNDLE_KEY_ACTION_ID);
        }
    }

    @Override
    public void setData(EnrollBargainActionDetailBean bean) {
        detailBean = bean;

        mVB.tvTitle.setText(bean.getActivityTitle());
        ImageLoadUtil.loadImage(mVB.ivCover, bean.getCoverUrl(), R.drawable.train_bg_home_banner);
        mVB.tvProcuctName.setText(bean.getProductName());
        ImageLoadUtil.loadImage(mVB.ivProductCover, bean.getProductImgUrl(), R.drawable.train_bg_home_banner);
        mVB.tvOriginalPrice.setText(getString(R.string.enroll_bargain_original_price, bean.getProductOriginalPrice()));

        // 活动详情
        if (!TextUtils.isEmpty(bean.getDescription()))
            mVB.tvActiveDesc.setText(Html.fromHtml(bean.getDescription()));
        // 图片
        List<EnrollBargainActionDetailBean.IntroImageItemBean> descImageList = bean.getImages();
        // Clearing first keeps a repeated setData from stacking a second copy of the images.
        mVB.llActiveDescImgs.removeAllViews();
        if (descImageList != null && descImageList.size() > 0) {
            for (int i = 0; i < descImageList.size(); i++) {
                // Each view is added in list order right away with no size of its own;
                // showIntroImage gives it a height once its bitmap loads, so screen order follows
                // the list, not load order.
                ImageView iv = new ImageView(mContext);
                showIntroImage(descImageList.get(i).getImgUrl(), iv);
                mVB.llActiveDescImgs.addView(iv);
            }
        }

        setTime(bean);
    }

    @Override
    public void click(View v) {
        super.click(v);
        switch (v.getId()) {
            case R.id.iv_left:
                // Posting before finish lets listeners react to leaving this page; onBackPressed
                // posts the same event for the hardware key.
                RxBus.getDefault().post(new RxEvent<>(EventCode.BACK_SUCCESS));
                finish();
                break;

            case R.id.fl_active_instruce:
                showActiveInstruce();
                break;

            case R.id.iv_phone:
                // A missing bean (data not yet loaded) and an empty phone number both lead to the
                // toast instead of the dialog.
                if (!ObjectUtils.isEmpty(detailBean) && !TextUtils.isEmpty(detailBean.getContactPhone())) {
                    mCallPhoneDialog.setContent(getString(R.string.enroll_garden_phone, detailBean.getContactPhone()));
                    // The call button opens the dialer with the number shown.
                    final String callPhone = detailBean.getContactPhone();
                    mCallPhoneDialog.setOnClickListener(new DefaultDialog.OnDialogClickListener() {
                        @Override
                        public void onSubmitClick(int which) {
                            mCallPhoneDialog.dismiss();
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // user still places the call.
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callPhone)));
                        }

                        @Override
                        public void onCancelClick(int which) {
                            mCallPhoneDialog.dismiss();
                        }
                    });
                    mCallPhoneDialog.show();
                } else {
                    ToastUtil.showToast(getString(R.string.enroll_phone_empty));
                }
                break;
        }
    }

    /**
     * 显示活动说明
     */
    private void showActiveInstruce() {
        ActionIntroDialog dialog = new ActionIntroDialog();
        EnrollActionInstructionBean bean = new EnrollActionInstructionBean();
        // Before setData runs, detailBean is null and the dialog receives a bean with no fields
        // set.
        if (null != detailBean) {
            bean.setProductName(detailBean.getProductName());
            bean.setCampusName(detailBean.getCampusName());
            bean.setAddress(detailBean.getAddress());
            bean.setContactPhone(detailBean.getContactPhone());
            bean.setStartTime(detailBean.getStartTime());
            bean.setEndTime(detailBean.getEndTime());
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        bundle.putInt("from_type", 2);
        dialog.setArguments(bundle);
        // Showing a dialog fragment can throw, for example once the activity's state is saved; the
        // exception is printed and no dialog appears.
        try {
            dialog.show(getSupportFragmentManager(), this.getClass().getSimpleName());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setTime(EnrollBargainActionDetailBean mSignUpActionBean) {
        // activityStatus picks the display: 3 shows zero days and 00 : 00 : 00, 0 runs the live
        // countdown, and any other value shows dashes; in the first and last cases the seconds
        // unit and the countdown view are hidden.
        if (mSignUpActionBean.getActivityStatus() == 3) {
            // 已结束
            mVB.tvEndTimeDay.setText(Html.fromHtml(getString(R.string.enroll_bargain_end_time_hint, "0", "00 : 00 : 00")));
            mVB.tvUnitSecond.setVisibility(View.GONE);
            mVB.cvCountdownView.setVisibility(View.GONE);

        } else if (mSignUpActionBean.getActivityStatus() == 0) {
            mVB.tvUnitSecond.setVisibility(View.VISIBLE);
            mVB.cvCountdownView.setVisibility(View.VISIBLE);
            // Server time is used rather than the device clock; millis2String and the string-based
            // TimeUtils span methods share TimeUtils' default pattern, so getEndTime() must be in
            // that same format.
            String nowTime = TimeUtils.millis2String(mSignUpActionBean.getServerCurrentTime());
            // 进行中
            long countdownTimes = TimeUtils.getTimeSpan(mSignUpActionBean.getEndTime(), nowTime, 1);

            if (!TextUtils.isEmpty(nowTime) && !TextUtils.isEmpty(mSignUpActionBean.getEndTime())) {
                // Precision 1 keeps only the largest unit of the span, so 3 days 5 hours comes
                // back as a single day count.
                String daysLeft = TimeUtils.getFitTimeSpan(mSignUpActionBean.getEndTime(), nowTime, 1);
                if (StringUtils.isEmpty(daysLeft)) {
                    // An empty span falls back to a string resource, which the substring below
                    // also shortens by one character.
                    daysLeft = getString(R.string.no_day);
                }
                // The last character, the unit, is cut off, so "3天" becomes "3"; daysLeft must
                // therefore have at least one character.
                mVB.tvEndTimeDay.setText(Html.fromHtml(getString(R.string.enroll_active_end_limit_with_color_hint, daysLeft.substring(0, daysLeft.length() - 1))));
            }
            // Runs whenever status is 0, even when the day text above was skipped because a time
            // string was empty.
            mVB.cvCountdownView.start(countdownTimes);
        } else {
            mVB.tvEndTimeDay.setText(Html.fromHtml(getString(R.string.enroll_bargain_end_time_hint, "-", "-- : -- : --")));
            mVB.tvUnitSecond.setVisibility(View.GONE);
            mVB.cvCountdownView.setVisibility(View.GONE);
        }
    }

    private void showIntroImage(String imgUr, final ImageView iv) {
        // OssUtil.resizeW is given a width of 360; the image is loaded as a Bitmap so its real
        // size can be read in onResourceReady.
        GlideApp.with(this).asBitmap().load(OssUtil.resizeW(imgUr, 360))
                .dontAnimate()
                .placeholder(R.drawable.shape_eeeeee_corner5)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Height keeps the bitmap's aspect ratio at the container's full width: a
                        // 360x240 bitmap in a 1080 px wide list gives 1080 * 240 / 360 = 720;
                        // multiplying before dividing keeps integer division from losing
                        // precision.
                        int imageViewHeight = mVB.llActiveDescImgs.getWidth() * resource.getHeight() / resource.getWidth();

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                imageViewHeight);
                        // 20 dp gap below each image, converted to pixels.
                        params.bottomMargin = SizeUtils.dp2px(20);

                        iv.setLayoutParams(params);
                        // FIT_XY does not distort here because the view was sized to the bitmap's
                        // own ratio.
                        iv.setScaleType(ImageView.ScaleType.FIT_XY);
                        iv.setImageBitmap(resource);
                    }
                });
    }

    /**
     * Copies each item's image URL in list order; the list must not be null.
     */
    private List<String> getImgStrList(List<EnrollBargainActionDetailBean.IntroImageItemBean> list) {
        List<String> mImgUrls = new ArrayList<>();
        for (EnrollBargainActionDetailBean.IntroImageItemBean item :
                list) {
            mImgUrls.add(item.getImgUrl());
        }
        return mImgUrls;
    }

    @Override
    protected int setContentView() {
        return R.layout.enroll_activity_bargain_action_detail;
    }

    /**
     * 物理返回键
     */
    @Override
    public void onBackPressed() {
        // super runs first, then the same event as the back arrow is posted.
        super.onBackPressed();
        RxBus.getDefault().post(new RxEvent<>(EventCode.BACK_SUCCESS));
    }
}
