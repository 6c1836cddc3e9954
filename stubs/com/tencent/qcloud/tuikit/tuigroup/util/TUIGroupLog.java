// Stand-in for TUIGroup's TUIGroupLog (com.tencent.qcloud.tuikit.tuigroup.util): logs under a TUIGroup prefix.
package com.tencent.qcloud.tuikit.tuigroup.util;

import android.util.Log;

public class TUIGroupLog {
    public static void e(String tag, String msg) {
        Log.e("TUIGroup-" + tag, msg);
    }
}
