/*
 * Builds Retrofit instances for downloads whose OkHttp client reports progress through a
 * DownloadProgressListener interceptor, with the base URL cut down to scheme and host.
 */
package cn.melrovel.teacherapp.network.download;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class DownLoadManager {

    // 连接超时时间（秒）
    private static final int DEFAULT_TIMEOUT = 30;

    /**
     * Creates a new client on each call; read and write timeouts keep OkHttp's defaults.
     */
    public static OkHttpClient getOkHttpClient(DownloadProgressListener listener) {
        // 使用系统默认的证书校验与主机名校验
        return new OkHttpClient.Builder()
                .addInterceptor(new DownloadProgressInterceptor(listener))
                .retryOnConnectionFailure(true)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
    }

    public static Retrofit createRetrofit(Retrofit.Builder builder, String baseUrl, DownloadProgressListener listener) {
        return builder.baseUrl(getHostName(baseUrl))
                .client(getOkHttpClient(listener))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static String getHostName(String url) {
        String head = "";
        int index = url.indexOf("://");
        if (index != -1) {
            head = url.substring(0, index + 3);
            url = url.substring(index + 3);
        }
        index = url.indexOf("/");
        if (index != -1) {
            url = url.substring(0, index + 1);
        }
        return head + url;
    }
}
