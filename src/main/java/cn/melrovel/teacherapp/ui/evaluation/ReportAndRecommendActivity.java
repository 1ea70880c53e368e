/*
 * Shows one student's evaluation as a two-page pager, a report page and a recommendation page,
 * plus a bottom sheet that can share, send, edit, modify, browse or delete that evaluation.
 * initData reads the student id, record id, domain id and a caller tag from the launching Intent,
 * saves the three ids to shared preferences, builds the detail page URL, and then creates the
 * sheet and the pager. The header text, share title and share description arrive later as EventBus
 * events handled on the main thread, so a share made before those events arrive sends empty
 * strings. The caller tag decides how the back buttons, system back and a successful delete leave
 * the screen.
 */
package cn.melrovel.teacherapp.ui.evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.EvaluationPagerAdapter;
import cn.melrovel.teacherapp.databinding.ActivityEvaluationResult2Binding;
import cn.melrovel.teacherapp.event.model.EvaluationDetailEvent;
import cn.melrovel.teacherapp.event.model.StringEvent;
import cn.melrovel.teacherapp.model.EvaluationReportBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.view.CommonDialogSpecialIntance;
import cn.melrovel.teacherapp.utils.EventBusUtil;
import cn.melrovel.teacherapp.utils.WXUtil;

import com.common.module.base.BaseActivity;
import com.common.module.image.GlideApp;
import com.common.module.manager.ActivityManager;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.SharedPrefUtil;
import com.common.module.utils.ToastUtil;
import com.common.module.utils.UserUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportAndRecommendActivity extends BaseActivity<ActivityEvaluationResult2Binding> {


    /**
     * Built in initData. Both share methods and sendReport read it, so they only work after
     * initData has run.
     */
    private String web_evaluation_one_person_detail_url;

    /**
     * Created once in setBottomDialog. The relative_more button shows it, and the close row, the
     * modify action and a successful send dismiss it.
     */
    private BottomSheetDialog bottomSheetDialog;

    /**
     * The evaluation record id from the extras. It is used in the detail URL, in the modify Intent
     * and in the delete request.
     */
    private int stuNormId;
    /**
     * Compared only against "ObservFouthActivity" and "EvaluationHomeActivity". Any other value
     * makes the back paths and the post-delete path do nothing.
     */
    private String tag;
    private int stuId;
    /**
     * Set only by getInfo, and only for a tag-90 event whose sex is 0 or 1. Until then it stays
     * empty.
     */
    private String shareTitle = "";
    /**
     * Set only by getDomain for a tag-80 event. It becomes the description of both WeChat share
     * cards.
     */
    private String shareDomain = "";

    @Override
    protected int setContentView() {
        return R.layout.activity_evaluation_result_2;
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        // Paired with the unregister in onDestroy. Without this registration, getInfo and
        // getDomain never receive events.
        EventBusUtil.register(this);//事件总线
    }

    @Override
    protected void initData() {

        // Bundle.getInt returns 0 for a missing key and getString returns null, so absent extras
        // become ids of 0 and a null tag.
        Bundle bundle = getIntent().getExtras();
        stuNormId = bundle.getInt("stuNormId");
        int dicDomainId = bundle.getInt("dicDomainId");
        stuId = bundle.getInt("stuId");
        tag = bundle.getString("tag");

        // Writes the three ids to the store named KA_teacher_storage, and commit() writes them
        // together.
        SharedPrefUtil sharedPrefUtil = new SharedPrefUtil(ReportAndRecommendActivity.this,"KA_teacher_storage");
        sharedPrefUtil.putInt("evaluation_stu_id",stuId);
        sharedPrefUtil.putInt("evaluation_normal_id",stuNormId);
        sharedPrefUtil.putInt("evaluation_domain_id",dicDomainId);
        sharedPrefUtil.commit();

        // Appends the record id to the detail page path, so stuNormId 42 gives a URL ending in
        // /OnePersonDetail/42.
        web_evaluation_one_person_detail_url = "https://parentapi.school-portal.example//assets/dist/index.html#/evaluation/OnePersonDetail/" + stuNormId;

        setBottomDialog();
        setVP();

    }

    /**
     * Page index 0 holds the report fragment and index 1 the recommendation fragment. The cases in
     * onPageSelected rely on this order.
     */
    private void setVP(){
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new EvaluationReportFragment());
        fragmentList.add(new EvaluationRecommendFragment());
        EvaluationPagerAdapter evaluationPagerAdapter = new EvaluationPagerAdapter(getSupportFragmentManager(),fragmentList);
        mVB.vpEvaluation.setAdapter(evaluationPagerAdapter);
        mVB.vpEvaluation.setCurrentItem(0);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getInfo(EvaluationDetailEvent evaluationDetailEvent){
        // Events with any tag other than 90 are ignored. For example, stuName "X", sex 1 and
        // className "C" give a shareTitle of "X  女  C" and a tvSex text of "女  C".
        if (evaluationDetailEvent.tag == 90) {
            GlideApp.with(ReportAndRecommendActivity.this).load(evaluationDetailEvent.headPortrait).into(mVB.ivHead);
            mVB.tvStuName.setText(evaluationDetailEvent.stuName);

            // Only sex 0 and 1 are handled. Any other value leaves tvSex and shareTitle as they
            // were.
            if (evaluationDetailEvent.sex == 0) {
                shareTitle = evaluationDetailEvent.stuName + "  男  " + evaluationDetailEvent.className;
                mVB.tvSex.setText("男  " + evaluationDetailEvent.className);
            } else if (evaluationDetailEvent.sex == 1) {
                shareTitle = evaluationDetailEvent.stuName + "  女  " + evaluationDetailEvent.className;
                mVB.tvSex.setText("女  " + evaluationDetailEvent.className);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDomain(StringEvent stringEvent) {
        // Only tag-80 events are used. For a domain "D", the header reads "D相关推荐" and shareDomain
        // becomes "D" followed by the evaluation__share_one_person string.
        if (stringEvent.tag == 80) {
            String strDomainName = stringEvent.content;
            mVB.tvRecommend.setText(strDomainName + "相关推荐" );
            shareDomain = strDomainName + getResources().getString(R.string.evaluation__share_one_person);
        }
    }

    @Override
    protected void setListener() {
        // Keeps the two tab backgrounds and the two header blocks in step with the pager. Only
        // indexes 0 and 1 change anything, matching the two pages added in setVP.
        mVB.vpEvaluation.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        mVB.rbReport.setBackground(getResources().getDrawable(R.drawable.ic_evaluation_select));
                        mVB.rbRecommend.setBackground(getResources().getDrawable(R.drawable.ic_evaluation_select_not));
                        mVB.relativeReport.setVisibility(View.VISIBLE);
                        mVB.relativeRecommend.setVisibility(View.GONE);
                        break;
                    case 1:
                        mVB.rbReport.setBackground(getResources().getDrawable(R.drawable.ic_evaluation_select_not));
                        mVB.rbRecommend.setBackground(getResources().getDrawable(R.drawable.ic_evaluation_select));
                        mVB.relativeReport.setVisibility(View.GONE);
                        mVB.relativeRecommend.setVisibility(View.VISIBLE);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void click(View v) {

        // Both back buttons use the same tag rules as onBackPressed. With an unknown tag, tapping
        // them does nothing.
        switch (v.getId()){

            case R.id.relative_back:
                if (tag.equals("ObservFouthActivity")) {
                    ActivityManager.getInstance().clearWithOut(EditEvaluationFirstActivity.class);
                } else if (tag.equals("EvaluationHomeActivity")) {
                    finish();
                }
                break;

            case R.id.relative_more:
                bottomSheetDialog.show();
                break;

            case R.id.relative_back_recommend:
                if (tag.equals("ObservFouthActivity")) {
                    ActivityManager.getInstance().clearWithOut(EditEvaluationFirstActivity.class);
                } else if (tag.equals("EvaluationHomeActivity")) {
                    finish();
                }
                break;

        }

    }


    /**
     * Inflates the sheet layout once and wires seven actions plus a close row. The listeners read
     * the fields at click time, so they use the share strings as they stand when tapped.
     */
    private void setBottomDialog() {
        bottomSheetDialog = new BottomSheetDialog(ReportAndRecommendActivity.this);
        View view = LayoutInflater.from(ReportAndRecommendActivity.this).inflate(R.layout.dialog_evaluation_result, null);
        bottomSheetDialog.setContentView(view);
        LinearLayout share_friend = view.findViewById(R.id.share_friend);
        LinearLayout share_parent = view.findViewById(R.id.share_parent);
        LinearLayout evaluation_edit = view.findViewById(R.id.evaluation_edit);
        LinearLayout evaluation_history = view.findViewById(R.id.evaluation_history);
        LinearLayout share_circle = view.findViewById(R.id.share_circle);
        LinearLayout evaluation_modify = view.findViewById(R.id.evaluation_modify);
        LinearLayout evaluation_delete = view.findViewById(R.id.evaluation_delete);

        RelativeLayout relative_finish = view.findViewById(R.id.relative_finish);

        relative_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        //点击分享好友
        share_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares only when WeChat is installed. Otherwise it shows a dialog built from the
                // dialog_title and wx_not_install strings, and the sheet stays open.
                if (WXUtil.isWeChatAppInstalled(ReportAndRecommendActivity.this)) setShareFriend();
                else CommonDialogSpecialIntance.createDialog(ReportAndRecommendActivity.this,getResources().getString(R.string.dialog_title),getResources().getString(R.string.wx_not_install));
            }
        });

        //点击分享朋友圈
        share_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (WXUtil.isWeChatAppInstalled(ReportAndRecommendActivity.this)) setShareCircle();
                else CommonDialogSpecialIntance.createDialog(ReportAndRecommendActivity.this,getResources().getString(R.string.dialog_title),getResources().getString(R.string.wx_not_install));
            }
        });

        //点击分享家长端（手机app的评测报告）
        share_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the field stuNormId. The sheet is dismissed only after the server replies
                // with return code 0.
                sendReport(stuNormId);
            }
        });

        //点击修改评测
        evaluation_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the sheet before starting the modify screen, which receives only
                // stuNormId.
                bottomSheetDialog.dismiss();
                Intent intent = new Intent(ReportAndRecommendActivity.this, EvaluationModifyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("stuNormId", stuNormId);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


        //点击编辑评测
        evaluation_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditEvaluationFirstActivity.mStartActivity(ReportAndRecommendActivity.this);
            }
        });

        //点击评测记录
        evaluation_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FilterRecordActivity.mStartActivity(ReportAndRecommendActivity.this);
            }
        });


        //点击删除评测
        evaluation_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion goes through a confirmation dialog. The sheet itself is not dismissed
                // here.
                setDeleteDialog();
            }
        });

    }

    /**
     * Builds a web card from the detail URL, shareTitle, shareDomain and the launcher icon as
     * thumbnail, and shares it to WeChat Moments. setShareFriend builds the same card but targets
     * a WeChat chat instead.
     */
    private void setShareCircle() {

        UMImage image = new UMImage(ReportAndRecommendActivity.this, R.mipmap.ic_launcher);
        UMWeb web = new UMWeb(web_evaluation_one_person_detail_url);

        web.setTitle(shareTitle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shareDomain);//描述

        new ShareAction(ReportAndRecommendActivity.this)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .share();
    }

    private void setShareFriend() {

        UMImage image = new UMImage(ReportAndRecommendActivity.this, R.mipmap.ic_launcher);
        UMWeb web = new UMWeb(web_evaluation_one_person_detail_url);

        web.setTitle(shareTitle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shareDomain);//描述

        new ShareAction(ReportAndRecommendActivity.this)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .share();
    }

    /**
     * The parameter has the same value as the field it shadows. The request carries the student id
     * and the teacher id read from UserUtil. On return code 0 it closes the sheet and shows a
     * success toast; any other code leaves the sheet open and shows nothing from this method.
     */
    private void sendReport(int stuNormId) {

        String teacherId = UserUtil.getUserId(ReportAndRecommendActivity.this);

        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("url", web_evaluation_one_person_detail_url);

            // The serialized one-key object holding the detail URL is sent as the picInfoArray
            // value.
            String PicInfoArray = mainObject.toString();

            Map<String, Object> params = new HashMap<>();
            params.put("fromBiz", 6);
            params.put("picInfoArray", PicInfoArray);
            params.put("studentIds", stuId);
            params.put("teacherId", teacherId);

            addSubscription(Api.Builder.getParentListService().mqByTeacher(params), new ApiCallback<BaseModel<EvaluationReportBean>>(mContext) {
                @Override
                public void onSuccess(BaseModel<EvaluationReportBean> model) {
                    if (model.getReturncode() == 0) {

                        bottomSheetDialog.dismiss();
                        ToastUtil.showToast("评测报告发送成功");

                    }
                }
            });
        } catch (JSONException e) {
            // A JSONException can only come from the put above, so when it occurs no request is
            // sent.
            e.printStackTrace();
        }

    }

    private void setDeleteDialog() {

        // show() must come before getWindow() setup and findViewById. AlertDialog inflates its
        // custom view only once it is shown, so findViewById would return null before that.
        final AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setView(R.layout.dialog_evaluation_delete)
                .show();
        Window window = dialog.getWindow();
        // Anchors the dialog at the bottom with a slide animation and a transparent background, so
        // only the inflated layout is visible.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        // The btn_clear_cache button starts the delete, and btn_clear_confirm only closes the
        // dialog.
        dialog.findViewById(R.id.btn_clear_cache).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDeleteEvaluation(dialog);
            }
        });
        dialog.findViewById(R.id.btn_clear_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends only stuNormId. If the delete fails, or the tag matches neither caller, the
     * confirmation dialog stays open.
     */
    private void setDeleteEvaluation(final AlertDialog dialog) {

        Map<String,Object> params = new HashMap<>();
        params.put("stuNormId",stuNormId);

        addSubscription(Api.Builder.getToolService().deleteStuScore(params),new ApiCallback<BaseModel<Object>>(mContext) {
            @Override
            public void onSuccess(BaseModel<Object> model) {

                if (model.getReturncode() == 0) {

                    // The "ObservFouthActivity" branch calls clearWithOut before dismissing. The
                    // "EvaluationHomeActivity" branch dismisses the dialog first and then finishes
                    // this activity.
                    if (tag.equals("ObservFouthActivity")) {
                        ActivityManager.getInstance().clearWithOut(EditEvaluationFirstActivity.class);
                        dialog.dismiss();
                    } else if (tag.equals("EvaluationHomeActivity")) {
                        dialog.dismiss();
                        finish();
                    }
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so system back only ever acts through these two tag
        // branches, and an unknown tag leaves the activity open.
        if (tag.equals("ObservFouthActivity")) {
            ActivityManager.getInstance().clearWithOut(EditEvaluationFirstActivity.class);
        } else if (tag.equals("EvaluationHomeActivity")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and releases the registration made in initView, so no further
        // events reach this activity.
        EventBusUtil.unregister(this);//事件总线
    }
}
