package uni.UNIA9C3C07.activity.home;

import android.os.Bundle;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.za.lib.ui.kit.BaseActivity;

import uni.UNIA9C3C07.R;

/**
 * The document preview of the OA and service-provider pages: shows the page at the "url" extra
 * (the file's address with the HTML preview query).
 */
public class FileWebView extends BaseActivity {

    public WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        mWebView = findViewById(R.id.mWebView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }
}
