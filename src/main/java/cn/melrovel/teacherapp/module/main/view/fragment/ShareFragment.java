/*
 * A full-width dialog anchored at the bottom that shares either an image or a web link to WEIXIN
 * or WEIXIN_CIRCLE through Umeng's ShareAction. A caller first stores the content with
 * setImgParams or setLinkParams. initData then reads those arguments, builds the ShareAction with
 * this fragment as its callback, and prepares a UMImage or a UMWeb from URLs. Each mode also
 * downloads a sized copy of its picture on an IO thread and swaps it into the prepared media on
 * the main thread when it arrives, so a share clicked before then uses the URL-based version.
 * Clicking either channel picks the media by shareType, shares it, notifies the listener and
 * dismisses; Umeng's result callbacks then show a toast and report success or failure.
 */
package cn.melrovel.teacherapp.module.main.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.ShareFragmentBinding;
import cn.melrovel.teacherapp.module.main.constant.ShareChannelType;
import cn.melrovel.teacherapp.utils.OssUtil;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.common.module.base.BaseDialogFragment;
import com.common.module.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class ShareFragment extends BaseDialogFragment<ShareFragmentBinding> implements UMShareListener {

    ShareAction                  mShareAction;
    UMWeb web;
    UMImage                      image;
    OnShareDialogListener        mShareDialogListener;
    /**
     * Controls whether back, outside touches and cancel close the dialog; initView and
     * setCanceledOnTouchOutside both apply it.
     */
    private                      boolean mCancel = true;
    /**
     * Set in onSubscribe of the two downloads; initData starts only the download that matches
     * shareType.
     */
    private                      Disposable mThumbDisposable;
    private                      Disposable mImgDisposable;
    /**
     * shareType selects the media built in initData and sent in click, and defaults to
     * "type_link".
     */
    String                       url, iconUrl, title, desc, imgUrl, shareType = "type_link";
    public                       Dialog  mDialog;

    /**
     * onShareChannel fires before a share starts, onFinish after every click, and onSuccess from
     * Umeng's result or error callback.
     */
    public static interface OnShareDialogListener {
        public void onSuccess(boolean success);

        public void onFinish();

        public void onShareChannel(ShareChannelType channel);
    }

    public void setShareDialogListener(OnShareDialogListener mShareDialogListener) {
        this.mShareDialogListener = mShareDialogListener;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int setContentView() {
        return R.layout.share_fragment;
    }

    @Override
    protected void initView() {
        mVB.setFragment(this);
        mDialog = getDialog();
        mDialog.setCancelable(mCancel);
        mDialog.setCanceledOnTouchOutside(mCancel);
        // Consuming the back key when mCancel is false keeps back from closing the dialog.
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return !mCancel;
                }
                return false;
            }
        });

    }

    /**
     * Each setter replaces all the arguments, so only the last call counts; call it before the
     * dialog is shown, because initData reads these arguments.
     */
    public void setImgParams(String imgUrl) {
        Bundle params = new Bundle();
        params.putString("share_img_url", imgUrl);
        params.putString("share_type", "type_img");
        setArguments(params);
    }

    public void setLinkParams(String url, String iconUrl, String title, String desc) {
        Bundle params = new Bundle();
        params.putString("share_url", url);
        params.putString("share_icon", iconUrl);
        params.putString("share_title", title);
        params.putString("share_desc", desc);
        params.putString("share_type", "type_link");
        setArguments(params);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle params = getArguments();
        if (params != null) {
            url = params.getString("share_url");
            iconUrl = params.getString("share_icon");
            title = params.getString("share_title");
            desc = params.getString("share_desc");
            imgUrl = params.getString("share_img_url");
            shareType = params.getString("share_type", "type_link");
            mShareAction = new ShareAction(mContext).setCallback(this);
            // null2Length0 turns a null type into an empty string so the switch does not throw; an
            // unknown type prepares no media.
            switch (StringUtils.null2Length0(shareType)) {
                case "type_img":
                    initShareImg();
                    break;
                case "type_link":
                    initShareLink();
                    break;
            }
        }

    }

    private void initShareLink() {
        web = new UMWeb(url);
        web.setTitle(title);
        // A URL-based thumb is set first, so the link has one even if the download below fails or
        // has not finished.
        web.setThumb(new UMImage(getActivity(), iconUrl));

        //异步加载图片
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                try {
                    // Glide's get() blocks until the file is fetched, which is why this runs on
                    // Schedulers.io(); a failure goes to onError, which does nothing and leaves
                    // the URL thumb in place.
                    emitter.onNext(Glide.with((Activity) mContext).load(OssUtil.resizeW(iconUrl, 100)).downloadOnly(100, 100).get());
                    emitter.onComplete();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    emitter.onError(e);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<File>() {
            @Override
            public void onSubscribe(Disposable d) {
                mThumbDisposable = d;
            }

            @Override
            public void onNext(File file) {
                // Runs on the main thread, the same thread click runs on, so a thumb swap and a
                // share happen one after the other.
                UMImage image = new UMImage(getActivity(), file);
                image.compressStyle = UMImage.CompressStyle.QUALITY;
                web.setThumb(image);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        web.setDescription(desc);

    }

    private void initShareImg() {
        // Starts with a URL-based image and a 100-wide thumb, both passed through
        // OssUtil.formateImgUrl.
        image = new UMImage(mContext, OssUtil.formateImgUrl(imgUrl));
        image.setThumb(new UMImage(mContext, OssUtil.formateImgUrl(OssUtil.resizeW(imgUrl, 100))));
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                try {
                    // SIZE_ORIGINAL keeps the fetched file at the width requested from
                    // OssUtil.resizeW, which is 360 dp in pixels (1080 on a screen with density
                    // 3).
                    emitter.onNext(Glide.with((Activity) mContext).load(OssUtil.resizeW(imgUrl, SizeUtils.dp2px(360))).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get());
                    emitter.onComplete();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    emitter.onError(e);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<File>() {
            @Override
            public void onSubscribe(Disposable d) {
                mImgDisposable = d;
            }

            @Override
            public void onNext(File file) {
                // The field is replaced by a new bitmap-backed image, so the thumb has to be set
                // again on the new object.
                image = new UMImage(mContext, ImageUtils.getBitmap(file));
                image.compressStyle = UMImage.CompressStyle.QUALITY;
                image.setThumb(new UMImage(mContext, OssUtil.formateImgUrl(OssUtil.resizeW(imgUrl, 100))));
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Stores the flag for initView and, if the dialog already exists, reapplies the cancellable,
     * outside-touch and back-key behaviour at once.
     */
    public void setCanceledOnTouchOutside(boolean cancel) {
        this.mCancel = cancel;
        if (mDialog != null) {
            mDialog.setCancelable(mCancel);
            mDialog.setCanceledOnTouchOutside(mCancel);
            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return !mCancel;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void click(View view) {
        super.click(view);
        switch (view.getId()) {
            case R.id.ll_share_wx_friend:
                if (mShareDialogListener != null) {
                    mShareDialogListener.onShareChannel(ShareChannelType.WX_FRIENDS);
                }
                // The same shareType switch as in initData chooses which prepared media goes with
                // the share.
                switch (StringUtils.null2Length0(shareType)) {
                    case "type_img":
                        mShareAction.withMedia(image);
                        break;
                    case "type_link":
                        mShareAction.withMedia(web);
                        break;
                }

                mShareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                break;
            case R.id.ll_share_wx_circle:
                if (mShareDialogListener != null) {
                    mShareDialogListener.onShareChannel(ShareChannelType.WX_CIRCLE);
                }
                switch (StringUtils.null2Length0(shareType)) {
                    case "type_img":
                        mShareAction.withMedia(image);
                        break;
                    case "type_link":
                        mShareAction.withMedia(web);
                        break;
                }

                mShareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                break;
        }

        // onFinish and dismiss run for every click, including clicks on views other than the two
        // channels.
        if (mShareDialogListener != null)
            mShareDialogListener.onFinish();

        dismiss();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Umeng calls back here after the share returns, possibly after click has already
        // dismissed the dialog, so only the toast and the listener respond.
        ToastUtil.showToast(R.string.share_success);
        if (mShareDialogListener != null)
            mShareDialogListener.onSuccess(true);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtil.showToast(R.string.share_faile);
        if (mShareDialogListener != null)
            mShareDialogListener.onSuccess(false);
    }

    /**
     * A cancelled share is neither shown in a toast nor reported to the listener.
     */
    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    @Override
    public void onDestroy() {
        // Disposing stops pending downloads, so onNext cannot touch the media after the fragment
        // is destroyed.
        if (mThumbDisposable != null) {
            mThumbDisposable.dispose();
        }
        if (mImgDisposable != null) {
            mImgDisposable.dispose();
        }
        super.onDestroy();
    }

}
