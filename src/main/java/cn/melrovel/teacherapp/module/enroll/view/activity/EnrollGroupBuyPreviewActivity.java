/*
 * Shows a read-only preview of a group-buy enrollment template fetched by id, and lets the user
 * start creating an activity from it. start packs the id into the intent, getBundleExtras reads it
 * back, initView prepares the call dialog, and initData asks the presenter for the template, which
 * comes back through setData. setData stores the bean in templateDetailBean, which click and
 * showActiveInstruceDialog read later. Before any bean arrives, release shows an error toast and
 * the instruction dialog opens with an empty bean.
 */
package cn.melrovel.teacherapp.module.enroll.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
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
import cn.melrovel.teacherapp.databinding.EnrollActivityGroupBuyPreviewBinding;
import cn.melrovel.teacherapp.module.enroll.inf.GroupBuyPreviewSet;
import cn.melrovel.teacherapp.module.enroll.manager.GroupBuySetDataManager;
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

/**
 * Preview screen bound to its layout through mVB; it implements the presenter's view contract, so
 * the loaded template is pushed in through setData.
 */
public class EnrollGroupBuyPreviewActivity extends BaseMVPActivity<GroupBuyPreviewPresenter, EnrollActivityGroupBuyPreviewBinding> implements GroupBuyPreviewSet.View {

    /**
     * Extra key shared by start and getBundleExtras; both must use the same key or demoId stays
     * null.
     */
    public static final String INTENT_KEY_DEMO_ID = "demo_id";

    /**
     * Template id to load; stays null if the activity was opened without the extra.
     */
    private String demoId;

    /**
     * Created once in initView and reused for every tap on the call icon; its content and listener
     * are replaced on each tap.
     */
    private DefaultDialog mCallPhoneDialog;

    /**
     * Null until setData runs, so every reader checks it before use.
     */
    private EnrollTemplateDetailBean templateDetailBean;

    /**
     * The id travels in a bundle under INTENT_KEY_DEMO_ID, which getBundleExtras reads on the
     * other side.
     */
    public static void start(@NonNull Context context, String demoId) {
        Intent intent = new Intent(context, EnrollGroupBuyPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_KEY_DEMO_ID, demoId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected GroupBuyPreviewPresenter getPresenter() {
        return new GroupBuyPreviewPresenter();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // With null extras demoId keeps its null default, and that null id is still passed to the
        // presenter in initData.
        if (extras != null) {
            demoId = extras.getString(INTENT_KEY_DEMO_ID);
        }
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        // One dialog with its title hidden and its submit button labeled with the call string;
        // only the message changes per tap.
        mCallPhoneDialog = new DefaultDialog(mContext);
        mCallPhoneDialog.setSubmitText(R.string.call);
        mCallPhoneDialog.showTitle(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // The result is delivered back through setData; demoId comes from getBundleExtras.
        mPresenter.getTemplateDetail(this, demoId);
    }

    @Override
    public void click(View v) {
        // Base handling runs first; ids not listed below fall through with nothing more done.
        super.click(v);
        switch (v.getId()) {
            case R.id.tv_release:
                // Blocks release until setData has delivered a template, since the next screen
                // needs it.
                if (ObjectUtils.isEmpty(templateDetailBean)) {
                    ToastUtil.showToast(getString(R.string.get_data_error));
                    return;
                }
                // The template is handed over through the shared manager rather than the intent,
                // so it must be stored before the next screen is started.
                GroupBuySetDataManager.getInstance().setTemplateDetailBean(templateDetailBean);
                EnrollBasicInfoSetActivity.start(this, 1, "");
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.fl_active_instruce:
                showActiveInstruceDialog();
                break;
            case R.id.iv_call_phone:
                // Fallback number. For example, a loaded template whose contact phone is "" still
                // dials this default.
                String phone = getString(R.string.default_phone);
                // Reads the template loaded on this screen. The default phone is used when no
                // template is loaded or its contact phone is empty.
                EnrollTemplateDetailBean templateDetailBean = this.templateDetailBean;
                if (!ObjectUtils.isEmpty(templateDetailBean)) {
                    EnrollTemplateDetailBean.DemoDataBean demoDataBean = templateDetailBean.getDemoDatas();
                    if (!ObjectUtils.isEmpty(demoDataBean) && !StringUtils.isEmpty(demoDataBean.getContactPhone())) {
                        phone = demoDataBean.getContactPhone();
                    }
                }
                // The chosen number is formatted into the enroll_garden_phone string for the
                // dialog message.
                mCallPhoneDialog.setContent(getString(R.string.enroll_garden_phone, phone));
                // The call button opens the dialer with the number shown.
                final String callPhone = phone;
                // The listener is replaced on each tap, so the dialer always receives the number
                // computed for the latest tap.
                mCallPhoneDialog.setOnClickListener(new DefaultDialog.OnDialogClickListener() {
                    @Override
                    public void onSubmitClick(int which) {
                        mCallPhoneDialog.dismiss();
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still has to place the call.
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callPhone)));
                    }

                    @Override
                    public void onCancelClick(int which) {
                        mCallPhoneDialog.dismiss();
                    }
                });
                mCallPhoneDialog.show();
                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.enroll_activity_group_buy_preview;
    }

    @Override
    public void setData(EnrollTemplateDetailBean templateDetailBean) {
        this.templateDetailBean = templateDetailBean;
        EnrollTemplateDetailBean.DemoDataBean demoDatas = templateDetailBean.getDemoDatas();
        // The cover is requested through OssUtil.resizeW with 360, and the banner drawable is the
        // fallback image.
        ImageLoadUtil.loadImage(mVB.ivCover, OssUtil.resizeW(demoDatas.getCoverUrl(), 360), R.drawable.train_bg_home_banner);
        mVB.tvTitle.setText(demoDatas.getActivityTitle());
        mVB.tvProductHeadPrice.setText(demoDatas.getSalePrice());
        mVB.tvProductPrice.setText(getString(R.string.enroll_original_price, demoDatas.getProductOriginalPrice()));
        // ORs the strike-through flag into the existing paint flags, so the other flags are kept.
        mVB.tvProductPrice.getPaint().setFlags(mVB.tvProductPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mVB.tvPeopleNum.setText(getString(R.string.enroll_group_people_num, demoDatas.getGroupsPersonNum()));
        mVB.tvProcuctName.setText(demoDatas.getProductName());
        // Shows at most two other open groups. Two or more fill both rows, so with three groups
        // only entries 0 and 1 appear. Exactly one fills the top row and hides the bottom row. A
        // null or empty list hides llGroups and viewGroups.
        if (demoDatas.getOtherOpeningGroups() != null && demoDatas.getOtherOpeningGroups().size() >= 2) {
            mVB.llGroups.setVisibility(View.VISIBLE);
            mVB.rlTopGroup.setVisibility(View.VISIBLE);
            mVB.rlBottomGroup.setVisibility(View.VISIBLE);
            ImageLoadUtil.loadCircleImage(mVB.ivTopGroupHead, OssUtil.resizeW(demoDatas.getOtherOpeningGroups().get(0).getHeadUrl(), 32), R.drawable.enroll_icon_head_default);
            mVB.ivTopGroupName.setText(demoDatas.getOtherOpeningGroups().get(0).getNickName());
            // Html.fromHtml renders the markup in the string resource around the remaining count.
            mVB.ivTopGroupPerson.setText(Html.fromHtml(getString(R.string.enroll_join_person_num_hint, demoDatas.getOtherOpeningGroups().get(0).getRemainNum())));
            ImageLoadUtil.loadCircleImage(mVB.ivBottomGroupHead, OssUtil.resizeW(demoDatas.getOtherOpeningGroups().get(1).getHeadUrl(), 32), R.drawable.enroll_icon_head_default);
            mVB.ivBottomGroupName.setText(demoDatas.getOtherOpeningGroups().get(1).getNickName());
            mVB.ivBottomGroupPerson.setText(Html.fromHtml(getString(R.string.enroll_join_person_num_hint, demoDatas.getOtherOpeningGroups().get(1).getRemainNum())));
        } else if (demoDatas.getOtherOpeningGroups() != null && demoDatas.getOtherOpeningGroups().size() >= 1) {
            mVB.llGroups.setVisibility(View.VISIBLE);
            mVB.rlTopGroup.setVisibility(View.VISIBLE);
            mVB.rlBottomGroup.setVisibility(View.GONE);
            ImageLoadUtil.loadCircleImage(mVB.ivTopGroupHead, OssUtil.resizeW(demoDatas.getOtherOpeningGroups().get(0).getHeadUrl(), 32), R.drawable.enroll_icon_head_default);
            mVB.ivTopGroupName.setText(demoDatas.getOtherOpeningGroups().get(0).getNickName());
            mVB.ivTopGroupPerson.setText(Html.fromHtml(getString(R.string.enroll_join_person_num_hint, demoDatas.getOtherOpeningGroups().get(0).getRemainNum())));
        } else {
            mVB.llGroups.setVisibility(View.GONE);
            mVB.viewGroups.setVisibility(View.GONE);
        }
        // Runs only when both times are present. getFitTimeSpan is called with precision 1, and an
        // empty result falls back to the no_day string.
        if (!TextUtils.isEmpty(demoDatas.getStartTime()) && !TextUtils.isEmpty(demoDatas.getEndTime())) {
            String dayStr = TimeUtils.getFitTimeSpan(demoDatas.getStartTime(), demoDatas.getEndTime(), 1);
            if (StringUtils.isEmpty(dayStr)) {
                dayStr = mContext.getString(R.string.no_day);
            }
            mVB.tvActiveEndLimitTime.setText(getString(R.string.enroll_active_end_limit_hint, dayStr));
        }
        // setTime overwrites tvActiveEndLimitTime in every branch except status 0 with an empty
        // end or server time, so the text set above usually does not survive.
        setTime(templateDetailBean);

        if (!TextUtils.isEmpty(templateDetailBean.getDescription())) {
            mVB.tvActiveDesc.setText(templateDetailBean.getDescription());
        }
        // Adds one ImageView per image in list order; showIntroImage sizes each view once its
        // bitmap has loaded.
        if (templateDetailBean.getImages() != null && templateDetailBean.getImages().size() > 0) {
            for (int i = 0; i < templateDetailBean.getImages().size(); i++) {
                EnrollTemplateDetailBean.IntroImageItemBean imageBean = templateDetailBean.getImages().get(i);
                ImageView imageView = new ImageView(mContext);
                showIntroImage(imageBean.getImgUrl(), imageView);
                mVB.llActiveDescImgs.addView(imageView);
            }
        } else {
            // A null or empty image list hides the image section divider.
            mVB.viewDescImgs.setVisibility(View.GONE);
        }
        mVB.tvHeadPrice.setText(demoDatas.getGroupHeadPrice());
        mVB.tvSalePrice.setText(demoDatas.getSalePrice());
    }

    /**
     * Builds the instruction bean from the template's demo data and shows it in a dialog fragment.
     */
    private void showActiveInstruceDialog() {
        ActionIntroDialog actionIntroDialog = new ActionIntroDialog();
        EnrollActionInstructionBean bean = new EnrollActionInstructionBean();
        // With no template loaded, the dialog still opens but receives an empty bean.
        if (templateDetailBean != null) {
            EnrollTemplateDetailBean.DemoDataBean demoDatas = templateDetailBean.getDemoDatas();
            bean.setProductName(demoDatas.getProductName());
            bean.setCampusName(demoDatas.getCampusName());
            bean.setAddress(demoDatas.getAddress());
            bean.setContactPhone(demoDatas.getContactPhone());
            bean.setStartTime(demoDatas.getStartTime());
            bean.setEndTime(demoDatas.getEndTime());
        }

        Bundle bundle = new Bundle();
        // Passes the bean under key "bean" with from_type 1 in the fragment arguments.
        bundle.putParcelable("bean", bean);
        bundle.putInt("from_type", 1);
        actionIntroDialog.setArguments(bundle);
        // Any exception thrown by show, for example once the activity state has been saved, is
        // printed instead of crashing the screen.
        try {
            actionIntroDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * activityStatus selects one of three displays. Status 3 shows zero days with the countdown
     * frozen at zero. Status 0 runs the countdown from server time to the end time. Any other
     * value shows "-" and swaps the countdown view for llCountDown.
     */
    private void setTime(EnrollTemplateDetailBean templateDetailBean) {
        if (templateDetailBean.getDemoDatas().getActivityStatus() == 3) {
            mVB.tvActiveEndLimitTime.setText(getString(R.string.enroll_active_end_limit_with_day_hint, "0"));
            mVB.llCountDown.setVisibility(View.GONE);
            mVB.cvCountdownView.setVisibility(View.VISIBLE);
            mVB.cvCountdownView.allShowZero();
        } else if (templateDetailBean.getDemoDatas().getActivityStatus() == 0) {
            mVB.llCountDown.setVisibility(View.GONE);
            mVB.cvCountdownView.setVisibility(View.VISIBLE);
            // Uses the server's current time rather than the device clock. Both strings go through
            // TimeUtils' default date pattern, so endTime must use that pattern.
            String currentServerTime = TimeUtils.millis2String(templateDetailBean.getServerCurrentTime());
            // Unit 1 gives milliseconds from now until the end time. For example, an end of
            // 10:00:00 against a server time of 09:00:00 gives 3,600,000.
            long diffMills = TimeUtils.getTimeSpan(templateDetailBean.getDemoDatas().getEndTime(), currentServerTime, 1);
            if (!TextUtils.isEmpty(currentServerTime) && !TextUtils.isEmpty(templateDetailBean.getDemoDatas().getEndTime())) {
                String dayStr = TimeUtils.getFitTimeSpan(templateDetailBean.getDemoDatas().getEndTime(), currentServerTime, 1);
                if (StringUtils.isEmpty(dayStr)) {
                    dayStr = getString(R.string.no_day);
                }
                mVB.tvActiveEndLimitTime.setText(getString(R.string.enroll_active_end_limit_hint, dayStr));
            }
            mVB.cvCountdownView.start(diffMills);
        } else {
            mVB.tvActiveEndLimitTime.setText(getString(R.string.enroll_active_end_limit_with_day_hint, "-"));
            mVB.llCountDown.setVisibility(View.VISIBLE);
            mVB.cvCountdownView.setVisibility(View.GONE);
        }
    }

    private void showIntroImage(String imgUrl, ImageView imageView) {
        // Loads into a SimpleTarget as a Bitmap so the view height can be set from the decoded
        // size.
        GlideApp.with(this).asBitmap().load(imgUrl).placeholder(R.drawable.shape_eeeeee_corner5).dontAnimate().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Fill the container width and keep the bitmap's aspect ratio
                int layoutWidth = mVB.llActiveDescImgs.getWidth();
                int bitmapWidth = resource.getWidth();
                int bitmapHeight = resource.getHeight();
                // Example: a container 1080 wide and a 600x400 bitmap give 1080*400/600 = 720.
                // Integer division truncates, and a container that has no width yet gives a height
                // of 0.
                int layoutHeight = layoutWidth * bitmapHeight / bitmapWidth;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, layoutHeight);
                // Leaves a 20dp gap below each image.
                layoutParams.bottomMargin = SizeUtils.dp2px(20);
                imageView.setLayoutParams(layoutParams);
                // FIT_XY does not distort here, because the view height already matches the
                // bitmap's aspect ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageBitmap(resource);
            }
        });
    }

    /**
     * Maps each item to its URL, keeping list order; imgList must be non-null.
     */
    private List<String> getImgStrList(List<EnrollTemplateDetailBean.IntroImageItemBean> imgList) {
        List<String> urlList = new ArrayList<>();
        for (EnrollTemplateDetailBean.IntroImageItemBean item : imgList) {
            urlList.add(item.getImgUrl());
        }
        return urlList;
    }
}
