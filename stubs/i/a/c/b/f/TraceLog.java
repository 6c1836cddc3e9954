// Stand-in for Alibaba AppMonitor's trace log (obfuscated package i.a.c.b.f): writes to the Android log.
package i.a.c.b.f;

import android.util.Log;

import java.util.Arrays;

public class TraceLog {
    public static void log(String tag, Object[] args) {
        Log.d(tag, Arrays.toString(args));
    }
}
