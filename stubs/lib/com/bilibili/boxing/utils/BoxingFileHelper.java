// Stand-in for Boxing (com.bilibili.boxing), which no registry serves: the picker's cache folder.
package com.bilibili.boxing.utils;

import android.content.Context;

import java.io.File;

public class BoxingFileHelper {
    public static final String DEFAULT_SUB_DIR = "/bili/boxing";

    /** The app's external cache dir (else its cache dir) + /bili/boxing, made if missing; null if it can't be. */
    public static String getCacheDir(Context context) {
        if (context == null) {
            return null;
        }
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, DEFAULT_SUB_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir.getAbsolutePath();
    }
}
