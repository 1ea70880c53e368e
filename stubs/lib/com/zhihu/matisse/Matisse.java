// Stand-in for Matisse (com.zhihu.matisse), which no registry serves: starts the picking screen (MatisseActivity) for a result and reads the
// chosen paths back from the result intent.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public static List<String> obtainPathResult(Intent data) {
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH);
        return paths == null ? new ArrayList<String>() : paths;
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this);
    }

    public static final class SelectionCreator {
        private final Matisse matisse;
        private int maxSelectable = 1;

        SelectionCreator(Matisse matisse) {
            this.matisse = matisse;
        }

        public SelectionCreator countable(boolean countable) {
            return this;
        }

        public SelectionCreator maxSelectable(int maxSelectable) {
            this.maxSelectable = Math.max(1, maxSelectable);
            return this;
        }

        public SelectionCreator capture(boolean enable) {
            return this; // the stand-in's picker takes no photos
        }

        /** Where a photo taken from the picker goes; the stand-in's picker takes no photos. */
        public SelectionCreator captureStrategy(com.zhihu.matisse.internal.entity.CaptureStrategy strategy) {
            return this;
        }

        public void forResult(int requestCode) {
            Intent intent = new Intent(matisse.activity, MatisseActivity.class)
                    .putExtra(MatisseActivity.EXTRA_MAX_SELECTABLE, maxSelectable);
            matisse.activity.startActivityForResult(intent, requestCode);
        }
    }
}
