/*
 * Lets the user set a password as the last step of a phone-code flow, using the "mobile",
 * "securityCode" and "type_login" intent extras. On the next button the password is checked
 * locally, and "type_login" then picks the request: "login_register" registers or logs in,
 * "forget_password" resets the password, and any other value sends nothing. A successful
 * registration stores the login data in UserManager, a "logintoken" preference and UserUtil,
 * connects RongIM, posts LoginSuccessEvent, uploads device info and opens CampusNoActivity or
 * CampusYesActivity. A successful reset opens LoginActivity. The eye icon switches the field
 * between masked and plain text.
 */
package cn.melrovel.teacherapp.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.ActivityCreatePasswordBinding;
import cn.melrovel.teacherapp.event.model.LoginSuccessEvent;
import cn.melrovel.teacherapp.manager.UserManager;
import cn.melrovel.teacherapp.model.LoginInfoBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.view.CommonDialogSpecialIntance;
import cn.melrovel.teacherapp.utils.RegularUtil;
import cn.melrovel.teacherapp.utils.RongImUtil;

import com.blankj.utilcode.util.AppUtils;
import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.DeviceUtils;
import com.common.module.utils.SharedPrefUtil;
import com.common.module.utils.ToastUtil;
import com.common.module.utils.UserUtil;
import com.jaeger.library.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CreatePasswordActivity extends BaseActivity<ActivityCreatePasswordBinding> {

    //boolean类型 默认密码是加密
    private boolean isShowPassword = false;

    @Override
    protected int setContentView() {
        return R.layout.activity_create_password;
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        StatusBarUtil.setTranslucent(this,0); //设置沉浸式
        setAndroidNativeLightStatusBar(CreatePasswordActivity.this,false);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The content slides in from off the right edge: the start x is screenWidth and the end x
        // is 0, so on a 1080-pixel-wide screen it starts 1080 px to the right and reaches its
        // place after 400 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(screenWidth, 0.0f, 0.0f, 0.0f);
        translateAnimation.setDuration(400);
        mVB.linearAnimation.startAnimation(translateAnimation);
    }

    /**
     * Passing true adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR for dark status icons, and false keeps the
     * layout-stable flag instead; the call replaces the whole flag set.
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
        mVB.ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowPassword) {//当前为明文时切换为密文
                    isShowPassword = false;
                    mVB.etCreatePasswordActivity.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mVB.ivSwitch.setBackground(getResources().getDrawable(R.drawable.ic_password_hide));
                } else {
                    isShowPassword = true;
                    mVB.etCreatePasswordActivity.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mVB.ivSwitch.setBackground(getResources().getDrawable(R.drawable.ic_password_show));
                }
                // Setting a new transformation method re-sets the displayed text, which can move
                // the cursor, so the cursor is put back after the last character.
                mVB.etCreatePasswordActivity.setSelection(mVB.etCreatePasswordActivity.getText().toString().length());
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_create_password_activity:
                finish();
                break;
            case R.id.btn_create_password: {//下一步
                String passWord = mVB.etCreatePasswordActivity.getText().toString();//密码
                // typeLogin is compared with equals below, so the intent that starts this screen
                // must supply "type_login" along with "mobile" and "securityCode".
                Bundle bundle = getIntent().getExtras();
                String mobile = bundle.getString("mobile");
                String securityCode = bundle.getString("securityCode");
                String typeLogin = bundle.getString("type_login");
                // Rules in order: not empty, accepted by RegularUtil.isLetterDigit, and at least 6
                // characters. The else-if chain below reports failures in the same order. For
                // example, a 5-character entry that isLetterDigit accepts fails only the length
                // test and gets create_password_tip.
                if (!passWord.equals("") && RegularUtil.isLetterDigit(passWord) && passWord.length() >= 6) {
                    if (typeLogin.equals("login_register")) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("mobile", mobile);
                        params.put("password", mVB.etCreatePasswordActivity.getText().toString());
                        params.put("code", securityCode);
                        addSubscription(Api.Builder.getLoginService().registerOrLogin(params), new ApiCallback<BaseModel<LoginInfoBean>>(mContext) {

                            @Override
                            public void onSuccess(BaseModel<LoginInfoBean> model) {
                                LoginInfoBean result = model.getResult();
                                // Only return code 0 is acted on; with any other code this
                                // callback does nothing and the user stays on this screen.
                                if (model.getReturncode() == 0) {
                                    UserManager.getInstance().setLoginInfo(result);
                                    String loginToken = model.getResult().getLogintoken();
                                    // The token is written to the "logintoken" preference file
                                    // here and also through UserUtil.setToken below.
                                    new SharedPrefUtil(CreatePasswordActivity.this, "logintoken").putString("logintoken", loginToken);
                                    //保存用户信息
                                    UserUtil.setUserId(getApplicationContext(), result.getUserId() + "");
                                    UserUtil.setToken(getApplicationContext(), result.getLogintoken());
                                    UserUtil.setCampusName(getApplicationContext(), result.getCampusName());
                                    UserUtil.setNickName(getApplicationContext(), result.getNickName());
                                    UserUtil.setRealName(getApplicationContext(), result.getRealName());
                                    UserUtil.setHeaderUrl(getApplicationContext(), result.getHeadPortrait());
                                    UserUtil.setEtonKey(getApplicationContext(), result.getEtonKey());
                                    UserUtil.setEtonPassword(getApplicationContext(), result.getEtonPassowrd());
                                    UserUtil.setUserPhone(getApplicationContext(), result.getMobile());
                                    UserUtil.setTeacherId(getApplicationContext(), result.getTeacherId());
                                    UserUtil.setTbCampusId(getApplicationContext(), result.getTbCampusId() + "");
                                    UserUtil.setCampusId(getApplicationContext(), result.getCampusId() + "");
                                    UserUtil.setTbTeacherId(getApplicationContext(), result.getTbTeacherId() + "");
                                    // The RongIM token is saved just before connect is called with
                                    // mContext.
                                    RongImUtil.setRYToken(getApplicationContext(), result.getRongYunToken());

                                    RongImUtil.connect(mContext);
                                    EventBus.getDefault().post(new LoginSuccessEvent());
                                    saveDeviceInfo();

                                    // Routing by campus: a null or empty campus name opens
                                    // CampusNoActivity. Otherwise CampusYesActivity gets
                                    // campusName, realName and teacherType, the keys it reads in
                                    // initView.
                                    if (TextUtils.isEmpty(result.getCampusName())) {
                                        startActivity(new Intent(CreatePasswordActivity.this, CampusNoActivity.class));
                                    } else {
                                        Intent intent = new Intent(CreatePasswordActivity.this, CampusYesActivity.class);
                                        Bundle bundle2 = new Bundle();
                                        bundle2.putString("campusName", result.getCampusName());
                                        bundle2.putString("realName", result.getRealName());
                                        bundle2.putString("teacherType", result.getTeacherType());
                                        intent.putExtras(bundle2);
                                        startActivity(intent);
                                    }
                                }
                            }
                        });

                    } else if (typeLogin.equals("forget_password")) {
                        //重置密码
                        Map<String, Object> params = new HashMap<>();
                        params.put("mobile", mobile);
                        // The reset endpoint takes the new password under "pwd", while the
                        // registration request above uses "password".
                        params.put("pwd",mVB.etCreatePasswordActivity.getText().toString());
                        params.put("code", securityCode);
                        addSubscription(Api.Builder.getLoginService().findPassword(params), new ApiCallback<BaseModel<String>>(mContext) {
                            @Override
                            public void onSuccess(BaseModel<String> model) {
                                // Only return code 0 shows the success toast and opens
                                // LoginActivity; other codes leave the user here.
                                if(model.getReturncode() == 0){
                                    ToastUtil.showToastLong(getResources().getString(R.string.password_modify_success));
                                    Intent intent = new Intent(CreatePasswordActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                } else if (passWord.equals("")) {
                    CommonDialogSpecialIntance.createDialog(CreatePasswordActivity.this,
                            getResources().getString(R.string.dialog_title),
                            getResources().getString(R.string.dialog_message_input_password));
                } else if (!RegularUtil.isLetterDigit(passWord)) {
                    CommonDialogSpecialIntance.createDialog(CreatePasswordActivity.this,
                            getResources().getString(R.string.dialog_title),
                            getResources().getString(R.string.dialog_message_password_wrong));
                } else {
                    CommonDialogSpecialIntance.createDialog(CreatePasswordActivity.this,
                            getResources().getString(R.string.dialog_title),
                            getResources().getString(R.string.create_password_tip));
                }
            }
            break;
        }
    }

    /**
     * Runs after a successful registration login. It sends the device id, brand, model, system
     * version, device token and app version to saveUserDeviceInfo, with "deviceType" and
     * "tokenType" as the fixed string "2". The callback ignores the response.
     */
    private void saveDeviceInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceInfo", DeviceUtils.getDeviceID(this));
        params.put("deviceType", "2");
        params.put("phoneManufacturer", DeviceUtils.getBrand());
        params.put("phoneModel", DeviceUtils.getPhoneModel());
        params.put("systemInfo", DeviceUtils.getSystemVersion());
        params.put("token", UserUtil.getDeviceToken(this));
        params.put("tokenType", "2");
        params.put("version", AppUtils.getAppVersionName());
        addSubscription(Api.Builder.getLoginService().saveUserDeviceInfo(params), new ApiCallback<BaseModel<LoginInfoBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<LoginInfoBean> model) {

            }
        });
    }

    /**
     * Every exit from this screen fades out instead of using the default transition.
     */
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

}
