package cn.melrovel.teacherapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import cn.melrovel.teacherapp.model.Info;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws the long picture of the photo share screen: on white, the date and the message at the
 * top, then every picture of the Info, full width and one under another, saved as a JPEG file.
 * startDraw works on its own thread; the Listener hears the file's path, or the
 * ExceptionListener that it failed, both on the main thread (so they may be set right after
 * startDraw).
 */
public class DrawUtil {

    private static final String TAG = "DrawUtil";
    /**
     * Width of the long picture in pixels.
     */
    static final int WIDTH = 1080;
    private static final int PADDING = 48;
    private static final int GAP = 24;
    /**
     * Above this height the whole picture is drawn narrower, to keep its memory in bounds.
     */
    private static final int MAX_HEIGHT = 16000;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mDate;
    private String mMessage;
    private Info mInfo;
    private Listener mListener;
    private ExceptionListener mExceptionListener;

    public DrawUtil(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * The date line and the message drawn at the top; either may be null or empty.
     */
    public void setDate(String date, String message) {
        mDate = date;
        mMessage = message;
    }

    /**
     * The pictures (file paths or web addresses) to draw, in order.
     */
    public void setData(Info info) {
        mInfo = info;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setExceptionListener(ExceptionListener exceptionListener) {
        mExceptionListener = exceptionListener;
    }

    /**
     * Starts drawing on a new thread.
     */
    public void startDraw() {
        final List<String> paths = new ArrayList<>();
        if (mInfo != null && mInfo.getImageList() != null) {
            paths.addAll(mInfo.getImageList());
        }
        final String date = mDate;
        final String message = mMessage;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String path = draw(paths, date, message);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null) {
                                mListener.onSuccess(path);
                            }
                        }
                    });
                } catch (Exception | OutOfMemoryError e) {
                    Log.e(TAG, "long picture failed", e);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null) {
                                mListener.onFail();
                            }
                            if (mExceptionListener != null) {
                                mExceptionListener.onFail();
                            }
                        }
                    });
                }
            }
        }, "DrawUtil").start();
    }

    /**
     * Draws and saves the picture, returning the file's path.
     */
    String draw(List<String> paths, String date, String message) throws Exception {
        if (paths.isEmpty()) {
            throw new IOException("no pictures");
        }
        List<Bitmap> pictures = new ArrayList<>();
        try {
            for (String path : paths) {
                pictures.add(load(path));
            }

            int width = WIDTH;
            int contentWidth = width - 2 * PADDING;
            TextPaint datePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            datePaint.setColor(Color.parseColor("#333333"));
            datePaint.setTextSize(44);
            datePaint.setTypeface(Typeface.DEFAULT_BOLD);
            TextPaint messagePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            messagePaint.setColor(Color.parseColor("#666666"));
            messagePaint.setTextSize(36);

            StaticLayout dateLayout = TextUtils.isEmpty(date) ? null
                    : new StaticLayout(date, datePaint, contentWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, false);
            StaticLayout messageLayout = TextUtils.isEmpty(message) ? null
                    : new StaticLayout(message, messagePaint, contentWidth, Layout.Alignment.ALIGN_NORMAL, 1.2f, 0f, false);

            int height = PADDING;
            if (dateLayout != null) {
                height += dateLayout.getHeight() + GAP;
            }
            if (messageLayout != null) {
                height += messageLayout.getHeight() + GAP;
            }
            int[] pictureHeights = new int[pictures.size()];
            for (int i = 0; i < pictures.size(); i++) {
                Bitmap b = pictures.get(i);
                pictureHeights[i] = Math.max(1, Math.round((float) contentWidth * b.getHeight() / b.getWidth()));
                height += pictureHeights[i] + (i < pictures.size() - 1 ? GAP : 0);
            }
            height += PADDING;

            float scale = height > MAX_HEIGHT ? (float) MAX_HEIGHT / height : 1f;
            Bitmap out = Bitmap.createBitmap(Math.max(1, Math.round(width * scale)),
                    Math.max(1, Math.round(height * scale)), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            canvas.scale(scale, scale);
            canvas.drawColor(Color.WHITE);

            int y = PADDING;
            if (dateLayout != null) {
                canvas.save();
                canvas.translate(PADDING, y);
                dateLayout.draw(canvas);
                canvas.restore();
                y += dateLayout.getHeight() + GAP;
            }
            if (messageLayout != null) {
                canvas.save();
                canvas.translate(PADDING, y);
                messageLayout.draw(canvas);
                canvas.restore();
                y += messageLayout.getHeight() + GAP;
            }
            Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
            for (int i = 0; i < pictures.size(); i++) {
                Rect dst = new Rect(PADDING, y, PADDING + contentWidth, y + pictureHeights[i]);
                canvas.drawBitmap(pictures.get(i), null, dst, bitmapPaint);
                y += pictureHeights[i] + GAP;
            }

            File file = outputFile();
            OutputStream os = new FileOutputStream(file);
            try {
                if (!out.compress(Bitmap.CompressFormat.JPEG, 90, os)) {
                    throw new IOException("could not write " + file);
                }
            } finally {
                os.close();
                out.recycle();
            }
            return file.getAbsolutePath();
        } finally {
            for (Bitmap b : pictures) {
                b.recycle();
            }
        }
    }

    /**
     * A picture from a file, or through Glide from a web address, at most about WIDTH wide.
     */
    private Bitmap load(String path) throws Exception {
        Bitmap bitmap;
        if (path != null && (path.startsWith("http://") || path.startsWith("https://"))) {
            FutureTarget<Bitmap> target = Glide.with(mContext).asBitmap().load(path).submit();
            try {
                bitmap = target.get();
                // Glide may hand back a pooled bitmap; draw from a copy of our own.
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            } finally {
                Glide.with(mContext).clear(target);
            }
        } else {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (bounds.outWidth / (options.inSampleSize * 2) >= WIDTH) {
                options.inSampleSize *= 2;
            }
            bitmap = BitmapFactory.decodeFile(path, options);
        }
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            throw new IOException("can't read picture " + path);
        }
        return bitmap;
    }

    /**
     * A new file in the phone's camera pictures (DCIM/Camera/&lt;package&gt;), where the saved
     * picture shows in the gallery; in the app's own pictures or cache folder when that can't be
     * written.
     */
    private File outputFile() throws IOException {
        String name = "long_" + System.currentTimeMillis() + ".jpg";
        List<File> dirs = new ArrayList<>();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dirs.add(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    "Camera/" + mContext.getPackageName()));
        }
        File own = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (own != null) {
            dirs.add(own);
        }
        dirs.add(new File(mContext.getCacheDir(), "long_pictures"));
        for (File dir : dirs) {
            if ((dir.isDirectory() || dir.mkdirs()) && dir.canWrite()) {
                File file = new File(dir, name);
                try {
                    if (file.createNewFile() || file.isFile()) {
                        return file;
                    }
                } catch (IOException e) {
                    Log.w(TAG, "can't write in " + dir + ": " + e);
                }
            }
        }
        throw new IOException("no folder to save the long picture in");
    }

    /**
     * Hears the path of the finished picture, or that it could not be made.
     */
    public interface Listener {
        void onSuccess(String path);

        void onFail();
    }

    /**
     * Hears that the picture could not be made.
     */
    public interface ExceptionListener {
        void onFail();
    }
}
