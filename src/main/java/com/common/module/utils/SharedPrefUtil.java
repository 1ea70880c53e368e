package com.common.module.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * One named preferences file. The put* calls are gathered in an editor and written only by
 * commit(); the get* calls read what is stored.
 */
public class SharedPrefUtil {

    private final SharedPreferences mPreferences;
    private SharedPreferences.Editor mEditor;

    public SharedPrefUtil(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The file of that name in the application's own context.
     */
    public SharedPrefUtil(String name) {
        this(Utils.getApp(), name);
    }

    private SharedPreferences.Editor editor() {
        if (mEditor == null) {
            mEditor = mPreferences.edit();
        }
        return mEditor;
    }

    public void putString(String key, String value) {
        editor().putString(key, value);
    }

    public void putInt(String key, int value) {
        editor().putInt(key, value);
    }

    public void putBoolean(String key, boolean value) {
        editor().putBoolean(key, value);
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public boolean commit() {
        if (mEditor == null) {
            return true;
        }
        boolean done = mEditor.commit();
        mEditor = null;
        return done;
    }
}
