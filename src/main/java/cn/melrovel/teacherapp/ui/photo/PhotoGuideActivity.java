/*
 * Shows the photo module's guide screen, with two entries that both need storage-write and camera
 * permission first. The manage entry records in the KA_teacher_storage preferences that the guide
 * has been seen, opens PhotoMainActivity and closes this screen. The upload entry opens a bottom
 * sheet that either launches the camera with a prepared cache path or opens AllPhotosActivity.
 * That path is kept across activity recreation. When the camera returns a photo, onActivityResult
 * passes the path to PhotoAddBabyMessageActivity, records the same preference and finishes.
 */
package cn.melrovel.teacherapp.ui.photo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.PhotoActivityGuideBinding;
import cn.melrovel.teacherapp.manager.LocalFileManager;
import cn.melrovel.teacherapp.model.PathBean;

import com.common.module.base.BaseActivity;
import com.common.module.image.selector.ImageSelectorHelper;
import com.common.module.utils.SharedPrefUtil;
import com.common.module.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * @Package cn.melrovel.teacherapp.ui.photo
 * @ClassName: PhotoGuideActivity
 * @Description: 图片类模块 老师端
 */
public class PhotoGuideActivity extends BaseActivity<PhotoActivityGuideBinding> {
    /**
     * Click kinds handed to setManageClick, so one permission request serves both cards; the
     * manage card and the go-next arrow share CLICK_TYPE_MANAGE.
     */
    private static final int CLICK_TYPE_MANAGE = 1;
    private static final int CLICK_TYPE_CAMERA = 2;

    private ProgressDialog mProgressDialog;
    /**
     * Gate for the bottom sheet: setManageClick sets it to true before each permission request,
     * and the camera branch clears it once the sheet has been shown.
     */
    private boolean mIsShowing = true;

    public static void start(@NonNull Context mContext) {
        Intent intent = new Intent(mContext, PhotoGuideActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.photo_activity_guide;
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        mVB.titleBar.tvTitle.setText(getString(R.string.photo_title_main));
        mVB.titleBar.tvTitle.setTypeface(Typeface.DEFAULT_BOLD);//修改字体样式
        mVB.titleBar.photoLineView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.relative_back:
                finish();
                break;
            case R.id.card_view_manage:
            case R.id.iv_go_next:
                setManageClick(CLICK_TYPE_MANAGE);
                break;
            case R.id.card_view_upload:
                setManageClick(CLICK_TYPE_CAMERA);
                break;
            default:
                break;
        }
    }

    /**
     * 照片管理点击，权限判断
     */
    private void setManageClick(final int type) {
        // Reset before each request so every tap on the upload card can show the sheet again, even
        // after an earlier sheet was shown.
        this.mIsShowing = true;
        RxPermissions permissions = new RxPermissions(this);
        // Requested together, these give one Boolean that is true only when both storage write and
        // camera are granted; a denial of either one reaches the toast in the else branch.
        permissions.request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {// 全部同意后，才能保存图片
                            switch (type) {
                                case CLICK_TYPE_MANAGE:
                                    // Writing photo_guide_is_first as false in KA_teacher_storage
                                    // marks the guide as seen; the same key is written again after
                                    // a successful camera capture.
                                    SharedPrefUtil sharedPrefUtil = new SharedPrefUtil(PhotoGuideActivity.this, "KA_teacher_storage");
                                    sharedPrefUtil.putBoolean("photo_guide_is_first", false);
                                    sharedPrefUtil.commit();

                                    PhotoMainActivity.startActivity(PhotoGuideActivity.this);
                                    // Finishing takes the guide off the back stack, so pressing
                                    // back in the main photo page does not return here.
                                    PhotoGuideActivity.this.finish();
                                    break;
                                case CLICK_TYPE_CAMERA:
                                    if (mIsShowing) {
                                        //弹出底部弹出框
                                        popBottomDialog();
                                        mIsShowing = false;
                                    }
                                    break;
                            }
                        } else {// 只要有一个拒绝，则提示用户使用这个功能，必须打开权限
                            ToastUtil.showToast(getResources().getString(R.string.teach_not_allow_this_permission));
                        }
                    }
                });
    }

    /**
     * 弹出底部弹出框
     */
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Creates a new sheet on each call and keeps it in mBottomSheetDialog, so that
     * onActivityResult can close it when the camera returns; choosing the album leaves the sheet
     * open.
     */
    private void popBottomDialog() {
        mBottomSheetDialog = new BottomSheetDialog(this);
        View bottomSheetView = LayoutInflater.from(this).inflate(R.layout.photo_dialog_take_photo, null);
        mBottomSheetDialog.setContentView(bottomSheetView);
        mBottomSheetDialog.show();

        RelativeLayout relativeTakePhoto = bottomSheetView.findViewById(R.id.relative_take_photo);
        RelativeLayout relativeSelectPhoto = bottomSheetView.findViewById(R.id.relative_select_photo);
        RelativeLayout relativeCancel = bottomSheetView.findViewById(R.id.relative_cancel);
        //拍照
        relativeTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到系统照相机
                takePhoto();
            }
        });
        //从手机相册选择
        relativeSelectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳到全部图片
                AllPhotosActivity.startActivity(PhotoGuideActivity.this);
            }
        });

        //取消
        relativeCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                mBottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * 根据拍摄图片
     */
    private String mImagePath; // 拍摄后的文件保存路径
    private static final int REQUEST_TAKE_PHOTO_CODE = 100;
    private void takePhoto() {
        // The path is made before the camera starts and kept in a field because the capture is
        // saved to it, and onActivityResult reads the path from here rather than from the result
        // intent.
        mImagePath = LocalFileManager.createImgCachePath();
        // 跳转到系统照相机
        ImageSelectorHelper.startCamera(this, mImagePath, REQUEST_TAKE_PHOTO_CODE);
    }

    /**
     * 相机返回结果
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved here and restored in onRestoreInstanceState because the activity can be recreated
        // while the camera app is in front; without this, mImagePath would be null when the result
        // arrives.
        outState.putString("image_path", mImagePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mImagePath = savedInstanceState.getString("image_path");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful result for the camera request goes on; a cancelled capture or any
        // other request just closes the sheet if it is showing.
        if (requestCode == REQUEST_TAKE_PHOTO_CODE && resultCode == RESULT_OK) {
            if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()){
                mBottomSheetDialog.dismiss();
            }
            
            setProgressDialog();
            // The single capture is wrapped in a one-element PathBean list because
            // PhotoAddBabyMessageActivity.startActivity takes a list.
            ArrayList<PathBean> selectedList = new ArrayList<>();
            PathBean photo = new PathBean();
            photo.setPath(mImagePath);
            selectedList.add(photo);
            //选择好照片后，将照片路径传给添加宝宝信息页面
            PhotoAddBabyMessageActivity.startActivity(this, selectedList);

            SharedPrefUtil sharedPrefUtil = new SharedPrefUtil(this, "KA_teacher_storage");
            sharedPrefUtil.putBoolean("photo_guide_is_first", false);
            sharedPrefUtil.commit();

            // The progress dialog is closed in this same call, right after the next screen is
            // started and the flag is saved, and then the guide finishes.
            mProgressDialog.dismiss();
            finish();
        } else {
            if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()){
                mBottomSheetDialog.dismiss();
            }
        }
    }

    private void setProgressDialog() {
        // Back can cancel the dialog, but a touch outside it cannot.
        mProgressDialog = ProgressDialog.show(this, getResources().getString(R.string.dialog_title), getResources().getString(R.string.dialog_waiting));
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setCancelable(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }
}
