// Stand-in for Alibaba Cloud real-person verification (com.alibaba.security.realidentity.RPVerify). There is no
// camera or verification cloud here, and the stand-in decides nothing: a verification with a token ends as
// "submitted" (AUDIT_PASS of the capture step), so the app asks its own server, which holds the result for that
// token; one without a token ends as AUDIT_NOT. The listener is called on the main thread.
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class RPVerify {
    private static Context appContext;
    private static String lastToken;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void start(Context context, String verifyToken, RPConfig config, RPEventListener listener) {
        lastToken = verifyToken;
        final RPResult result = TextUtils.isEmpty(verifyToken) ? RPResult.AUDIT_NOT : RPResult.AUDIT_PASS;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onFinish(result, String.valueOf(result.code), result.name());
            }
        });
    }

    /** The token of the last verification started. */
    public static String getLastToken() {
        return lastToken;
    }
}
