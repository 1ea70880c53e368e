/*
 * Calls the app's Api login service directly, with no screens, against the shared BackendServer,
 * blocking on each RxJava observable with toBlocking().first(). Each test checks the returncode
 * and result the server sends for one path: password sign-in, a sent security code, registering a
 * new phone, and logout. Security codes are read back from the server with lastCode, so
 * getSecurityCode must be called first.
 */
package cn.melrovel.teacherapp.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import cn.melrovel.teacherapp.model.Empty;
import cn.melrovel.teacherapp.model.LoginInfoBean;

import com.common.module.retrofit.BaseModel;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * The sign-in rules, through the app's own Api calls against the backend replacement (server.url
 * points HttpFactory at it).
 */
@RunWith(RobolectricTestRunner.class)
public class SignInApiTest {
    /**
     * The phone of the existing teacher account, whose password is 123456, that these tests sign
     * in as.
     */
    private static final String TEACHER = "13800000000";
    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        // One server instance from shared() serves every test in this class.
        server = BackendServer.shared();
    }

    /**
     * Builds a request map from alternating key and value arguments: params("mobile", m, "type",
     * 1) gives {mobile=m, type=1}, and each key must be a String.
     */
    private static Map<String, Object> params(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static BaseModel<LoginInfoBean> loginByPassword(String mobile, String password) {
        // toBlocking().first() waits for the call's first emission and returns it.
        return Api.Builder.getLoginService().loginByPassword(params("mobile", mobile, "password", password))
                .toBlocking().first();
    }

    @Test
    public void rightPasswordSignsInWithTokenAndCampus() {
        BaseModel<LoginInfoBean> model = loginByPassword(TEACHER, "123456");
        assertEquals(0, model.getReturncode());
        LoginInfoBean info = model.getResult();
        assertFalse(info.getLogintoken().isEmpty());
        assertEquals(TEACHER, info.getMobile());
        assertEquals("阳光幼儿园", info.getCampusName());
        assertEquals(1, info.getCampusId());
    }

    @Test
    public void wrongPasswordAndUnknownPhoneAreRefused() {
        // A wrong password gets 20012 with no result, and an unregistered phone gets 20006.
        assertEquals(20012, loginByPassword(TEACHER, "654321").getReturncode());
        assertNull(loginByPassword(TEACHER, "654321").getResult());
        assertEquals(20006, loginByPassword("13900000008", "123456").getReturncode());
    }

    @Test
    public void sentCodeSignsInOnceAndUnsentCodeIsRefused() {
        Api api = Api.Builder.getLoginService();
        BaseModel<Integer> sent = api.getSecurityCode(params("mobile", TEACHER, "type", 1, "platFormType", 1))
                .toBlocking().first();
        assertEquals(0, sent.getReturncode());
        assertEquals(Integer.valueOf(1), sent.getResult()); // has an account: the code signs in
        // The server keeps the last code sent to each phone, and here it has 6 characters.
        String code = server.lastCode(TEACHER);
        assertEquals(6, code.length());

        // Picks a wrong code that surely differs from the real one: 111111 if the real code
        // happens to be 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals(20015, api.loginByCode(params("mobile", TEACHER, "code", wrong)).toBlocking().first().getReturncode());

        BaseModel<LoginInfoBean> ok = api.loginByCode(params("mobile", TEACHER, "code", code)).toBlocking().first();
        assertEquals(0, ok.getReturncode());
        assertNotNull(ok.getResult().getLogintoken());
        // a used code is spent
        assertEquals(20015, api.loginByCode(params("mobile", TEACHER, "code", code)).toBlocking().first().getReturncode());
    }

    @Test
    public void newPhoneVerifiesCodeThenRegistersWithoutCampus() {
        Api api = Api.Builder.getLoginService();
        String phone = "13900000009";
        // A result of 2 instead of 1 marks a phone that has no account yet.
        assertEquals(Integer.valueOf(2), api.getSecurityCode(params("mobile", phone, "type", 1, "platFormType", 1))
                .toBlocking().first().getResult()); // no account: verify, then set a password
        String code = server.lastCode(phone);
        // The code is checked first and then sent again with the password to register; the new
        // account has campus id 0 and then signs in with that password.
        assertEquals(0, api.checkSecurityCode(params("mobile", phone, "code", code, "type", 1)).toBlocking().first().getReturncode());
        BaseModel<LoginInfoBean> reg = api.registerOrLogin(params("mobile", phone, "password", "abc123", "code", code))
                .toBlocking().first();
        assertEquals(0, reg.getReturncode());
        assertEquals(0, reg.getResult().getCampusId());
        assertEquals(0, loginByPassword(phone, "abc123").getReturncode());
    }

    @Test
    public void tokenIsForgottenAfterLogout() {
        // Signs in fresh so the token is live, then logs out twice: the second logout and any
        // later call with that token get 20018.
        String token = loginByPassword(TEACHER, "123456").getResult().getLogintoken();
        Map<String, String> withToken = new HashMap<>();
        withToken.put("logintoken", token);
        Api api = Api.Builder.getLoginService();
        BaseModel<Empty> out = api.logout(withToken).toBlocking().first();
        assertEquals(0, out.getReturncode());
        assertEquals(20018, api.logout(withToken).toBlocking().first().getReturncode());
        assertEquals(20018, api.saveUserDeviceInfo(params("logintoken", token, "deviceInfo", "d1")).toBlocking().first().getReturncode());
    }
}
