package com.common.module.retrofit;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.common.module.utils.UserUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services: Gson for the bodies, the RxJava 1 call adapter for the Observable
 * methods, one shared OkHttp client that sends the signed-in user's token in the "authorization"
 * header. A service is built once per interface and base URL.
 * <p>
 * The system property {@value #SERVER_URL_PROPERTY}, read once, names one server (for example
 * "http://127.0.0.1:8080/") that then replaces every base URL; without it the callers' hosts are
 * used as given.
 */
public class HttpFactory {

    public static final String SERVER_URL_PROPERTY = "server.url";
    private static final int TIMEOUT_SECONDS = 30;

    private static volatile HttpFactory sInstance;

    private final String mServerUrl;
    private final OkHttpClient mClient;
    private final Map<String, Object> mServices = new HashMap<>();

    private HttpFactory() {
        this(System.getProperty(SERVER_URL_PROPERTY));
    }

    /**
     * A factory for the given setting value (null or empty: the callers' hosts stay).
     */
    HttpFactory(String url) {
        if (!TextUtils.isEmpty(url) && !url.endsWith("/")) {
            url = url + "/";
        }
        mServerUrl = TextUtils.isEmpty(url) ? null : url;
        mClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor())
                .build();
    }

    public static HttpFactory getInstance() {
        if (sInstance == null) {
            synchronized (HttpFactory.class) {
                if (sInstance == null) {
                    sInstance = new HttpFactory();
                }
            }
        }
        return sInstance;
    }

    /**
     * The base URL that a service for baseUrl really uses: the setting's server when it is set,
     * else baseUrl itself.
     */
    String baseUrl(String baseUrl) {
        return mServerUrl != null ? mServerUrl : baseUrl;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T create(Class<T> service, String baseUrl) {
        String url = baseUrl(baseUrl);
        String key = service.getName() + "@" + url;
        Object api = mServices.get(key);
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(mClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(service);
            mServices.put(key, api);
        }
        return (T) api;
    }

    /**
     * Adds the stored login token, when there is one, as the "authorization" header.
     */
    private static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String token = Utils.getApp() == null ? null : UserUtil.getToken(Utils.getApp());
            if (!TextUtils.isEmpty(token)) {
                request = request.newBuilder().header("authorization", token).build();
            }
            return chain.proceed(request);
        }
    }
}
