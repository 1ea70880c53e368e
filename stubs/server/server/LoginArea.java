package server;

import static server.Rows.intOf;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Sign-in endpoints of the user host: SMS codes, password and code logins, registration, password
 * reset, device info and logout. Users are the rows of table "users" (teacher accounts); a login
 * answers in the shape of model.LoginInfoBean.
 */
public final class LoginArea {
    /** sms/send "type": 1 = login or registration code, 2 = password reset code. */
    static final int TYPE_LOGIN = 1;
    static final int TYPE_RESET = 2;
    /** sms/send result, read by the code screen: 1 = signs in with the code, 2 = verify, then set a password. */
    static final int RESULT_LOGIN = 1;
    static final int RESULT_SET_PASSWORD = 2;
    /** The code screen submits when the field holds six characters. */
    static final int CODE_DIGITS = 6;
    static final long CODE_TTL_MS = 10 * 60 * 1000;
    static final int MAX_SENDS_PER_DAY = 10;

    private LoginArea() {
    }

    static void register(Routes routes, Store store) {
        routes.base("sms/send", LoginArea::sendCode)
                .base("sms/vercode", LoginArea::verifyCode)
                .base("tuser/login/byPassword", LoginArea::loginByPassword)
                .base("tuser/login/byMobile", LoginArea::loginByCode)
                .base("tuser/registerOrlogin", LoginArea::registerOrLogin)
                .base("tuser/findpwd", LoginArea::findPassword)
                .base("tlogindeviceinfo/save", LoginArea::saveDeviceInfo)
                .base("user/logout", LoginArea::logout);
    }

    /** params mobile, type, platFormType; result 1 when the phone has an account and the code signs in, else 2. */
    static Object sendCode(Request req) {
        Store store = req.store();
        String mobile = mobile(req);
        int type = req.intParam("type", TYPE_LOGIN);
        JsonObject user = store.find("users", "mobile", mobile);
        if (type == TYPE_RESET && user == null) {
            throw new ApiError(ApiError.UNKNOWN_USER, "用户不存在");
        }
        if (store.countSend(mobile) > MAX_SENDS_PER_DAY) {
            throw new ApiError(ApiError.SMS_OVER_COUNT, "今日验证码发送次数已达上限");
        }
        String code = store.newCode(mobile, CODE_DIGITS);
        BackendServer.log("SMS to " + mobile + ": code " + code + " (type " + type + ")");
        return user != null && type == TYPE_LOGIN ? RESULT_LOGIN : RESULT_SET_PASSWORD;
    }

    /** params mobile, code, type: checks the code and keeps it for the next step (set or reset the password). */
    static Object verifyCode(Request req) {
        String mobile = mobile(req);
        checkCode(req.store(), mobile, req.required("code"), false);
        JsonObject user = req.store().find("users", "mobile", mobile);
        return user == null ? null : loginInfo(req.store(), user, null);
    }

    /** params mobile, password. */
    static Object loginByPassword(Request req) {
        Store store = req.store();
        String mobile = mobile(req);
        String password = req.required("password");
        JsonObject user = store.find("users", "mobile", mobile);
        if (user == null) throw new ApiError(ApiError.UNKNOWN_USER, "用户不存在");
        JsonElement stored = user.get("password");
        if (stored == null || stored.isJsonNull() || !stored.getAsString().equals(password)) {
            throw new ApiError(ApiError.WRONG_PASSWORD, "用户名或密码错误");
        }
        return signIn(store, user);
    }

    /** params mobile, code: the code sent to the phone signs its account in. */
    static Object loginByCode(Request req) {
        Store store = req.store();
        String mobile = mobile(req);
        String code = req.required("code");
        JsonObject user = store.find("users", "mobile", mobile);
        if (user == null) throw new ApiError(ApiError.UNKNOWN_USER, "用户不存在");
        checkCode(store, mobile, code, true);
        return signIn(store, user);
    }

    /** params mobile, password, code: makes the account when the phone has none, sets its password, signs in. */
    static Object registerOrLogin(Request req) {
        Store store = req.store();
        String mobile = mobile(req);
        String password = password(req.required("password"));
        checkCode(store, mobile, req.required("code"), true);
        JsonObject user = store.find("users", "mobile", mobile);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("mobile", mobile);
            user.addProperty("nickName", mobile.substring(0, 3) + "****" + mobile.substring(7));
            user.addProperty("realName", "");
            user.addProperty("headPortrait", "");
            user.addProperty("teacherId", 0);
            user.addProperty("tbTeacherId", 0);
            user.addProperty("campusId", 0);
            user.addProperty("teacherType", "");
            user.addProperty("status", "1");
            user.addProperty("createTime", Dates.now());
            store.insert("users", user);
            BackendServer.log("registered user " + user.get("id") + " " + mobile);
        }
        user.addProperty("password", password);
        return signIn(store, user);
    }

    /** params mobile, pwd, code: sets a new password. */
    static Object findPassword(Request req) {
        Store store = req.store();
        String mobile = mobile(req);
        String password = password(req.required("pwd"));
        JsonObject user = store.find("users", "mobile", mobile);
        if (user == null) throw new ApiError(ApiError.UNKNOWN_USER, "用户不存在");
        checkCode(store, mobile, req.required("code"), true);
        user.addProperty("password", password);
        return "密码修改成功";
    }

    /** params deviceInfo, deviceType, phoneManufacturer, phoneModel, systemInfo, token (push), tokenType, version. */
    static Object saveDeviceInfo(Request req) {
        Store store = req.store();
        JsonObject user = req.user();
        String deviceInfo = req.param("deviceInfo", "");
        JsonObject row = null;
        for (JsonObject d : store.where("devices", "userId", user.get("id").getAsInt())) {
            if (d.get("deviceInfo").getAsString().equals(deviceInfo)) row = d;
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("userId", user.get("id").getAsInt());
            row.addProperty("deviceInfo", deviceInfo);
            store.insert("devices", row);
        }
        for (String key : new String[]{"deviceType", "phoneManufacturer", "phoneModel", "systemInfo", "tokenType", "version"}) {
            row.addProperty(key, req.param(key, ""));
        }
        String push = req.param("token");
        if (push != null && store.session(push) == null) row.addProperty("pushToken", push);
        row.addProperty("updateTime", Dates.now());
        return new JsonObject();
    }

    /** Forgets the token: later calls with it answer 20018. */
    static Object logout(Request req) {
        req.user();
        req.store().closeSession(req.token());
        return new JsonObject();
    }

    // ---- rules shared by the endpoints ----

    static String mobile(Request req) {
        String mobile = req.required("mobile").replace(" ", "");
        if (!mobile.matches("1\\d{10}")) throw new ApiError(ApiError.SMS_SEND_FAILED, "手机号格式不正确");
        return mobile;
    }

    /** Six or more letters and digits, as the app's password screen asks. */
    static String password(String password) {
        if (password.length() < 6 || !password.matches("[A-Za-z0-9]+")) {
            throw ApiError.badParam("密码须为6位以上字母或数字");
        }
        return password;
    }

    /** The code must be the last one sent to the phone, and fresh; a used code is forgotten. */
    static void checkCode(Store store, String mobile, String code, boolean use) {
        Store.SmsCode sent = store.code(mobile);
        if (sent == null || !sent.code.equals(code.trim())) {
            throw new ApiError(ApiError.WRONG_CODE, "验证码错误");
        }
        if (System.currentTimeMillis() - sent.sentAt > CODE_TTL_MS) {
            store.forgetCode(mobile);
            throw new ApiError(ApiError.WRONG_CODE, "验证码已过期");
        }
        if (use) store.forgetCode(mobile);
    }

    static JsonObject signIn(Store store, JsonObject user) {
        String token = store.openSession(user);
        user.addProperty("loginTime", Dates.now());
        BackendServer.log("signed in user " + user.get("id") + " " + user.get("mobile").getAsString());
        return loginInfo(store, user, token);
    }

    /** The model.LoginInfoBean shape: the account, its teacher and campus ids, and the token. */
    static JsonObject loginInfo(Store store, JsonObject user, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", user.get("id").getAsInt());
        if (token != null) o.addProperty("logintoken", token);
        for (String key : new String[]{"mobile", "nickName", "realName", "headPortrait", "teacherType",
                "etonKey", "etonPassowrd", "rongYunToken", "sex", "birthday", "createTime", "status"}) {
            o.addProperty(key, Rows.str(user, key));
        }
        o.addProperty("teacherId", intOf(user, "teacherId"));
        o.addProperty("tbTeacherId", intOf(user, "tbTeacherId"));
        int campusId = intOf(user, "campusId");
        JsonObject campus = campusId > 0 ? store.byId("campuses", campusId) : null;
        o.addProperty("campusId", campus == null ? 0 : campusId);
        o.addProperty("tbCampusId", campus == null ? 0 : intOf(campus, "tbCampusId"));
        o.addProperty("campusName", campus == null ? "" : campus.get("name").getAsString());
        return o;
    }

}
