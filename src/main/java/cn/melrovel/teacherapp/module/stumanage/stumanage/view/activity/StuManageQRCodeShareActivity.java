/*
 * Builds a class invitation QR code and lets the teacher share it or save it as an image. initData
 * fetches the grade/class tree, getdata flattens it into classBeanList, and either a single class
 * is picked automatically or the user picks one from a drop-down popup. itemClassClick turns the
 * chosen class into a share URL, encodes it as a QR bitmap, and sets url, selectedClassName and
 * createQRCodeSucc. The share and download buttons both check createQRCodeSucc first, so neither
 * can run before a class has been selected and its code encoded.
 */
package cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.StuManageActivityQrCodeShareBinding;
import cn.melrovel.teacherapp.databinding.StuManageRecycleItemGradeClassNameBinding;
import cn.melrovel.teacherapp.model.ClassBean;
import cn.melrovel.teacherapp.module.stumanage.stumanage.model.StuManageGradeClassListBean;
import cn.melrovel.teacherapp.module.stumanage.stumanage.view.adapter.StuManageGradeClassNameListAdapter;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.view.CommonDialogSpecialIntance;
import cn.melrovel.teacherapp.ui.view.PopupwindowHelper;
import cn.melrovel.teacherapp.ui.view.zxing.encoding.EncodingHandler;
import cn.melrovel.teacherapp.utils.ImageFileUtil;
import cn.melrovel.teacherapp.utils.WXUtil;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.common.module.base.BaseActivity;
import com.common.module.recyclerview.OnItemClickListener;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;
import com.common.module.utils.UserUtil;
import com.google.zxing.WriterException;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StuManageQRCodeShareActivity extends BaseActivity<StuManageActivityQrCodeShareBinding> {

    /**
     * Set by itemClassClick and used as part of the share title.
     */
    private String selectedClassName;
    private List<ClassBean> classBeanList;
    /**
     * Stays false until a QR code has been encoded, and goes back to false if encoding fails;
     * share and download refuse to run while it is false.
     */
    private boolean createQRCodeSucc;
    /**
     * Built on first use in showMore and reused on later taps.
     */
    private PopupwindowHelper morePopupwindow;
    private StuManageGradeClassListBean gradeClassList;
    private List<StuManageGradeClassListBean.ItemGradeBean> gradeList;
    /**
     * Holds the URL of the chosen class; it is both encoded in the QR code and used as the shared
     * web link.
     */
    private String url;


    public static void mStartActivity(@NonNull Context context) {
        Intent intent = new Intent(context, StuManageQRCodeShareActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        mVB.setActivity(this);
        mVB.title.tvTitle.setText(getString(R.string.stu_manage_qrcode_share));
    }

    @Override
    protected void initData() {
        // The class list is needed before anything else on the screen can work.
        requestGradeClassList();
    }

    @Override
    protected void setListener() {
        //返回按钮
        mVB.title.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //班级选择
        mVB.tvClassName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMore(view);
            }
        });
        //微信分享
        mVB.flWxShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guard keeps setShareFriend from running with a null url or class name.
                if (!createQRCodeSucc) {
                    //生成失败
                    ToastUtil.showToast(getString(R.string.stu_manage_please_select_class));
                    return;
                }
                //判断是否安装微信

                if (WXUtil.isWeChatAppInstalled(mContext)) {
                    // Logs an analytics event under this fixed id before sharing.
                    MobclickAgent.onEvent(mContext, "DYQ_share_pq");
                    setShareFriend();
                } else {
                    CommonDialogSpecialIntance.createDialog(StuManageQRCodeShareActivity.this,
                            getResources().getString(R.string.dialog_title)
                            , getResources().getString(R.string.wx_not_install));
                }
            }
        });
        //下载
        mVB.flDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!createQRCodeSucc) {
                    //生成失败
                    ToastUtil.showToast(getString(R.string.stu_manage_please_select_class));
                    return;
                }
                // Saving to the gallery needs storage permission. requestEach emits one Permission
                // for the single requested permission, after the user answers or at once if it was
                // already decided.
                RxPermissions rxPermissions = new RxPermissions(StuManageQRCodeShareActivity.this);
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // The whole flSaveLayout view, which holds ivQrcodeSaved, is rendered
                            // to a bitmap, so the saved image is that layout and not only the bare
                            // QR bitmap.
                            boolean saveBool = ImageFileUtil.saveImageToGallery(
                                    mContext,
                                    ImageUtils.view2Bitmap(mVB.flSaveLayout));
                            if (saveBool) {
                                ToastUtil.showToast(getString(R.string.stu_manage_save_success));
                            } else {
                                ToastUtil.showToast(getString(R.string.stu_manage_save_fail));
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denial shows the same hint to allow storage in settings, whether or
                            // not the system would show a rationale.
                            ToastUtil.showToast(getString(R.string.permission_warn_allow_storage_from_setting));
                        } else {
                            ToastUtil.showToast(getString(R.string.permission_warn_allow_storage_from_setting));
                        }
                    }
                });
            }
        });
    }

    /**
     * 微信好友分享
     */
    private void setShareFriend() {
        // The shared page is the same url that the QR code encodes.
        UMWeb umWeb = new UMWeb(url);
        // The title is filled from a format string with the campus name and the selected class
        // name.
        umWeb.setTitle(getString(R.string.stu_manage_wx_share_title_format, UserUtil.getCampusName(this), selectedClassName));//标题
        umWeb.setDescription(getString(R.string.stu_manage_wx_share_desc));//描述
        ShareAction shareAction = new ShareAction(StuManageQRCodeShareActivity.this)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(umWeb)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }
                });
        // All four share callbacks are empty, so success, failure or cancel gives the user no
        // feedback from this screen.
        shareAction.share();
    }


    /**
     * 获取年级班级信息
     */
    private void requestGradeClassList() {
        // The request sends no parameters; the class list comes back for the current user.
        HashMap<String, String> params = new HashMap<>();
        addSubscription(Api.Builder.getStudentListService().getGradeClassList(params), new ApiCallback<BaseModel<StuManageGradeClassListBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<StuManageGradeClassListBean> baseModel) {
                gradeClassList = baseModel.getResult();
                // With no grades at all, the class selector is disabled and nothing else is built;
                // classBeanList stays null.
                if (gradeClassList == null || gradeClassList.getGradeList() == null || gradeClassList.getGradeList().size() == 0) {
                    //无班级提示
                    ToastUtil.showToast(getString(R.string.stu_manage_no_class));
                    mVB.tvClassName.setClickable(false);
                    return;
                }
                mVB.tvClassName.setClickable(true);
                gradeList = gradeClassList.getGradeList();
                // gradeList must be set before getdata, which reads it.
                getdata();
                // With exactly one class, the popup is skipped: the code is generated for index 0
                // and the selector is locked. With zero or several classes, the tip image stays
                // and the user must choose from the popup.
                if (classBeanList != null && classBeanList.size() == 1) {
                    //只有一个班，直接点击获取二维码
                    mVB.ivCreateQrTips.setVisibility(View.GONE);
                    mVB.flQrCode.setVisibility(View.VISIBLE);
                    itemClassClick(0);
                    mVB.tvClassName.setClickable(false);
                } else {
                    mVB.ivCreateQrTips.setVisibility(View.VISIBLE);
                    mVB.flQrCode.setVisibility(View.GONE);
                    mVB.tvClassName.setClickable(true);
                }
            }
        });
    }

    /**
     * 获取classBean
     */

    private void getdata() {
        // The list is rebuilt from scratch, so calling this again does not duplicate entries.
        classBeanList = new ArrayList<>();
        for (int i = 0; i < gradeList.size(); i++) {
            List<StuManageGradeClassListBean.ItemClassBean> classList = gradeList.get(i).getClassList();
            // Grades without classes add nothing, so a grade list whose grades are all empty
            // yields an empty classBeanList.
            if (classList == null || classList.size() <= 0) {
                continue;
            }
            for (int j = 0; j < classList.size(); j++) {
                ClassBean classBean = new ClassBean();
                classBean.setClassId(classList.get(j).getClassId());
                // The display name joins grade and class with a hyphen, e.g. grade "Grade 1" and
                // class "Class 2" give "Grade 1-Class 2".
                classBean.setClassName(gradeList.get(i).getClassGradeName() + "-" + classList.get(j).getClassName());
                classBeanList.add(classBean);
            }
        }
    }

    //点选班级
    public void showMore(View view) {
        if (morePopupwindow == null) {

            morePopupwindow = new PopupwindowHelper.Builder(view.getContext())
                    .setLayoutId(R.layout.stu_manage_popupwindow_grade_class_name_list)
                    .setOnInflate(new PopupwindowHelper.OnInflate() {
                        @Override
                        public void onInflate(View inflater, final PopupWindow popupWindow) {
                            RecyclerView recyclerView = inflater.findViewById(R.id.recycler);
                            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                            StuManageGradeClassNameListAdapter adapter = new StuManageGradeClassNameListAdapter();
                            recyclerView.setAdapter(adapter);
                            // The adapter receives classBeanList as it is when the popup content
                            // is inflated.
                            adapter.refresh(classBeanList);
                            adapter.setOnItemClickListener(new OnItemClickListener<StuManageRecycleItemGradeClassNameBinding>() {
                                @Override
                                public void onClick(StuManageRecycleItemGradeClassNameBinding bind, int pos) {
                                    // Positions in the popup line up with classBeanList indexes,
                                    // since the adapter was filled from that list.
                                    itemClassClick(pos);
                                    popupWindow.dismiss();
                                }
                            });
                        }

                    })
                    .setShowAsDropDown(view, -SizeUtils.dp2px(0), -SizeUtils.dp2px(0))
                    .build();
        }
        // The dismiss listener is reset on every show and does nothing.
        morePopupwindow.show().setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {


            }

        });

    }

    /**
     * 选择班级点击
     *
     * @param pos
     */
    private void itemClassClick(int pos) {
        // pos must be a valid index into classBeanList.
        selectedClassName = classBeanList.get(pos).getClassName();
        mVB.tvClassName.setText(selectedClassName);
        try {
            mVB.flQrCode.setVisibility(View.VISIBLE);
            mVB.ivCreateQrTips.setVisibility(View.GONE);
            // The URL ends in the campus id followed by the class id, so each class gets its own
            // link.
            url = "https://api.example//assets/dist/index.html#/Message/"
                    + UserUtil.getCampusId(this) + "/" + classBeanList.get(pos).getClassId();
            // The code is encoded at 176 dp converted to pixels; a WriterException leaves the
            // previous bitmap in the views but marks generation as failed.
            Bitmap bitmap = EncodingHandler.createQRCode(url, SizeUtils.dp2px(176));
            mVB.ivQrcode.setVisibility(View.VISIBLE);
            mVB.ivQrcode.setImageBitmap(bitmap);
            // The same bitmap goes to both the visible view and the view inside the layout that
            // download renders.
            mVB.ivQrcodeSaved.setImageBitmap(bitmap);
            createQRCodeSucc = true;
        } catch (WriterException e) {
            createQRCodeSucc = false;
            e.printStackTrace();
        }
    }

    @Override
    public void click(View view) {
        // No view ids are handled here; all listeners are set in setListener.
        switch (view.getId()) {

        }
    }


    @Override
    protected int setContentView() {
        return R.layout.stu_manage_activity_qr_code_share;
    }
}
