/*
 * debug and info each check their enable flag first, then build a tag from the caller's stack
 * frame through callerFrame and buildTag. The message goes to listener when one is set, and to
 * android.util.Log otherwise. Every setting is a public static field shared by all callers.
 */
package app.log3;

import android.text.TextUtils;
import android.util.Log;

/**
 * Logger that tags each message with the class, method and line number of its caller.
 */
public class AppLogger {
    public static String tagPrefix = "";
    public static boolean debugEnabled = true;
    public static boolean infoEnabled = true;
    public static LogListener listener;

    public interface LogListener {
        void d(String tag, String text);
        void i(String tag, String text);
    }

    public static String buildTag(StackTraceElement element) {
        var tag = "%s.%s(L:%d)";
        var classNameInfo = element.getClassName();
        classNameInfo = classNameInfo.substring(classNameInfo.lastIndexOf(".") + 1);
        tag = String.format(tag, classNameInfo, element.getMethodName(), element.getLineNumber());
        // With tagPrefix "App" the tag becomes App:Foo.bar(L:42); an empty or null prefix leaves
        // it unchanged.
        tag = TextUtils.isEmpty(tagPrefix) ? tag : (tagPrefix + ':' + tag);
        return tag;
    }

    public static void debug(String msg) {
        if (!debugEnabled) return;

        var tag = buildTag(callerFrame());
        if (listener != null) {
            listener.d(tag, msg);
        } else {
            Log.d(tag, msg);
        }
    }

    public static void info(String msg) {
        if (!infoEnabled) return;

        var tag = buildTag(callerFrame());
        if (listener != null) {
            listener.i(tag, msg);
        } else {
            Log.i(tag, msg);
        }
    }

    /**
     * The fixed index only holds while callerFrame is called directly from debug or info; an extra
     * wrapper call in between would shift it to the wrong frame.
     */
    public static StackTraceElement callerFrame() {
        // frame of the code that called debug() or info()
        return Thread.currentThread().getStackTrace()[4];
    }
}
