/*
 * Shows one picture full screen. mStartActivity stores a string under picUrl, initData loads it
 * into ivLarge with Glide, and a tap on the image closes the screen.
 */
package cn.melrovel.teacherapp.ui.photo;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.PhotoActivityLargeImagePreviewBinding;

import com.bumptech.glide.Glide;
import com.common.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;

/**
 * 查看大图：单张照片全屏显示，可双指缩放，点击图片返回。
 */
public class LargeImagePrviewActivity extends BaseActivity<PhotoActivityLargeImagePreviewBinding> {

    /**
     * Extra key shared by mStartActivity and initData.
     */
    private static final String KEY_URL = "picUrl";

    public static void mStartActivity(@NonNull Context context, String picUrl) {
        Intent intent = new Intent(context, LargeImagePrviewActivity.class);
        intent.putExtra(KEY_URL, picUrl);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.photo_activity_large_image_preview;
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        StatusBarUtil.setTransparent(this);
    }

    @Override
    protected void initData() {
        String picUrl = getIntent().getStringExtra(KEY_URL);
        // Glide.with(this) ties the load to this activity's lifecycle.
        Glide.with(this).load(picUrl).into(mVB.ivLarge);
    }

    @Override
    public void click(View view) {
        switch (view.getId()) {
            // Only a click on the image closes the screen; every other id does nothing.
            case R.id.iv_large:
                finish();
                break;
            default:
                break;
        }
    }
}
