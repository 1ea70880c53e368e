/*
 * Previews one bargain template before it is released. start puts the template id into the intent,
 * getBundleExtras stores it in demoId, and initData asks the presenter to load it. The presenter
 * calls back setData, which keeps the bean in detailBean and fills the title, covers, price,
 * description, images and remaining time. detailBean is then read by the phone dialog, the
 * instruction dialog and the release button, and each of these copes with it still being null
 * before data arrives. Release hands the bean to the BargainSetDataManager singleton and opens the
 * basic-info setup screen.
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
import cn.melrovel.teacherapp.databinding.EnrollActivityBargainPreviewBinding;
import cn.melrovel.teacherapp.module.enroll.inf.GroupBuyPreviewSet;
import cn.melrovel.teacherapp.module.enroll.manager.BargainSetDataManager;
import cn.melrovel.teacherapp.module.enroll.model.EnrollActionInstructionBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollTemplateDetailBean;
import cn.melrovel.teacherapp.module.enroll.presenter.GroupBuyPreviewPresenter;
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

/*  
* 砍价预览
*/
public class EnrollBargainPreviewActivity extends BaseMVPActivity<GroupBuyPreviewPresenter, EnrollActivityBargainPreviewBinding> implements GroupBuyPreviewSet.View {

    /**
     * Stays null until setData runs. Every click path that reads it first checks for null.
     */
    private EnrollTemplateDetailBean detailBean;
    private String demoId;
    /**
     * Shared by start and getBundleExtras, so both sides use the same key.
     */
    public static final String BUNDLE_KEY_DEMO_ID = "demo_id";
    /**
     * Built once in initView and reused. Its content and listener are reset on every phone tap.
     */
    private DefaultDialog mCallPhoneDialog;

    /**
     * 启动Activity方法
     *
     * @param context 上下文
     * @param demoId  templateId
     */
    public static void start(@NonNull Context context, String demoId) {
        Intent intent = new Intent(context, EnrollBargainPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_DEMO_ID, demoId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // Needs demoId to have been set by getBundleExtras. If the extras were missing, null is
        // passed on as it is.
        mPresenter.getTemplateDetail(this, demoId);
    }

    @Override
    protected GroupBuyPreviewPresenter getPresenter() {
        return new GroupBuyPreviewPresenter();
    }

    @Override
    protected int setContentView() {
        return R.layout.enroll_activity_bargain_preview;
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        mCallPhoneDialog = new DefaultDialog(mContext);
        mCallPhoneDialog.setSubmitText(R.string.call);
        mCallPhoneDialog.showTitle(false);
    }

    @Override
    public void setData(EnrollTemplateDetailBean bean) {

        // Stored before any view is filled, so the click handlers see the loaded template.
        this.detailBean = bean;

        EnrollTemplateDetailBean.DemoDataBean demoDatas = bean.getDemoDatas();
        // 标题
        mVB.tvTitle.setText(demoDatas.getActivityTitle());

        // 活动封面
        ImageLoadUtil.loadImage(mVB.ivCover,
                OssUtil.resizeW(bean.getCoverUrl(), 360),
                R.drawable.train_bg_home_banner);

        // 商品名称
        mVB.tvProcuctName.setText(demoDatas.getProductName());

        // 商品封面
        ImageLoadUtil.loadImage(mVB.ivProductCover,
                OssUtil.resizeW(demoDatas.getCoverUrl(), 136),
                R.drawable.train_bg_home_banner);

        // 原始价格
        mVB.tvOriginalPrice.setText(getString(R.string.enroll_bargain_original_price, demoDatas.getProductOriginalPrice()));


        // 活动描述
        if (!TextUtils.isEmpty(bean.getDescription())) {
            // An empty description leaves tvActiveDesc with its layout text.
            mVB.tvActiveDesc.setText(bean.getDescription());
        }
        // 活动描述的图片
        List<EnrollTemplateDetailBean.IntroImageItemBean> imageList = bean.getImages();
        // Clearing the container first means a repeated setData call replaces the images instead
        // of appending duplicates.
        mVB.llActiveDescImgs.removeAllViews();
        if (imageList != null && imageList.size() > 0) {
            for (int index = 0; index < imageList.size(); index++) {
                // 活动图片
                ImageView itemImageView = new ImageView(mContext);
                // The view is added before its bitmap loads. Its size is set later in the load
                // callback of showIntroImage.
                showIntroImage(imageList.get(index).getImgUrl(), itemImageView);
                mVB.llActiveDescImgs.addView(itemImageView);
            }
        }
        // 设置活动时间
        setTime(bean);
    }

    /**
     * 从上个页面获取数据
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            // With null extras, demoId stays null.
            demoId = extras.getString(BUNDLE_KEY_DEMO_ID);
        }
    }

    @Override
    public void click(View v) {
        super.click(v);
        switch (v.getId()) {
            // 返回
            case R.id.iv_left:
                finish();
                break;
            // 电话
            case R.id.iv_phone:
                // The number comes from the template loaded on this screen. It falls back to
                // default_phone when there is no template or its phone is empty.
                String defaultPhone = getString(R.string.default_phone);
                EnrollTemplateDetailBean templateDetailBean = this.detailBean;
                if (!ObjectUtils.isEmpty(templateDetailBean)) {
                    EnrollTemplateDetailBean.DemoDataBean demoDataBean = templateDetailBean.getDemoDatas();
                    if (!ObjectUtils.isEmpty(demoDataBean) && !StringUtils.isEmpty(demoDataBean.getContactPhone())) {
                        defaultPhone = demoDataBean.getContactPhone();
                    }
                }
                mCallPhoneDialog.setContent(getString(R.string.enroll_garden_phone, defaultPhone));
                // The call button opens the dialer with the number shown.
                final String callPhone = defaultPhone;
                // The listener is replaced on each tap, so the dialer always gets the number shown
                // in the latest dialog.
                mCallPhoneDialog.setOnClickListener(new DefaultDialog.OnDialogClickListener() {
                    @Override
                    public void onSubmitClick(int which) {
                        mCallPhoneDialog.dismiss();
                        // ACTION_DIAL only opens the dialer with the number filled in. The user
                        // still places the call.
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callPhone)));
                    }

                    @Override
                    public void onCancelClick(int which) {
                        mCallPhoneDialog.dismiss();
                    }
                });
                mCallPhoneDialog.show();
                break;
            // 活动说明
            case R.id.fl_active_instruce:
                showActiveInstruceDialog();
                break;


            // 上架
            case R.id.tv_release:
                // A tap before the template has loaded shows an error toast instead of opening the
                // next screen.
                if (detailBean != null) {
                    // 放到管理器中
                    BargainSetDataManager.getInstance().setTemplateDetailBean(detailBean);
                    // The bean is put into the singleton before the next screen is started, so it
                    // is already there when that screen opens.
                    EnrollBasicInfoSetActivity.start(this, 2, "");
                } else {
                    ToastUtil.showToast(getString(R.string.get_data_error));
                }
                break;
        }
    }

    /**
     * 显示活动说明对话框
     */
    private void showActiveInstruceDialog() {
        // Without a loaded template, the dialog still opens, but with an empty instruction bean.
        ActionIntroDialog actionIntroDialog = new ActionIntroDialog();
        EnrollActionInstructionBean introBean = new EnrollActionInstructionBean();
        if (detailBean != null) {
            EnrollTemplateDetailBean.DemoDataBean demoDataBean = detailBean.getDemoDatas();
            introBean.setProductName(demoDataBean.getProductName());
            introBean.setCampusName(demoDataBean.getCampusName());
            introBean.setAddress(demoDataBean.getAddress());
            introBean.setContactPhone(demoDataBean.getContactPhone());
            introBean.setStartTime(demoDataBean.getStartTime());
            introBean.setEndTime(demoDataBean.getEndTime());
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", introBean);
        bundle.putInt("from_type", 2);
        actionIntroDialog.setArguments(bundle);
        // Any exception from showing the fragment is caught and printed, and the preview stays
        // open.
        try {
            // 显示弹窗
            actionIntroDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置活动的时间
     *
     * @param bean
     */
    private void setTime(EnrollTemplateDetailBean bean) {
        // 活动结束的状态
        if (bean.getDemoDatas().getActivityStatus() == 3) {
            // An ended activity shows zero days and an all-zero clock. The live countdown is
            // hidden.
            mVB.tvEndTimeDay.setText(Html.fromHtml(getString(R.string.enroll_bargain_end_time_hint, "0", "00 : 00 : 00")));
            mVB.tvUnitSecond.setVisibility(View.GONE);
            mVB.cvCountdownView.setVisibility(View.GONE);
        } else if (bean.getDemoDatas().getActivityStatus() == 0) {   //  0 进行中 1未上架 2 已下架 3活动已结束
            mVB.tvUnitSecond.setVisibility(View.VISIBLE);
            mVB.cvCountdownView.setVisibility(View.VISIBLE);
            // 请求到的服务器时间
            String serverTime = TimeUtils.millis2String(bean.getServerCurrentTime());
            // Unit 1 asks TimeUtils for the span in milliseconds. This value feeds the countdown
            // below.
            long timeMillis = TimeUtils.getTimeSpan(bean.getDemoDatas().getEndTime(),
                    serverTime,
                    1);
            if (!TextUtils.isEmpty(serverTime) && !TextUtils.isEmpty(bean.getDemoDatas().getEndTime())) {
                // Precision 1 keeps only the largest unit. An empty result falls back to the
                // no_day string.
                String daysLeft = TimeUtils.getFitTimeSpan(bean.getDemoDatas().getEndTime(), serverTime, 1);
                if (StringUtils.isEmpty(daysLeft)) {
                    daysLeft = getString(R.string.no_day);
                }
                // 活动剩余时间
                mVB.tvEndTimeDay.setText(Html.fromHtml(getString(R.string.enroll_active_end_limit_with_color_hint, daysLeft.substring(0, daysLeft.length() - 1))));
            }
            // Starts even when serverTime or endTime was empty and the day text above was skipped.
            mVB.cvCountdownView.start(timeMillis);
        } else {
            // Not-listed and delisted activities show placeholder dashes and no countdown.
            mVB.tvEndTimeDay.setText(Html.fromHtml(getString(R.string.enroll_bargain_end_time_hint, "-", "-- : -- : --")));
            mVB.tvUnitSecond.setVisibility(View.GONE);
            mVB.cvCountdownView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示活动介绍图片
     *
     * @param imgUrl
     * @param imageView
     */
    private void showIntroImage(String imgUrl, ImageView imageView) {
        // asBitmap gives the callback the raw bitmap, so its pixel width and height can be read.
        GlideApp.with(this).asBitmap()
                .load(imgUrl)
                .dontAnimate()
                .placeholder(R.drawable.shape_eeeeee_corner5)
                .into(new SimpleTarget<Bitmap>() {
                    // The height keeps the image's aspect ratio at the container's width. For a
                    // 1000 px container and an 800×600 bitmap, the int arithmetic gives
                    // 1000*600/800 = 750 before conversion to float.
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        /* 1. 获取LinearLayout的宽 */
                        int viewWidth = mVB.llActiveDescImgs.getWidth();
                        /* 2. 按图片比例计算高度 */
                        float imgHeight = (viewWidth * resource.getHeight() / resource.getWidth());
                        /* 3. 设置布局参数 */
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                (int) imgHeight);
                        params.bottomMargin = SizeUtils.dp2px(20);
                        /* 4. 设置imageView */
                        imageView.setLayoutParams(params);
                        // FIT_XY matches the view, whose size already has the image's ratio, so
                        // the image fills it without visible stretching.
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    /**
     * 获取图片的url集合
     *
     * @param imgItemBeanList
     * @return
     */
    private List<String> getImgStrList(List<EnrollTemplateDetailBean.IntroImageItemBean> imgItemBeanList) {
        // Maps each item to its image URL in list order. An empty input gives an empty list.
        List<String> tempList = new ArrayList<>();
        for (EnrollTemplateDetailBean.IntroImageItemBean itemBean : imgItemBeanList) {
            tempList.add(itemBean.getImgUrl());
        }
        return tempList;
    }

}
