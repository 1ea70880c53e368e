package cn.melrovel.teacherapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * RongCloud IM after sign-in: keeps the IM token that the sign-in answer carries and connects
 * the IM client with it, so chats and the address book work.
 */
public class RongImUtil {

    private static final String TAG = "RongImUtil";
    /**
     * The same preferences file the other sign-in fields are kept in.
     */
    private static final String KA_TEACHER = "KA_teacher";
    private static final String KEY_RY_TOKEN = "rongyun_token";

    /**
     * Keeps the IM token for connect. A null token is kept as "".
     */
    public static void setRYToken(Context context, String token) {
        SharedPreferences prefs = context.getSharedPreferences(KA_TEACHER, Context.MODE_PRIVATE);
        prefs.edit().putString(KEY_RY_TOKEN, token == null ? "" : token).commit();
    }

    /**
     * The IM token kept by setRYToken, or "" when none is.
     */
    public static String getRYToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(KA_TEACHER, Context.MODE_PRIVATE);
        return prefs.getString(KEY_RY_TOKEN, "");
    }

    /**
     * Connects the IM client with the kept token. Without a token nothing is done; a bad or
     * expired token, or a failed connection, is logged (sign-in goes on without IM).
     */
    public static void connect(Context context) {
        String token = getRYToken(context);
        if (TextUtils.isEmpty(token)) {
            Log.w(TAG, "no IM token, not connecting");
            return;
        }
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Log.w(TAG, "IM token refused");
            }

            @Override
            public void onSuccess(String userId) {
                Log.i(TAG, "IM connected as " + userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.w(TAG, "IM connection failed: " + errorCode);
            }
        });
    }
}
