/*
 * Shows short or long toasts through the application context from Utils.getApp(), keeping the
 * latest Toast in one static field so each new message cancels the previous one before showing. If
 * building or showing throws, a fresh toast is posted to the main looper instead.
 */
package com.common.module.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUtil {

    /**
     * Shared by showToast and showToastLong; each replaces it with a new Toast after cancelling
     * the old one.
     */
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
            // Fallback for a thread with no Looper: the toast is posted to the main thread, so
            // this call returns at once.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show());
        }
    }

    @SuppressLint("ShowToast")
    public static void showToast(int resId) {
        // The string lookup runs before showToast's try block, so an unknown resId throws to the
        // caller.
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
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_LONG).show());
        }
    }

    @SuppressLint("ShowToast")
    public static void showToastInCenter(String msg) {
        showToast(msg);
        // Gravity is set on whatever Toast mToast holds after the call above, once show() has
        // already been called on it.
        mToast.setGravity(Gravity.CENTER, 0, 0);
    }
}
