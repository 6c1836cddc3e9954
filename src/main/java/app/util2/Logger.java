package app.util2;

import app.log2.LogUtil;

/**
 * The app's log calls by level; they go to LogUtil, which writes module#message lines.
 */
public class Logger {

    public static void debug(String tag, String msg) {
        LogUtil.logDebug(tag, msg);
    }

    public static void info(String tag, String msg) {
        LogUtil.logInfo(tag, msg);
    }

    public static void warn(String tag, String msg) {
        LogUtil.logWarn(tag, msg);
    }

    public static void error(String tag, String msg) {
        LogUtil.logError(tag, msg);
    }
}
