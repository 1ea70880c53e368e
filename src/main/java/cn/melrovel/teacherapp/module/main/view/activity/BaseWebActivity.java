/*
 * Shows a web page in a WebView built in code, taking its address from the "web_url" extra that
 * start() puts into the launching Intent. initView creates the WebView, places it in flContent,
 * applies its settings and attaches the view and chrome clients; initData uses mWvContent, so it
 * can only load the URL after that. Subclasses change page handling by assigning mWvContentClient
 * or mWebChromeClient before initView runs, or by overriding the two getDefault factory methods.
 * The chrome client drives the binding's progress bar, and onDestroy tears the WebView down before
 * the base class does.
 */
package cn.melrovel.teacherapp.module.main.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.BaseActivityWebBinding;

import com.common.module.base.BaseActivity;

public class BaseWebActivity extends BaseActivity<BaseActivityWebBinding> {

    protected WebView                 mWvContent;
    protected WebChromeClient         mWebChromeClient;
    protected WebViewClient           mWvContentClient;
    protected String                  url;

    /**
     * Launches this activity with url stored under the "web_url" key, which initData reads back.
     */
    public static void start(@NonNull Context context, String url) {
        Bundle mBundle = new Bundle();
        mBundle.putString("web_url", url);
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }


    @Override
    protected int setContentView() {
        return R.layout.base_activity_web;
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        mWvContent = new WebView(mContext);
        // Index 0 puts the WebView beneath flContent's other children, so views declared in the
        // layout draw over it.
        mVB.flContent.addView(mWvContent, 0);
        mWvContent.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        settingWebView(mWvContent);
        initWebView(mWvContent);
    }

    @Override
    protected void initData() {
        String url = getIntent().getExtras().getString("web_url");
        // A null or empty url leaves the WebView blank.
        if (url != null && url.length() > 0) {
            mWvContent.loadUrl(url);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void click(View view) {
        if (view.getId() == R.id.ibtn_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Before destroy(), the WebView is detached from its parent, given blank content and
        // stripped of its history; the field is then nulled so later calls find no view.
        if (mWvContent != null) {
            ((ViewGroup) mWvContent.getParent()).removeView(mWvContent);
            mWvContent.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);//再加载空的数据
            mWvContent.clearHistory();
            mWvContent.destroy();
            mWvContent = null;
        }
        super.onDestroy();
    }


    @SuppressLint("JavascriptInterface")
    private void settingWebView(WebView mWebView) {
        WebSettings mWebSetting = mWebView.getSettings();
        // JavaScript, DOM storage and databases are on, file access is off, and form data and
        // passwords are not stored.
        mWebSetting.setSaveFormData(false);// 不保存表单数据
        mWebSetting.setAppCacheEnabled(true);
        mWebSetting.setDatabaseEnabled(true);
        mWebSetting.setDomStorageEnabled(true);
        mWebSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebSetting.setJavaScriptEnabled(true);
        mWebSetting.setSavePassword(false);
        mWebSetting.setAllowFileAccess(false);
        // From API 21, compatibility mode lets an HTTPS page load some HTTP subresources such as
        // images.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private void initWebView(WebView mWebView) {
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(true);
        mWebView.setHorizontalScrollbarOverlay(true);
        // Each client is created only while still null, so a client a subclass assigned beforehand
        // is kept.
        if (mWvContentClient == null) {
            mWvContentClient = getDefaultWebViewClient();
        }
        mWebView.setWebViewClient(mWvContentClient);

        if (mWebChromeClient == null) {
            mWebChromeClient = getDefaultWebChromeClient();
        }
        mWebView.setWebChromeClient(mWebChromeClient);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // On API 17 and up, three named JavaScript interfaces are removed from the WebView.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mWebView.removeJavascriptInterface("searchBoxJavaBredge_");
                mWebView.removeJavascriptInterface("accessibility");
                mWebView.removeJavascriptInterface("accessibilityTraversal");
            }
        }
    }

    protected WebViewClient getDefaultWebViewClient() {
        return new BaseWebViewClient();
    }

    protected WebChromeClient getDefaultWebChromeClient() {
        return new BaseWebChromeClient();
    }

    public class BaseWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default implementation cancels the load on an SSL error.
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returning false lets the WebView load every navigated URL itself instead of handing
            // it to another app.
            return false;
        }
    }

    public class BaseWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView paramWebView, int paramInt) {
            // Any exception or error thrown while updating the bar is discarded, so the super call
            // below still runs.
            try {
                // The destroyed check stops updates once the activity is gone; a value of 100
                // hides the bar, and any lower value, such as 40, shows the bar and sets it to
                // that value.
                if (!isDestroyed() && mVB.progress != null) {
                    if (paramInt == 100) {
                        mVB.progress.setVisibility(View.GONE);
                    } else {
                        mVB.progress.setVisibility(View.VISIBLE);
                        mVB.progress.setProgress(paramInt);
                    }
                }
            } catch (Exception e) {
            } catch (Error e) {
            }
            super.onProgressChanged(paramWebView, paramInt);
        }

    }
}
