/*
 * Shows a single image full-screen and lets the user jump to asking a question about it. Callers
 * open it through start, which stores an image URL and a resource id as extras. initData reads
 * both back, loads the URL into the image view with a default cover, and keeps the id in sourceId
 * for the ask button. The back button behaves like the system back action.
 */
package cn.melrovel.teacherapp.module.teach.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.TeachActivityPreviewImageBinding;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;

import com.common.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;

public class TeachPreviewImageActivity extends BaseActivity<TeachActivityPreviewImageBinding> {
    private static final String BUNDLE_KEY_URL = "url";
    private static final String BUNDLE_KEY_SOURCE_ID = "source_id";
    private String sourceId;

    /**
     * Puts both values under the same keys that initData reads. resourceId may be null, and it is
     * then passed on as a null id to the question screen.
     */
    public static void start(@NonNull Context context, @NonNull String url, String resourceId) {
        Intent intent = new Intent(context, TeachPreviewImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_SOURCE_ID, resourceId);
        bundle.putString(BUNDLE_KEY_URL, url);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.teach_activity_preview_image;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Tints the status bar with the same red the question screen uses for its enabled publish
        // button, with alpha 0.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.red_FB9C84), 0);
        Bundle bundle = getIntent().getExtras();
        String url = null;
        // With no extras, for example when the screen is not opened through start, no image is
        // loaded and sourceId stays null.
        if (bundle != null) {
            url = bundle.getString(BUNDLE_KEY_URL);
            sourceId = bundle.getString(BUNDLE_KEY_SOURCE_ID);
            ImageLoadUtil.loadImage(mVB.imageIv, url, R.drawable.bg_default_cover);
        }
    }

    @Override
    protected void setListener() {
        mVB.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mVB.ivAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the stored id on, and the question screen sends it as "sourceId" with its
                // search and publish requests.
                TeachPublishQuestionActivity.start(TeachPreviewImageActivity.this, sourceId);
            }
        });
    }

    @Override
    public void click(View v) {

    }
}
