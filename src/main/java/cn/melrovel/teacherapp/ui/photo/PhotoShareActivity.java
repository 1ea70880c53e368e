/*
 * Merges the images passed in the extras into one long picture, shows it in a WebView, and offers
 * sending to the parent app or sharing to WeChat. initData reads the extras and calls
 * mergePicture, which starts DrawUtil. On success the draw listener posts a sticky
 * DrawLongImageEvent with tag 103 and the output path. messageEventBus receives it on the main
 * thread, stores mImagePath, loads the file, scans it into the media store when saving locally,
 * and closes the dialog. The handler is not marked sticky, so it only gets events posted while the
 * page is registered, which runs from initView to onDestroy. Both WeChat share methods refuse to
 * run until mImagePath is set.
 */
package cn.melrovel.teacherapp.ui.photo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebSettings;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.PhotoActivityShareBinding;
import cn.melrovel.teacherapp.event.model.ClickedShareEvent;
import cn.melrovel.teacherapp.event.model.CountEvent;
import cn.melrovel.teacherapp.event.model.DrawLongImageEvent;
import cn.melrovel.teacherapp.model.Info;
import cn.melrovel.teacherapp.model.PathBean;
import cn.melrovel.teacherapp.ui.view.CommonDialogSpecialIntance;
import cn.melrovel.teacherapp.utils.DrawUtil;
import cn.melrovel.teacherapp.utils.EventBusUtil;
import cn.melrovel.teacherapp.utils.WXUtil;

import com.common.module.base.BaseActivity;
import com.common.module.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 长图分享页面
 */

public class PhotoShareActivity extends BaseActivity<PhotoActivityShareBinding> {

    /**
     * Not used here except to be handed on to PhotoSendActivity.
     */
    private ArrayList<String> mOssUrls;
    private ArrayList<PathBean> mPathList = new ArrayList<>();
    /**
     * Plain path strings taken from mPathList in mergePicture; this is what DrawUtil receives as
     * the image list.
     */
    private List<String> mCurrentSelectedPathList = new ArrayList<>();
    /**
     * Null until the tag 103 event arrives; this is the file that is shown and shared.
     */
    private String mImagePath;
    private String mMessage;
    private ProgressDialog progressDialog;
    /**
     * Static, so it is shared by every instance; each initData overwrites it with the value from
     * its own extras.
     */
    public static boolean mIsSaveLocal;
    private boolean mIsShowTip;
    /**
     * 0 means no student is linked to the picture, and the tip shows the red "not related" style.
     */
    private Integer mStuId = 0;
    private String mStuName = "";

    /**
     * The message is stored under "mMessage" while the other values use their parameter names;
     * initData must read the same keys.
     */
    public static void startActivity(@NonNull Context context, boolean isSaveLocal, String message, boolean isShowTip, int stuId, String stuName, ArrayList<PathBean> pathList, ArrayList<String> ossUrls) {
        Intent intent = new Intent(context, PhotoShareActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("mMessage", message);
        bundle.putString("stuName", stuName);
        bundle.putBoolean("isShowTip", isShowTip);
        bundle.putBoolean("isSaveLocal", isSaveLocal);
        bundle.putInt("stuId", stuId);
        bundle.putParcelableArrayList("pathList", pathList);
        bundle.putStringArrayList("ossUrls", ossUrls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.photo_activity_share;
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        EventBusUtil.register(PhotoShareActivity.this);
        mVB.titleBar.tvTitle.setText(getString(R.string.photo_share_view_title));
        mVB.titleBar.relativeBack.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // The cast is unchecked; the list was stored with putParcelableArrayList in startActivity.
        mPathList = (ArrayList<PathBean>) bundle.get("pathList");
        mMessage = bundle.getString("mMessage");
        mStuName = bundle.getString("stuName");
        mIsShowTip = bundle.getBoolean("isShowTip");
        mIsSaveLocal = bundle.getBoolean("isSaveLocal");
        mOssUrls = bundle.getStringArrayList("ossUrls");
        mStuId = bundle.getInt("stuId");
        mergePicture(mIsShowTip);
    }


    /**
     * Back can dismiss this dialog while DrawUtil keeps running; a later dismiss from a callback
     * is still harmless.
     */
    private void setProgressDialog() {
        progressDialog = ProgressDialog.show(PhotoShareActivity.this,
                getResources().getString(R.string.dialog_title),
                getResources().getString(R.string.photo_long_picture_mergeing));
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(DrawLongImageEvent event) {
        // Only tag 103 is handled, and that is the tag mergePicture's success path posts.
        if (event.tag == 103) {
            mImagePath = event.path;
            mVB.ivLong.setVisibility(View.VISIBLE);
            // The merged image is a local file, so it is loaded through a file URL.
            String url = "file://" + mImagePath;
            WebSettings webSettings = mVB.ivLong.getSettings();

            // The page starts at 75 percent scale, and the wide viewport together with overview
            // mode fit the long image to the screen width.
            mVB.ivLong.setInitialScale(75);
            //设置支持javascript脚本
            webSettings.setJavaScriptEnabled(true);
            //设置支持缩放
            webSettings.setSupportZoom(true);
            //显示缩放组件
            webSettings.setBuiltInZoomControls(true);
            //隐藏缩放工具条
            webSettings.setDisplayZoomControls(false);
            //设置自适应屏幕
            webSettings.setUseWideViewPort(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            //缩小内容以适应屏幕宽度
            webSettings.setLoadWithOverviewMode(true);
            // setMixedContentMode exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            //隐藏webview滚动条
            mVB.ivLong.setHorizontalScrollBarEnabled(false);
            mVB.ivLong.setVerticalScrollBarEnabled(false);

            mVB.ivLong.loadUrl(url);

            // The file is already written by DrawUtil; this only tells the user and makes the
            // gallery index it.
            if (mIsSaveLocal) {
                ToastUtil.showToastLong(getResources().getString(R.string.photo_save));
                File fileSave = new File(event.path);
                updateFileFromDatabase(this, fileSave);
            }
            progressDialog.dismiss();
        }
    }

    /**
     * From KitKat onward, only the one file is scanned, and its completion callback does nothing.
     * Older versions broadcast ACTION_MEDIA_MOUNTED for the whole external storage root.
     */
    public static void updateFileFromDatabase(Context context, File file) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4及以上，刷新单个文件
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},
                    null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
        } else {
            Intent scanIntent = new Intent(
                    Intent.ACTION_MEDIA_MOUNTED);
            scanIntent.setData(Uri.parse("file://"
                    + Environment.getExternalStorageDirectory()));
            context.sendBroadcast(scanIntent);
        }
    }

    /**
     * The caption date is the current time formatted with the time_format_west pattern, and it is
     * drawn together with mMessage. Each call appends to mCurrentSelectedPathList, so calling it
     * twice would hand DrawUtil every path twice.
     */
    private void mergePicture(boolean isShowTip) {
        setProgressDialog();
        for (int i = 0; i < mPathList.size(); i++) {
            mCurrentSelectedPathList.add(mPathList.get(i).getPath());
        }
        DrawUtil util = new DrawUtil(this);
        util.setDate(new SimpleDateFormat(getResources().getString(R.string.time_format_west))
                .format(new Date(System.currentTimeMillis())), mMessage);
        Info info = new Info();
        info.setImageList(mCurrentSelectedPathList);
        util.setData(info);
        util.startDraw();
        util.setListener(new DrawUtil.Listener() {
            @Override
            public void onSuccess(final String path) {
                // The draw result can come back off the UI thread, so view changes and the dialog
                // dismissal are moved onto it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();


                        //没有关联的关联文字显示
                        if (isShowTip && mPathList.size() == 1) {
                            mVB.linearTip.setVisibility(View.VISIBLE);
                            if (mStuId == null || mStuId == 0) {
                                mVB.linearTip.setBackgroundColor(getResources().getColor(R.color.yellow_FFEBEB));
                                mVB.ivTip.setBackground(getResources().getDrawable(R.drawable.photo_ic_tip_red));
                                mVB.tvTip.setText(getResources().getString(R.string.photo_share_view_relative_no));
                                mVB.tvTip.setTextColor(getResources().getColor(R.color.red_E13938));
                            } else {
                                mVB.linearTip.setBackgroundColor(getResources().getColor(R.color.blue_ebf4ff));
                                mVB.ivTip.setBackground(getResources().getDrawable(R.drawable.photo_ic_tip_blue));

                                String str = String.format(getResources().getString(R.string.photo_discern_success), mStuName);
                                mVB.tvTip.setText(str);
                                mVB.tvTip.setTextColor(getResources().getColor(R.color.blue_257BE0));
                            }

                        }
                        // Delivered to messageEventBus, which does the actual display.
                        EventBusUtil.postSticky(new DrawLongImageEvent(103, path));
                    }
                });
            }

            @Override
            public void onFail() {

            }
        });
        // On a drawing error the dialog closes and a failure toast is shown. mImagePath stays
        // unset.
        util.setExceptionListener(new DrawUtil.ExceptionListener() {
            @Override
            public void onFail() {
                progressDialog.dismiss();
                ToastUtil.showToast(getResources().getString(R.string.photo_long_picture_merge_fail));
            }
        });
    }

    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.parent_app:
                // Opens the parent-app send page with the same message and URLs. This page is not
                // finished, so Back returns here.
                PhotoSendActivity.startActivity(this, mMessage, mOssUrls);
                break;
            case R.id.tv_success:
                EventBusUtil.postSticky(new CountEvent(112, 0));
                PhotoMainActivity.startActivity(this);
                break;
            case R.id.wx_circle:
                // Each WeChat button checks for the app first and shows a dialog when it is
                // missing, so no share is started.
                if (WXUtil.isWeChatAppInstalled(PhotoShareActivity.this)) {
                    setShareCircle();
                } else {
                    CommonDialogSpecialIntance.createDialog(this,
                            getResources().getString(R.string.dialog_title), getResources().getString(R.string.wx_not_install));
                }
                break;
            case R.id.wx_friend:
                if (WXUtil.isWeChatAppInstalled(PhotoShareActivity.this)) {
                    setShareFriend();
                } else {
                    CommonDialogSpecialIntance.createDialog(this,
                            getResources().getString(R.string.dialog_title), getResources().getString(R.string.wx_not_install));
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super closes this page, then the same sticky CountEvent and main page launch as
        // tv_success run.
        super.onBackPressed();
        EventBusUtil.postSticky(new CountEvent(112, 0));
        PhotoMainActivity.startActivity(this);
    }

    /**
     * Relies on mImagePath, which is set only when the tag 103 event has arrived.
     */
    private void setShareCircle() {
        if (mImagePath == null) {
            ToastUtil.showToast(getResources().getString(R.string.photo_long_picture_merge_fail));
            return;
        }
        // The event is posted before the share starts, so it is delivered even if the user
        // cancels.
        EventBusUtil.postSticky(new ClickedShareEvent());
        File file = new File(mImagePath);
        UMImage image = new UMImage(PhotoShareActivity.this, file);
        //压缩格式设置
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        // Only a successful result leads back to the main page; on error or cancel the user stays
        // on this page.
        new ShareAction(PhotoShareActivity.this).
                setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).
                withMedia(image).
                setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        EventBusUtil.postSticky(new CountEvent(112, 0));

                        PhotoMainActivity.startActivity(PhotoShareActivity.this);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).share();
    }


    private void setShareFriend() {
        if (mImagePath == null) {
            ToastUtil.showToast(getResources().getString(R.string.photo_long_picture_merge_fail));
            return;
        }
        EventBusUtil.postSticky(new ClickedShareEvent());
        File file = new File(mImagePath);
        UMImage image = new UMImage(PhotoShareActivity.this, file);
        //压缩格式设置
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        //缩略图使用图片
        image.setThumb(new UMImage(PhotoShareActivity.this, file));
        new ShareAction(PhotoShareActivity.this).
                setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(image)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Same exit path as the circle share: a sticky CountEvent, then the main
                        // photo page.
                        EventBusUtil.postSticky(new CountEvent(112, 0));
                        PhotoMainActivity.startActivity(PhotoShareActivity.this);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).share();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBusUtil.unregister(PhotoShareActivity.this);
    }

}
