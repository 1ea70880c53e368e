/*
 * Wraps two named SharedPreferences stores through SPUtils behind one lazily created singleton.
 * The setting methods read and write one store and the user methods the other, so the same key in
 * each holds separate values.
 */
package cn.melrovel.teacherapp.manager;

import com.blankj.utilcode.util.SPUtils;

/**
 * 描述：数据存储管理类
 */
public class SPManager {

    private static SPManager spManager;

    private SPUtils mSPSetting;

    private SPUtils mSPUser;

    /**
     * Each store is looked up once here, because the constructor runs only once; every later call
     * reuses the same SPUtils instances.
     */
    private SPManager() {
        mSPSetting = SPUtils.getInstance("preferences_user");
        mSPUser = SPUtils.getInstance("preferences_setting");
    }

    public static SPManager getInstance() {
        if (spManager == null) {
            synchronized (SPManager.class) {
                if (spManager == null) {
                    spManager = new SPManager();
                }
            }
        }
        return spManager;
    }

    public void putSettingBoolean(String key, boolean b) {
        mSPSetting.put(key, b);
    }

    public boolean getSettingBoolean(String key, boolean defValue) {
        return mSPSetting.getBoolean(key, defValue);
    }

    public void putSettingString(String key, String value) {
        mSPSetting.put(key, value);
    }

    public String getSettingString(String key) {
        return mSPSetting.getString(key);
    }
    public void putUserBoolean(String key, boolean b) {
        mSPUser.put(key, b);
    }

    public boolean getUserBoolean(String key, boolean defValue) {
        return mSPUser.getBoolean(key, defValue);
    }

    public void putUserString(String key, String value) {
        mSPUser.put(key, value);
    }

    public String getUserString(String key) {
        // Passes null as the default, so a missing key reads as null.
        return mSPUser.getString(key, null);
    }

    public void putUserLong(String key, long value) {
        mSPUser.put(key, value);
    }

    public long getUserLong(String key, long defValue) {
        return mSPUser.getLong(key, defValue);
    }

    public void putUserInt(String key, int value) {
        mSPUser.put(key, value);
    }

    public int getUserInt(String key, int defValue) {
        return mSPUser.getInt(key, defValue);
    }

    public void clearUserData() {
        // Removes every key in the user store; keys in the setting store are untouched.
        mSPUser.clear();
    }
}
