// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: an image to share, from a file, a URL, a resource or a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends BaseMediaObject {

    public enum CompressStyle { QUALITY }

    public CompressStyle compressStyle;

    private final Object source;

    public UMImage(Context context, File file) {
        this.source = file;
    }

    public UMImage(Context context, String url) {
        this.source = url;
    }

    public UMImage(Context context, int resId) {
        this.source = resId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.source = bitmap;
    }

    /** The image's file, or null when it was made from something else. */
    public File asFileImage() {
        return source instanceof File ? (File) source : null;
    }
}
