/*
 * Shows the detail of one group-buy activity whose id arrives in the launch extras. initData asks
 * the presenter for it, and the presenter's callback setData fills the bound layout, keeps the
 * bean in detailBean and sets up the end-time display through setTime. Later taps read that stored
 * bean: the phone icon builds a confirmation dialog that opens the dialer, and the instruction
 * area copies selected fields into a parcelable handed to ActionIntroDialog. Leaving through the
 * top-left icon or the back key posts a BACK_SUCCESS event on RxBus.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.base.view.BaseMVPActivity;
import cn.melrovel.teacherapp.databinding.EnrollActivityGroupBuyActionDetailBinding;
import cn.melrovel.teacherapp.event.EventCode;
import cn.melrovel.teacherapp.event.RxBus;
import cn.melrovel.teacherapp.event.RxEvent;
import cn.melrovel.teacherapp.module.enroll.inf.GroupBuyActionDetailSet;
import cn.melrovel.teacherapp.module.enroll.model.EnrollActionInstructionBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollGroupBuyActionDetailBean;
import cn.melrovel.teacherapp.module.enroll.presenter.GroupBuyActionDetailPresenter;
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
 * @Description：拼团活动详情界面
 */

public class EnrollGroupBuyActionDetailActivity extends BaseMVPActivity<GroupBuyActionDetailPresenter, EnrollActivityGroupBuyActionDetailBinding> implements GroupBuyActionDetailSet.View {
    /**
     * Extras key shared by start and getBundleExtras; both must use it for the id to reach the
     * presenter.
     */
    public static final String BUNDLE_KEY_ACTION_ID = "action_id";
    /**
     * Assigned only in setData, so it stays null until the presenter delivers the detail; click
     * handlers check for that.
     */
    private EnrollGroupBuyActionDetailBean detailBean;
    /**
     * A single dialog built in initView and reused for every call tap; its content and listener
     * are replaced on each tap.
     */
    private DefaultDialog mCallPhoneDialog;
    private String actionId;

    /**
     * Puts actionId under BUNDLE_KEY_ACTION_ID; a null id is stored as is and later passed
     * unchanged to the presenter.
     */
    public static void start(@NonNull Context context, String actionId) {
        Intent starter = new Intent(context, EnrollGroupBuyActionDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_ACTION_ID, actionId);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }


    @Override
    protected GroupBuyActionDetailPresenter getPresenter() {
        return new GroupBuyActionDetailPresenter();
    }

    @Override
    protected int setContentView() {
        return R.layout.enroll_activity_group_buy_action_detail;
    }

    @Override
    protected void initView() {
        // Hands this activity to the binding so the layout's bindings can reach it.
        mVB.setActivity(this);
        mCallPhoneDialog = new DefaultDialog(mContext);
        mCallPhoneDialog.setSubmitText(R.string.call);
        // No title is shown; the content text is set per tap from the current contact phone.
        mCallPhoneDialog.showTitle(false);

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Null extras leave actionId null.
        if (extras != null) {
            actionId = extras.getString(BUNDLE_KEY_ACTION_ID);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Relies on actionId having been read by getBundleExtras first; otherwise the request is
        // made with null.
        mPresenter.getGroupBuyActionDetail(this, actionId);
    }

    @Override
    public void click(View v) {
        super.click(v);
        switch (v.getId()) {
            case R.id.iv_left:
                // The event is posted before finishing, matching what onBackPressed posts.
                RxBus.getDefault().post(new RxEvent<>(EventCode.BACK_SUCCESS));
                finish();
                break;
            case R.id.iv_call_phone:
                // Needs both a loaded bean and a non-empty number; either missing gives a toast
                // instead of the dialog.
                if (!ObjectUtils.isEmpty(detailBean) && !TextUtils.isEmpty(detailBean.getContactPhone())) {
                    mCallPhoneDialog.setContent(getString(R.string.enroll_garden_phone, detailBean.getContactPhone()));
                    // The call button opens the dialer with the number shown.
                    final String callPhone = detailBean.getContactPhone();
                    // The listener is replaced on every tap, and the anonymous class dials the
                    // number captured from this tap.
                    mCallPhoneDialog.setOnClickListener(new DefaultDialog.OnDialogClickListener() {
                        @Override
                        public void onSubmitClick(int which) {
                            mCallPhoneDialog.dismiss();
                            // ACTION_DIAL only opens the dialer pre-filled; the user still places
                            // the call.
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
            case R.id.fl_active_instruce:
                showActiveInstruceDialog();
                break;

        }
    }

    @Override
    public void setData(EnrollGroupBuyActionDetailBean groupBuyActionDetailBean) {
        this.detailBean = groupBuyActionDetailBean;
        // The cover URL is resized to width 360 through OssUtil, with the banner drawable given as
        // the default image.
        ImageLoadUtil.loadImage(mVB.ivCover, OssUtil.resizeW(groupBuyActionDetailBean.getCoverUrl(), 360), R.drawable.train_bg_home_banner);
        mVB.tvTitle.setText(groupBuyActionDetailBean.getActivityTitle());
        mVB.tvProductHeadPrice.setText(groupBuyActionDetailBean.getSalePrice());
        mVB.tvProductPrice.setText(getString(R.string.enroll_original_price, groupBuyActionDetailBean.getProductOriginalPrice()));
        // ORs the strike-through bit onto the existing paint flags so the other flags stay set.
        mVB.tvProductPrice.getPaint().setFlags(mVB.tvProductPrice.getPaint().getFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
        mVB.tvPeopleNum.setText(getString(R.string.enroll_group_people_num, groupBuyActionDetailBean.getGroupsPersonNum()));
        mVB.tvProcuctName.setText(groupBuyActionDetailBean.getProductName());
        int showOtherGroup = groupBuyActionDetailBean.getShowOtherGroup();
        // Only the value 1 touches the group block; any other value leaves its views at the
        // layout's own visibility.
        if (showOtherGroup == 1) {
            // At most the first two groups are shown; a list of five fills the top row from index
            // 0 and the bottom row from index 1.
            if (groupBuyActionDetailBean.getOtherOpeningGroups() != null && groupBuyActionDetailBean.getOtherOpeningGroups().size() >= 2) {
                mVB.llGroups.setVisibility(View.VISIBLE);
                mVB.rlTopGroup.setVisibility(View.VISIBLE);
                mVB.rlBottomGroup.setVisibility(View.VISIBLE);

                ImageLoadUtil.loadCircleImage(mVB.ivTopGroupHead, OssUtil.resizeW(groupBuyActionDetailBean.getOtherOpeningGroups().get(0).getHeadUrl(), 32), R.drawable.enroll_icon_head_default);
                mVB.ivTopGroupName.setText(groupBuyActionDetailBean.getOtherOpeningGroups().get(0).getNickName());
                // Html.fromHtml renders any markup in the formatted hint string that carries the
                // remaining count.
                mVB.ivTopGroupPerson.setText(Html.fromHtml(getString(R.string.enroll_join_person_num_hint, groupBuyActionDetailBean.getOtherOpeningGroups().get(0).getRemainNum())));
                ImageLoadUtil.loadCircleImage(mVB.ivBottomGroupHead, OssUtil.resizeW(groupBuyActionDetailBean.getOtherOpeningGroups().get(1).getHeadUrl(), 32), R.drawable.enroll_icon_head_default);
                mVB.ivBottomGroupName.setText(groupBuyActionDetailBean.getOtherOpeningGroups().get(1).getNickName());
                mVB.ivBottomGroupPerson.setText(Html.fromHtml(getString(R.string.enroll_join_person_num_hint, groupBuyActionDetailBean.getOtherOpeningGroups().get(1).getRemainNum())));
            } else if (groupBuyActionDetailBean.getOtherOpeningGroups() != null && groupBuyActionDetailBean.getOtherOpeningGroups().size() >= 1) {
                mVB.llGroups.setVisibility(View.VISIBLE);
                mVB.rlTopGroup.setVisibility(View.VISIBLE);
                mVB.rlBottomGroup.setVisibility(View.GONE);
                ImageLoadUtil.loadCircleImage(mVB.ivTopGroupHead, OssUtil.resizeW(groupBuyActionDetailBean.getOtherOpeningGroups().get(0).getHeadUrl(), 32), R.drawable.enroll_icon_head_default);
                mVB.ivTopGroupName.setText(groupBuyActionDetailBean.getOtherOpeningGroups().get(0).getNickName());
                mVB.ivTopGroupPerson.setText(Html.fromHtml(getString(R.string.enroll_join_person_num_hint, groupBuyActionDetailBean.getOtherOpeningGroups().get(0).getRemainNum())));
            } else {
                // A null or empty list hides both the group block and viewGroups.
                mVB.llGroups.setVisibility(View.GONE);
                mVB.viewGroups.setVisibility(View.GONE);
            }
        }

        setTime(groupBuyActionDetailBean);

        // An empty description leaves the text view as the layout set it; otherwise the HTML is
        // rendered.
        if (!TextUtils.isEmpty(groupBuyActionDetailBean.getDescription())) {
            mVB.tvActiveDesc.setText(Html.fromHtml(groupBuyActionDetailBean.getDescription()));
        }
        if (groupBuyActionDetailBean.getImages() != null && groupBuyActionDetailBean.getImages().size() > 0) {
            // One ImageView per image, appended in list order; each gets its real size only when
            // its bitmap loads.
            for (int i = 0; i < groupBuyActionDetailBean.getImages().size(); i++) {
                EnrollGroupBuyActionDetailBean.IntroImageItemBean item = groupBuyActionDetailBean.getImages().get(i);
                ImageView imageView = new ImageView(mContext);
                showIntroImage(item.getImgUrl(), imageView);
                mVB.llActiveDescImgs.addView(imageView);
            }
        } else {
            // No images hides the image section entirely.
            mVB.viewDescImgs.setVisibility(View.GONE);
        }

        mVB.tvHeadPrice.setText(groupBuyActionDetailBean.getGroupHeadPrice());
        mVB.tvSalePrice.setText(groupBuyActionDetailBean.getSalePrice());
    }

    /**
     * Copies six fields of the loaded bean; with detailBean still null the dialog receives an
     * empty bean.
     */
    private void showActiveInstruceDialog() {
        ActionIntroDialog introDialog = new ActionIntroDialog();
        EnrollActionInstructionBean actionInstructionBean = new EnrollActionInstructionBean();
        if (detailBean != null) {
            actionInstructionBean.setProductName(detailBean.getProductName());
            actionInstructionBean.setCampusName(detailBean.getCampusName());
            actionInstructionBean.setAddress(detailBean.getAddress());
            actionInstructionBean.setContactPhone(detailBean.getContactPhone());
            actionInstructionBean.setStartTime(detailBean.getStartTime());
            actionInstructionBean.setEndTime(detailBean.getEndTime());
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", actionInstructionBean);
        bundle.putInt("from_type", 1);
        introDialog.setArguments(bundle);
        // If showing throws, the exception is printed and no dialog appears.
        try {
            introDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses among three display modes by activity status: 3, 0 and every other value.
     */
    private void setTime(EnrollGroupBuyActionDetailBean groupBuyActionDetailBean) {
        // Status 3 shows the no_day text in the label and a countdown frozen at zero.
        if (groupBuyActionDetailBean.getActivityStatus() == 3) {
            mVB.tvActiveEndLimitTime.setText(getString(R.string.enroll_active_end_limit_hint, getString(R.string.no_day)));
            mVB.llCountDown.setVisibility(View.GONE);
            mVB.cvCountdownView.setVisibility(View.VISIBLE);
            mVB.cvCountdownView.allShowZero();
        } else if (groupBuyActionDetailBean.getActivityStatus() == 0) {
            mVB.llCountDown.setVisibility(View.GONE);
            mVB.cvCountdownView.setVisibility(View.VISIBLE);
            // Server time is turned into a string with the TimeUtils default pattern so it can be
            // compared with endTime, which must be in that same pattern.
            String nowTime = TimeUtils.millis2String(groupBuyActionDetailBean.getServerCurrentTime());
            // End time minus server time in milliseconds; an end two hours after server time gives
            // 7,200,000.
            long timeSpan = TimeUtils.getTimeSpan(groupBuyActionDetailBean.getEndTime(), nowTime, 1);
            if (!TextUtils.isEmpty(nowTime) && !TextUtils.isEmpty(groupBuyActionDetailBean.getEndTime())) {
                // Precision 1 keeps only the largest unit; an empty result falls back to the
                // no_day text.
                String fitTimeSpan = TimeUtils.getFitTimeSpan(groupBuyActionDetailBean.getEndTime(), nowTime, 1);
                if (StringUtils.isEmpty(fitTimeSpan)) {
                    fitTimeSpan = getString(R.string.no_day);
                }
                mVB.tvActiveEndLimitTime.setText(getString(R.string.enroll_active_end_limit_hint, fitTimeSpan));
            }
            // The countdown starts from the span even when the label was skipped because a time
            // string was empty.
            mVB.cvCountdownView.start(timeSpan);
        } else {//其它状态
            // Other statuses show "-" followed by 天 and swap the live countdown for the static
            // llCountDown view.
            mVB.tvActiveEndLimitTime.setText(getString(R.string.enroll_active_end_limit_hint, "-") + "天");
            mVB.llCountDown.setVisibility(View.VISIBLE);
            mVB.cvCountdownView.setVisibility(View.GONE);
        }
    }

    private void showIntroImage(String url, ImageView imageView) {
        GlideApp.with(this).asBitmap().load(url).dontAnimate().placeholder(R.drawable.shape_eeeeee_corner5).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Height follows the container width at the bitmap's aspect ratio: container 1080,
                // bitmap 720×480 gives 480*1080/720 = 720; integer division truncates.
                int vW = mVB.llActiveDescImgs.getWidth();
                int vH = resource.getHeight() * vW / resource.getWidth();
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, vH);
                // Leaves a 20dp gap below each image.
                layoutParams.bottomMargin = SizeUtils.dp2px(20);
                imageView.setLayoutParams(layoutParams);
                // FIT_XY does not distort here because the view already has the bitmap's aspect
                // ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageBitmap(resource);

            }
        });
    }

    /**
     * Maps the image items to their URLs in the same order; an empty list gives an empty list.
     */
    private List<String> getImgStrList(List<EnrollGroupBuyActionDetailBean.IntroImageItemBean> imgList) {

        List<String> imgStrList = new ArrayList<>();
        for (EnrollGroupBuyActionDetailBean.IntroImageItemBean imgStr : imgList) {
            imgStrList.add(imgStr.getImgUrl());
        }
        return imgStrList;
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; the same event as the top-left icon is then posted.
        super.onBackPressed();
        RxBus.getDefault().post(new RxEvent<>(EventCode.BACK_SUCCESS));

    }
}
