package cn.melrovel.teacherapp.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.lang.reflect.Field;

/**
 * Uploads one picture at a time to Aliyun OSS with the STS credentials that Api getOssKey hands
 * out (the caller fetches them and passes them to getInstance). The picture goes to the same
 * bucket, endpoint and public host as OssManager's default uploads; the listener hears, on the
 * main thread, the public URL of the uploaded picture, or that it failed.
 */
public class AliYunUploadUtil {

    private static final String TAG = "AliYunUploadUtil";

    /**
     * OssManager's default bucket and the public host of its objects; with the setting oss.host
     * (the backend replacement, which keeps these objects at bucket/key) that address.
     */
    private static final String BUCKET = "kafile";
    private static final String FILE_HOST = System.getProperty("oss.host") == null
            ? "https://file.upload-cdn.example/" : System.getProperty("oss.host") + BUCKET + "/";
    /**
     * OssManager's endpoint, used when its own can't be read.
     */
    private static final String DEFAULT_ENDPOINT = "https://oss-cn-beijing.aliyuncs.com/";

    private static AliYunUploadUtil sInstance;

    private final OSS mOss;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnAliYunUploadListener mListener;

    private AliYunUploadUtil(Context context, OSSStsTokenCredentialProvider provider) {
        // The same limits OssManager sets for its client.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        String endpoint = endpoint();
        // To an endpoint given as an IP address the SDK sends the object key alone and this value
        // as the Host header (it has none of its own): the bucket's virtual host, as on OSS's own
        // hosts. Other endpoints ignore it.
        conf.setIpWithHeader(BUCKET + "." + android.net.Uri.parse(endpoint).getEncodedAuthority());
        mOss = new OSSClient(context.getApplicationContext(), endpoint, provider, conf);
    }

    /**
     * The one uploader, now using the given STS credentials (each call replaces the earlier
     * ones; they expire, so callers fetch fresh ones before uploading).
     */
    public static synchronized AliYunUploadUtil getInstance(Context context, String accessKeyId,
                                                            String accessKeySecret, String securityToken) {
        OSSStsTokenCredentialProvider provider =
                new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        if (sInstance == null) {
            sInstance = new AliYunUploadUtil(context, provider);
        } else {
            sInstance.mOss.updateCredentialProvider(provider);
        }
        return sInstance;
    }

    /**
     * OssManager keeps its endpoint in its DEFAULT_HOST field (set from the backend setting when
     * one is given); uploads here read the same value, so both go to one place.
     */
    static String endpoint() {
        try {
            Class<?> manager = Class.forName("cn.melrovel.teacherapp.manager.OssManager");
            Field field = manager.getDeclaredField("DEFAULT_HOST");
            field.setAccessible(true);
            Object value = field.get(null);
            if (value instanceof String && !((String) value).isEmpty()) {
                return (String) value;
            }
        } catch (Exception | LinkageError e) {
            Log.w(TAG, "OssManager endpoint not readable, using the default: " + e);
        }
        return DEFAULT_ENDPOINT;
    }

    /**
     * Who hears about the next uploads; replaces the earlier listener.
     */
    public void setOnAliYunUploadListener(OnAliYunUploadListener listener) {
        mListener = listener;
    }

    /**
     * Uploads the file at localPath as the object objectKey plus the file's extension (".jpg"
     * when it has none). The listener set at this moment is told the result.
     */
    public void asyncUpload(String objectKey, String localPath) {
        final OnAliYunUploadListener listener = mListener;
        if (objectKey == null || objectKey.isEmpty() || localPath == null || !new File(localPath).isFile()) {
            Log.w(TAG, "nothing to upload: " + objectKey + " " + localPath);
            notifyFailure(listener);
            return;
        }
        final String key = objectKey + extension(localPath);
        PutObjectRequest put = new PutObjectRequest(BUCKET, key, localPath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            private long mLastPercent = -1;

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                long percent = totalSize > 0 ? currentSize * 100 / totalSize : 0;
                if (percent != mLastPercent && listener != null) {
                    mLastPercent = percent;
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress();
                        }
                    });
                }
            }
        });
        mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                final String url = FILE_HOST + key;
                if (listener != null) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(url);
                        }
                    });
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                Log.w(TAG, "upload of " + key + " failed: "
                        + (clientException != null ? clientException : serviceException));
                notifyFailure(listener);
            }
        });
    }

    private void notifyFailure(final OnAliYunUploadListener listener) {
        if (listener != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure();
                }
            });
        }
    }

    /**
     * ".png" for "a/b.png", ".jpg" when the name has no extension.
     */
    static String extension(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        if (dot <= 0 || dot == name.length() - 1) {
            return ".jpg";
        }
        return name.substring(dot).toLowerCase();
    }

    /**
     * Told on the main thread how an upload goes.
     */
    public interface OnAliYunUploadListener {
        /**
         * @param objectKey the public URL of the uploaded picture
         */
        void onSuccess(String objectKey);

        void onFailure();

        void onProgress();
    }
}
