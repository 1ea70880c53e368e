package cn.melrovel.teacherapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.common.module.utils.UserUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * Test helpers shared by the screens' tests: the backend replacement (started once, with the app's
 * server.url setting pointing at it), a signed-in teacher, and waiting for answers that arrive on
 * the io thread and are handed to the main looper.
 */
public final class AppFlow {
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    private AppFlow() {
    }

    public static BackendServer server() {
        return BackendServer.shared();
    }

    /**
     * Signs the seed teacher in through the replacement and keeps the session where the login
     * screens keep it, as for a user who signed in before the app started.
     */
    public static void signIn() {
        JsonObject r = post("tuser/login/byPassword", "mobile=" + PHONE + "&password=" + PASSWORD);
        JsonObject info = r.getAsJsonObject("result");
        Context c = RuntimeEnvironment.getApplication();
        UserUtil.setToken(c, info.get("logintoken").getAsString());
        UserUtil.setUserId(c, info.get("userId").getAsString());
        UserUtil.setTeacherId(c, info.get("teacherId").getAsInt());
        UserUtil.setCampusId(c, info.get("campusId").getAsString());
        UserUtil.setTbCampusId(c, info.get("tbCampusId").getAsString());
        UserUtil.setTbTeacherId(c, info.get("tbTeacherId").getAsString());
        UserUtil.setCampusName(c, info.get("campusName").getAsString());
        UserUtil.setRealName(c, info.get("realName").getAsString());
        UserUtil.setNickName(c, info.get("nickName").getAsString());
        UserUtil.setUserPhone(c, PHONE);
    }

    /** A form POST straight to the replacement (what another client of the backend would do). */
    public static JsonObject post(String path, String form) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(server().url() + path).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            String token = UserUtil.getToken(RuntimeEnvironment.getApplication());
            if (token != null && !token.isEmpty()) {
                conn.setRequestProperty("authorization", token);
            }
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (Reader in = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(in, JsonObject.class);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (answers come from the io thread). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not reached in 30 s");
    }

    /** Lets pending requests finish and their answers reach the screen. */
    public static void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
