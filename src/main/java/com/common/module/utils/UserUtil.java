/*
 * Stores and reads the signed-in user's profile and credentials as key/value pairs under the
 * preference name KA_TEACHER. Each setter hands its value to SharedPrefUtil for that name and
 * calls commit. Each named getter opens SharedPreferences with the same name in MODE_PRIVATE and
 * reads the matching key; when the key is absent it falls back to an empty string, or to -1 for
 * teacher_id. Keys are string literals repeated in both setter and getter, so renaming one side
 * alone breaks the pair. The generic put and get methods use the application context from
 * Utils.getApp() instead of a passed Context.
 */
package com.common.module.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public class UserUtil {

    /**
     * Preference name used by every read and write in this class.
     */
    private static final String KA_TEACHER = "KA_teacher";

    /**
     * 设置设备标识
     */
    public static void setDeviceToken(Context context, String key) {
        SharedPrefUtil prefUtil = new SharedPrefUtil(context, KA_TEACHER);
        prefUtil.putString("user_key", key);
        prefUtil.commit();
    }

    /**
     * 获取设备标识
     */
    public static String getDeviceToken(Context context) {
        // Returns "" until setDeviceToken has stored a value under "user_key".
        SharedPreferences login = context.getSharedPreferences(KA_TEACHER, Context.MODE_PRIVATE);
        return login.getString("user_key", "");
    }

    public static void setNickName(Context context, String keyId) {
        SharedPrefUtil prefUtil = new SharedPrefUtil(context, KA_TEACHER);
        prefUtil.putString("user_nickname", keyId);
        prefUtil.commit();
    }

    public static void setRealName(Context context, String keyId) {
        SharedPrefUtil prefUtil = new SharedPrefUtil(context, KA_TEACHER);
        prefUtil.putString("user_realname", keyId);
        prefUtil.commit();
    }

    public static String getRealName(Context context) {
        SharedPreferences login = context.getSharedPreferences(KA_TEACHER, Context.MODE_PRIVATE);
        return login.getString("user_realname", "");
    }

    //老师id
    public static void setTeacherId(Context context, int keyId) {
        // Stored as an int under "teacher_id", which is a separate key from the String
        // "tb_teacher_id" written by setTbTeacherId.
        SharedPrefUtil prefUtil = new SharedPrefUtil(context, KA_TEACHER);
        prefUtil.putInt("teacher_id", keyId);
        prefUtil.commit();
    }

    //老师id
    public static int getTeacherId(Context context) {
        SharedPreferences login = context.getSharedPreferences(KA_TEACHER, Context.MODE_PRIVATE);
        // -1 marks a teacher id that was never stored.
        return login.getInt("teacher_id", -1);
    }

    public static String getNickName(Context context) {
        SharedPreferences login = context.getSharedPreferences(KA_TEACHER, Context.MODE_PRIVATE);
        return login.getString("user_nickname", "");
    }

    public static void setHeaderUrl(Context context, String keyId) {
        SharedPrefUtil prefUtil = new SharedPrefUtil(context, KA_TEACHER);
        prefUtil.putString("user_header_url", keyId);
        prefUtil.commit();
    }

    public static String getHeaderUrl(Context context) {
        SharedPreferences login = context.getSharedPreferences(KA_TEACHER, Context.MODE_PRIVATE);
        return login.getString("user_header_url", "");
    }

    public static void setUserId(Context context, String name) {
        SharedPrefUtil prefUtil = new SharedPrefUtil(context, KA_TEACHER);
        prefUtil.putString("user_id", name);
        prefUtil.commit();
    }

    public static String getUserId(Context context) {
        SharedPreferences login = context.getSharedPreferences(KA_TEACHER, Context.MODE_PRIVATE);
        return login.getString("user_id", "");
    }

    //设置手机号,注意切换用户
    public static void setUserPhone(Context context, String phone) {
        SharedPrefUtil prefUtil = new SharedPrefUtil(context, KA_TEACHER);
        prefUtil.putString("user_phone", phone);
        prefUtil.commit();
    }

    //获取手机号
    public static String getUserPhone(Context context) {
        SharedPreferences login = context.getSharedPreferences(KA_TEACHER, Context.MODE_PRIVATE);
        return login.getString("user_phone", "");
    }

    //设置幼儿园id(tb专用)
    public static void setTbCampusId(Context context, String campusId) {
        // "tb_campus_id" is a separate key from "campus_id"; setting one leaves the other
        // unchanged.
        SharedPrefUtil prefUtil = new SharedPrefUtil(context, KA_TEACHER);
        prefUtil.putString("tb_campus_id", campusId);
        prefUtil.commit();
    }

    //幼儿园id(tb专用)
    public static String getTbCampusId(Context context) {
        SharedPreferences login = context.getSharedPreferences(KA_TEACHER, Context.MODE_PRIVATE);
        return login.getString("tb_campus_id", "");
    }

    //设置幼儿园id
    public static void setCampusId(Context context, String campusId) {
        SharedPrefUtil prefUtil = new SharedPrefUtil(context, KA_TEACHER);
        prefUtil.putString("campus_id", campusId);
        prefUtil.commit();
    }

    //幼儿园id
    public static String getCampusId(Context context) {
        SharedPreferences login = context.getSharedPreferences(KA_TEACHER, Context.MODE_PRIVATE);
        return login.getString("campus_id", "");
    }


    //设置老师id(tb专用)
    public static void setTbTeacherId(Context context, String tbTeacherId) {
        SharedPrefUtil prefUtil = new SharedPrefUtil(context, KA_TEACHER);
        prefUtil.putString("tb_teacher_id", tbTeacherId);
        prefUtil.commit();
    }

    //获取老师id(tb专用)
    public static String getTbTeacherId(Context context) {
        SharedPreferences login = context.getSharedPreferences(KA_TEACHER, Context.MODE_PRIVATE);
        return login.getString("tb_teacher_id", "");
    }

    //设置eton key
    public static void setEtonKey(Context context, String key) {
        SharedPrefUtil prefUtil = new SharedPrefUtil(context, KA_TEACHER);
        prefUtil.putString("eton_key", key);
        prefUtil.commit();
    }

    //获取eton key
    public static String getEtonKey(Context context) {
        SharedPreferences login = context.getSharedPreferences(KA_TEACHER, Context.MODE_PRIVATE);
        return login.getString("eton_key", "");
    }

    //设置eton密码
    public static void setEtonPassword(Context context, String password) {
        SharedPrefUtil prefUtil = new SharedPrefUtil(context, KA_TEACHER);
        prefUtil.putString("eton_password", password);
        prefUtil.commit();
    }

    //获取eton密码
    public static String getEtonPassword(Context context) {
        // Returns "" when no password has been stored under "eton_password".
        SharedPreferences login = context.getSharedPreferences(KA_TEACHER, Context.MODE_PRIVATE);
        return login.getString("eton_password", "");
    }

    /**
     * Writes an arbitrary String key through the SharedPrefUtil constructor that takes only the
     * name; read it back with getString.
     */
    public static void put(String key, String name) {
        SharedPrefUtil prefUtil = new SharedPrefUtil(KA_TEACHER);
        prefUtil.putString(key, name);
        prefUtil.commit();
    }

    /**
     * Boolean counterpart of put; read it back with getBoolean.
     */
    public static void put(String key, boolean name) {
        SharedPrefUtil prefUtil = new SharedPrefUtil(KA_TEACHER);
        prefUtil.putBoolean(key, name);
        prefUtil.commit();
    }


    /**
     * Reads any key through the application context and returns "" when it is absent. A key that
     * holds a non-String value makes SharedPreferences throw ClassCastException.
     */
    public static String getString(String key) {
        SharedPreferences login = Utils.getApp().getSharedPreferences(KA_TEACHER, Context.MODE_PRIVATE);
        return login.getString(key, "");
    }

    public static String getString(String key, String defValue) {
        SharedPreferences login = Utils.getApp().getSharedPreferences(KA_TEACHER, Context.MODE_PRIVATE);
        return login.getString(key, defValue);
    }

    /**
     * defValue is returned when the key is absent.
     */
    public static boolean getBoolean(String key, boolean defValue) {
        SharedPreferences login = Utils.getApp().getSharedPreferences(KA_TEACHER, Context.MODE_PRIVATE);
        return login.getBoolean(key, defValue);
    }

    /**
     * Resets the session by passing null as the user id and "" as the token. The other stored
     * fields, such as phone and campus id, keep their values.
     */
    public static void userPastDue(Context mContext, boolean flag, String pastDueTime) {
        setUserId(mContext, null);
        setToken(mContext, "");
    }

    //设置token,注意切换用户
    public static void setToken(Context context, String token) {
        SharedPrefUtil prefUtil = new SharedPrefUtil(context, KA_TEACHER);
        // The token lives under the key "authorization" and is read back by getToken.
        prefUtil.putString("authorization", token);
        prefUtil.commit();
    }

    /**
     * Returns "" when no token is stored, and after userPastDue has set it to "".
     */
    public static String getToken(Context context) {
        SharedPreferences login = context.getSharedPreferences(KA_TEACHER, Context.MODE_PRIVATE);
        return login.getString("authorization", "");
    }

    //设置幼儿园名字,注意切换用户
    public static void setCampusName(Context context, String name) {
        SharedPrefUtil prefUtil = new SharedPrefUtil(context, KA_TEACHER);
        prefUtil.putString("campus_name", name);
        prefUtil.commit();
    }

    /**
     * Returns "" until setCampusName has stored a name under "campus_name".
     */
    public static String getCampusName(Context context) {
        SharedPreferences login = context.getSharedPreferences(KA_TEACHER, Context.MODE_PRIVATE);
        return login.getString("campus_name", "");
    }
}
