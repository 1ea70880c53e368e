package com.common.module.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import cn.melrovel.teacherapp.R;

/**
 * The loading dialog shown while a request runs. There is one at a time: show() on the context
 * that already shows it does nothing, show() on another context closes the old one first, and
 * dismiss() closes it only for the context that showed it.
 */
public class LoadDialog {

    private static Dialog sDialog;
    private static Context sContext;

    public static synchronized void show(Context context) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (sDialog != null) {
            if (sContext == context && sDialog.isShowing()) {
                return;
            }
            dismissQuietly();
        }
        Dialog dialog = new Dialog(context, R.style.LoadDialog);
        dialog.setContentView(R.layout.common_dialog_load);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        sDialog = dialog;
        sContext = context;
        dialog.show();
    }

    public static synchronized void dismiss(Context context) {
        if (sDialog != null && sContext == context) {
            dismissQuietly();
        }
    }

    private static void dismissQuietly() {
        try {
            if (sDialog.isShowing()) {
                sDialog.dismiss();
            }
        } catch (IllegalArgumentException | IllegalStateException ignored) {
            // The window was already gone with its activity.
        }
        sDialog = null;
        sContext = null;
    }
}
