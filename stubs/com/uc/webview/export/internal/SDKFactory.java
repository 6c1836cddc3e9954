// Stand-in for the UC WebView SDK's factory (com.uc.webview.export.internal.SDKFactory): c(flag) says whether a flag
// bit is set in the SDK's flags (none are set, as no UC core is loaded here).
package com.uc.webview.export.internal;

public class SDKFactory {
    public static long flags;

    public static boolean c(Long flag) {
        return flag != null && (flags & flag) != 0;
    }
}
