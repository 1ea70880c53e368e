/*
 * Drives the phone-and-password login screen: it checks the typed phone number and password
 * locally, sends them to the login service and, on return code 0, spreads the returned login info
 * into UserManager, UserUtil and the chat client. It then reports this device's details and posts
 * a LoginSuccessEvent. Finally it opens one of two campus screens depending on the returned campus
 * id. initData sizes the form from the screen height that initView records, so initView's
 * measurements must be in place first.
 */
package cn.melrovel.teacherapp.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.ActivityLoginByPasswordBinding;
import cn.melrovel.teacherapp.event.model.LoginSuccessEvent;
import cn.melrovel.teacherapp.manager.UserManager;
import cn.melrovel.teacherapp.model.Empty;
import cn.melrovel.teacherapp.model.LoginInfoBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.view.CommonDialogSpecialIntance;
import cn.melrovel.teacherapp.ui.view.PhoneNumberTextWatcher;
import cn.melrovel.teacherapp.utils.RegularUtil;
import cn.melrovel.teacherapp.utils.RongImUtil;

import com.blankj.utilcode.util.AppUtils;
import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.DeviceUtils;
import com.common.module.utils.LoadDialog;
import com.common.module.utils.UserUtil;
import com.jaeger.library.StatusBarUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginByPasswordActivity extends BaseActivity<ActivityLoginByPasswordBinding> {

    /**
     * Screen height in pixels, read in initView and used by initData to scale the linear3 block.
     */
    private int screenHeigth;
    private int screenWidth;
    /**
     * True while the password field shows plain text; flipped on each tap of ivSwitch and used to
     * pick the next state.
     */
    private boolean isShowPassword = false;


    @Override
    protected void initView() {
        mVB.setActivity(this);
        //透明状态栏，内容延伸到状态栏下
        StatusBarUtil.setTranslucent(this, 0);
        setAndroidNativeLightStatusBar(this, false);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenHeigth = dm.heightPixels;
        screenWidth = dm.widthPixels;
    }

    /**
     * setSystemUiVisibility replaces every earlier flag, so each branch sets the full set it
     * needs. With dark false, content is laid out under the status bar with stable insets; with
     * dark true, the light-status-bar flag asks for dark icons on a light bar.
     */
    public void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    protected void initData() {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mVB.linear3.getLayoutParams();
        // The multiplication comes before the division to keep integer precision, e.g. a 1920 px
        // screen gives 1920 * 290 / 646 = 861 px.
        linearParams.height = screenHeigth * 290 / 646;// 高度按屏幕高度比例设置
        linearParams.width = linearParams.width;
        mVB.linear3.setLayoutParams(linearParams);
        mVB.ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // HideReturnsTransformationMethod shows the password as typed and
                // PasswordTransformationMethod masks it; the icon is swapped to match the new
                // state.
                if (isShowPassword) {
                    isShowPassword = false;
                    mVB.etPwdLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mVB.ivSwitch.setBackground(getResources().getDrawable(R.drawable.ic_password_hide));
                } else {
                    isShowPassword = true;
                    mVB.etPwdLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mVB.ivSwitch.setBackground(getResources().getDrawable(R.drawable.ic_password_show));
                }
                // Swapping the transformation method can move the cursor, so it is put back after
                // the last character to let typing continue at the end.
                mVB.etPwdLoginPassword.setSelection(mVB.etPwdLoginPassword.getText().toString().length());
            }
        });

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_login_by_password;
    }

    @Override
    protected void setListener() {
        //手机号输入加空格
        mVB.etPhoneLoginPassword.addTextChangedListener(
                new PhoneNumberTextWatcher(mVB.etPhoneLoginPassword));
    }

    @Override
    public void click(View view) {
        int id = view.getId();
        // Both the back control and the go-to-login button only close this screen, so the previous
        // activity in the stack is shown again.
        if (id == R.id.back_login_password) {
            finish();
        } else if (id == R.id.btn_go_to_login) {
            finish();
        } else if (id == R.id.forget_password) {
            //忘记密码
            String phoneNum = mVB.etPhoneLoginPassword.getText().toString();
            Intent intent = new Intent(this, ForgetPasswordActivity.class);
            Bundle bundle = new Bundle();
            if (!phoneNum.equals("")) {
                bundle.putString("account", phoneNum);
            } else {
                bundle.putString("account", "");
            }
            intent.putExtras(bundle);
            startActivity(new Intent(intent));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else if (id == R.id.btn_login_main) {
            //账号密码登录
            String displayedPhoneNum = mVB.etPhoneLoginPassword.getText().toString();
            // Removes the spaces the watcher added, e.g. "138 0013 8000" becomes "13800138000", so
            // the format check and the request see bare digits.
            String phoneNum = displayedPhoneNum.replaceAll(" ", "");
            //判断手机号是否合法
            if (phoneNum.equals("") || !RegularUtil.isChinaPhoneLegal(phoneNum) || mVB.etPwdLoginPassword.getText().toString().equals("")) {
                if (phoneNum.equals("")) {
                    CommonDialogSpecialIntance.createDialog(this, getResources().getString(R.string.dialog_title), getResources().getString(R.string.dialog_message_mobile_null));
                } else if (!RegularUtil.isChinaPhoneLegal(phoneNum)) {
                    CommonDialogSpecialIntance.createDialog(this, getResources().getString(R.string.dialog_title), getResources().getString(R.string.dialog_message_mobile_error));
                } else if (mVB.etPwdLoginPassword.getText().toString().equals("")) {
                    CommonDialogSpecialIntance.createDialog(this, getResources().getString(R.string.dialog_title), getResources().getString(R.string.dialog_message_input_password));
                }
            } else {
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("mobile", phoneNum);
                paramsMap.put("password", mVB.etPwdLoginPassword.getText().toString());
                // The request is registered through addSubscription. onSuccess acts only on return
                // code 0, so any other code leaves the screen as it is here.
                addSubscription(Api.Builder.getLoginService().loginByPassword(paramsMap), new ApiCallback<BaseModel<LoginInfoBean>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<LoginInfoBean> model) {
                        LoginInfoBean loginInfo = model.getResult();
                        if (model.getReturncode() == 0) {
                            // Numeric ids are turned into strings with + "" before being passed to
                            // UserUtil, since its setters are given strings for them.
                            UserManager.getInstance().setLoginInfo(loginInfo);

                            UserUtil.setUserId(getApplicationContext(), loginInfo.getUserId() + "");
                            UserUtil.setToken(getApplicationContext(), loginInfo.getLogintoken());
                            UserUtil.setCampusName(getApplicationContext(), loginInfo.getCampusName());
                            UserUtil.setNickName(getApplicationContext(), loginInfo.getNickName());
                            UserUtil.setRealName(getApplicationContext(), loginInfo.getRealName());
                            UserUtil.setHeaderUrl(getApplicationContext(), loginInfo.getHeadPortrait());
                            UserUtil.setEtonKey(getApplicationContext(), loginInfo.getEtonKey());
                            UserUtil.setEtonPassword(getApplicationContext(), loginInfo.getEtonPassowrd());
                            UserUtil.setUserPhone(getApplicationContext(), loginInfo.getMobile());
                            UserUtil.setTeacherId(getApplicationContext(), loginInfo.getTeacherId());
                            UserUtil.setTbCampusId(getApplicationContext(), loginInfo.getTbCampusId() + "");
                            UserUtil.setCampusId(getApplicationContext(), loginInfo.getCampusId() + "");
                            UserUtil.setTbTeacherId(getApplicationContext(), loginInfo.getTbTeacherId() + "");
                            // The chat token is stored before connect is called, and the current
                            // user is then set from the user id, real name and avatar URL.
                            RongImUtil.setRYToken(getApplicationContext(), loginInfo.getRongYunToken());
                            RongImUtil.connect(mContext);
                            RongIM.getInstance().setCurrentUserInfo(new UserInfo(loginInfo.getUserId() + "",
                                    loginInfo.getRealName(),
                                    Uri.parse(loginInfo.getHeadPortrait())));

                            // The device report is sent without waiting, and its reply is not
                            // used, before the login event is posted.
                            saveDeviceInfo();
                            EventBus.getDefault().post(new LoginSuccessEvent());

                            // A campus id above zero opens the campus screen with campusName,
                            // realName and teacherType as extras; zero or negative opens the
                            // no-campus screen. This activity does not call finish here, so it
                            // stays in the back stack.
                            if (loginInfo.getCampusId() > 0) {
                                //有校区
                                Intent intent = new Intent(LoginByPasswordActivity.this, CampusYesActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("campusName", loginInfo.getCampusName());
                                bundle.putString("realName", loginInfo.getRealName());
                                bundle.putString("teacherType", loginInfo.getTeacherType());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                //无校区
                                startActivity(new Intent(LoginByPasswordActivity.this, CampusNoActivity.class));
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Sends a device report with deviceType and tokenType fixed to "2" and the app version name.
     * The empty onSuccess means the outcome never changes this screen.
     */
    private void saveDeviceInfo() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("deviceInfo", DeviceUtils.getDeviceID(this));
        paramsMap.put("deviceType", "2");
        paramsMap.put("phoneManufacturer", DeviceUtils.getBrand());
        paramsMap.put("phoneModel", DeviceUtils.getPhoneModel());
        paramsMap.put("systemInfo", DeviceUtils.getSystemVersion());
        paramsMap.put("token", UserUtil.getDeviceToken(this));
        paramsMap.put("tokenType", "2");
        paramsMap.put("version", AppUtils.getAppVersionName());
        addSubscription(Api.Builder.getLoginService().saveUserDeviceInfo(paramsMap), new ApiCallback<BaseModel<Empty>>(mContext) {
            @Override
            public void onSuccess(BaseModel<Empty> model) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog bound to this activity so it does not remain after the
        // activity is gone.
        LoadDialog.dismiss(this);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
