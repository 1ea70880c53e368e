/*
 * Entry screen of phone login: the user types a mobile number to request a login or registration
 * code, or switches to LoginByPasswordActivity. initView records the screen height, initData sizes
 * the linear2 block from it, and setListener attaches PhoneNumberTextWatcher to the number field.
 * A valid number calls getSecurity. A return code of 0 opens LoginSecurityCodeActivity with
 * "type_login" set to "login_register", the value CreatePasswordActivity treats as
 * register-or-login.
 */
package cn.melrovel.teacherapp.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.ActivityLoginBinding;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.view.CommonDialogSpecialIntance;
import cn.melrovel.teacherapp.ui.view.PhoneNumberTextWatcher;
import cn.melrovel.teacherapp.utils.RegularUtil;

import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {


    private int screenWidth;
    /**
     * Screen height in pixels, set in initView and read in initData, so initData depends on
     * initView having run first.
     */
    private int screenHeigth;
    private ArrayList<Map<String, String>> valueList;
    private GridView gridView;
    private Animation enterAnim;//进入动画
    private Animation exitAnim;//离开动画


    @Override
    protected int setContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        StatusBarUtil.setTranslucent(this,0); //设置沉浸式
        setAndroidNativeLightStatusBar(LoginActivity.this,false);

        //获取界面的宽和高
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenHeigth = dm.heightPixels;
        screenWidth = dm.widthPixels;
    }

    /**
     * true requests dark status icons through SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, and false keeps
     * light ones; each call replaces all system UI flags.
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
        //动态设置Linear2的高度
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mVB.linear2.getLayoutParams(); //取控件linear2当前的布局参数
        // Multiplying before dividing keeps the result non-zero, because 290/646 on its own is 0
        // in integer math. On a 1920-pixel-high screen, 1920 * 290 = 556800, and dividing by 646
        // truncates to 861 px.
        linearParams.height = screenHeigth * 290/646;// 高度按屏幕高度的290/646设置
        linearParams.width = linearParams.width;// 宽度保持不变
        mVB.linear2.setLayoutParams(linearParams); //使设置好的布局参数应用到控件linear2
    }

    @Override
    protected void setListener() {
        mVB.etLogin.addTextChangedListener(new PhoneNumberTextWatcher(mVB.etLogin));
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_login: // 返回
                finish();
                break;
            case R.id.btn_login_next: // 登录、注册 --- 下一步
                // Spaces are removed first. An empty result then gets mobile_null, and a non-empty
                // number that fails isChinaPhoneLegal gets mobile_error.
                String phoneNum = mVB.etLogin.getText().toString().replaceAll(" ", "");
                if (!TextUtils.isEmpty(phoneNum)) {
                    if (RegularUtil.isChinaPhoneLegal(phoneNum)) {
                        //获取验证码
                        getSecurity();
                    } else {
                        CommonDialogSpecialIntance.createDialog(LoginActivity.this,
                                getResources().getString(R.string.dialog_title),
                                getResources().getString(R.string.dialog_message_mobile_error));
                    }
                } else {
                    CommonDialogSpecialIntance.createDialog(LoginActivity.this,
                            getResources().getString(R.string.dialog_title),
                            getResources().getString(R.string.dialog_message_mobile_null));
                }
                break;
            case R.id.btn_login_pwd: {
                //跳转到密码界面
                Intent intent = new Intent(LoginActivity.this, LoginByPasswordActivity.class);
                startActivity(intent);
                // The password login screen opens over this one with a fade, and this activity is
                // not finished.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            }
        }
    }


    /**
     * 获取验证码 --- 注册登录
     */
    private void getSecurity() {
        String phoneNum = mVB.etLogin.getText().toString().replaceAll(" ", "");
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phoneNum);
        // "type" is 1 here, while ForgetPasswordActivity sends 2 to the same endpoint.
        params.put("type", 1);
        params.put("platFormType", 1);
        addSubscription(Api.Builder.getLoginService().getSecurityCode(params), new ApiCallback<BaseModel<Integer>>(mContext) {
            @Override
            public void onSuccess(BaseModel<Integer> model) {
               if (model != null) {
                    if(model.getReturncode() == 0){
                        // The raw field text is passed on, so it may still contain spaces, unlike
                        // the stripped number sent in the request.
                        String phoneNum = mVB.etLogin.getText().toString();
                        Intent intent = new Intent(LoginActivity.this, LoginSecurityCodeActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("type_login", "login_register");
                        bundle.putString("phoneNum",phoneNum);
                        bundle.putInt("type", 1);
                        // The server's integer result is forwarded as "resultCode", while
                        // ForgetPasswordActivity fixes that key at 2.
                        bundle.putInt("resultCode", model.getResult());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                }
            }
        });
    }


    /**
     * Every exit fades out instead of using the default transition.
     */
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
