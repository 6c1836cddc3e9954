// Stand-in for the Tencent X5 (TBS) web view SDK (com.tencent.smtt.sdk.WebSettings): the settings of the system
// web view underneath. The application cache is gone from current Android, so its two settings are only kept.
package com.tencent.smtt.sdk;

public class WebSettings {
    public static final int LOAD_DEFAULT = android.webkit.WebSettings.LOAD_DEFAULT;
    public static final int LOAD_NO_CACHE = android.webkit.WebSettings.LOAD_NO_CACHE;

    private final android.webkit.WebSettings s;
    private boolean appCacheEnabled;
    private String appCachePath;

    WebSettings(android.webkit.WebSettings settings) {
        this.s = settings;
    }

    public boolean getUseWideViewPort() { return s.getUseWideViewPort(); }
    public void setUseWideViewPort(boolean v) { s.setUseWideViewPort(v); }
    public boolean getLoadWithOverviewMode() { return s.getLoadWithOverviewMode(); }
    public void setLoadWithOverviewMode(boolean v) { s.setLoadWithOverviewMode(v); }
    public void setSupportZoom(boolean v) { s.setSupportZoom(v); }
    public boolean getBuiltInZoomControls() { return s.getBuiltInZoomControls(); }
    public void setBuiltInZoomControls(boolean v) { s.setBuiltInZoomControls(v); }
    public boolean getDisplayZoomControls() { return s.getDisplayZoomControls(); }
    public void setDisplayZoomControls(boolean v) { s.setDisplayZoomControls(v); }
    public boolean getJavaScriptCanOpenWindowsAutomatically() { return s.getJavaScriptCanOpenWindowsAutomatically(); }
    public void setJavaScriptCanOpenWindowsAutomatically(boolean v) { s.setJavaScriptCanOpenWindowsAutomatically(v); }
    public String getDefaultTextEncodingName() { return s.getDefaultTextEncodingName(); }
    public void setDefaultTextEncodingName(String v) { s.setDefaultTextEncodingName(v); }
    public boolean getAllowFileAccess() { return s.getAllowFileAccess(); }
    public void setAllowFileAccess(boolean v) { s.setAllowFileAccess(v); }
    public boolean getDomStorageEnabled() { return s.getDomStorageEnabled(); }
    public void setDomStorageEnabled(boolean v) { s.setDomStorageEnabled(v); }
    public boolean getDatabaseEnabled() { return s.getDatabaseEnabled(); }
    public void setDatabaseEnabled(boolean v) { s.setDatabaseEnabled(v); }
    /**
     * Stored only and never passed to the system settings, whereas X5's WebSettings hands both to
     * the web core beneath it.
     */
    public void setAppCacheEnabled(boolean v) { appCacheEnabled = v; }
    public void setAppCachePath(String v) { appCachePath = v; }
    public int getCacheMode() { return s.getCacheMode(); }
    public void setCacheMode(int v) { s.setCacheMode(v); }
    public boolean getJavaScriptEnabled() { return s.getJavaScriptEnabled(); }
    public void setJavaScriptEnabled(boolean v) { s.setJavaScriptEnabled(v); }
    public boolean getLoadsImagesAutomatically() { return s.getLoadsImagesAutomatically(); }
    public void setLoadsImagesAutomatically(boolean v) { s.setLoadsImagesAutomatically(v); }
}
