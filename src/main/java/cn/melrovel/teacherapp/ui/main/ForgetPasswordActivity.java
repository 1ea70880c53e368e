/*
 * First step of password recovery: takes a phone number, prefilled from the "account" extra,
 * checks it and requests a verification code. initView plays a slide-in and fills the field,
 * setListener attaches PhoneNumberTextWatcher, and click validates the number before calling
 * getSecurity. When the code request returns 0, LoginSecurityCodeActivity opens with "type_login"
 * set to "forget_password", the value that CreatePasswordActivity uses to choose the password
 * reset request.
 */
package cn.melrovel.teacherapp.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.ActivityForgetPasswordBinding;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.view.CommonDialogSpecialIntance;
import cn.melrovel.teacherapp.ui.view.PhoneNumberTextWatcher;
import cn.melrovel.teacherapp.utils.RegularUtil;

import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;
import com.jaeger.library.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordActivity extends BaseActivity<ActivityForgetPasswordBinding> {

    @Override
    protected int setContentView() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        StatusBarUtil.setTranslucent(this,0); //设置沉浸式
        setAndroidNativeLightStatusBar(ForgetPasswordActivity.this,false);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The content slides in from x = screen width to 0 over 400 ms; on a 1080-pixel-wide
        // screen it starts 1080 px to the right.
        TranslateAnimation translateAnimation = new TranslateAnimation(screenWidth, 0.0f, 0.0f, 0.0f);
        translateAnimation.setDuration(400);
        mVB.linearAnimation.startAnimation(translateAnimation);

        Bundle bundle = getIntent().getExtras();
        // The "account" extra has to be present, because equals and length are called on it
        // directly.
        String phoneNum = bundle.getString("account");
        if(!phoneNum.equals("")){
            mVB.etPhoneForgetPassword.setText(phoneNum);
        }
        // The cursor is placed after the prefilled number, or at 0 when the extra is empty.
        mVB.etPhoneForgetPassword.setSelection(phoneNum.length());

    }


    /**
     * true requests dark status icons through SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, and false keeps
     * light ones; the call replaces the whole flag set.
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

    }

    @Override
    protected void setListener() {
        mVB.etPhoneForgetPassword.addTextChangedListener(new PhoneNumberTextWatcher(mVB.etPhoneForgetPassword));
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_forget_password://下一步
                // Spaces are removed before any check, so formatting in the field never reaches
                // validation or the request.
                String phoneNum = mVB.etPhoneForgetPassword.getText().toString().replaceAll(" ", "");
                // The outer legality test decides the branch, so inside it the number is already
                // legal and the inner tests lead to getSecurity. On failure the dialog is chosen
                // from the raw, unstripped text: only a truly empty field gets mobile_null, while
                // a field of only spaces strips to "" and gets mobile_error.
                if (RegularUtil.isChinaPhoneLegal(phoneNum)) {
                    if (!TextUtils.isEmpty(phoneNum)) {
                        if (RegularUtil.isChinaPhoneLegal(phoneNum)) {
                            getSecurity();
                        } else {
                            CommonDialogSpecialIntance.createDialog(ForgetPasswordActivity.this,
                                    getResources().getString(R.string.dialog_title),
                                    getResources().getString(R.string.dialog_message_mobile_error));
                        }
                    } else {
                        CommonDialogSpecialIntance.createDialog(ForgetPasswordActivity.this,
                                getResources().getString(R.string.dialog_title),
                                getResources().getString(R.string.dialog_message_mobile_null));
                    }
                } else {
                    if (mVB.etPhoneForgetPassword.getText().toString().equals("")) {//输入的手机号为空
                        CommonDialogSpecialIntance.createDialog(ForgetPasswordActivity.this,
                                getResources().getString(R.string.dialog_title),
                                getResources().getString(R.string.dialog_message_mobile_null));
                    } else {
                        CommonDialogSpecialIntance.createDialog(ForgetPasswordActivity.this,
                                getResources().getString(R.string.dialog_title),
                                getResources().getString(R.string.dialog_message_mobile_error));
                    }
                }
                break;
            case R.id.iv_back://back
                finish();
                break;
        }
    }

    /**
     * 获取验证码 --- 忘记密码
     */
    private void getSecurity() {
        // Re-reads and strips the field instead of receiving the number from click, so both places
        // must apply the same space removal.
        String phoneNum = mVB.etPhoneForgetPassword.getText().toString().replaceAll(" ", "");
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phoneNum);
        // "type" is 2 here, while LoginActivity sends 1 to the same getSecurityCode endpoint;
        // "platFormType" is 1 in both.
        params.put("type", 2);
        params.put("platFormType", 1);
        addSubscription(Api.Builder.getLoginService().getSecurityCode(params), new ApiCallback<BaseModel<Integer>>(mContext) {
            @Override
            public void onSuccess(BaseModel<Integer> model) {
                // A null model or a non-zero return code leaves the user on this screen with no
                // navigation.
                if(model != null){
                    if(model.getReturncode() == 0){
                        //跳转到验证码界面
                        String phoneNum = mVB.etPhoneForgetPassword.getText().toString();
                        Intent intent = new Intent(ForgetPasswordActivity.this,  LoginSecurityCodeActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("type_login", "forget_password");
                        bundle.putString("phoneNum",phoneNum);
                        bundle.putInt("type", 1);
                        // "resultCode" is fixed at 2 here, while LoginActivity forwards the
                        // server's integer result under the same key.
                        bundle.putInt("resultCode", 2);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                }
            }
        });
    }

    /**
     * Every exit fades out, including the back button branch in click.
     */
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

}
