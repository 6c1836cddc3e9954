// Stand-in for the face SDK's log printer (its package here is app.face.util.log): writes to the Android log.
package app.face.util.log;

import android.util.Log;

public class LogPrinter {
    public static void v(String tag, String msg) { Log.v(tag, msg); }
    public static void d(String tag, String msg) { Log.d(tag, msg); }
    public static void i(String tag, String msg) { Log.i(tag, msg); }
    public static void w(String tag, String msg) { Log.w(tag, msg); }
    public static void e(String tag, String msg) { Log.e(tag, msg); }
}
