/*
 * Walks the sign-in screens as a user would, against AppFlow's backend replacement, starting from
 * the activity the manifest names as launcher. AppFlow's click, type, follow and text act on the
 * screens. awaitStart polls the application's queue of started activities until the next screen's
 * Intent appears, and follow then receives that Intent with the expected screen class. Assertions
 * check the stored token, the replacement's users, codes and sessions, and which screens finish.
 * The negative tests settle pending work and assert that no activity was started.
 */
package cn.melrovel.teacherapp.ui.main;

import static cn.melrovel.teacherapp.AppFlow.click;
import static cn.melrovel.teacherapp.AppFlow.follow;
import static cn.melrovel.teacherapp.AppFlow.text;
import static cn.melrovel.teacherapp.AppFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import cn.melrovel.teacherapp.AppFlow;
import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.assistant.AssistantFragment;
import cn.melrovel.teacherapp.ui.homepage.HomeFragment;
import cn.melrovel.teacherapp.ui.my.SettingActivity;

import com.common.module.utils.UserUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The sign-in jobs as a user goes through them, from the launcher, against the backend
 * replacement: password login, SMS-code login, registering a new phone, resetting a forgotten
 * password, logging out from the settings, an expired session, and the mistakes the screens
 * check themselves (a wrong password, an empty phone).
 */
@RunWith(RobolectricTestRunner.class)
public class SignInFlowTest {

    private Application app;

    @Before
    public void setUp() {
        // Called before each test so the replacement is in place before any screen is built. Tests
        // that need a signed-in user call AppFlow.signIn themselves.
        AppFlow.server();
        app = RuntimeEnvironment.getApplication();
    }

    // ---- the jobs ----

    @Test
    public void passwordLoginGoesThroughCampusToTheMainScreen() {
        LoginPreActivity pre = launcher();
        LoginByPasswordActivity login = follow(click(pre, R.id.btn_login_password), LoginByPasswordActivity.class);
        // The phone is typed with spaces, yet it reaches the same account that the other tests
        // type as 13800000000.
        type(login, R.id.et_phone_login_password, "138 0000 0000");
        type(login, R.id.et_pwd_login_password, AppFlow.PASSWORD);
        click(login, R.id.btn_login_main);

        // awaitStart only peeks, leaving the Intent in the queue for follow.
        CampusYesActivity campus = follow(awaitStart(), CampusYesActivity.class);
        assertEquals("阳光幼儿园", text(campus, R.id.tv_campue_name));
        assertEquals("李华", text(campus, R.id.tv_teacher_name));
        assertEquals("班主任", text(campus, R.id.tv_teacher_type));
        assertFalse(TextUtils.isEmpty(UserUtil.getToken(app)));
        assertTrue("the entry screen closes on sign-in", pre.isFinishing());

        MainActivity main = follow(click(campus, R.id.btn_go_main), MainActivity.class);
        assertTrue(shown(main) instanceof HomeFragment);
        click(main, R.id.tv_tab_assistant);
        assertTrue(shown(main) instanceof AssistantFragment);
        RecyclerView tiles = main.findViewById(R.id.recycler_view);
        // The assistant grid is complete when it has one tile for each row of the store's
        // assistant_icons table.
        AppFlow.waitUntil(() -> tiles.getAdapter().getItemCount() == AppFlow.server().store().table("assistant_icons").size());
    }

    @Test
    public void smsCodeLoginOfARegisteredPhone() {
        LoginActivity login = follow(click(launcher(), R.id.btn_login_code), LoginActivity.class);
        type(login, R.id.et_login, "13800000000");
        click(login, R.id.btn_login_next);

        LoginSecurityCodeActivity code = follow(awaitStart(), LoginSecurityCodeActivity.class);
        // Typing the code is enough to move on to the campus screen; no button is clicked.
        type(code, R.id.et_login_security, AppFlow.server().lastCode("13800000000"));

        CampusYesActivity campus = follow(awaitStart(), CampusYesActivity.class);
        assertEquals("阳光幼儿园", text(campus, R.id.tv_campue_name));
        assertNull("the code is used up", AppFlow.server().lastCode("13800000000"));
    }

    @Test
    public void registerANewPhoneAndCreateItsPassword() {
        String phone = "13900000000";
        LoginActivity login = follow(click(launcher(), R.id.btn_login_code), LoginActivity.class);
        type(login, R.id.et_login, phone);
        click(login, R.id.btn_login_next);

        LoginSecurityCodeActivity code = follow(awaitStart(), LoginSecurityCodeActivity.class);
        type(code, R.id.et_login_security, AppFlow.server().lastCode(phone));

        CreatePasswordActivity create = follow(awaitStart(), CreatePasswordActivity.class);
        type(create, R.id.et_create_password_activity, "newpass1");
        click(create, R.id.btn_create_password);

        // A new account belongs to no campus yet.
        follow(awaitStart(), CampusNoActivity.class);
        JsonObject user = AppFlow.server().store().find("users", "mobile", phone);
        assertNotNull(user);
        assertEquals("newpass1", user.get("password").getAsString());
        assertFalse(TextUtils.isEmpty(UserUtil.getToken(app)));
    }

    @Test
    public void resetAForgottenPassword() {
        String phone = "13800000001";
        LoginByPasswordActivity login = follow(click(launcher(), R.id.btn_login_password), LoginByPasswordActivity.class);
        type(login, R.id.et_phone_login_password, phone);
        ForgetPasswordActivity forget = follow(click(login, R.id.forget_password), ForgetPasswordActivity.class);
        // The forgotten-password screen receives the phone typed on the login screen. Spaces are
        // removed before comparing so that formatting spaces in the field do not matter.
        assertEquals(phone, text(forget, R.id.et_phone_forget_password).replace(" ", ""));
        click(forget, R.id.btn_forget_password);

        LoginSecurityCodeActivity code = follow(awaitStart(), LoginSecurityCodeActivity.class);
        type(code, R.id.et_login_security, AppFlow.server().lastCode(phone));

        CreatePasswordActivity create = follow(awaitStart(), CreatePasswordActivity.class);
        type(create, R.id.et_create_password_activity, "reset99");
        click(create, R.id.btn_create_password);

        // After a reset the flow returns to LoginActivity rather than a campus screen, and the
        // store holds the new password.
        follow(awaitStart(), LoginActivity.class);
        assertEquals("reset99", AppFlow.server().store().find("users", "mobile", phone).get("password").getAsString());
    }

    @Test
    public void logoutFromTheSettingsBringsBackTheEntryScreen() {
        AppFlow.signIn();
        // The token is kept so the test can check afterwards that the replacement dropped this
        // session.
        String token = UserUtil.getToken(app);
        MainActivity main = mainOn(R.string.title_my);
        SettingActivity setting = follow(click(main, R.id.tv_setting), SettingActivity.class);
        click(setting, R.id.tv_logout);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Logout is confirmed through the confirm button of the latest dialog.
        confirm.findViewById(R.id.btn_clear_confirm).performClick();

        follow(awaitStart(), LoginPreActivity.class);
        assertTrue(TextUtils.isEmpty(UserUtil.getToken(app)));
        assertNull("the server forgot the session", AppFlow.server().store().session(token));
    }

    @Test
    public void anExpiredSessionBringsBackTheEntryScreen() {
        AppFlow.signIn();
        // The session ends elsewhere (another sign-out); the app still holds the token.
        AppFlow.post("user/logout", "");
        // The token is still held locally, so when it is cleared below, that comes from the app
        // reacting to the ended session.
        assertFalse(TextUtils.isEmpty(UserUtil.getToken(app)));

        // Opening on the assistant tab makes a request with the ended session, and that request
        // leads back to the entry screen.
        MainActivity main = mainOn(R.string.title_assitent);
        Intent next = awaitStart();
        assertEquals(LoginPreActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(TextUtils.isEmpty(UserUtil.getToken(app)));
        assertTrue(main.isFinishing());
    }

    @Test
    public void signedInUserGoesStraightToTheMainScreen() {
        AppFlow.signIn();
        LoginPreActivity pre = launcher();
        // With a stored sign-in, the launcher screen starts MainActivity straight away and
        // finishes.
        follow(shadowOf(app).getNextStartedActivity(), MainActivity.class);
        assertTrue(pre.isFinishing());
    }

    // ---- mistakes the screens check ----

    @Test
    public void wrongPasswordKeepsTheUserOnTheLoginScreen() {
        LoginByPasswordActivity login = follow(click(launcher(), R.id.btn_login_password), LoginByPasswordActivity.class);
        type(login, R.id.et_phone_login_password, "13800000000");
        type(login, R.id.et_pwd_login_password, "wrong1");
        click(login, R.id.btn_login_main);
        // settle lets the login request answer before the test checks that nothing was started.
        AppFlow.settle();

        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(TextUtils.isEmpty(UserUtil.getToken(app)));
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyPasswordIsAskedForAfterAValidPhone() {
        LoginByPasswordActivity login = follow(click(launcher(), R.id.btn_login_password), LoginByPasswordActivity.class);
        type(login, R.id.et_phone_login_password, "13800000000");
        click(login, R.id.btn_login_main);

        // The missing password is reported in a dialog before any screen is started; its message
        // is compared with the string resource.
        assertEquals(login.getString(R.string.dialog_message_input_password),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void emptyPhoneIsAskedForBeforeAnyCode() {
        LoginActivity login = follow(click(launcher(), R.id.btn_login_code), LoginActivity.class);
        click(login, R.id.btn_login_next);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(login.getString(R.string.dialog_message_mobile_null),
                ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // ---- a user's hands ----

    /** The launcher screen, found in the manifest as a phone's home screen finds it. */
    private LoginPreActivity launcher() {
        // An implicit MAIN/LAUNCHER intent, limited to the app's package, is resolved as a home
        // screen would resolve it. The assertion ties the manifest's launcher to the class built
        // below.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String name = app.getPackageManager().resolveActivity(launch, 0).activityInfo.name;
        assertEquals(LoginPreActivity.class.getName(), name);
        // setClassName makes the intent explicit before the activity is built with it.
        launch.setClassName(app, name);
        return Robolectric.buildActivity(LoginPreActivity.class, launch).setup().get();
    }

    private MainActivity mainOn(int tabTitle) {
        // jumpModel carries the title string of the tab that MainActivity should open on.
        Intent intent = new Intent(app, MainActivity.class).putExtra("jumpModel", app.getString(tabTitle));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AppFlow.settle();
        return main;
    }

    private Intent awaitStart() {
        // peek leaves the Intent in the queue for the caller.
        AppFlow.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).peekNextStartedActivity();
    }

    /**
     * Returns the first visible fragment of the support fragment manager, or null when none is
     * visible.
     */
    private static Fragment shown(AppCompatActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }
}
