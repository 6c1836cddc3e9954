/*
 * Shows a remote file as an HTML preview inside a WebView, with the file's name as the title. init
 * reads the URL and name from the intent and binds the title bar and WebView. initWebView then
 * configures the WebView and loads the URL only when it is http or https, asking the server for an
 * HTML rendering. Navigation away from that page is blocked, and SSL errors cancel the load.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuigroup.R;

public class ChatRecordFileDisplayActivity extends BaseLightActivity {
    public String mFileTitle;
    public String mFileUrl;
    public WebView mWebView;
    public TitleBarLayout mTitleBar;
    public WebSettings settings;
    public int RESULT_CODE_FILE = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_record_file_display);
        ButterKnife.bind(this);
        init();
        initWebView();
    }

    public void init(){
        Intent  intent = getIntent();
        // finish() does not end this method; with no intent the URL stays null, so initWebView
        // later loads nothing.
        if (intent != null){
            mFileUrl = intent.getStringExtra("file_url");
            mFileTitle = intent.getStringExtra("file_name");
        } else {
            finish();
        }
        mTitleBar = findViewById(R.id.group_create_title_bar);
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        mTitleBar.setTitle(mFileTitle, ITitleBarLayout.Position.MIDDLE);
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebView=(WebView)findViewById(R.id.mWebView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    private void initWebView() {
        mWebView.setHorizontalScrollBarEnabled(false);// 水平不显示
        mWebView.setVerticalScrollBarEnabled(false); // 垂直不显示
        mWebView.setBackgroundColor(Color.TRANSPARENT); //设置背景透明
        settings = mWebView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持插件
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        settings.setSupportZoom(true);
        settings.setGeolocationEnabled(true);// 显示定位服务
        settings.setDomStorageEnabled(true);// 支持DOM Storage API
        settings.setJavaScriptEnabled(true);//支持js
        settings.setDatabaseEnabled(true);
        // Mixed content mode exists only from API 21; compatibility mode lets an HTTPS page load
        // some HTTP resources.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true cancels every link or redirect the page starts, so only the page
                // given to loadUrl is shown; loadUrl itself does not pass through this method.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                int i = mWebView.getProgress();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // Any certificate error cancels the request instead of proceeding, so a page with
                // a bad certificate shows nothing.
                handler.cancel();
            }
        });
        //加载url
        if (isWebUrl(mFileUrl)) {
            // The appended query asks the file server for a document preview converted to HTML
            // instead of the raw file.
            mWebView.loadUrl(mFileUrl + "?ci-process=doc-preview&dstType=html");
        }
    }

    private boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }
}
