/*
 * Shows one student's evaluation report. initView reads the student id from the launching intent,
 * then initData requests the report, builds the bottom action sheet and requests the shareable
 * report id, in that order. The report response fills the header (photo, name, gender and class)
 * and the share title, then builds the side-drawer menu of domain names and the vertical domain
 * list; tapping a menu entry closes the drawer and scrolls that list. The report-id response
 * builds reportUrl, which both sharing actions need, and until it arrives they return without
 * doing anything. The two requests are independent, so either may finish first.
 */
package cn.melrovel.teacherapp.ui.evaluation;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.EvaLuationMenuAdapter;
import cn.melrovel.teacherapp.adapter.EvaluationDomainListAdapter;
import cn.melrovel.teacherapp.databinding.ActivityEvaluationResultBinding;
import cn.melrovel.teacherapp.model.EvaluationReportBean;
import cn.melrovel.teacherapp.model.StudentReportBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.view.CommonDialogSpecialIntance;
import cn.melrovel.teacherapp.ui.view.StatusBarDefineUtil;
import cn.melrovel.teacherapp.utils.WXUtil;

import com.common.module.base.BaseActivity;
import com.common.module.image.GlideApp;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;
import com.common.module.utils.UserUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChildCaseSecondActivity extends BaseActivity<ActivityEvaluationResultBinding> {
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Read once from the intent extra "stuId" and sent with every request this screen makes.
     */
    private int stuId;
    private List<StudentReportBean.StuDomainListEntity> domainList;
    /**
     * Kept as a field because the drawer menu's click handler scrolls it; clicks can only come
     * after the report callback has assigned it.
     */
    private LinearLayoutManager layoutManager;
    private EvaluationDomainListAdapter domainListAdapter;
    /**
     * Stays null until the share-report-id request succeeds with return code 0.
     */
    private String reportUrl;
    /**
     * Filled only when the gender is 0 or 1 and the class name is non-null; otherwise a share uses
     * whatever value it already holds.
     */
    private String shareTitle;

    /**
     * Starting from an empty string means a share made before the report loads sends an empty
     * title rather than null.
     */
    public ChildCaseSecondActivity() {
        shareTitle = "";
    }

    public static void mStartActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, ChildCaseSecondActivity.class));
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_evaluation_result;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initView() {
        mVB.setActivity(this);
        // Precondition: the launching intent must carry an extras bundle with an int under
        // "stuId".
        stuId = getIntent().getExtras().getInt("stuId");
        initStatusView();
    }

    private void initStatusView() {


        // Sizes the placeholder view to the status bar height so the content starts below the bar,
        // then colours the bar white over the drawer layout.
        ViewGroup.LayoutParams lp = mVB.viewStatus.getLayoutParams();
        lp.height = StatusBarDefineUtil.getStatusBarHeight(this);
        mVB.viewStatus.setLayoutParams(lp);
        StatusBarDefineUtil.setColorNoTranslucentForDrawerLayout(this, mVB.drawerLayout, getResources().getColor(R.color.white));

    }

    @Override
    protected void initData() {

        // The action sheet is built synchronously between the two asynchronous requests, so it
        // exists before any click on "more" can reach it.
        http();
        setBottomDialog();
        httpReportId();
    }

    private void httpReportId() {
        Map<String, Object> paramsDate = new HashMap<>();
        paramsDate.put("stuId", stuId);
        addSubscription(Api.Builder.getToolService().shareStuReport(paramsDate), new ApiCallback<BaseModel<EvaluationReportBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<EvaluationReportBean> model) {
                // Only return code 0 counts as success; on any other code reportUrl stays null and
                // both share actions remain no-ops.
                if (model.getReturncode() == 0) {
                    int code = model.getResult().getStuReportId();
                    // The numeric report id becomes the last path segment of the report page
                    // address.
                    reportUrl = "https://portal.example//assets/dist/index.html#/evaluation/personDetail/" + code;
                }

            }
        });
    }

    private void http() {
        Map<String, Object> paramsDate = new HashMap<>();
        paramsDate.put("stuId", stuId);
        addSubscription(Api.Builder.getToolService().getStuReport(paramsDate), new ApiCallback<BaseModel<StudentReportBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<StudentReportBean> model) {
                // Nothing on screen changes unless the return code is 0.
                if (model.getReturncode() == 0) {

                    StudentReportBean bean = model.getResult();
                    domainList = bean.getStuDomainList();

                    String headUrl = bean.getHeadPortrait();
                    String name = bean.getStuName();
                    String className = bean.getClassName();
                    int gender = bean.getSex();
                    // Each header field is optional: a null photo or name leaves that view as laid
                    // out.
                    if (headUrl != null) {
                        GlideApp.with(ChildCaseSecondActivity.this).load(headUrl).into(mVB.ivHead);
                    }
                    if (name != null) {
                        mVB.tvStuName.setText(name);
                    }
                    // Gender 0 is shown as male and 1 as female; with name "A", gender 1 and class
                    // "B" the label is "女  B" and the share title "A 女 B". Any other gender value,
                    // or a null class name, leaves both untouched.
                    if (gender == 0) {
                        if (className != null) {
                            mVB.tvClassName.setText("男" + "  " + className);
                            shareTitle = name + " 男 " + className;
                        }
                    } else if (gender == 1) {
                        if (className != null) {
                            mVB.tvClassName.setText("女" + "  " + className);
                            shareTitle = name + " 女 " + className;
                        }
                    }


                    // Names are collected in domainList order, so menu row i and list entry i
                    // refer to the same domain.
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < domainList.size(); i++) {
                        list.add(domainList.get(i).getDicDomainName());
                    }
                    setMenu(list);
                    layoutManager = new LinearLayoutManager(ChildCaseSecondActivity.this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    mVB.recyclerView.setLayoutManager(layoutManager);
                    // The adapter receives both the names and the domain entities, plus the
                    // student id.
                    domainListAdapter = new EvaluationDomainListAdapter(ChildCaseSecondActivity.this, list, domainList, stuId);
                    mVB.recyclerView.setAdapter(domainListAdapter);
                }
            }
        });
    }

    private void setMenu(List<String> list) {
        EvaLuationMenuAdapter menuAdapter = new EvaLuationMenuAdapter(this, list);
        mVB.lvMenu.setAdapter(menuAdapter);
        mVB.lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mVB.drawerLayout.closeDrawer(Gravity.LEFT);
                // Menu row i scrolls to list position i + 1 with zero offset, so row 0 brings
                // position 1 to the top of the list.
                layoutManager.scrollToPositionWithOffset(position + 1, 0);
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void click(View v) {
        // Receives clicks routed through the binding set up in initView: back finishes, "more"
        // shows the action sheet, and the header opens the drawer.
        switch (v.getId()) {
            case R.id.relative_back:
                finish();
                break;
            case R.id.relative_more:
                bottomSheetDialog.show();
                break;
            case R.id.relative:
                mVB.drawerLayout.openDrawer(Gravity.LEFT);
                break;
        }
    }

    private void setBottomDialog() {
        View dialogView;
        LinearLayout shareFriendLinear;
        LinearLayout shareParentLinear;
        TextView cancelTextView;
        LinearLayout evaluationEditLinear;
        LinearLayout evaluationHistoryLinear;
        RelativeLayout relativeFinish;
        // The sheet is built once and reused each time "more" is tapped.
        bottomSheetDialog = new BottomSheetDialog(this);
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_evaluation_personal, null);
        bottomSheetDialog.setContentView(dialogView);
        cancelTextView = (TextView) dialogView.findViewById(R.id.cancel);
        shareFriendLinear = (LinearLayout) dialogView.findViewById(R.id.share_friend);
        shareParentLinear = (LinearLayout) dialogView.findViewById(R.id.share_parent);
        evaluationEditLinear = (LinearLayout) dialogView.findViewById(R.id.evaluation_edit);
        evaluationHistoryLinear = (LinearLayout) dialogView.findViewById(R.id.evaluation_history);
        relativeFinish = (RelativeLayout) dialogView.findViewById(R.id.relative_finish);
        relativeFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        shareFriendLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing to WeChat is attempted only when the app is installed; otherwise an
                // informational dialog is shown instead.
                if (WXUtil.isWeChatAppInstalled(ChildCaseSecondActivity.this)) {
                    setShareFriend();
                } else {
                    CommonDialogSpecialIntance.createDialog(ChildCaseSecondActivity.this, getResources().getString(R.string.dialog_title), getResources().getString(R.string.wx_not_install));
                }
            }
        });
        shareParentLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReport();
            }
        });
        // The edit and history screens open without extras and without dismissing the sheet.
        evaluationEditLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditEvaluationFirstActivity.mStartActivity(ChildCaseSecondActivity.this);

            }
        });
        evaluationHistoryLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterRecordActivity.mStartActivity(ChildCaseSecondActivity.this);

            }
        });

    }


    /**
     * Shares reportUrl to WeChat as a web card with the launcher icon as thumbnail, shareTitle as
     * its title and a fixed description. Every callback is empty, so the share outcome is not
     * reported to the user.
     */
    private void setShareFriend() {
        //分享所有人
        if (reportUrl == null) {
            return;
        }
        UMImage thumb = new UMImage(this, R.mipmap.ic_launcher);
        UMWeb web = new UMWeb(reportUrl);
        web.setTitle(shareTitle);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(getResources().getString(R.string.evaluation__share_all_person));
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                }).share();
    }

    /**
     * Asks the server to send the report link to this student's parents. The link is wrapped in a
     * one-field JSON object, serialised into picInfoArray and sent with fromBiz 6, the student id
     * and the logged-in teacher's id.
     */
    private void sendReport() {
        if (reportUrl == null) {
            return;
        }
        String teacherId = UserUtil.getUserId(this);
        JSONObject obj = new JSONObject();
        try {
            obj.put("url", reportUrl);
            String picInfoArray = obj.toString();
            Map<String, Object> paramsDate = new HashMap<>();
            paramsDate.put("fromBiz", 6);
            paramsDate.put("picInfoArray", picInfoArray);
            paramsDate.put("studentIds", stuId);
            paramsDate.put("teacherId", teacherId);
            addSubscription(Api.Builder.getParentListService().mqByTeacher(paramsDate), new ApiCallback<BaseModel<EvaluationReportBean>>(mContext) {
                @Override
                public void onSuccess(BaseModel<EvaluationReportBean> model) {
                    // On code 0 the sheet closes and a success toast shows; on any other code the
                    // sheet stays open with no message.
                    if (model.getReturncode() == 0) {
                        bottomSheetDialog.dismiss();
                        ToastUtil.showToast("评测报告发送成功");
                    }

                }
            });
        } catch (JSONException e) {
            // On a JSON error the trace is printed and no request is sent.
            e.printStackTrace();
        }
    }


}
