package com.common.module.image.selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;

/**
 * Opens the image picker (Matisse; the caller reads the result with Matisse.obtainPathResult) or
 * the camera (the photo is written to the path the caller gives). Files are shared with the
 * camera through the app's FileProvider, authority "<package>.FileProvider".
 */
public class ImageSelectorHelper {

    private static String authority(Context context) {
        return context.getPackageName() + ".FileProvider";
    }

    /**
     * Picks up to maxCount images from the gallery, without a camera tile.
     */
    public static void start(Activity activity, int requestCode, int maxCount) {
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .countable(maxCount > 1)
                .maxSelectable(maxCount)
                .capture(false)
                .forResult(requestCode);
    }

    /**
     * Picks up to maxCount images, with a tile that takes a new photo. context must be an
     * Activity.
     */
    public static void startWithCamera(Context context, int maxCount, int requestCode) {
        Activity activity = (Activity) context;
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .countable(maxCount > 1)
                .maxSelectable(maxCount)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, authority(activity)))
                .forResult(requestCode);
    }

    /**
     * Takes one photo with the camera app, written to imagePath; the result comes back to the
     * activity under requestCode (RESULT_OK when the photo was taken).
     */
    public static void startCamera(Activity activity, String imagePath, int requestCode) {
        File file = new File(imagePath);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        Uri uri = FileProvider.getUriForFile(activity, authority(activity), file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }
}
