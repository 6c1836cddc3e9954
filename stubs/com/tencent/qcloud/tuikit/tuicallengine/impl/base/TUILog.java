// Stand-in for TUICallEngine's TUILog (com.tencent.qcloud.tuikit.tuicallengine.impl.base): logs errors.
package com.tencent.qcloud.tuikit.tuicallengine.impl.base;

import android.util.Log;

public class TUILog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
