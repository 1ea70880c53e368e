/*
 * Writes bitmaps as JPEG files to paths from LocalFileManager, either for the gallery (then
 * announced to the media store) or for a cache, and returns success or the path.
 */
package cn.melrovel.teacherapp.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import cn.melrovel.teacherapp.manager.LocalFileManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SDCardUtils;

/**
 * <p>
 * Description：图片保存工具类
 * </p>
 *
 */

public class ImageFileUtil {

    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        String path = LocalFileManager.createImgStoragePath();
        boolean isSuccess = ImageUtils.save(bmp, path,
                Bitmap.CompressFormat.JPEG);

        // The scan broadcast or direct insert runs whether or not the save succeeded. With no SD
        // card, MediaStore gets its own copy of the bitmap, and the result of that insert is not
        // reflected in the returned value.
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(FileUtils.getFileByPath(path));
            intent.setData(uri);
            context.sendBroadcast(intent);
        } else {
            // 无SD卡时直接插入系统图库
            MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, null, null);
        }

        return isSuccess;
    }

    /**
     * The target path is returned whether or not the save succeeded, so this value alone does not
     * show success.
     */
    public static String saveBitmap(Bitmap bitmap) {
        String path = LocalFileManager.createImgCachePath();
        FileUtils.createOrExistsDir(path);
        ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG);
        return path;
    }
}
