/*
 * Holds one process-wide string setting, empty until set, behind a static getter and setter. The
 * setter throws instead of storing null.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AppSettingsKt {
    @NotNull
    public static String appSetting = "";

    @NotNull
    public static final String getAppSetting() {
        return appSetting;
    }

    public static final void setAppSetting(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        appSetting = str;
    }
}
