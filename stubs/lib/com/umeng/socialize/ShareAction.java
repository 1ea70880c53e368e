// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: builds a share and "sends" it. A web link is handed to WeChat's
// package as a plain-text ACTION_SEND, an image as an image ACTION_SEND of its file; share() tells the listener, when one is set, onStart at
// once and onResult (success) on the main thread's next turn.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final UMShareListener l = listener;
        final SHARE_MEDIA p = platform;
        if (l != null) l.onStart(p);
        Intent send = new Intent(Intent.ACTION_SEND).setPackage("com.tencent.mm");
        if (media instanceof UMWeb) {
            send.setType("text/plain").putExtra(Intent.EXTRA_TEXT, ((UMWeb) media).getUrl());
        } else if (media instanceof UMImage && ((UMImage) media).asFileImage() != null) {
            send.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(((UMImage) media).asFileImage()));
        }
        try {
            if (send.getType() == null) throw new ActivityNotFoundException("nothing to send: " + media);
            activity.startActivity(send);
        } catch (ActivityNotFoundException e) {
            if (l != null) l.onError(p, e);
            return;
        }
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (p == null) {
                    l.onError(null, new IllegalStateException("no platform set"));
                } else {
                    l.onResult(p);
                }
            }
        });
    }
}
