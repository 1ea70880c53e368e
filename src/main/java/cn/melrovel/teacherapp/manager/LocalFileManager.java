/*
 * Builds the app's cache and storage paths from Android's cache directories or the SD card root,
 * and keeps one fixed APK location under the file cache. Every path is rebuilt on each call from
 * getCachePath or getStoragePath, so results follow the current storage state.
 */
package cn.melrovel.teacherapp.manager;

import android.os.Environment;

import cn.melrovel.teacherapp.app.App;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.common.module.utils.RandomUtil;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 描述：本地文件管理
 */
public class LocalFileManager {
    // 图片文件夹名称
    public static final String IMG_DIR_NAME = "/DCIM/Camera/";

    // 本地文件存储目录
    public static final String FILE_DIR_NAME = "/files/";

    /**
     * 获取缓存路径
     */
    public static String getCachePath() {
        String path;
        // External cache is used when the card is mounted or is built in (not removable);
        // otherwise the internal cache, which needs no storage state.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            path = App.getInstance().getExternalCacheDir().getPath();
        }else {
            path = App.getInstance().getCacheDir().getPath();
        }
        return path;
    }

    /**
     * 取SD卡路径
     */
    public static String getStoragePath() {
        String path = getCachePath();
        // Falls back to the cache path when no SD card is enabled, so callers still get a
        // directory.
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
             path = SDCardUtils.getSDCardPathByEnvironment();
        }
        return path;
    }

    /**
     * 创建图片文件名称
     */
    public static String createImgName() {
        // Yields a month folder plus a random GUID file, shaped like yyyyMM/<guid>.jpg, so each
        // call gives a new name; OssManager uses this same string as the object key.
        return String.format("%s/%s.jpg",
                TimeUtils.getNowString(new SimpleDateFormat("yyyyMM", Locale.getDefault())),
                RandomUtil.getRandomGUID());
    }

    /**
     * 取图片缓存目录
     */
    public static String getImgCachePath() {
        return getCachePath() + File.separator + IMG_DIR_NAME;
    }

    /**
     * 创建图片缓存路径
     */
    public static String createImgCachePath() {
        String dirPath = getImgCachePath();
        String imgFileName = createImgName();
        return dirPath + File.separator + imgFileName;
    }

    /**
     * 取图片存储目录
     */
    public static String getImgStoragePath() {
        // No separator is added here because IMG_DIR_NAME already starts and ends with a slash, so
        // the package name lands directly under it.
        return getStoragePath() + IMG_DIR_NAME + AppUtils.getAppPackageName();
    }

    /**
     * 创建图片存储路径
     */
    public static String createImgStoragePath() {
        // The image name includes its own month subfolder, so the result sits two levels below the
        // package directory.
        return getImgStoragePath() + File.separator + createImgName();
    }

    /**
     * 取文件缓存路径
     */
    public static String getFileCachePath() {
        return getCachePath() + File.separator + FILE_DIR_NAME;
    }

    /**
     * 取文件存储路径
     */
    public static String getFileStoragePath() {
        return getStoragePath() + FILE_DIR_NAME + AppUtils.getAppPackageName();
    }

    //apk
    public static final String APK_DIR_NAME = "apk";
    public static final String APK_FILE_NAME = "youzitong-teacher.apk";

    /**
     * 取apk存储路径
     */
    public static String getApkPath() {
        // The name is fixed, so each download lands on the same file.
        return getFileCachePath() + File.separator + APK_DIR_NAME + File.separator + APK_FILE_NAME;
    }

    /**
     * apk保存
     */
    public static boolean saveApk(InputStream inputStream) {
        // Passing false overwrites rather than appends, replacing any earlier APK; the returned
        // boolean is the write result from FileIOUtils.
        return FileIOUtils.writeFileFromIS(getApkPath(), inputStream, false);
    }

    /**
     * 获取apk
     */
    public static File getApk() {
        return FileUtils.getFileByPath(getApkPath());
    }
}
