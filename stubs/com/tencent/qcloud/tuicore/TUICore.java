// Stand-in for TUIKit's TUICore (com.tencent.qcloud.tuicore): starts an activity by its simple class name, among the
// activities that the app's manifest declares.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class TUICore {
    private static final String TAG = "TUICore";

    public static void startActivity(String activityName, Bundle param) {
        Context context = ServiceInitializer.getAppContext();
        String className = find(context, activityName);
        if (className == null) {
            Log.w(TAG, "no activity named " + activityName);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, className);
        if (param != null) intent.putExtras(param);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static String find(Context context, String simpleName) {
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            if (activities == null) return null;
            for (ActivityInfo a : activities) {
                if (a.name.equals(simpleName) || a.name.endsWith("." + simpleName)) return a.name;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return null;
    }
}
