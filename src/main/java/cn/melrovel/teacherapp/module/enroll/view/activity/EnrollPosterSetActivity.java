/*
 * Shows a poster template and lets the user turn it into a finished poster in two steps. The
 * template detail for the demo id passed at launch is requested from the presenter, and
 * setTemplateData fills both the editable layout and the saved-poster layout. The first release
 * press switches into create mode, where the campus name, description and QR code can be edited;
 * edits made on other screens are kept in the PosterSetDataManager singleton and copied back into
 * the views in onStart. A second press fills any blank field from the template bean and hands the
 * QR URL and the saved layout view to the presenter; createPosterSuccess then swaps to the saved
 * layout and stores the poster URL used for preview and share. The singleton's values are cleared
 * when the activity finishes.
 */
package cn.melrovel.teacherapp.module.enroll.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.base.view.BaseMVPActivity;
import cn.melrovel.teacherapp.databinding.EnrollPosterActivitySetBinding;
import cn.melrovel.teacherapp.manager.LocalFileManager;
import cn.melrovel.teacherapp.module.enroll.inf.PosterSet;
import cn.melrovel.teacherapp.module.enroll.manager.PosterSetDataManager;
import cn.melrovel.teacherapp.module.enroll.model.PosterDetailBean;
import cn.melrovel.teacherapp.module.enroll.presenter.PosterSetPresenter;
import cn.melrovel.teacherapp.module.main.constant.ShareChannelType;
import cn.melrovel.teacherapp.module.main.view.fragment.ShareFragment;
import cn.melrovel.teacherapp.ui.my.PreviewMultiImageActivity;
import cn.melrovel.teacherapp.utils.ImageFileUtil;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;
import cn.melrovel.teacherapp.utils.OssUtil;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.common.module.image.selector.ImageSelectorHelper;
import com.common.module.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：设置海报界面
 */
public class EnrollPosterSetActivity extends
        BaseMVPActivity<PosterSetPresenter, EnrollPosterActivitySetBinding> implements
        PosterSet.View, EnrollPosterAddQRCodeDialog.OnAddQRCodeDialogListener,
        ShareFragment.OnShareDialogListener {
    /**
     * Extra key shared by start, which writes the demo id, and getBundleExtras, which reads it
     * back.
     */
    private static final String BUNDLE_KEY_DEMO_ID = "demo_id";
    private int demoId;
    /**
     * Starts false and becomes true on the first release press; it gates the name, description and
     * QR edits and the refresh in onStart, and nothing in this class sets it back to false.
     */
    private boolean isCreateStatus;//是否是制作状态
    private ShareFragment mShareFragment;
    /**
     * Set only in createPosterSuccess, so it stays null until a poster exists and preview shows a
     * tip instead.
     */
    private String mPosterUrl;
    private String mPosterId;
    /**
     * Request codes that let onActivityResult tell the image selector result from the camera
     * result.
     */
    private static final int REQUEST_CODE_CHOOSE_PIC = 0x01;
    private static final int REQUEST_CODE_CAMARA = 0x02;
    /**
     * Target file chosen before the camera starts; the camera result is read from this path, not
     * from the returned intent.
     */
    private String mCameraImgPath;

    /**
     * The demo id travels as a bundle extra and becomes demoId in getBundleExtras; if no extra is
     * read, demoId keeps its default of 0.
     */
    public static void start(@NonNull Context context, int demoId) {
        Intent starter = new Intent(context, EnrollPosterSetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_DEMO_ID, demoId);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    @Override
    protected PosterSetPresenter getPresenter() {
        return new PosterSetPresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.enroll_poster_activity_set;
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        mShareFragment = new ShareFragment();//分享
        mShareFragment.setShareDialogListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getTemplateDetail(demoId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only in create mode, because only then can the name and description screens have been
        // opened; returning from them runs onStart, which picks up what they saved.
        if (isCreateStatus) {
            updateData();//由编辑页面返回，刷新已编辑的内容
        }
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        if (bundle != null) {
            demoId = bundle.getInt(BUNDLE_KEY_DEMO_ID);
        }
    }

    /**
     * 更新数据
     *
     */
    private void updateData() {
        // Empty values are skipped so the template text stays until something is entered; each
        // value goes to both the editable and the saved text view so the saved layout matches what
        // was edited.
        if (!TextUtils.isEmpty(PosterSetDataManager.getInstance().getCampusName())) {
            mVB.tvGardenName.setText(PosterSetDataManager.getInstance().getCampusName());
            mVB.tvGardenNameSaved.setText(PosterSetDataManager.getInstance().getCampusName());
        }

        if (!TextUtils.isEmpty(PosterSetDataManager.getInstance().getDescription())) {
            mVB.tvDescription.setText(PosterSetDataManager.getInstance().getDescription());
            mVB.tvDescriptionSaved.setText(PosterSetDataManager.getInstance().getDescription());
        }

    }

    @Override
    public void click(View view) {
        super.click(view);
        switch (view.getId()) {
            case R.id.iv_left://返回
                finish();
                break;
            case R.id.tv_release://发布
                // First press: relabel the button, show the QR edit overlay and mask, and put the
                // orange edit icon to the right of the name and description.
                if (!isCreateStatus) {//发布
                    isCreateStatus = true;
                    mVB.tvRelease.setText(getString(R.string.enroll_poster_create));
                    mVB.ivEditQrcode.setVisibility(View.VISIBLE);
                    mVB.viewMask.setVisibility(View.VISIBLE);
                    mVB.tvGardenName.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.enroll_icon_edit_orange), null);
                    mVB.tvDescription.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.enroll_icon_edit_orange), null);
                } else {//制作
                    // Second press: any field the user never edited falls back to the template
                    // bean, so the manager holds a full set; for example, if only the description
                    // was edited, the campus name and QR URL come from the template.
                    if (StringUtils.isEmpty(PosterSetDataManager.getInstance().getCampusName())) {
                        PosterSetDataManager.getInstance().setCampusName(PosterSetDataManager.getInstance().getTemplateDetailBean().getCampusName());
                        mVB.tvGardenNameSaved.setText(PosterSetDataManager.getInstance().getCampusName());
                    }

                    if (StringUtils.isEmpty(PosterSetDataManager.getInstance().getDescription())) {
                        PosterSetDataManager.getInstance().setDescription(PosterSetDataManager.getInstance().getTemplateDetailBean().getDescription());
                        mVB.tvDescriptionSaved.setText(PosterSetDataManager.getInstance().getDescription());
                    }

                    if (StringUtils.isEmpty(PosterSetDataManager.getInstance().getCode2DUrl())) {
                        PosterSetDataManager.getInstance().setCode2DUrl(PosterSetDataManager.getInstance().getTemplateDetailBean().getCode2DUrl());
                    }

                    // The QR URL is a local path if one was picked through getQRCodePathSuccess,
                    // otherwise the template URL; llSavedPic is the same view that savePosterPic
                    // renders to a bitmap.
                    mPresenter.uploadQrcodePic(PosterSetDataManager.getInstance().getCode2DUrl(), mVB.llSavedPic);
                }
                break;
            case R.id.fl_preview://预览
                previewPosterPic();
                break;
            case R.id.fl_download://下载
                savePosterPic();
                break;
            case R.id.fl_share://分享
                // Shares the URL stored by createPosterSuccess.
                mShareFragment.setImgParams(mPosterUrl);
                mShareFragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_garden_name://园区名称
                // Outside create mode, taps on the name, description and QR edit area do nothing.
                if (isCreateStatus) {
                    EnrollPosterCampusNameSetActivity.start(this);
                }

                break;
            case R.id.tv_description://简介
                if (isCreateStatus) {
                    EnrollPosterDescriptionSetActivity.start(this);
                }
                break;
            case R.id.fl_edit_qrcode://修改二维码
                if (isCreateStatus) {
                    EnrollPosterAddQRCodeDialog addQRCodeDialog = new EnrollPosterAddQRCodeDialog();
                    addQRCodeDialog.setOnAddQRCodeDialogListener(this);
                    addQRCodeDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
                }
                break;
        }
    }

    /**
     * 创建海报成功
     *
     * @param posterUrl 海报地址
     */
    @Override
    public void createPosterSuccess(String posterUrl, String posterId) {
        // The release button and edit layout are hidden, so the poster can no longer be changed;
        // only the saved layout with preview, download and share remains.
        mVB.tvRelease.setVisibility(View.GONE);
        mVB.llPosterEdit.setVisibility(View.GONE);
        mVB.llSaved.setVisibility(View.VISIBLE);
        mPosterUrl = posterUrl;
        mPosterId = posterId;
    }

    /**
     * 获取模板详情成功
     */
    @Override
    public void setTemplateData(PosterDetailBean bean) {
        // The release button is shown here, once template data has arrived.
        mVB.tvRelease.setVisibility(View.VISIBLE);
        mVB.tvTitle.setText(bean.getTitle());
        mVB.tvGardenName.setText(bean.getCampusName());
        mVB.tvDescription.setText(bean.getDescription());
        mVB.tvGardenNameSaved.setText(bean.getCampusName());
        mVB.tvDescriptionSaved.setText(bean.getDescription());
        // Both covers are sized to ivCover's current width, while the two QR images use fixed
        // widths of 46 and 40; the default drawable is the placeholder for each load.
        ImageLoadUtil.loadImage(mVB.ivCover, OssUtil.resizeW(bean.getPicUrl(), mVB.ivCover.getWidth()), R.drawable.enroll_poster_bg_default_pic);//海报背景图
        ImageLoadUtil.loadImage(mVB.ivCoverSaved, OssUtil.resizeW(bean.getPicUrl(), mVB.ivCover.getWidth()), R.drawable.enroll_poster_bg_default_pic);//海报背景图
        ImageLoadUtil.loadImage(mVB.ivQrcode, OssUtil.resizeW(bean.getCode2DUrl(), 46), R.drawable.enroll_poster_bg_default_pic);//二维码
        ImageLoadUtil.loadImage(mVB.ivQrcodeSaved, OssUtil.resizeW(bean.getCode2DUrl(), 40), R.drawable.enroll_poster_bg_default_pic);//二维码

    }

    /**
     * 保存海报到系统相册
     *
     */
    private void savePosterPic() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one Permission result per requested permission; here there is only
        // one.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    // Renders the on-screen saved layout to a bitmap, so the gallery image is what
                    // llSavedPic shows, not a download of mPosterUrl.
                    if (ImageFileUtil.saveImageToGallery(mContext, ImageUtils.view2Bitmap(mVB.llSavedPic))) {
                        ToastUtil.showToast(getString(R.string.enroll_save_local_success));
                    } else {
                        ToastUtil.showToast(getString(R.string.enroll_save_local_fail));
                    }
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // 只有当用户没有勾选 不再提醒 这个 checkbox 的时候，这里才会返回 true
                    ToastUtil.showToast(getString(R.string.permission_warn_allow_storage_from_setting));
                } else {
                    // A permanent denial gives the same hint as the rationale case: allow storage
                    // from settings.
                    ToastUtil.showToast(getString(R.string.permission_warn_allow_storage_from_setting));
                }
            }
        });
    }

    /**
     * 预览海报
     */
    private void previewPosterPic() {
        // Before createPosterSuccess there is no poster URL to preview.
        if(TextUtils.isEmpty(mPosterUrl)){
            ToastUtil.showToast(getString(R.string.enroll_poster_pic_null_tips));
            return;
        }
        List<String> images = new ArrayList<>();
        images.add(mPosterUrl);
        // One-image list opened at index 0.
        PreviewMultiImageActivity.start(this,images,0,false,true,true);
    }

    @Override
    public void onCameraClick() {
        // Opens the image selector limited to one picture; the result comes back under
        // REQUEST_CODE_CHOOSE_PIC.
        ImageSelectorHelper.start(this, REQUEST_CODE_CHOOSE_PIC, 1);
    }

    @Override
    public void onSelectFromAlbumClick() {
        // A fresh cache path is created and kept before the camera starts, so onActivityResult can
        // read the photo from it.
        mCameraImgPath = LocalFileManager.createImgCachePath();
        ImageSelectorHelper.startCamera(this, mCameraImgPath, REQUEST_CODE_CAMARA);
    }

    @Override
    public void onSuccess(boolean isSuccess) {
        // Finishes whatever the flag says, which also clears the shared poster data through
        // finish.
        finish();
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onShareChannel(ShareChannelType shareChannelType) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving the QR code unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE_PIC) {
                if (data != null) {
                    // Only the first path is used, matching the one-picture limit set in
                    // onCameraClick.
                    List<String> paths = Matisse.obtainPathResult(data);
                    if (paths != null && paths.size() > 0) {
                        String path = paths.get(0);
                        if (!StringUtils.isEmpty(path)) {
                            getQRCodePathSuccess(path);
                        }

                    }
                }
            } else if (requestCode == REQUEST_CODE_CAMARA) {
                // The photo is expected at the path set before the camera started; only the path
                // string is checked, not the file.
                if (!StringUtils.isEmpty(mCameraImgPath)) {
                    getQRCodePathSuccess(mCameraImgPath);
                }

            }
        }
    }

    private void getQRCodePathSuccess(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // The local path replaces the stored URL, so the next release press passes this file to
        // uploadQrcodePic instead of the template QR.
        PosterSetDataManager.getInstance().setCode2DUrl(path);
        ImageLoadUtil.showActionImg(mVB.ivQrcode, path);
        ImageLoadUtil.showActionImg(mVB.ivQrcodeSaved, path);
        // The edit overlay and mask disappear once a QR image has been chosen.
        mVB.ivEditQrcode.setVisibility(View.GONE);
        mVB.viewMask.setVisibility(View.GONE);
    }

    @Override
    public void finish() {
        super.finish();
        // Cleared after super.finish so that each exit through finish, including the back icon and
        // onSuccess, drops the edited values and the next poster starts from its template.
        PosterSetDataManager.getInstance().clear();
    }
}
