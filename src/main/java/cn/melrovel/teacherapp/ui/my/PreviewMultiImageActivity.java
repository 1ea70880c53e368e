/*
 * Shows a swipeable, zoomable gallery of images from a URL list passed in the intent, opening at a
 * chosen index with a 1-based "n/total" counter. start() packs the list and flags into a Bundle,
 * and initData() reads them back, fills mImageUrlList and attaches ImageAdapter to the pager. Each
 * page is a PhotoView whose view id equals its position, so the back key, onBackPressed and the
 * optional tap can find the current page with findViewById(pageIndex). pageIndex is written only
 * by the page-change listener. finishActivity() first animates a zoomed page back to scale 1.0 and
 * closes the screen only when that page is already unzoomed.
 */
package cn.melrovel.teacherapp.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.ActivityPreviewMultiImageBinding;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;
import cn.melrovel.teacherapp.utils.OssUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.common.module.base.BaseActivity;
import com.github.chrisbanes.photoview.PhotoView;
import com.jaeger.library.StatusBarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PreviewMultiImageActivity extends BaseActivity<ActivityPreviewMultiImageBinding> {

    /**
     * Bundle keys written by start() and read by initData(); any caller building its own Intent
     * must use these same keys.
     */
    public static String MULTI_URL = "multi_url";
    public static String TARGET_POSITION = "target_position";
    public static String NO_TITLE = "no_title";
    public static String CAN_CLICK_FINISH = "can_click_finish";
    public static String NEED_SCALE_TYPE = "need_scale_type"; // 需要使ImageView的scalsType等于系统提供的
    private static final float ORIGINAL_SCALE = 1.0f; //PhotoView的原始图片大小比例

    private ArrayList<String> mImageUrlList = new ArrayList<>();
    private int count; //图片总数
    private int pageIndex; //当前pageIndex
    private boolean isNoTitle;
    private boolean isCanClickFinish;
    /**
     * Stays 0 unless the extras say otherwise, so the gallery opens on the first image by default.
     */
    private int targetPosition = 0;
    private boolean isNeedSetScaleType = false; //默认为false

    private ImageAdapter imageAdapter;

    /**
     * The list is cast to Serializable for the Bundle, so its runtime class must implement
     * Serializable (ArrayList does) or the cast throws ClassCastException.
     */
    public static void start(@NonNull Context context, List<String> imageUrlList, int targetPosition, boolean isNeedSetScaleType, boolean isNoTitle, boolean isCanClickFinish) {
        Intent intent = new Intent(context, PreviewMultiImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(MULTI_URL, (Serializable) imageUrlList);
        bundle.putInt(TARGET_POSITION, targetPosition);
        bundle.putBoolean(NEED_SCALE_TYPE, isNeedSetScaleType);
        bundle.putBoolean(NO_TITLE, isNoTitle);
        bundle.putBoolean(CAN_CLICK_FINISH, isCanClickFinish);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_preview_multi_image;
    }

    @Override
    protected void initData() {
        // Tinted before the extras are read, so the status bar colour applies even when there is
        // no bundle and the method returns early.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.contents_text), 0);
        Bundle bundle = getIntent().getExtras();
        // Without extras no adapter is attached and the pager stays empty.
        if (bundle == null) {
            return;
        }
        // start() always stores a list under MULTI_URL; if the extra were missing, addAll would
        // throw NullPointerException.
        List<String> imgUrlList = (List<String>) bundle.getSerializable(MULTI_URL);
        mImageUrlList.addAll(imgUrlList);
        targetPosition = bundle.getInt(TARGET_POSITION);
        isNoTitle = bundle.getBoolean(NO_TITLE);
        // getBoolean defaults to false, so the title bar stays visible unless the flag was set.
        if (isNoTitle) {
            mVB.rlTitle.setVisibility(View.GONE);
        }
        isCanClickFinish = bundle.getBoolean(CAN_CLICK_FINISH);
        isNeedSetScaleType = bundle.getBoolean(NEED_SCALE_TYPE);
        // Cached for the counter text that the page-change listener rebuilds.
        count = mImageUrlList.size();
        // The counter is 1-based, e.g. targetPosition 2 with 5 images shows "3/5".
        String current = (targetPosition + 1) + "/" + count;
        mVB.tvNum.setText(current);
        imageAdapter = new ImageAdapter(this);
        mVB.viewPager.setAdapter(imageAdapter);
        // The listener keeps tvNum and pageIndex in step with the visible page.
        mVB.viewPager.setOnPageChangeListener(pageChangeListener);
        // Keeps up to three pages on each side of the current one attached, so their PhotoViews
        // and zoom states survive short swipes.
        mVB.viewPager.setOffscreenPageLimit(3);
        // Position 0 is already the pager's default and out-of-range values are ignored, so the
        // pager then stays on the first page.
        if (targetPosition > 0 && targetPosition < mImageUrlList.size()) {
            mVB.viewPager.setCurrentItem(targetPosition);
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {
        mVB.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void click(View view) {

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is handled on key-up, and true is returned even when no page view is found,
        // so the key is always consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mVB.viewPager != null) {
                // This lookup works because instantiateItem() sets each PhotoView's id to its page
                // position.
                PhotoView imageView = mVB.viewPager.findViewById(pageIndex);
                finishActivity(imageView);
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 关闭页面
     */
    private void finishActivity(PhotoView targetView) {
        // A null view means the current page isn't attached, and nothing happens.
        if (targetView == null) {
            return;
        }
        // The float comparison is exact, so a page zoomed to 2.5 first animates back to 1.0 and
        // the screen stays open. The next call sees 1.0 and finishes.
        if (targetView.getScale() != ORIGINAL_SCALE) {
            targetView.setScale(ORIGINAL_SCALE, true);
        } else {
            finish();
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Same 1-based format as in initData(), e.g. position 0 of 4 shows "1/4".
            mVB.tvNum.setText((position + 1) + "/" + count);
            pageIndex = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Builds one PhotoView per URL on demand; the view itself serves as the page key object.
     */
    private class ImageAdapter extends PagerAdapter {
        private Context context;

        public ImageAdapter(Context contxt) {
            this.context = contxt;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            // A null or empty list yields zero pages.
            if (mImageUrlList != null && mImageUrlList.size() > 0) {
                return mImageUrlList.size();
            }
            return 0;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same PhotoView that instantiateItem() returned for this page.
            container.removeView((View) object);
        }

        /**
         * 传递创建给定位置的页面
         * @param container 这个是我们创建的页面要放进去的容器
         * @param position  页面创建后要放的位置
         * @return 创建的页面本身
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView imageView = new PhotoView(context);
            String imgUrl = mImageUrlList.get(position);
            //填满容器
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // 当需要将ImageView的scalsType属性设置成和系统提供的一致时
            if (isNeedSetScaleType) {
                // Applied only when requested; otherwise the PhotoView keeps its own default scale
                // type.
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            // Links the view to its position so findViewById(pageIndex) can find the page later.
            imageView.setId(position);
            // The URL is passed through OssUtil.resizeW with the screen width in pixels before the
            // image is loaded.
            ImageLoadUtil.loadImage(imageView, OssUtil.resizeW(imgUrl, ScreenUtils.getScreenWidth()));
            // A tap closes the screen only when the caller asked for it, and goes through the same
            // reset-zoom-first logic as the back key.
            if(isCanClickFinish){
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looks up the page by pageIndex instead of using the tapped view.
                        PhotoView imageView = mVB.viewPager.findViewById(pageIndex);
                        finishActivity(imageView);
                    }
                });
            }
            return imageView;
        }

        /**
         * 刷新时所有页面都重新创建
         * @return POSITION_NONE
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the URL list after the base class has done its teardown.
        mImageUrlList.clear();
    }

    @Override
    public void onBackPressed() {
        // Falls back to default back handling when the current page view isn't found, and
        // otherwise applies the same zoom-then-close rule.
        PhotoView imageView = mVB.viewPager.findViewById(pageIndex);
        if (imageView == null) {
            super.onBackPressed();
            return;
        }
        finishActivity(imageView);
    }

}
