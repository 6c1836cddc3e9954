/*
 * Reads the running app's label, version name and debuggable flag for the context's own package.
 * Lookup failures are logged through LogUtil when logging is enabled. They then become "" or
 * false. A null PackageManager makes the name and version methods return null.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.log2.LogUtil;

/**
 * 应用相关工具
 */
public final class PackageUtils {
    public static String getAppName(final Context context) {
        PackageManager pm = null;
        ApplicationInfo applicationInfo = null;
        try {
            pm = context.getPackageManager();
            if (pm == null) {
                return null;
            }
            applicationInfo = pm.getApplicationInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            if (LogUtil.isEnabled()) {
                LogUtil.logThrowable("PackageUtils", e);
            }
        }

        // applicationInfo is only non-null after pm was obtained, so pm is never null here; a
        // failed lookup yields "".
        String applicationName =
                (String) (applicationInfo != null ? pm.getApplicationLabel(applicationInfo) : "");
        return applicationName;
    }

    public static String getAppVersion(final Context context) {
        PackageManager pm = null;
        PackageInfo packageInfo = null;
        String packageVersion = "";
        try {
            pm = context.getPackageManager();
            if (pm == null) {
                return null;
            }
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            if (LogUtil.isEnabled()) {
                LogUtil.logThrowable("PackageUtils", e);
            }
        }
        if (packageInfo != null) {
            // versionName can itself be null when the package declares none, so the result may be
            // null even after a successful lookup.
            packageVersion = packageInfo.versionName;
        }
        return packageVersion;
    }

    public static boolean isDebuggable(final Context context) {
        boolean debuggable = false;

        try {
            ApplicationInfo ainfo = context.getApplicationInfo();
            // FLAG_DEBUGGABLE is set when the package is built as debuggable; any exception while
            // reading it gives false.
            if ((ainfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                debuggable = true;
            }
        } catch (Exception e) {
            debuggable = false;
        }
        return debuggable;
    }
}
