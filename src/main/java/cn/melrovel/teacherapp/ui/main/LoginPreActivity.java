package cn.melrovel.teacherapp.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.app.App;
import cn.melrovel.teacherapp.databinding.ActivityLoginPreBinding;
import cn.melrovel.teacherapp.event.model.LoginSuccessEvent;
import cn.melrovel.teacherapp.ui.view.CommonDialogSpecialIntance;

import com.common.module.base.BaseActivity;
import com.common.module.utils.UserUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The launcher: the entry screen before sign-in, with one way to sign in by SMS code (which also
 * registers a new phone) and one by password. A user who is still signed in (a token is kept)
 * goes straight on to the main screen. Logout and the expiry codes of ApiCallback come back here
 * through {@link #mStartActivity}; when they pass a message, it is shown once the screen opens.
 */
public class LoginPreActivity extends BaseActivity<ActivityLoginPreBinding> {

    private static final String EXTRA_SHOW_MESSAGE = "showMessage";
    private static final String EXTRA_MESSAGE = "message";

    private boolean showMessage;
    private String message;

    /**
     * Opens this screen on top of a fresh task (the callers clear the other screens just after).
     *
     * @param showMessage whether to tell the user why they were signed out
     * @param message     the reason shown when showMessage is true
     * @param extras      further extras for the screen, or null
     */
    public static void mStartActivity(Context context, boolean showMessage, String message, Bundle extras) {
        Intent intent = new Intent(context, LoginPreActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(EXTRA_SHOW_MESSAGE, showMessage);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!TextUtils.isEmpty(UserUtil.getToken(this))) {
            // Still signed in: straight on to the main screen.
            goToMain();
        } else {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_login_pre;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        showMessage = extras.getBoolean(EXTRA_SHOW_MESSAGE, false);
        message = extras.getString(EXTRA_MESSAGE);
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
    }

    @Override
    protected void initData() {
        if (showMessage && !TextUtils.isEmpty(message) && TextUtils.isEmpty(UserUtil.getToken(this))) {
            CommonDialogSpecialIntance.createDialog(this, getString(R.string.dialog_title), message);
        }
    }

    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("jumpModel", App.getInstance().getResources().getString(R.string.title_home));
        startActivity(intent);
        finish();
    }

    @Override
    public void click(View v) {
        int id = v.getId();
        if (id == R.id.btn_login_code) {
            startActivity(new Intent(this, LoginActivity.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else if (id == R.id.btn_login_password) {
            startActivity(new Intent(this, LoginByPasswordActivity.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * Posted by every sign-in screen on success: the entry screen is no longer needed under them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
