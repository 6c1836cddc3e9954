/*
 * Small string helpers for logging: newBuilder seeds a StringBuilder with a prefix.
 */
package app.log;

import com.tencent.qcloud.tuikit.tuicallengine.impl.base.TUILog;

public class LogUtils {
    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }


    public static void logError(String tag, int line, String method, String message, String logTag) {
        StringBuilder builder = (new StringBuilder()).append(tag);
        builder.append(line);
        builder.append(method);
        builder.append(message);
        TUILog.e(logTag, builder.toString());
    }
}
