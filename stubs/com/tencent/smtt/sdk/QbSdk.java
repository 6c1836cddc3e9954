// Stand-in for the Tencent X5 (TBS) web view SDK (com.tencent.smtt.sdk.QbSdk). The X5 core is never downloaded
// here (the WebView stand-in uses the system web view); the settings are kept.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class QbSdk {
    static final Map<String, Object> settings = new HashMap<>();
    static boolean downloadWithoutWifi;
    static boolean autoCreateX5Webview = true;
    static TbsListener tbsListener;

    public static void setTbsListener(TbsListener listener) {
        tbsListener = listener;
    }

    public static void initTbsSettings(Map<String, Object> map) {
        if (map != null) {
            settings.putAll(map);
        }
    }

    public static void setDownloadWithoutWifi(boolean allowed) {
        downloadWithoutWifi = allowed;
    }

    public static void disableAutoCreateX5Webview() {
        autoCreateX5Webview = false;
    }

    /** Drops the X5 core and its settings. */
    public static void reset(Context context) {
        settings.clear();
        TbsDownloader.downloaded = false;
    }
}
