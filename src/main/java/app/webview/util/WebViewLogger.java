/*
 * Static string-building and logging helpers around the imported WebView SDK's Log and UCLogger
 * classes.
 */
package app.webview.util;

import com.uc.webview.export.cyclone.UCLogger;
import com.uc.webview.export.internal.SDKFactory;
import com.uc.webview.export.internal.utility.Log;

public class WebViewLogger {
    public static String concat(String key, String valueStr){ return key + valueStr;}
    /**
     * Writes the throwables to the logger cache under LOG_TAG, then separately returns a new
     * StringBuilder seeded with builder.
     */
    public static StringBuilder printToCache(UCLogger LOGGER, String LOG_TAG, Throwable[] th, String builder) {
        LOGGER.print2Cache(LOG_TAG, th);
        return new StringBuilder(builder);
    }
    public static StringBuilder newBuilder(String s) {
        return new StringBuilder().append(s);
    }
    public static void logLong (String sign , long logInt, String log){
        // Mind the argument order: log is passed as the tag, and sign followed by logInt forms the
        // message.
        Log.d(log, new StringBuilder(sign).append(logInt).toString());
    }
    public static void logText (String sign, String log, String text) {
        // Here text is the tag, and sign followed by log forms the message.
        Log.d(text, new StringBuilder(sign).append(log).toString());
    }
    public static boolean checkFlag(long flag){
        // The if/else returns the same boolean as SDKFactory.c gives for the boxed flag.
        if(SDKFactory.c(Long.valueOf(flag))){
            return true;
        } else {
            return false;
        }
    }

}
