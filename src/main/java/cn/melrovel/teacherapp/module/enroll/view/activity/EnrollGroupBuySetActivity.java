/*
 * Shows a live preview of a group-buy activity while it is being set up and lets the user edit,
 * validate and publish it. Each preview section reads its data from the GroupBuySetDataManager
 * singleton or the presenter, and tapping a section opens a separate editor screen. Those editors
 * write back into the same manager, and onStart calls updateData again, so the preview picks up
 * the edits when the user returns. Publishing runs check() and then presenter.release(). The
 * presenter answers through showShareView, which sets createSuccess to stop further refreshes and
 * opens the share dialog; closing that dialog or a successful share ends the screen.
 */
package cn.melrovel.teacherapp.module.enroll.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.base.view.BaseMVPActivity;
import cn.melrovel.teacherapp.databinding.EnrollActivityGroupBuySetBinding;
import cn.melrovel.teacherapp.module.enroll.constant.ShowType;
import cn.melrovel.teacherapp.module.enroll.inf.GroupBuySet;
import cn.melrovel.teacherapp.module.enroll.manager.GroupBuySetDataManager;
import cn.melrovel.teacherapp.module.enroll.model.EnrollActionInstructionBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollActionIntroBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollBasicInfoBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollTemplateDetailBean;
import cn.melrovel.teacherapp.module.enroll.model.GroupBuyRuleBean;
import cn.melrovel.teacherapp.module.enroll.presenter.GroupBuySetPresenter;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拼团设置页面
 */
public class EnrollGroupBuySetActivity extends BaseMVPActivity<GroupBuySetPresenter, EnrollActivityGroupBuySetBinding> implements GroupBuySet.View, ShareFragment.OnShareDialogListener {
    //选择本地文件
    private static final int REQUEST_CODE_SELECT_IMG = 10000;
    /**
     * One dialog is kept for the whole screen and reused; its content and click listener are
     * replaced on every phone tap.
     */
    private DefaultDialog mCallPhoneDialog;
    /**
     * Becomes true once the presenter reports a successful release; from then on onStart stops
     * rebuilding the preview.
     */
    private boolean createSuccess= false;

    public static void start(@NonNull Context context){
        Intent intent=new Intent(context,EnrollGroupBuySetActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected GroupBuySetPresenter getPresenter() {
        return new GroupBuySetPresenter(this);
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        mCallPhoneDialog=new DefaultDialog(mContext);
        mCallPhoneDialog.setSubmitText(R.string.call);
        mCallPhoneDialog.showTitle(false);
    }


    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected int setContentView() {
        return R.layout.enroll_activity_group_buy_set;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again each time an editor activity closes, so this is how edits made there
        // reach the preview, until the activity has been released.
        if(!createSuccess){
            updateData();
        }

    }

    /** 更新数据*/
    private void updateData(){
        // When this stored flag is true, every empty-section overlay below stays hidden, whatever
        // data is missing.
        boolean hasCreate= new SharedPrefUtil(this,"KA_teacher")
                .getBoolean("has_create_group_buy",false);
        // An overlay shows only when both conditions hold: nothing created before and the value
        // still empty. For example, hasCreate=false and title="" gives VISIBLE and the white edit
        // icon; any non-empty title gives GONE and the orange icon.
        mVB.rlEditTitleShadow.setVisibility((!hasCreate&&StringUtils.isEmpty(GroupBuySetDataManager.getInstance().getTitle()))?View.VISIBLE:View.GONE);
        // The icon is chosen from the overlay's visibility, so it must be set after the
        // setVisibility call above it.
        mVB.ivEditTitle.setImageResource(mVB.rlEditTitleShadow.getVisibility()==View.VISIBLE?R.drawable.enroll_icon_edit_white:R.drawable.enroll_icon_edit_orange);

        mVB.rlEditCoverShadow.setVisibility((!hasCreate&&StringUtils.isEmpty(GroupBuySetDataManager.getInstance().getCoverUrl()))?View.VISIBLE:View.GONE);

        mVB.llEditActiveShadow.setVisibility((!hasCreate&&ObjectUtils.isEmpty(GroupBuySetDataManager.getInstance().getGroupBuyRule()))?View.VISIBLE:View.GONE);
        // The overlay is handed the content block's own LayoutParams object, so it takes the same
        // size and covers that block exactly.
        mVB.llEditActiveShadow.setLayoutParams(mVB.llEditActiveContent.getLayoutParams());
        mVB.ivEditActive.setImageResource(mVB.llEditActiveShadow.getVisibility()==View.VISIBLE?R.drawable.enroll_icon_edit_white:R.drawable.enroll_icon_edit_orange);

        // NOT_SET is tested here rather than HIDE, so an explicit choice to hide the groups does
        // not count as missing.
        mVB.llEditShowGroupsShadow.setVisibility((!hasCreate&&GroupBuySetDataManager.getInstance().getShowGroups()== ShowType.NOT_SET)?View.VISIBLE:View.GONE);
        mVB.llEditShowGroupsShadow.setLayoutParams(mVB.llEditShowGroupsContent.getLayoutParams());
        mVB.ivEditShowGroups.setImageResource(mVB.llEditShowGroupsShadow.getVisibility()==View.VISIBLE?R.drawable.enroll_icon_edit_white:R.drawable.enroll_icon_edit_orange);

        mVB.llEditDescShadow.setVisibility((!hasCreate&&ObjectUtils.isEmpty(GroupBuySetDataManager.getInstance().getActionIntroBean()))?View.VISIBLE:View.GONE);
        mVB.llEditDescShadow.setLayoutParams(mVB.llEditDescContent.getLayoutParams());
        mVB.ivEditDesc.setImageResource(mVB.llEditDescShadow.getVisibility()==View.VISIBLE?R.drawable.enroll_icon_edit_white:R.drawable.enroll_icon_edit_orange);

        mVB.rlEditUserFormShadow.setVisibility((!hasCreate&&ObjectUtils.isEmpty(GroupBuySetDataManager.getInstance().getFormSetBean()))?View.VISIBLE:View.GONE);
        mVB.ivEditUserForm.setImageResource(mVB.rlEditUserFormShadow.getVisibility()==View.VISIBLE?R.drawable.enroll_icon_edit_white:R.drawable.enroll_icon_edit_orange);

        mVB.tvActiveTitle.setText(mPresenter.getTitle());
        ImageLoadUtil.loadImage(mVB.ivCover, OssUtil.resizeW(mPresenter.getCover(),360),R.drawable.train_bg_home_banner);
        GroupBuyRuleBean ruleBean=mPresenter.getGroupBuyRule();
        if(!ObjectUtils.isEmpty(ruleBean)){
            mVB.tvProductHeadPrice.setText(ruleBean.getMembersPrice());
            mVB.tvProductPrice.setText(getString(R.string.enroll_original_price,ruleBean.getPrice()));
            // OR-ing the strike-through bit keeps the paint's other flags, and repeating it on
            // later refreshes changes nothing.
            mVB.tvProductPrice.getPaint().setFlags(mVB.tvProductPrice.getPaint().getFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
            // An empty member count is shown as "1".
            String personNum=StringUtils.isEmpty(ruleBean.getPersonNum())?String.valueOf(1):ruleBean.getPersonNum();
            mVB.tvPeopleNum.setText(getString(R.string.enroll_group_people_num,personNum));
            // The time-limit text is updated only when both start and end are present; otherwise
            // it keeps whatever it showed before.
            if(!StringUtils.isEmpty(ruleBean.getEndTime())&&!StringUtils.isEmpty(ruleBean.getStartTime())) {
                // A precision of 1 keeps only the largest unit of the span between end and start;
                // an empty result falls back to the no_day text.
                String time = TimeUtils.getFitTimeSpan(ruleBean.getEndTime(), ruleBean.getStartTime(), 1);
                if (StringUtils.isEmpty(time)) {
                    time = mContext.getString(R.string.no_day);
                }
                mVB.tvActiveEndLimitTime.setText(getString(R.string.enroll_active_end_limit_hint, time));
            }
            mVB.tvProcuctName.setText(ruleBean.getName());
        }

        mVB.llGroups.setVisibility(mPresenter.isShowGroups()?View.VISIBLE:View.GONE);

        //添加活动详情section
        EnrollActionIntroBean actionIntroBean=mPresenter.getDesc();
        // The image list is rebuilt on every refresh, so old views must be removed first or each
        // onStart would append the same images again.
        if(mVB.llActiveDescImgs.getChildCount()>0){
            mVB.llActiveDescImgs.removeAllViews();
        }
        if(!ObjectUtils.isEmpty(actionIntroBean)) {
            mVB.tvActiveDesc.setText(StringUtils.null2Length0(actionIntroBean.getDescription()));
            List<String> imgs=actionIntroBean.getImgList();
            if(!ObjectUtils.isEmpty(imgs)){
                for (int i=0;i<imgs.size();i++){
                    ImageView imageView=new ImageView(mContext);
                    LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.bottomMargin= SizeUtils.dp2px(18);
                    imageView.setLayoutParams(layoutParams);
                    // The anonymous Runnable can only capture an effectively final copy of the
                    // loop index.
                    int finalI = i;
                    // Loading is posted so it runs after the view has been added to the layout
                    // below.
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            ImageLoadUtil.loadImage(imageView, OssUtil.resizeW(imgs.get(finalI),360));
                        }
                    });

                    mVB.llActiveDescImgs.addView(imageView);
                }
            }
        }

      List<EnrollTemplateDetailBean.OtherGroupItemBean> otherGroupItemBeans=  ((GroupBuySetPresenter)mPresenter).getGroupData();
      // Only the first two groups are displayed. With a one-item list the top row shows and the
      // bottom row stays hidden; items past index 1 are ignored by the loop.
      mVB.rlGroupTop.setVisibility((ObjectUtils.isEmpty(otherGroupItemBeans)||otherGroupItemBeans.size()<1)?View.GONE:View.VISIBLE);
      mVB.rlGroupBottom.setVisibility((ObjectUtils.isEmpty(otherGroupItemBeans)||otherGroupItemBeans.size()<2)?View.GONE:View.VISIBLE);
      if(!ObjectUtils.isEmpty(otherGroupItemBeans)){
          for (int i=0;i<otherGroupItemBeans.size();i++){
              EnrollTemplateDetailBean.OtherGroupItemBean bean=otherGroupItemBeans.get(i);
              if(i==0){
                  ImageLoadUtil.loadCircleImage(mVB.ivTopGroupHead,OssUtil.resizeW(bean.getHeadUrl(),32),R.drawable.enroll_icon_head_default);
                  mVB.ivTopGroupName.setText(bean.getNickName());
                  // The formatted string is parsed as HTML, so any markup in the resource text is
                  // rendered instead of being shown literally.
                  mVB.ivTopGroupPerson.setText(Html.fromHtml(getString(R.string.enroll_join_person_num_hint,String.valueOf(bean.getRemainNum()))));
              }else if(i==1){
                  ImageLoadUtil.loadCircleImage(mVB.ivBottomGroupHead,OssUtil.resizeW(bean.getHeadUrl(),32),R.drawable.enroll_icon_head_default);
                  mVB.ivBottomGroupName.setText(bean.getNickName());
                  mVB.ivBottomGroupPerson.setText(Html.fromHtml(getString(R.string.enroll_join_person_num_hint,String.valueOf(bean.getRemainNum()))));
              }
          }
      }

    }

    @Override
    public void click(View v) {
        super.click(v);
        switch (v.getId()){
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_active_instruce:
                showActiveInstruce();
                break;
            // Both the cover image and its overlay open the picker, limited to one image. The
            // result arrives in onActivityResult.
            case R.id.iv_cover:
            case R.id.rl_edit_cover_shadow:
                ImageSelectorHelper.startWithCamera(mContext,1,REQUEST_CODE_SELECT_IMG);
                break;
            case R.id.iv_phone:
                EnrollBasicInfoBean infoBean=GroupBuySetDataManager.getInstance().getBasicInfoBean();
                // This fallback number is used when there is no basic info yet.
                String phone =getString(R.string.default_phone);
                if(!ObjectUtils.isEmpty(infoBean)){
                    phone=infoBean.getContactPhone();
                }
                mCallPhoneDialog.setContent(getString(R.string.enroll_garden_phone,phone));
                // The call button opens the dialer with the number shown.
                final String callPhone = phone;
                // A new listener is set on every tap, so the dialer always gets the number that is
                // currently shown.
                mCallPhoneDialog.setOnClickListener(new DefaultDialog.OnDialogClickListener() {
                    @Override
                    public void onSubmitClick(int which) {
                        mCallPhoneDialog.dismiss();
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callPhone)));
                    }

                    @Override
                    public void onCancelClick(int which) {
                        mCallPhoneDialog.dismiss();
                    }
                });
                mCallPhoneDialog.show();
                break;
            // Each edit icon and its overlay open the same editor, which writes into
            // GroupBuySetDataManager.
            case R.id.iv_edit_active:
            case R.id.ll_edit_active_shadow:
                EnrollGroupBuyRuleSetActivity.start(mContext);
                break;
            case R.id.iv_edit_desc:
            case R.id.ll_edit_desc_shadow:
                EnrollAddActionIntroActivity.start(mContext,1);
                break;
            case R.id.iv_edit_title:
            case R.id.rl_edit_title_shadow:
                EnrollActiveNameSetActivity.start(mContext,1);
                break;
            case R.id.iv_edit_user_form:
            case R.id.rl_edit_user_form_shadow:
                EnrollFormSetActivity.start(mContext,1);
                break;
            case R.id.iv_edit_show_groups:
            case R.id.ll_edit_show_groups_shadow:
                EnrollGroupBuyShowGroupSetActivity.start(mContext);
                break;
            case R.id.tv_release:
                // release is called only after validation passes; a successful release comes back
                // through showShareView.
                if(check()){
                    mPresenter.release();
                }
                break;
        }
    }
    /***
     * 检查是否符合上传的设置
     * */
    private boolean check(){
        if(StringUtils.isEmpty(GroupBuySetDataManager.getInstance().getTitle())){
            ToastUtil.showToast(R.string.enroll_please_input_active_title_hint);
            return false;
        }
        if(StringUtils.isEmpty(GroupBuySetDataManager.getInstance().getCoverUrl())){
            ToastUtil.showToast(R.string.enroll_please_input_active_cover_hint);
            return false;
        }
        if(ObjectUtils.isEmpty(GroupBuySetDataManager.getInstance().getGroupBuyRule())){
            ToastUtil.showToast(R.string.enroll_please_input_active_info_hint);
            return false;
        }
        if(ObjectUtils.isEmpty(GroupBuySetDataManager.getInstance().getFormSetBean())){
            ToastUtil.showToast(R.string.enroll_please_input_user_form_hint);
            return false;
        }

        return true;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is ignored.
        if(resultCode==RESULT_OK){
            if(requestCode==REQUEST_CODE_SELECT_IMG){
                //选择封面图
                List<String> imgs= Matisse.obtainPathResult(data);
                if(!ObjectUtils.isEmpty(imgs)){
                    // The picker allows one image, so only the first path is uploaded; the
                    // presenter then calls showCover with the resulting URL.
                    mPresenter.uploadCover(imgs.get(0));
                }
            }
        }
    }

    @Override
    public void showShareView(String activityId, String child_id, String title, String desc, String icon) {
        ToastUtil.showToast(R.string.enroll_active_create_success);
        // Set before the dialog opens so that returning to this screen no longer rebuilds the
        // preview.
        createSuccess=true;
        //分享弹框
        ShareFragment shareFragment=new ShareFragment();
        // The dialog cannot be dismissed by an outside tap; closing it goes through onFinish,
        // which ends this activity.
        shareFragment.setCanceledOnTouchOutside(false);
        shareFragment.setShareDialogListener(this);
        Bundle bundle=new Bundle();
        Map<String,String> params=new HashMap<>();
        params.put("id",activityId);
        params.put("order",child_id);
        // The share link carries the activity id and child_id as the id and order query
        // parameters.
        String shareUrl= WebUtil.addUrlParams("https://h5.teacher-app.example/pintuan/home",params);
        bundle.putString("share_url",shareUrl);
        bundle.putString("share_title",title);
        bundle.putString("share_desc",desc);
        bundle.putString("share_icon",icon);
        shareFragment.setArguments(bundle);
        shareFragment.show(getSupportFragmentManager(),"");
    }

    @Override
    public void showCover(String url) {
        ImageLoadUtil.loadImage(mVB.ivCover, OssUtil.resizeW(url,360));
        // The cover overlay is hidden right away instead of waiting for the next onStart.
        mVB.rlEditCoverShadow.setVisibility(View.GONE);
    }

    /**
     * 查看活动说明
     * */
    private void showActiveInstruce(){
        // Builds the read-only description from the rule and the basic info; any source that is
        // empty leaves its fields unset in the bean.
        ActionIntroDialog dialog=new ActionIntroDialog();
        EnrollActionInstructionBean actionInstructionBean=new EnrollActionInstructionBean();
        GroupBuyRuleBean ruleBean=GroupBuySetDataManager.getInstance().getGroupBuyRule();
        if(!ObjectUtils.isEmpty(ruleBean)){
            actionInstructionBean.setProductName(ruleBean.getName());
            actionInstructionBean.setStartTime(ruleBean.getStartTime());
            actionInstructionBean.setEndTime(ruleBean.getEndTime());

        }
        EnrollBasicInfoBean infoBean=GroupBuySetDataManager.getInstance().getBasicInfoBean();
        if(!ObjectUtils.isEmpty(infoBean)){
            actionInstructionBean.setCampusName(infoBean.getCampusName());
            actionInstructionBean.setAddress(infoBean.getAddress());
            actionInstructionBean.setContactPhone(infoBean.getContactPhone());
        }
        Bundle bundle=new Bundle();
        bundle.putParcelable("bean",actionInstructionBean);
        bundle.putInt("from_type",1);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(),getClass().getSimpleName());
    }

    @Override
    public void onSuccess(boolean success) {
        // The screen closes whatever the success value is.
        finish();

    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void onShareChannel(ShareChannelType type) {
        // Each channel the user picks is reported to the presenter for statistics.
        mPresenter.shareStatistics();
    }
}
