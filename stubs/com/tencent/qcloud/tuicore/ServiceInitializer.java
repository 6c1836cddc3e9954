// Stand-in for TUIKit's ServiceInitializer (com.tencent.qcloud.tuicore): hands out the application context.
package com.tencent.qcloud.tuicore;

import android.content.Context;

public class ServiceInitializer {
    private static Context appContext;

    static void init(Context context) {
        if (context != null) appContext = context.getApplicationContext();
    }

    /** The context given at IM login, or else the running application. */
    public static Context getAppContext() {
        if (appContext == null) {
            try {
                init((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null));
            } catch (ReflectiveOperationException ignored) {
            }
        }
        return appContext;
    }
}
