/*
 * Shows web pages as a stack of WebViews layered inside one FrameLayout. The start method passes a
 * URL and an optional title as extras; initData reads them, sets the header and calls addWeb,
 * which builds a JavaScript-enabled WebView, loads the URL, adds the view on top and records the
 * URL in urlList. A link to a URL not yet in urlList opens as a new WebView above the current one
 * instead of navigating in place. The header back button and the system back key both pop the top
 * WebView while the layout has more than two children, and close the screen otherwise.
 */
package cn.melrovel.teacherapp.module.train.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.TrainActivityCourseDetailBinding;

import com.common.module.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TrainCourseDetailActivity extends BaseActivity<TrainActivityCourseDetailBinding> {
    /**
     * url and title start empty and are replaced from the intent extras in initData; title stays
     * empty or null unless a non-empty title was passed, which is what lets page titles fill the
     * header.
     */
    private String url = "";
    private String title = "";
    /**
     * URLs of the stacked pages in the order they were added; addWeb checks it to skip duplicates
     * and shouldOverrideUrlLoading checks it to decide whether a link opens a new layer.
     */
    private List<String> urlList = new ArrayList<>();
    private int childCount = 0;

    private static final String URL = "url";
    private static final String TITLE = "title";

    /**
     * title may be null, in which case the header later shows the loaded page's own title.
     */
    public static void mStartActivity(@NonNull Context mContext, @NonNull String url, @Nullable String title) {
        Intent intent = new Intent(mContext, TrainCourseDetailActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        ActivityCompat.startActivity(mContext, intent, null);
    }

    @Override
    protected int setContentView() {
        return R.layout.train_activity_course_detail;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Without extras, url stays "" and that empty string is still handed to addWeb.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString(URL);
            title = bundle.getString(TITLE);
        }
        mVB.includeWeb.tvTitle.setText(title);
        mVB.includeWeb.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断当前的Activity中含有多少个WebVIew
                childCount = mVB.flLayout.getChildCount();
                // 如果大于2个 则删除最末位的WebView并且更新UrlList
                if (childCount > 2) {
                    // With 3 children, the view at index 2 (the topmost) is removed along with the
                    // last urlList entry, so that URL can open as a new layer again.
                    mVB.flLayout.removeViewAt(childCount - 1);
                    urlList.remove(urlList.size() - 1);
                } else {
                    finish();
                }
            }
        });
        // 添加一个网页
        addWeb(url);
    }

    /**
     * 添加网页
     *
     */
    private void addWeb(String url) {
        // A fresh WebView per page keeps each earlier page's state underneath, ready to show again
        // when the layer above it is removed.
        WebView wv = new WebView(this);
        WebSettings ws = wv.getSettings();
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setDomStorageEnabled(true);
        ws.setJavaScriptEnabled(true);
        // setMediaPlaybackRequiresUserGesture exists only from API 17, so older devices skip it;
        // false lets media start without a tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ws.setMediaPlaybackRequiresUserGesture(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content mode exists only from API 21; ALWAYS_ALLOW lets an https page load
            // http resources.
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        wv.getSettings().setDomStorageEnabled(true);
        wv.setWebViewClient(new MyWebViewClient());
        wv.setWebChromeClient(new MyWebChromeClient());
        wv.loadUrl(url);
        // Added after the earlier views, the new WebView is the last child and draws above all of
        // them.
        mVB.flLayout.addView(wv);
        // Only first-time URLs are recorded, so a URL already on the stack is not listed twice.
        if (!urlList.contains(url)) {
            urlList.add(url);
        }
        // MATCH_PARENT in both directions makes each layer fully cover the ones beneath it.
        wv.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,                 // 宽度
                FrameLayout.LayoutParams.MATCH_PARENT));// 高度
    }

    @Override
    public void click(View v) {

    }

    @Override
    protected void setListener() {

    }

    // 点击返回按钮的时候 判断FrameLayout中是否含有多个WebView 有的话就移除最上层的WebView
    @Override
    public void onBackPressed() {
        // Same rule as the header back button: pop the top layer above two children, otherwise
        // fall back to the default back handling.
        childCount = mVB.flLayout.getChildCount();
        if (childCount > 2) {
            mVB.flLayout.removeViewAt(childCount - 1);
            urlList.remove(urlList.size() - 1);

        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 自定义WebViewClient
     *
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after addWeb stops the current WebView from navigating, so the link
            // opens on a new layer and the current page stays below; a URL already in urlList
            // loads in the current WebView through the default handling.
            if (!urlList.contains(url)) {
                addWeb(url);
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The progress bar is shown when a load starts, then reset to 0 and hidden on finish
            // or error, so the next load starts from empty.
            mVB.pb.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mVB.pb.setProgress(0);
            mVB.pb.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            mVB.pb.setProgress(0);
            mVB.pb.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * 自定义WebChromeClient
     *
     */
    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100 and is passed to the bar unchanged.
            mVB.pb.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page title fills the header only when no title came with the intent, so a passed
            // title is never overwritten.
            if (TextUtils.isEmpty(TrainCourseDetailActivity.this.title)) {
                mVB.includeWeb.tvTitle.setText(title);
            }
        }
    }
}
