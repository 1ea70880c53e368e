/*
 * Shows an evaluation guide page in a WebView. initView reads an optional "title" extra for the
 * header, and initData loads the "dicNormUrl" extra. When either extra is absent, that part keeps
 * the layout's default.
 */
package cn.melrovel.teacherapp.ui.evaluation;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.ActivityCaseGuidanceBinding;

import com.common.module.base.BaseActivity;

public class EvaluationGuideSecondActivity extends BaseActivity<ActivityCaseGuidanceBinding> {

    @Override
    protected void initView() {
        mVB.setActivity(this);
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        if (title != null) {
            mVB.tvTitle.setText(title);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_case_guidance;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        String dicNormUrl = bundle.getString("dicNormUrl");
        if (dicNormUrl != null) {
            // A plain WebViewClient keeps links followed from the loaded page inside this WebView
            // instead of handing them to another app. JavaScript and DOM storage are enabled for
            // the page's scripts, and file access is allowed.
            WebViewClient webViewClient = new WebViewClient();
            mVB.webViewCase.setWebViewClient(webViewClient);
            WebSettings settings = mVB.webViewCase.getSettings();
            settings.setDomStorageEnabled(true);
            settings.setBuiltInZoomControls(false);// 设置是否缩放
            settings.setAllowFileAccess(true);
            settings.setJavaScriptEnabled(true);
            mVB.webViewCase.loadUrl(dicNormUrl);
        }
    }

    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.relative_back://返回
                finish();
                break;
            default:
                break;
        }
    }
}
