/*
 * Shows a single web page whose address arrives as the "linkUrl" extra set by mStartActivity.
 * initData sets up the WebView and loads the page, and the back key steps through the WebView's
 * history before leaving the screen.
 */
package cn.melrovel.teacherapp.ui.homepage;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.ActivityHomeHtmlBinding;

import com.common.module.base.BaseActivity;

public class HtmlActivity extends BaseActivity<ActivityHomeHtmlBinding> {

    public static void mStartActivity(@NonNull Context context, String linkUrl) {
        Intent intent = new Intent(context, HtmlActivity.class);
        // The extra key must match the one read in initData.
        intent.putExtra("linkUrl", linkUrl);
        context.startActivity(intent);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_home_html;
    }

    @Override
    public void click(View v) {
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        String linkUrl = getIntent().getStringExtra("linkUrl");
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        mVB.webViewHome.setWebViewClient(new WebViewClient());
        WebSettings settings = mVB.webViewHome.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(true); //设置出现缩放工具
        settings.setAllowFileAccess(true);    //允许访问文件
        settings.setJavaScriptEnabled(true);      //启用JS脚本

        mVB.webViewHome.loadUrl(linkUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while the WebView has history; only on the first page
        // does the default back handling close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mVB.webViewHome.canGoBack()) {
            mVB.webViewHome.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
