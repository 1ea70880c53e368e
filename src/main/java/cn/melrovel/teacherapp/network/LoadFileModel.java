/*
 * Enqueues an async download of url on the Api service; for an empty or null url nothing happens
 * and the callback never fires.
 */
package cn.melrovel.teacherapp.network;

import android.text.TextUtils;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class LoadFileModel {
    public static void loadPdfFile(String url, Callback<ResponseBody> callbackWrapper) {
        if (!TextUtils.isEmpty(url)) {
            Api.Builder.getService().downloadOfficeFile(url).enqueue(callbackWrapper);
        }
    }

}
