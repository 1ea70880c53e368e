/*
 * Uploads local images to OSS buckets and emits the public URL of each stored object. Each upload
 * chain first gets temporary STS credentials, either from the cached mOssInfo or from the tool
 * service's getOssKey call. It then compresses the images with Luban and puts each file through
 * the shared OSS client on the IO scheduler. getOssClient reads mOssInfo to load credentials
 * before each put, and a failed put clears that cache so the next chain fetches fresh keys.
 */
package cn.melrovel.teacherapp.manager;

import cn.melrovel.teacherapp.app.App;
import cn.melrovel.teacherapp.model.OssInfoBean;
import cn.melrovel.teacherapp.network.Api;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.common.module.retrofit.BaseModel;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

/**
 * OSS上传文件
 */
public class OssManager {

    private static OssManager mOssManager;

    /**
     * A single OSS client is reused for every upload; init creates it on first need, and each
     * getOssClient call gives it fresh credentials.
     */
    private OSS mOSS;

    /**
     * Cached credentials response. Once it is set, later uploads reuse it until an upload fails,
     * which clears it so the next upload fetches a new key.
     */
    private BaseModel<OssInfoBean> mOssInfo;

    /**
     * The OSS endpoint: the setting oss.endpoint when given (the backend replacement's object
     * store), else Aliyun's host.
     */
    private static String DEFAULT_HOST = System.getProperty("oss.endpoint", "https://oss-cn-beijing.aliyuncs.com/");

    /**
     * Where uploaded objects are read: the setting oss.host when given (the backend replacement,
     * whose store keeps these objects by key, as init's Host header names no bucket), else the
     * buckets' own hosts.
     */
    private static String OBJECT_HOST = System.getProperty("oss.host");

    private OssManager() {
    }

    public static OssManager getInstance() {
        if (mOssManager == null) {
            synchronized (OssManager.class) {
                if (mOssManager == null) {
                    mOssManager = new OssManager();
                }
            }
        }
        return mOssManager;
    }

    /**
     * 初始化
     */
    public void init() {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
        // The SDK sends to an endpoint given as an IP (the replacement at 127.0.0.1) with this Host
        // header, and fails without one.
        java.net.URI endpoint = java.net.URI.create(DEFAULT_HOST);
        if (endpoint.getHost() != null && endpoint.getHost().matches("[0-9.]+")) conf.setIpWithHeader(endpoint.getAuthority());
        // Starts with an empty STSGetter whose token is null; getOssClient swaps in a provider
        // holding real credentials before any put.
        mOSS = new OSSClient(App.getInstance(), DEFAULT_HOST, new STSGetter(), conf);
    }

    /**
     * 上传图片 多张 kafile
     * @param localPaths  需要压缩的图片路径
     * @param urlMap  保存上传成功后的网络图片路径
     */
    public Observable<String> uploadImages(List<String> localPaths, Map<String, String> urlMap) {
        // Defaults to the kafile bucket, whose URLs use the file CDN host.
        return uploadImages("kafile",localPaths,urlMap);
    }

    /**
     * 上传图片 多张
     * @param localPaths  需要压缩的图片路径
     * @param urlMap  保存上传成功后的网络图片路径
     */
    public Observable<String> uploadImages(String bucket,List<String> localPaths, Map<String, String> urlMap) {
        // This one-slot array lets the anonymous callbacks below read the list of paths actually
        // uploaded, since they may only capture effectively final locals; the first step fills it.
        List<String>[] paths = new List[1];
        // Fetches a key only when none is cached. A response with a result is stored in mOssInfo
        // below.
        return (ObjectUtils.isEmpty(mOssInfo) ? Api.Builder.getToolService().getOssKey(new HashMap<>()) : Observable.just(mOssInfo))
                .flatMap(new Func1<BaseModel<OssInfoBean>, Observable<String>>() {
                    @Override
                    public Observable<String> call(BaseModel<OssInfoBean> ossInfo) {
                        // Keeps the response only when it has a result, so a response without
                        // credentials is not cached and the next call asks again.
                        mOssInfo = ossInfo != null && ossInfo.getResult() != null ? ossInfo : null;
                        List<File> listFile = null;
                        try {
                            // Luban compresses the images synchronously on this thread; on an
                            // IOException the error is logged and the original files are uploaded
                            // instead.
                            listFile = Luban.with(App.getInstance()).load(localPaths).get();
                        } catch (IOException e) {
                            Logger.e(e.getMessage());
                        }
                       paths[0] = localPaths;
                        // A null or empty compression result also falls back to the original
                        // paths.
                        if (!ObjectUtils.isEmpty(listFile)) {
                            paths[0] = new ArrayList<>();
                            for (File file : listFile) {
                                paths[0].add(file.getAbsolutePath());
                            }
                        }
                        // Emits each path separately so that every file becomes its own upload
                        // below; an empty localPaths makes the chain complete with no URLs.
                        return Observable.from(paths[0]);
                    }
                }).observeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<String>>() {
                    // Runs on the IO scheduler because of observeOn above. flatMap subscribes to
                    // every upload at once, so puts overlap up to the client's request limit, and
                    // URLs arrive in completion order rather than input order.
                    @Override
                    public Observable<String> call(String filePath) {
                        return Observable.create(new Observable.OnSubscribe<String>() {
                            @Override
                            public void call(Subscriber<? super String> subscriber) {
                                // Fetched per file so the client carries the credentials cached in
                                // mOssInfo at this moment.
                                OSS ossClient = OssManager.getInstance().getOssClient();
                                // A fresh month-prefixed GUID name per file becomes both the
                                // object key and the tail of the URL.
                                String fileName = LocalFileManager.createImgName();
                                PutObjectRequest put = new PutObjectRequest(bucket, fileName, filePath);
                                ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                    @Override
                                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                        // The default URL uses the file host; the switch changes
                                        // it only for the ka-student-pic bucket, and a null bucket
                                        // becomes an empty string, so it keeps the default.
                                        String host = "https://file.upload-cdn.example/" + fileName;
                                        switch (StringUtils.null2Length0(bucket)) {
                                            case "ka-student-pic":
                                                host = "https://pic.upload-cdn.example/" + fileName;
                                                break;
                                            case "kafile":
                                                host = "https://file.upload-cdn.example/" + fileName;
                                                break;
                                        }
                                        // When oss.host is set, it overrides every bucket choice,
                                        // giving that prefix followed by the object key.
                                        if (OBJECT_HOST != null) host = OBJECT_HOST + fileName;

                                        try{
                                            // Maps the original local path to its URL by finding
                                            // this file's index in paths[0] and taking the same
                                            // index in localPaths. If the path is not found, the
                                            // index is -1 and get throws; the exception is only
                                            // logged, so the URL is still emitted but is missing
                                            // from urlMap.
                                            urlMap.put(localPaths.get(paths[0].indexOf(filePath)),host);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                            Logger.e(e.getMessage());
                                        }
                                        subscriber.onNext(host);
                                        subscriber.onCompleted();
                                    }

                                    @Override
                                    public void onFailure(PutObjectRequest request, ClientException e, ServiceException serviceException) {
                                        // Dropping the cached credentials makes the next upload
                                        // call fetch a new key; the whole chain then terminates
                                        // with this error.
                                        mOssInfo = null;
                                        // Prefers the client-side exception and otherwise passes
                                        // on the service exception.
                                        subscriber.onError(e != null ? e : serviceException);
                                    }
                                });
                            }
                        });
                    }
                });
    }

    /**
     * 上传图片 单张
     * @param localPath 需要压缩的图片路径
     */
    public Observable<String> uploadImages(String localPath) {
       return uploadImages("kafile",localPath);
    }

    /**
     * 上传图片 单张
     * @param localPath 需要压缩的图片路径
     */
    public Observable<String> uploadImages(String bucket,String localPath) {
        // Same credential step as the multi-image form: use the cached response if present,
        // otherwise call getOssKey.
        return (ObjectUtils.isEmpty(mOssInfo) ? Api.Builder.getToolService().getOssKey(new HashMap<>()) : Observable.just(mOssInfo))
                .flatMap(new Func1<BaseModel<OssInfoBean>, Observable<String>>() {
                    @Override
                    public Observable<String> call(BaseModel<OssInfoBean> ossInfo) {
                        mOssInfo = ossInfo != null && ossInfo.getResult() != null ? ossInfo : null;
                        String path = localPath;
                        try {
                            // Compresses just this file; on an IOException the original path is
                            // uploaded instead.
                            path = Luban.with(App.getInstance()).get(localPath).getAbsolutePath();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Logger.e(e.getMessage());
                        }
                        // Unlike the multi-image form, nothing records a local-to-URL mapping; on
                        // success the caller receives one URL and then completion.
                        return Observable.just(path);
                    }
                }).observeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String filePath) {
                        return Observable.create(new Observable.OnSubscribe<String>() {
                            @Override
                            public void call(Subscriber<? super String> subscriber) {
                                OSS ossClient = OssManager.getInstance().getOssClient();
                                String fileName = LocalFileManager.createImgName();
                                PutObjectRequest put = new PutObjectRequest(bucket, fileName, filePath);
                                ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                    @Override
                                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                        String host = "https://file.upload-cdn.example/" + fileName;
                                        switch (StringUtils.null2Length0(bucket)) {
                                            case "ka-student-pic":
                                                host = "https://pic.upload-cdn.example/" + fileName;
                                                break;
                                            case "kafile":
                                                host = "https://file.upload-cdn.example/" + fileName;
                                                break;
                                        }
                                        // Same URL choice as the multi-image upload, including the
                                        // oss.host override.
                                        if (OBJECT_HOST != null) host = OBJECT_HOST + fileName;
                                        subscriber.onNext(host);
                                        subscriber.onCompleted();
                                    }

                                    @Override
                                    public void onFailure(PutObjectRequest request, ClientException e, ServiceException serviceException) {
                                        mOssInfo = null;
                                        subscriber.onError(e != null ? e : serviceException);
                                    }
                                });
                            }
                        });
                    }
                });
    }

    /**
     * 获取OSS客户端
     */
    public OSS getOssClient() {
        // Builds the client lazily on first use, so callers need not call init.
        if (ObjectUtils.isEmpty(mOSS)) {
            init();
        }
        // Replaces the credential provider on every call so each put signs with the credentials
        // cached now; it reads mOssInfo, which the upload chains set before reaching this call.
        mOSS.updateCredentialProvider(new STSGetter(mOssInfo.getResult().getCredentials()));
        return mOSS;
    }

    /**
     * Credential provider that hands the SDK a federation token built from the STS fields: access
     * key id, secret, security token and expiration.
     */
    class STSGetter extends OSSFederationCredentialProvider {

        OssInfoBean.CredentialsBean mCredentialsBean;

        public STSGetter(OssInfoBean.CredentialsBean credentialsBean) {
            mCredentialsBean = credentialsBean;
        }

        public STSGetter() {
        }

        @Override
        public OSSFederationToken getFederationToken() {
            if (mCredentialsBean != null) {
                return new OSSFederationToken(mCredentialsBean.getAccessKeyId(),
                        mCredentialsBean.getAccessKeySecret(),
                        mCredentialsBean.getSecurityToken(),
                        mCredentialsBean.getExpiration());
            }
            // The no-argument form used by init has no credentials, so it yields no token until
            // getOssClient installs a provider that has them.
            return null;
        }
    }
}
