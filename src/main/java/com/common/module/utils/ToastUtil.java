package com.common.module.utils;

import android.annotation.SuppressLint;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Keeps one shared Toast, so a new message replaces the one on screen instead of queueing behind
 * it.
 */
public class ToastUtil {

    private static Toast mToast;

    @SuppressLint("ShowToast")
    public static void showToast(String msg) {
        try {
            if (mToast == null) {
                mToast = Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT);
            } else {
                mToast.cancel();
                mToast = Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT);
            }
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setText(msg);
            mToast.show();
        } catch (Exception exception) {
            // Fallback for a thread with no Looper: it prepares one and then loops, so this call
            // does not return until that looper is quit.
            Looper.prepare();
            Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
            Looper.loop();
        }
    }

    @SuppressLint("ShowToast")
    public static void showToast(int resId) {
        showToast(Utils.getApp().getString(resId));
    }

    @SuppressLint("ShowToast")
    public static void showToastLong(String msg) {
        try {
            if (mToast == null) {
                mToast = Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_LONG);
            } else {
                mToast.cancel();
                mToast = Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_LONG);
            }
            mToast.setDuration(Toast.LENGTH_LONG);
            mToast.setText(msg);
            mToast.show();
        } catch (Exception exception) {
            Looper.prepare();
            Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
            Looper.loop();
        }
    }

    @SuppressLint("ShowToast")
    public static void showToastInCenter(String msg) {
        showToast(msg);
        // Gravity is set on the shared instance that showToast just created.
        mToast.setGravity(Gravity.CENTER, 0, 0);
    }
}
