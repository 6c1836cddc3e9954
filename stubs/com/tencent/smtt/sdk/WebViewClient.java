// Stand-in for the Tencent X5 (TBS) web view SDK (com.tencent.smtt.sdk.WebViewClient): navigation events from the
// system web view, passed on with the X5 WebView as their view.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient {
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }
}
