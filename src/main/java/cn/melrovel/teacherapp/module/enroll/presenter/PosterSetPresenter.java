/*
 * Builds a new enrollment poster from a template in a chain of steps. First the template detail is
 * loaded and stored in the shared PosterSetDataManager. Then uploadQrcodePic uploads the QR image
 * through OssManager unless it is already an http URL, renders the LinearLayout holding the
 * finished poster to a file and uploads that file. Finally createPoster sends the template id,
 * both uploaded URLs, the description and the campus name to the server. A loading dialog covers
 * the whole chain, and mDialogCanDismiss tells its dismiss listener whether a dismissal is the
 * chain ending or the user cancelling; only a cancel closes the page.
 */
package cn.melrovel.teacherapp.module.enroll.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.base.presenter.RxPresenter;
import cn.melrovel.teacherapp.event.EventCode;
import cn.melrovel.teacherapp.event.RxBus;
import cn.melrovel.teacherapp.event.RxEvent;
import cn.melrovel.teacherapp.manager.OssManager;
import cn.melrovel.teacherapp.module.enroll.inf.PosterSet;
import cn.melrovel.teacherapp.module.enroll.manager.PosterSetDataManager;
import cn.melrovel.teacherapp.module.enroll.model.EnrollPosterCreateBean;
import cn.melrovel.teacherapp.module.enroll.model.PosterDetailBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.utils.ImageFileUtil;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class PosterSetPresenter extends RxPresenter<PosterSet.View> implements PosterSet.Presenter {

    private Context mContext;
    private Dialog mDialog;
    /**
     * False while the upload chain runs and set true just before every programmatic dismiss. If
     * the dialog is dismissed while it is still false, the user backed out, and the page is
     * closed.
     */
    private boolean mDialogCanDismiss;

    public PosterSetPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getTemplateDetail(int demoId) {
        Map<String, Object> map = new HashMap<>();
        map.put("demoId", demoId);
        addSubscription(Api.Builder.getTeachService().getPosterTemplateDetail(map), new ApiCallback<BaseModel<PosterDetailBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<PosterDetailBean> model) {
                if (model.getReturncode() == 0) {
                    PosterDetailBean data = model.getResult();
                    mView.setTemplateData(data);
                    // createPoster later reads demoId from this stored bean, so it depends on this
                    // call having succeeded first.
                    PosterSetDataManager.getInstance().setTemplateDetailBean(data);
                }
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                ToastUtil.showToast(mContext.getString(R.string.enroll_poster_get_template_detail_fail));
            }
        });
    }

    @Override
    public void createPoster() {
        Map<String, Object> map = new HashMap<>();
        // Values are read from the singleton at send time, so whatever the upload steps stored as
        // code2DUrl and posterUrl is what the server receives.
        map.put("demoId", PosterSetDataManager.getInstance().getTemplateDetailBean().getDemoId());
        map.put("code2DUrl", PosterSetDataManager.getInstance().getCode2DUrl());
        map.put("description", PosterSetDataManager.getInstance().getDescription());
        map.put("posterUrl", PosterSetDataManager.getInstance().getPosterUrl());
        map.put("campusName", PosterSetDataManager.getInstance().getCampusName());
        addSubscription(Api.Builder.getTeachService().createPoster(map), new ApiCallback<BaseModel<EnrollPosterCreateBean>>(mContext, false) {
            @Override
            public void onSuccess(BaseModel<EnrollPosterCreateBean> model) {
                if (model.getReturncode() == 0) {
                    // The flag is set before dismiss so the dismiss listener sees a finished chain
                    // and leaves the page open.
                    mDialogCanDismiss = true;
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    EnrollPosterCreateBean enrollPosterCreateBean = model.getResult();
                    if (!ObjectUtils.isEmpty(enrollPosterCreateBean)) {
                        ToastUtil.showToast(mContext.getString(R.string.enroll_poster_create_success));
                        // The poster URL is read here, before the manager is cleared on the next
                        // line, so the view still receives it.
                        mView.createPosterSuccess(PosterSetDataManager.getInstance().getPosterUrl(), enrollPosterCreateBean.getPosterId());
                        PosterSetDataManager.getInstance().clear();
                        // This event makes PosterListPresenter refresh its list and
                        // PosterTemplatePresenter finish its template activity.
                        RxBus.getDefault().post(new RxEvent<>(EventCode.CREATE_POSTER_SUCCESS));
                    }
                }
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                mDialogCanDismiss = true;
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void uploadQrcodePic(String qrcodePath, final LinearLayout llSavedPic) {
        // Reset before showing a fresh dialog, so a user cancel during this run closes the page.
        mDialogCanDismiss = false;
        createDialog();
        mDialog.show();

        // A QR path that already starts with http is taken as remote and not uploaded again; the
        // poster view is rendered straight away. An empty or local path goes to the OSS upload
        // branch instead.
        if (!StringUtils.isEmpty(qrcodePath) && qrcodePath.startsWith("http")) {
            // The poster image is whatever llSavedPic shows at this moment, drawn to a bitmap and
            // written to a file whose path is returned. An empty path means the save failed, and
            // the chain stops with a toast.
            String posterPicPath = ImageFileUtil.saveBitmap(ImageUtils.view2Bitmap(llSavedPic));
            if (!StringUtils.isEmpty(posterPicPath)) {
                uploadPosterPic(posterPicPath);
            } else {
                ToastUtil.showToast(mContext.getString(R.string.enroll_poster_save_poster_pic_fail));
                mDialogCanDismiss = true;
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        } else {
            addSubscription(OssManager.getInstance().uploadImages(qrcodePath), new ApiCallback<String>(mContext, false) {
                @Override
                public void onSuccess(String data) {
                    Logger.e(data);
                    // The uploaded QR URL is stored before the poster is rendered, so createPoster
                    // later sends it as code2DUrl.
                    PosterSetDataManager.getInstance().setCode2DUrl(data);
                    // Rendering happens inside the callback, after the QR upload finishes, using
                    // the view captured as a final parameter.
                    String posterPicPath = ImageFileUtil.saveBitmap(ImageUtils.view2Bitmap(llSavedPic));
                    if (!StringUtils.isEmpty(posterPicPath)) {
                        uploadPosterPic(posterPicPath);
                    } else {
                        ToastUtil.showToast(mContext.getString(R.string.enroll_poster_save_poster_pic_fail));
                        mDialogCanDismiss = true;
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onError(int errorCode) {
                    super.onError(errorCode);
                    ToastUtil.showToast(mContext.getString(R.string.enroll_poster_upload_qrcode_pic_fail));
                    mDialogCanDismiss = true;
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }
            });
        }
    }

    @Override
    public void uploadPosterPic(final String posterPicPath) {
        // Every failure branch in the chain sets the flag and then dismisses, so a failed step
        // leaves the page open with its toast. Success continues to createPoster, which is where
        // the dialog is finally closed.
        addSubscription(OssManager.getInstance().uploadImages(posterPicPath), new ApiCallback<String>(mContext, false) {
            @Override
            public void onSuccess(String data) {
                PosterSetDataManager.getInstance().setPosterUrl(data);
                // The create request is chained from here, once the uploaded poster URL is stored
                // in the manager.
                createPoster();
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                ToastUtil.showToast(mContext.getString(R.string.enroll_poster_upload_poster_pic_fail));
                mDialogCanDismiss = true;
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
    }

    private void createDialog() {
        // A new Dialog is built on each uploadQrcodePic call and replaces this field, so the
        // dismiss calls elsewhere act on the latest one.
        mDialog = new Dialog(mContext, R.style.LoadDialog);
        mDialog.setContentView(R.layout.dialog_load_layout);
        Window window = mDialog.getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            window.setAttributes(params);
        }
        window.setBackgroundDrawable(new ColorDrawable());
        // A zero dim amount leaves the screen behind undimmed. The dialog stays cancelable by the
        // back key but not by touches outside it.
        window.setDimAmount(0.0F);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //加载框在处理完成前被取消时关闭页面
                if (!mDialogCanDismiss) {
                    mView.closePage();
                }
            }
        });
    }
}
