// Stand-in for Boxing's default picking screen (com.bilibili.boxing_impl), which no registry serves:
// lists the device's images (MediaStore); a tap returns that image, as Boxing.getResult reads. With the
// config's crop option, the picked image is cut to the option's aspect ratio around its
// centre, scaled down to its maximum size and written to its destination, which is returned.
package com.bilibili.boxing_impl.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Unlike Boxing's picking screen, this stub shows no thumbnail grid, album list or camera, and it
 * does not pass cropping to the app's crop engine, where the user frames the picture. It lists
 * plain file paths, newest first, and crops at once without asking. The crop keeps the option's
 * aspect ratio and is centred, then shrinks to fit the maximum size. For example, a 4000×3000
 * image with a 1:1 ratio becomes a 3000×3000 cut taken from x = 500. With a maximum width of 1000,
 * that cut is then scaled to 1000×1000.
 */
public class BoxingActivity extends Activity {

    private final ArrayList<String> images = new ArrayList<>();
    private ListView listView;
    private BoxingConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (BoxingConfig) getIntent().getSerializableExtra(Boxing.EXTRA_CONFIG);
        if (config == null) {
            config = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG);
        }
        loadImages();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, images));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<Integer> one = new ArrayList<>();
                one.add(position);
                finishWith(one);
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void loadImages() {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                images.add(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
            }
        } catch (RuntimeException e) {
            // no media provider: nothing to pick
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void finishWith(ArrayList<Integer> positions) {
        ArrayList<BaseMedia> medias = new ArrayList<>();
        for (int position : positions) {
            String path = images.get(position);
            if (config.getCropOption() != null) {
                path = crop(path, config.getCropOption());
            }
            if (path != null) {
                medias.add(new BaseMedia(path));
            }
        }
        setResult(medias.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent().putExtra(Boxing.EXTRA_RESULT, medias));
        finish();
    }

    /** The picked image cut as the option says, at its destination; null when it can't be read or written. */
    private static String crop(String path, BoxingCropOption option) {
        Bitmap src = BitmapFactory.decodeFile(path);
        if (src == null || option.getDestination() == null) {
            return null;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        float ratio = option.getAspectRatioX() > 0 && option.getAspectRatioY() > 0
                ? option.getAspectRatioX() / option.getAspectRatioY() : (float) w / h;
        int cw = Math.min(w, Math.round(h * ratio));
        int ch = Math.min(h, Math.round(cw / ratio));
        Bitmap cut = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
        float scale = 1f;
        if (option.getMaxWidth() > 0 && cw > option.getMaxWidth()) scale = (float) option.getMaxWidth() / cw;
        if (option.getMaxHeight() > 0 && ch * scale > option.getMaxHeight()) scale = (float) option.getMaxHeight() / ch;
        if (scale < 1f) {
            cut = Bitmap.createScaledBitmap(cut, Math.max(1, Math.round(cw * scale)), Math.max(1, Math.round(ch * scale)), true);
        }
        String dest = option.getDestination().getPath();
        try (FileOutputStream out = new FileOutputStream(dest)) {
            cut.compress(dest.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return dest;
    }
}
