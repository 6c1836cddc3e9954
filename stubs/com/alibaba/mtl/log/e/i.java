// Stand-in for Alibaba AppMonitor's trace log (com.alibaba.mtl.log.e.i, the library's own obfuscated name): writes
// to the Android log.
package com.alibaba.mtl.log.e;

import android.util.Log;

import java.util.Arrays;

public class i {
    public static void a(String tag, Object... args) {
        Log.d(tag, Arrays.toString(args));
    }
}
