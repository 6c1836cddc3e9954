/*
 * Static logging front end over android.util.Log: each method returns at once while enabled is
 * false, and otherwise writes under the shared tag with the message prefixed by the module name
 * and "#".
 */
package app.log2;

import android.util.Log;

public class LogUtil {

    /**
     * Public and mutable, so a reassignment changes the tag of every later log call from any
     * class.
     */
    public static String tag = "RPVerify";

    public static boolean enabled;

    static {
        enabled = true;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void logDebug(String module, String msg) {
        if (!enabled) return;

        // Split long messages into 4000-character chunks
        if (msg.length() > 4000) {
            // Example: a 9000-character message is logged as three chunks starting at 0, 4000 and
            // 8000, of lengths 4000, 4000 and 1000, each with the module prefix; a message of
            // exactly 4000 characters takes the single-call branch below.
            for (int i = 0; i < msg.length(); i += 4000) {
                if (i + 4000 < msg.length()) {
                    Log.d(tag, module + "#" + msg.substring(i, i + 4000));
                } else {
                    Log.d(tag, module + "#" + msg.substring(i, msg.length()));
                }
            }
        } else {
            Log.d(tag, module + "#" + msg);
        }
    }


    public static void logInfo(String module, String msg) {
        if (!enabled) return;
        Log.i(tag, module + "#" + msg);
    }

    public static void logErrorWithThrowable(String module, String msg, Throwable t) {
        if (!enabled) return;
        Log.e(tag, module + "#" + msg, t);
    }

    public static void logThrowable(String module, Throwable t) {
        if (!enabled) return;
        // Unlike the other methods, the module is passed alone, without a "#" suffix.
        Log.e(tag, module, t);
    }

    public static void logError(String s, String message) {
        if (!enabled) return;
        Log.e(tag, s + "#" + message);
    }

    public static void logWarn(String s, String message) {
        if (!enabled) return;
        Log.w(tag, s + "#" + message);
    }

    public static void logVerbose(String s, String message) {
        if (!enabled) return;
        Log.v(tag, s + "#" + message);
    }

}
