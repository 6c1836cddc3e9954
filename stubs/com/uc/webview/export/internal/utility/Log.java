// Stand-in for the UC WebView SDK's log (com.uc.webview.export.internal.utility.Log): writes to the Android log.
package com.uc.webview.export.internal.utility;

public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
