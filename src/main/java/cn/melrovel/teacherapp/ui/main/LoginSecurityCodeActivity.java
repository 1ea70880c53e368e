/*
 * Drives the security-code screen: it reads the phone number and mode values from the intent
 * extras, starts a 60-second countdown and slides the form in from the right. When the code field
 * reaches six characters, resultCode 1 logs in by code and stores the returned login info before
 * opening a campus screen. resultCode 2 first has the server check the code and then opens
 * CreatePasswordActivity. Tapping the countdown asks the service for a new code, with the request
 * type taken from type_login.
 */
package cn.melrovel.teacherapp.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.ActivityLoginSecurityCodeBinding;
import cn.melrovel.teacherapp.event.model.LoginSuccessEvent;
import cn.melrovel.teacherapp.manager.UserManager;
import cn.melrovel.teacherapp.model.LoginInfoBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.utils.RongImUtil;

import com.blankj.utilcode.util.AppUtils;
import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.DeviceUtils;
import com.common.module.utils.ToastUtil;
import com.common.module.utils.UserUtil;
import com.jaeger.library.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginSecurityCodeActivity extends BaseActivity<ActivityLoginSecurityCodeBinding> {

    /**
     * Phone number with spaces removed, as sent in every request; displayedPhoneNum keeps the
     * spaced form for the prompt text.
     */
    private String phoneNum;
    private String displayedPhoneNum;
    /**
     * Picks the branch in afterTextChanged: 1 logs in by code, 2 verifies the code for password
     * setup, and any other value does nothing.
     */
    private int resultCode;
    /**
     * Sent as "type" when checking the code.
     */
    private int type;
    /**
     * Expected to be "login_register" or "forget_password". getSecurity maps these to types 1 and
     * 2, and the value is passed on to CreatePasswordActivity.
     */
    private String type_login;

    @Override
    protected void initView() {
        mVB.setActivity(this);
        // The intent must carry extras and a non-null "phoneNum", or the replaceAll call throws.
        // Missing int extras read as 0, which matches no branch.
        Bundle bundle = getIntent().getExtras();
        displayedPhoneNum = bundle.getString("phoneNum");
        phoneNum = displayedPhoneNum.replaceAll(" ", "");
        resultCode = bundle.getInt("resultCode");
        type = bundle.getInt("type");
        type_login = bundle.getString("type_login");


        // 60000 ms is the 60-second wait shown on the resend control before it counts down again.
        mVB.countDownTime.setCountDownMillis(60000);
        mVB.countDownTime.start();
        //透明状态栏，内容延伸到状态栏下
        StatusBarUtil.setTranslucent(this, 0);
        setAndroidNativeLightStatusBar(this, false);
        DisplayMetrics dm = getResources().getDisplayMetrics();

        int width = dm.widthPixels;
        //动画，从右侧滑入
        TranslateAnimation animaton = new TranslateAnimation(width, 0, 0, 0);
        animaton.setDuration(400);
        mVB.linearAnimation.startAnimation(animaton);
    }

    @Override
    protected void initData() {
        // The prompt is the two string resources joined around the spaced phone number.
        mVB.tvSendCodeLoginSecurity.setText(getResources().getString(R.string.send_code_1)
                + displayedPhoneNum
                + getResources().getString(R.string.send_code_2));
        setCodeListener(resultCode, phoneNum, type_login);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_login_security_code;
    }

    @Override
    protected void setListener() {

    }

    public void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }


    private void setCodeListener(int result, String phone, String loginType) {
        mVB.etLoginSecurity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = mVB.etLoginSecurity.getText().toString();
                // Fires only when the text is exactly six characters long. Each edit that leaves
                // six characters sends a fresh request, e.g. deleting and retyping the last digit
                // sends the code again.
                if (code.length() == 6) {
                    switch (result) {
                        case 1:
                            Map<String, Object> paramsMap = new HashMap<>();
                            paramsMap.put("mobile", phone);
                            paramsMap.put("code", code);
                            addSubscription(Api.Builder.getLoginService().loginByCode(paramsMap), new ApiCallback<BaseModel<LoginInfoBean>>(mContext) {
                                @Override
                                public void onSuccess(BaseModel<LoginInfoBean> model) {
                                    LoginInfoBean loginInfo = model.getResult();
                                    // On return code 0 the login info is copied into UserManager,
                                    // UserUtil and the chat token store, as on the password
                                    // screen, before connecting and sending the device report.
                                    if (model.getReturncode() == 0) {
                                        UserManager.getInstance().setLoginInfo(loginInfo);
                                        UserUtil.setUserId(getApplicationContext(), loginInfo.getUserId()+"");
                                        UserUtil.setToken(getApplicationContext(), loginInfo.getLogintoken());
                                        UserUtil.setCampusName(getApplicationContext(), loginInfo.getCampusName());
                                        UserUtil.setNickName(getApplicationContext(), loginInfo.getNickName());
                                        UserUtil.setHeaderUrl(getApplicationContext(), loginInfo.getHeadPortrait());
                                        UserUtil.setEtonKey(getApplicationContext(), loginInfo.getEtonKey());
                                        UserUtil.setEtonPassword(getApplicationContext(), loginInfo.getEtonPassowrd());
                                        UserUtil.setUserPhone(getApplicationContext(), loginInfo.getMobile());
                                        UserUtil.setTeacherId(getApplicationContext(), loginInfo.getTeacherId());
                                        UserUtil.setTbCampusId(getApplicationContext(), loginInfo.getTbCampusId()+"");
                                        UserUtil.setCampusId(getApplicationContext(), loginInfo.getCampusId()+"");
                                        UserUtil.setTbTeacherId(getApplicationContext(), loginInfo.getTbTeacherId()+"");
                                        RongImUtil.setRYToken(getApplicationContext(),loginInfo.getRongYunToken());
                                        RongImUtil.connect(mContext);
                                        saveDeviceInfo();
                                        EventBus.getDefault().post(new LoginSuccessEvent());

                                        // The branch is chosen by campus name: TextUtils.isEmpty
                                        // treats null and "" alike and leads to the no-campus
                                        // screen. Either branch then finishes this screen so back
                                        // does not return to code entry.
                                        if (TextUtils.isEmpty(loginInfo.getCampusName())) {
                                            //无校区
                                            startActivity(new Intent(LoginSecurityCodeActivity.this, CampusNoActivity.class));
                                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                            finish();
                                        } else {
                                            //有校区
                                            Intent intent = new Intent(LoginSecurityCodeActivity.this, CampusYesActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("campusName", loginInfo.getCampusName());
                                            bundle.putString("realName", loginInfo.getRealName());
                                            bundle.putString("teacherType", loginInfo.getTeacherType());
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                            finish();
                                        }
                                    }
                                }
                            });
                            break;
                        case 2:
                            //校验验证码，成功后跳转至设置密码
                            checkSecurityCode();
                            break;

                    }
                }

            }
        });
    }

    /**
     * Reads the code from the field again and sends it with the phone number and type. On return
     * code 0 it opens password creation with type_login, mobile and securityCode, and leaves this
     * screen in the back stack.
     */
    private void checkSecurityCode() {
        String securityCode = mVB.etLoginSecurity.getText().toString();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobile", phoneNum);
        paramsMap.put("code", securityCode);
        paramsMap.put("type", type);
        addSubscription(Api.Builder.getLoginService().checkSecurityCode(paramsMap), new ApiCallback<BaseModel<LoginInfoBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<LoginInfoBean> model) {
                if (model.getReturncode() == 0) {
                    Intent intent = new Intent(LoginSecurityCodeActivity.this, CreatePasswordActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type_login", type_login);
                    bundle.putString("mobile", phoneNum);
                    bundle.putString("securityCode", securityCode);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            }
        });
    }

    /**
     * Same device report as the password screen. Its reply is ignored, and the callback is built
     * with an extra false argument.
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
        addSubscription(Api.Builder.getLoginService().saveUserDeviceInfo(paramsMap), new ApiCallback<BaseModel<LoginInfoBean>>(mContext, false) {
            @Override
            public void onSuccess(BaseModel<LoginInfoBean> model) {

            }
        });
    }

    @Override
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.back_login) {
            finish();
        } else if (id == R.id.count_down_time) {
            //重新获取验证码
            getSecurity();
        }
    }

    private void getSecurity() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobile", phoneNum);
        // platFormType is always 1; type is 1 for "login_register" and 2 for "forget_password",
        // and it is left out for any other value. A null type_login throws at the first equals.
        paramsMap.put("platFormType", 1);

        if (type_login.equals("login_register")) {
            paramsMap.put("type", 1);
        } else if (type_login.equals("forget_password")) {
            paramsMap.put("type", 2);
        }

        addSubscription(Api.Builder.getLoginService().getSecurityCode(paramsMap), new ApiCallback<BaseModel<Integer>>(mContext) {
            @Override
            public void onSuccess(BaseModel<Integer> model) {
                // The success toast appears only for a non-null reply with return code 0.
                if (model != null) {
                    if (model.getReturncode() == 0) {
                        ToastUtil.showToastLong(getResources().getString(R.string.sms_code_send_success));
                    }
                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
