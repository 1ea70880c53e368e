/*
 * Screen for composing a bargain enrollment activity. It shows the title, cover, product image,
 * bargain rule, description and user form from the shared BargainSetDataManager instance and the
 * presenter, and it sends each section to its own editor activity or to the image picker. Because
 * those editors change the shared data, updateData redraws the screen on every onStart until the
 * activity has been created. Releasing first runs check(), then calls the presenter, which reports
 * back through showCover, showProductCover and showShareView. The share sheet's callbacks then
 * close the screen.
 */
package cn.melrovel.teacherapp.module.enroll.view.activity;

import android.content.Context;
import android.content.Intent;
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
import cn.melrovel.teacherapp.databinding.EnrollActivityBargainSetBinding;
import cn.melrovel.teacherapp.module.enroll.inf.BargainSet;
import cn.melrovel.teacherapp.module.enroll.manager.BargainSetDataManager;
import cn.melrovel.teacherapp.module.enroll.model.EargainRuleBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollActionInstructionBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollActionIntroBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollBasicInfoBean;
import cn.melrovel.teacherapp.module.enroll.presenter.BargainSetPresenter;
import cn.melrovel.teacherapp.module.enroll.view.dialog.ActionIntroDialog;
import cn.melrovel.teacherapp.module.main.constant.ShareChannelType;
import cn.melrovel.teacherapp.module.main.view.fragment.ShareFragment;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;
import cn.melrovel.teacherapp.utils.OssUtil;
import cn.melrovel.teacherapp.utils.WebUtil;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.common.module.image.selector.ImageSelectorHelper;
import com.common.module.utils.SharedPrefUtil;
import com.common.module.utils.ToastUtil;
import com.common.module.widget.DefaultDialog;
import com.zhihu.matisse.Matisse;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class EnrollBargainSetActivity extends BaseMVPActivity<BargainSetPresenter, EnrollActivityBargainSetBinding> implements BargainSet.View, ShareFragment.OnShareDialogListener {
    /**
     * One dialog is reused for every phone click; its content and listener are replaced each time
     * before it is shown.
     */
    private DefaultDialog mCallPhoneDialog;
    /**
     * Request codes tell onActivityResult which image the picker result is for: the activity cover
     * or the product image.
     */
    private static final int REQUEST_CODE_SELECT_COVER_IMG = 10000;
    private static final int REQUEST_CODE_SELECT_PRODUCT_IMG = 10001;
    /**
     * Set in showShareView after a successful release, so later onStart calls (for example, on
     * return from the share sheet) no longer redraw the form.
     */
    private boolean createSuccess = false;
    /**
     * Passes no extras; all form state is read from BargainSetDataManager.getInstance(), so
     * callers must fill or reset that shared data themselves.
     */
    public static void start(@NonNull Context context) {
        context.startActivity(new Intent(context, EnrollBargainSetActivity.class));
    }

    @Override
    protected int setContentView() {
        return R.layout.enroll_activity_bargain_set;
    }

    @Override
    protected BargainSetPresenter getPresenter() {
        return new BargainSetPresenter(this);
    }

    @Override
    protected void initView() {
        // Binds this activity into the layout, which lets the layout's views route their clicks to
        // click(View).
        mVB.setActivity(this);
        mCallPhoneDialog = new DefaultDialog(mContext);
        mCallPhoneDialog.setSubmitText(R.string.call);
        mCallPhoneDialog.showTitle(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every return from an editor activity passes through onStart, so this redraw is what
        // shows data those editors wrote to the shared manager.
        if(!createSuccess) {
            updateData();
        }
    }

    private void updateData(){
        // A section's shadow overlay is shown only if the "has_create_bargain" flag in the
        // "KA_teacher" preferences is false and that section's data is empty. Once the flag is
        // true, no shadows appear, whatever is missing.
        SharedPrefUtil sharedPrefUtil = new SharedPrefUtil(this, "KA_teacher");
        boolean has_create_success = sharedPrefUtil.getBoolean("has_create_bargain", false);
        mVB.rlEditTitleShadow.setVisibility(!has_create_success&&StringUtils.isEmpty(BargainSetDataManager.getInstance().getTitle())?View.VISIBLE:View.GONE);
        // The edit icon turns white over a visible shadow and green otherwise, so each icon update
        // must follow its shadow's visibility update.
        mVB.ivEditTitle.setImageResource(mVB.rlEditTitleShadow.getVisibility()==View.VISIBLE?R.drawable.enroll_icon_edit_white:R.drawable.enroll_icon_edit_green);

        mVB.rlEditCoverShadow.setVisibility(!has_create_success&&StringUtils.isEmpty(BargainSetDataManager.getInstance().getCoverUrl())?View.VISIBLE:View.GONE);
        mVB.llEditActiveShadow.setVisibility(!has_create_success&&ObjectUtils.isEmpty(BargainSetDataManager.getInstance().getEargainRuleBean())? View.VISIBLE :View.GONE);
        // The shadow is given the content view's own LayoutParams object, so both views share one
        // size; changing that object later affects both.
        mVB.llEditActiveShadow.setLayoutParams(mVB.llEditActiveContent.getLayoutParams());
        mVB.ivEditActive.setImageResource(mVB.llEditActiveShadow.getVisibility()==View.VISIBLE?R.drawable.enroll_icon_edit_white:R.drawable.enroll_icon_edit_green);

        mVB.llEditDescShadow.setVisibility(!has_create_success&&ObjectUtils.isEmpty(BargainSetDataManager.getInstance().getActionIntroBean())? View.VISIBLE :View.GONE);
        mVB.llEditDescShadow.setLayoutParams(mVB.llEditDescContent.getLayoutParams());
        mVB.ivEditDesc.setImageResource(mVB.llEditDescShadow.getVisibility()==View.VISIBLE?R.drawable.enroll_icon_edit_white:R.drawable.enroll_icon_edit_green);

        mVB.rlEditUserFormShadow.setVisibility(!has_create_success&&ObjectUtils.isEmpty(BargainSetDataManager.getInstance().getFormSetBean())? View.VISIBLE :View.GONE);
        mVB.ivEditUserForm.setImageResource(mVB.rlEditUserFormShadow.getVisibility()==View.VISIBLE?R.drawable.enroll_icon_edit_white:R.drawable.enroll_icon_edit_green);

        mVB.tvActiveTitle.setText(mPresenter.getTitle());
        ImageLoadUtil.loadImage(mVB.ivCover, OssUtil.resizeW(mPresenter.getCover(), 360), R.drawable.train_bg_home_banner);
        // The add-picture placeholder is only ever hidden here, never shown again, so once hidden
        // it stays hidden for this activity instance.
        if(!TextUtils.isEmpty(mPresenter.getProductCover())) {
            mVB.flAddPic.setVisibility(View.GONE);
        }
        ImageLoadUtil.loadImage(mVB.ivProductCover, OssUtil.resizeW(mPresenter.getProductCover(),136), R.drawable.train_bg_home_banner);
        EargainRuleBean bargainRule = mPresenter.getEargainRule();
        mVB.tvProcuctName.setText(bargainRule.getName());
        mVB.tvOriginalPrice.setText(getString(R.string.enroll_bargain_original_price, bargainRule.getPrice()));
        // The end-time hint is set only when both times are present; otherwise it keeps whatever
        // text it already had.
        if(!StringUtils.isEmpty(bargainRule.getEndTime())&&!StringUtils.isEmpty(bargainRule.getStartTime())) {
            // Precision 1 keeps only the largest unit of the span. The last character is cut off
            // below, so day must not be empty when it reaches substring, which is why an empty
            // span falls back to the no_day string.
            String day = TimeUtils.getFitTimeSpan(bargainRule.getEndTime(), bargainRule.getStartTime(), 1);
            if(StringUtils.isEmpty(day)) {
                day = mContext.getString(R.string.no_day);
            }
            // Unit 1000 gives the span in seconds, which is formatted as hours within a day,
            // minutes and seconds. For example, 90061 s gives 90061/3600=25, 25%24=1;
            // 90061/60=1501, 1501%60=1; 90061%60=1, so the result is "01:01:01".
            long deltaT = TimeUtils.getTimeSpan(bargainRule.getEndTime(), bargainRule.getStartTime(), 1000);
            mVB.tvEndTimeHint.setText(Html.fromHtml(getString(R.string.enroll_bargain_end_time_hint, day.substring(0, day.length()-1), String.format(Locale.getDefault(), "%02d:%02d:%02d", deltaT / 3600 % 24, deltaT / 60 % 60, deltaT % 60))));
        }
        EnrollActionIntroBean desc = mPresenter.getDesc();
        // updateData runs on every onStart, so the old description images are cleared first;
        // without this, each return would append another copy.
        if(mVB.llActiveDescImgs.getChildCount()>0) {
            mVB.llActiveDescImgs.removeAllViews();
        }
        // If the description is empty, the images stay cleared but tvActiveDesc keeps its previous
        // text.
        if(!ObjectUtils.isEmpty(desc)) {
            mVB.tvActiveDesc.setText(StringUtils.null2Length0(desc.getDescription()));
            final List<String> imgs = desc.getImgList();
            if(!ObjectUtils.isEmpty(imgs)) {
                for(int i=0; i<imgs.size(); i++) {
                    final ImageView imageView = new ImageView(mContext);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.bottomMargin = SizeUtils.dp2px(18);
                    imageView.setLayoutParams(layoutParams);
                    // The anonymous Runnable needs a final copy of the loop counter, because i
                    // itself changes on each pass.
                    final int finalI = i;
                    // The load is posted to the view's queue, so it runs only after this loop has
                    // added the view to the container.
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            ImageLoadUtil.loadImage(imageView, OssUtil.resizeW(imgs.get(finalI), 360));
                        }
                    });
                    mVB.llActiveDescImgs.addView(imageView);
                }
            }
        }
    }

    @Override
    public void click(View view) {
        super.click(view);
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_phone:
                // The dialog text and the dialed number both come from the same contact phone,
                // read when the click happens.
                mCallPhoneDialog.setContent(getString(R.string.enroll_garden_phone, BargainSetDataManager.getInstance().getBasicInfoBean().getContactPhone()));
                // The call button opens the dialer with the number shown.
                final String callPhone = BargainSetDataManager.getInstance().getBasicInfoBean().getContactPhone();
                mCallPhoneDialog.setOnClickListener(new DefaultDialog.OnDialogClickListener() {
                    @Override
                    public void onSubmitClick(int which) {
                        mCallPhoneDialog.dismiss();
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call, so no call permission is needed.
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callPhone)));
                    }

                    @Override
                    public void onCancelClick(int which) {
                        mCallPhoneDialog.dismiss();
                    }
                });
                mCallPhoneDialog.show();
                break;
            case R.id.fl_product_cover:
            case R.id.rl_edit_product_cover_shadow:
                // The product and cover pickers differ only in request code; onActivityResult uses
                // that code to pick the upload method.
                ImageSelectorHelper.startWithCamera(mContext, 1, REQUEST_CODE_SELECT_PRODUCT_IMG);
                break;
            case R.id.iv_cover:
            case R.id.rl_edit_cover_shadow:
                ImageSelectorHelper.startWithCamera(mContext, 1, REQUEST_CODE_SELECT_COVER_IMG);
                break;
            case R.id.iv_edit_active:
            case R.id.ll_edit_active_shadow:
                EnrollBargainRuleSetActivity.start(mContext);
                break;
            case R.id.iv_edit_desc:
            case R.id.ll_edit_desc_shadow:
                EnrollAddActionIntroActivity.start(mContext, 2);
                break;
            case R.id.rl_active_instruce:
                showActiveInstruce();
                break;
            case R.id.tv_release:
                // Release goes to the presenter only when every required field passes check();
                // otherwise check() has already shown the reason.
                if(check()){
                    mPresenter.release();
                }
                break;
            case R.id.iv_edit_title:
            case R.id.rl_edit_title_shadow:
                EnrollActiveNameSetActivity.start(mContext,2);
                break;
            case R.id.iv_edit_user_form:
            case R.id.rl_edit_user_form_shadow:
                EnrollFormSetActivity.start(mContext, 2);
                break;
        }
    }

    /**
     * Fields are tested in a fixed order: title, cover, product cover, rule, then user form. Only
     * the first missing one gets a toast, and the description is not required.
     */
    private boolean check (){
        boolean check = true;
        if (StringUtils.isEmpty(BargainSetDataManager.getInstance().getTitle())){
            ToastUtil.showToast(R.string.enroll_please_input_active_title_hint);
            check = false;
        }else if(StringUtils.isEmpty(BargainSetDataManager.getInstance().getCoverUrl())){
            ToastUtil.showToast(R.string.enroll_please_input_active_cover_hint);
            check =false;
        }else if(StringUtils.isEmpty(BargainSetDataManager.getInstance().getProductCoverUrl())){
            ToastUtil.showToast(R.string.enroll_please_input_product_cover_hint);
            check = false;
        }else if(ObjectUtils.isEmpty(BargainSetDataManager.getInstance().getEargainRuleBean())){
            ToastUtil.showToast(R.string.enroll_please_input_active_info_hint);
            check = false;
        }else if(ObjectUtils.isEmpty(BargainSetDataManager.getInstance().getFormSetBean())){
            ToastUtil.showToast(R.string.enroll_please_input_user_form_hint);
            check = false;
        }
        return check;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored. Only the first selected path is uploaded, and an
        // empty selection uploads nothing.
        if (resultCode == RESULT_OK) {
            List<String> list = Matisse.obtainPathResult(data);
            switch (requestCode) {
                case REQUEST_CODE_SELECT_COVER_IMG:
                    if(!ObjectUtils.isEmpty(list)) {
                        mPresenter.uploadCover(list.get(0));
                    }
                    break;
                case REQUEST_CODE_SELECT_PRODUCT_IMG:
                    if(!ObjectUtils.isEmpty(list)) {
                        mPresenter.uploadProductCover(list.get(0));
                    }
                    break;
            }
        }
    }

    @Override
    public void onShareChannel(ShareChannelType type) {
        // Choosing a channel only reports share statistics to the presenter; the result arrives
        // later through onSuccess.
        mPresenter.shareStatistics();
    }

    @Override
    public void onSuccess(boolean shareSuccess) {
        if(shareSuccess) {
            ToastUtil.showToast(R.string.share_success);
        }else {
            ToastUtil.showToast(R.string.share_faile);
        }
        // The screen closes whether sharing succeeded or failed; only the toast is different.
        finish();
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void showShareView(String id, String activeName, String description, String cover) {
        // This callback means release succeeded, so the flag is set before the share sheet opens;
        // the redraw in onStart is then skipped.
        createSuccess = true;
        ToastUtil.showToast(R.string.enroll_active_create_success);
        ShareFragment shareFragment = new ShareFragment();
        // Outside touches cannot dismiss the sheet, so it closes only through its own callbacks,
        // and each of them finishes this activity.
        shareFragment.setCanceledOnTouchOutside(false);
        shareFragment.setShareDialogListener(this);
        Bundle bundle = new Bundle();
        Map<String, String> params = new HashMap<>();
        // The created activity's id goes into the share page URL as a query parameter; the sheet
        // reads its link, title, description and icon from these bundle keys.
        params.put("id", id);
        bundle.putString("share_url", WebUtil.addUrlParams("https://h5.bargain.example/kanjia/home", params));
        bundle.putString("share_title", activeName);
        bundle.putString("share_desc", description);
        bundle.putString("share_icon", cover);
        shareFragment.setArguments(bundle);
        shareFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void showCover(String cover) {
        ImageLoadUtil.loadImage(mVB.ivCover, OssUtil.resizeW(cover, 360));
        // Once a cover is uploaded, its shadow is hidden directly without rechecking the shared
        // data.
        mVB.rlEditCoverShadow.setVisibility(View.GONE);
    }

    @Override
    public void showProductCover(String cover) {
        ImageLoadUtil.loadImage(mVB.ivProductCover, OssUtil.resizeW(cover,136));
        mVB.rlEditProductCoverShadow.setVisibility(View.GONE);
        // The placeholder check reads the product cover back from the presenter rather than using
        // the cover argument passed in.
        if(!TextUtils.isEmpty(mPresenter.getProductCover())) {
            mVB.flAddPic.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the instruction dialog's data from the rule and the campus basic info. Each group is
     * copied only when its source is non-empty, so missing sources leave those fields unset.
     */
    private void showActiveInstruce() {
        ActionIntroDialog instruceDialog = new ActionIntroDialog();
        EnrollActionInstructionBean instructionBean = new EnrollActionInstructionBean();
        EargainRuleBean eargainRuleBean =BargainSetDataManager.getInstance().getEargainRuleBean();
        if(!ObjectUtils.isEmpty(eargainRuleBean)) {
            instructionBean.setProductName(eargainRuleBean.getName());
            instructionBean.setStartTime(eargainRuleBean.getStartTime());
            instructionBean.setEndTime(eargainRuleBean.getEndTime());
        }
        EnrollBasicInfoBean enrollBasicInfoBean = BargainSetDataManager.getInstance().getBasicInfoBean();
        if(!ObjectUtils.isEmpty(enrollBasicInfoBean)) {
            instructionBean.setCampusName(enrollBasicInfoBean.getCampusName());
            instructionBean.setAddress(enrollBasicInfoBean.getAddress());
            instructionBean.setContactPhone(enrollBasicInfoBean.getContactPhone());
        }
        Bundle bundle=new Bundle();
        bundle.putParcelable("bean", instructionBean);
        bundle.putInt("from_type", 2);
        instruceDialog.setArguments(bundle);
        instruceDialog.show(getSupportFragmentManager(), this.getClass().getSimpleName());
    }
}
