/*
 * Base RxJava subscriber for API calls that opens a loading dialog, screens each reply for error
 * codes and passes clean results to onSuccess. onStart shows the dialog and checks connectivity.
 * onNext sends BaseModel replies through errorManage and TrainBaseModel replies through
 * trainErrorManage, and onError turns a Throwable into an int code. Failures reach the overridable
 * onError(int), and onCompleted closes the dialog. The dialog flag is fixed at construction, so
 * showing and dismissing always follow the same setting.
 */
package cn.melrovel.teacherapp.network;

import android.content.Context;
import android.text.TextUtils;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.app.App;
import cn.melrovel.teacherapp.event.model.CountEvent;
import cn.melrovel.teacherapp.ui.main.LoginPreActivity;
import cn.melrovel.teacherapp.ui.photo.PhotoMainActivity;
import cn.melrovel.teacherapp.ui.view.CommonDialogSpecialIntance;
import cn.melrovel.teacherapp.utils.EventBusUtil;

import com.blankj.utilcode.util.NetworkUtils;
import com.common.module.base.BaseActivity;
import com.common.module.manager.ActivityManager;
import com.common.module.retrofit.ApiException;
import com.common.module.retrofit.BaseModel;
import com.common.module.retrofit.TrainBaseModel;
import com.common.module.utils.LoadDialog;
import com.common.module.utils.ToastUtil;
import com.common.module.utils.UserUtil;
import com.tencent.bugly.crashreport.CrashReport;

import rx.Subscriber;

/**
 * 网络请求回调抽象类
 */

public abstract class ApiCallback<M> extends Subscriber<M> {
    /**
     * 是否展示进度框
     */
    private boolean isShowDialog = true;
    /**
     * 上下文
     */
    private Context context;

    /**
     * 网络请求回调实现
     *
     * @param context 上下文
     */
    public ApiCallback(Context context) {
        // Leaves isShowDialog at its default of true, so a loading dialog is shown.
        this.context = context;
    }

    /**
     * 网络请求回调实现
     *
     * @param context      上下文
     * @param isShowDialog 是否展示进度
     */
    public ApiCallback(Context context, boolean isShowDialog) {
        this.context = context;
        this.isShowDialog = isShowDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isShowDialog) {
            LoadDialog.show(context);
        }
        // When offline, this shows a toast and calls onCompleted so the dialog opened above is
        // closed straight away.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast(R.string.no_network_check_label);
            onCompleted();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Rx calls no onCompleted after onError, so the dialog is closed here by hand, after the
        // subclass's onError(int) has run; the Throwable is then reported to Bugly.
        onError(ApiException.errorDo(e));
        onCompleted();
        CrashReport.postCatchedException(e);
    }

    @Override
    public void onNext(M m) {
        // context must be a BaseActivity or this cast throws; replies that arrive once the
        // activity is finishing are dropped, with neither callback invoked.
        if (((BaseActivity) context).isFinishing()) return;
        // Replies of any other type skip error screening and go straight to onSuccess.
        if (m instanceof BaseModel) {
            if (errorManage((BaseModel) m)) return;
        } else if (m instanceof TrainBaseModel) {
            if (trainErrorManage((TrainBaseModel) m)) return;
        }
        onSuccess(m);
    }

    @Override
    public void onCompleted() {
        // Uses the same flag as onStart, so a callback built without a dialog never dismisses one.
        if (isShowDialog) {
            LoadDialog.dismiss(context);
        }
    }


    /**
     * 处理操作型业务逻辑
     *
     * @param baseModel 基类model实现
     * @return true 表示已按错误处理, 不再回调成功.
     */
    private boolean trainErrorManage(TrainBaseModel baseModel) {

        // Only status 1 counts as failure, and any other status is treated as success. The
        // server's errDesc is toasted, or a generic service-error text when it is empty or null.
        // Unlike errorManage, this path does not call onError(int).
        if (baseModel.getStatus() == 1) {
            if (TextUtils.isEmpty(baseModel.getErrDesc())) {
                ToastUtil.showToast(App.getInstance().getString(R.string.service_error));
            } else {
                ToastUtil.showToast(baseModel.getErrDesc());
            }
            return true;
        }
        return false;
    }

    /**
     * 按返回码处理错误
     * <p>
     * 默认： 除"0",均为失败。
     *
     * @param baseModel 基类model实现
     * @return true 表示已按错误处理, 不再回调成功.
     */
    private boolean errorManage(BaseModel baseModel) {
        //正确为0
        int returncode = baseModel.getReturncode();
        // Zero is the only success code; every other value, listed or not, ends in
        // onError(returncode) and returns true, so onSuccess is skipped.
        if (returncode == 0) {
            return false;
        } else if (returncode == 999) {
            ToastUtil.showToast(App.getInstance().getString(R.string.service_error));
        } else if (returncode == 20018) {
            // Codes 20018, 20020, 20050 and 20005 each call userPastDue, open LoginPreActivity and
            // clear the ActivityManager stack; only 20018 then toasts the server's message, while
            // the others pass a resource string to both calls.
            UserUtil.userPastDue(context, false, "");
            LoginPreActivity.mStartActivity(context, false, null, null);
            ActivityManager.getInstance().clear();
            ToastUtil.showToast(baseModel.getMessage());
        } else if (returncode == 20020) {
            UserUtil.userPastDue(context, true, App.getInstance().getString(R.string.login_other_account));
            LoginPreActivity.mStartActivity(context, true, App.getInstance().getString(R.string.login_other_account), null);
            ActivityManager.getInstance().clear();
        } else if (returncode == 20050 || returncode == 20005) {
            UserUtil.userPastDue(context, true, App.getInstance().getString(R.string.login_token_disabled));
            LoginPreActivity.mStartActivity(context, true, App.getInstance().getString(R.string.login_token_disabled), null);
            ActivityManager.getInstance().clear();
        } else if (returncode == 20012) {
            ToastUtil.showToast(App.getInstance().getString(R.string.dialog_user_or_password_wrond));
        } else if (returncode == 20008) {
            ToastUtil.showToast(App.getInstance().getString(R.string.code_fail));
        } else if (returncode == 20006) {
            CommonDialogSpecialIntance.createDialog(context, App.getInstance().getString(R.string.dialog_title), App.getInstance().getString(R.string.user_not_exist));
        } else if (returncode == 20015) {//验证码错误
            ToastUtil.showToast(App.getInstance().getString(R.string.code_fail));
        } else if (returncode == 20013) {
            ToastUtil.showToast(App.getInstance().getString(R.string.dialog_code_send_fail));
        } else if (returncode == 20003) {
            ToastUtil.showToast(App.getInstance().getString(R.string.sms_code_over_count));
        } else if (returncode == 1) {
            CommonDialogSpecialIntance.createDialog(context, App.getInstance().getString(R.string.dialog_title), App.getInstance().getString(R.string.notice_create_fail));
        } else if (returncode == 20039) {
            // 不提示
        } else if (returncode == 20135) {
            ToastUtil.showToast(App.getInstance().getString(R.string.evaluation_no_analysis_report_for_this_class));
        } else if (returncode == 20140) {
            CommonDialogSpecialIntance.createDialog(context, App.getInstance().getString(R.string.dialog_title), baseModel.getMessage());
        } else if (returncode == 20047) {
            // Posts a sticky CountEvent(112, 0), toasts, then clears every activity except
            // PhotoMainActivity.
            EventBusUtil.postSticky(new CountEvent(112, 0));
            ToastUtil.showToast(context.getResources().getString(R.string.photo_cancel_already));
            ActivityManager.getInstance().clearWithOut(PhotoMainActivity.class);
        } else {
            // Unlisted codes fall back to toasting the server's message.
            ToastUtil.showToast(baseModel.getMessage());
        }
        // Reached for every non-zero code, including 20039, which shows nothing.
        onError(returncode);
        return true;
    }

    /**
     * 请求成功回调
     *
     * @param m 接口实体类
     */
    public abstract void onSuccess(M m);

    /**
     * 请求失败回调
     *
     * @param code 错误码
     */
    public void onError(int code) {

    }


}
