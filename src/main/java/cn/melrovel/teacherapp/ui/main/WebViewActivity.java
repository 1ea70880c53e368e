/*
 * Shows a web page inside the app in a single WebView, with a title bar and a progress bar.
 * Callers start it through mStartActivity, which puts the URL, an optional title and an intercept
 * flag into the intent. initData reads these back, configures the WebView and attaches clients
 * that drive the progress bar and the title, then loads the URL after percent-encoding its
 * characters above 255. Back navigation from the title-bar icon, the back key or onBackPressed
 * walks the WebView history first and finishes the activity only when there is nowhere left to go
 * back.
 */
package cn.melrovel.teacherapp.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.ActivityWebLayoutBinding;

import com.common.module.base.BaseActivity;

public class WebViewActivity extends BaseActivity<ActivityWebLayoutBinding> {
    private static final String URL = "url";
    private static final String TITLE = "title";
    private static final String IS_INTERCEPT = "isIntercept";
    /**
     * The empty-string defaults remain only when the intent carries no extras; Bundle.getString
     * returns null for a missing key.
     */
    private String url = "", title = "";
    /**
     * When true, onKeyDown stops stepping back through page history itself and passes the back key
     * to the default handling.
     */
    private boolean isIntercept = false;

    public static void mStartActivity(@NonNull Context context, @NonNull String url, @Nullable String title, @Nullable boolean isIntercept) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        intent.putExtra(IS_INTERCEPT, isIntercept);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString(URL);
            title = bundle.getString(TITLE);
            isIntercept = bundle.getBoolean(IS_INTERCEPT, false);
        }
        mVB.includeWeb.tvTitle.setText(title);
        mVB.includeWeb.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back one page in history; the activity closes only when the WebView has no
                // earlier page.
                if (mVB.webview.canGoBack()) {
                    mVB.webview.goBack();
                } else {
                    finish();
                }
            }
        });

        WebSettings settings = mVB.webview.getSettings();
        //将图片调整到适合webview的大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置是否支持缩放
        settings.setBuiltInZoomControls(true);
        // Pinch zoom still works through the built-in controls, but the on-screen zoom buttons
        // stay hidden.
        settings.setDisplayZoomControls(false);
        //缩放至屏幕的大小
        settings.setUseWideViewPort(true);
        //自适应屏幕   调整界面到适应屏幕
        settings.setLoadWithOverviewMode(true);
        //开启localStorage存储功能
        settings.setDomStorageEnabled(true);
        //设置是否支持JavaScript
        settings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Lets pages start audio or video without a tap; the setter exists only from API 17
            // on.
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以上以兼容模式加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Lets script open windows through window.open without a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        mVB.webview.getSettings().setDomStorageEnabled(true);
        mVB.webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads in this same WebView. Returning true marks the load as handled
                // here, so no outside app is asked to open it.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                //开始加载时显示进度条
                mVB.pb.setVisibility(View.VISIBLE);
            }

            // Progress is reset to 0 before the bar is hidden, so the next page's bar starts empty
            // instead of at the last value.
            @Override
            public void onPageFinished(WebView view, String url) {
                //设置结束加载函数
                mVB.pb.setProgress(0);
                mVB.pb.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // A failed load resets and hides the bar the same way a finished load does.
                mVB.pb.setProgress(0);
                mVB.pb.setVisibility(View.INVISIBLE);
            }
        });
        mVB.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //设置网页加载进度
                mVB.pb.setProgress(newProgress);
            }


            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's own title is shown only when the intent gave no title (null or
                // empty), so a title passed by the caller always wins.
                if (TextUtils.isEmpty(WebViewActivity.this.title)) {
                    mVB.includeWeb.tvTitle.setText(title);
                }
            }
        });
        // The URL is encoded by utf8URLenCode before loading.
        mVB.webview.loadUrl(utf8URLenCode(url));
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void click(View view) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false after goBack keeps the key away from the default handling, so the
        // activity stays open.
        if (!isIntercept && keyCode == KeyEvent.KEYCODE_BACK && mVB.webview.canGoBack()) { //表示按返回键
            mVB.webview.goBack(); //后退
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds a new string from the URL. Each char from 0 to 255 is copied unchanged, and every
     * other char is converted to its UTF-8 bytes, each written as a percent sign followed by
     * upper-case hex. For example, '€' (U+20AC) encodes to the bytes E2 82 AC and becomes
     * "%E2%82%AC". ASCII characters such as spaces pass through as they are.
     */
    public String utf8URLenCode(String url) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < url.length(); i++) {
            char c = url.charAt(i);
            byte[] b = new byte[0];
            if (c >= 0 && c <= 255) {
                sb.append(c);
            } else {
                try {
                    b = (Character.toString(c)).getBytes("UTF-8");
                } catch (Exception ex) {
                }
                for (int j = 0; j < b.length; j++) {
                    int k = b[j];
                    // Java bytes are signed, so negative values get 256 added to land in 0 to 255;
                    // byte E2 reads as -30, becomes 226, and prints as E2.
                    if (k < 0) k += 256;
                    sb.append("%" + Integer.toHexString(k).toUpperCase());
                }
            }
        }

        return sb.toString();
    }


    @Override
    protected int setContentView() {
        return R.layout.activity_web_layout;
    }

    @Override
    public void onBackPressed() {
        // Same history-first rule as the title-bar back icon.
        if (mVB.webview != null && mVB.webview.canGoBack()) {
            mVB.webview.goBack(); //后退
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy, once the activity has finished with it.
        mVB.webview.destroy();
    }
}
