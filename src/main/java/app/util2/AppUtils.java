package app.util2;

import android.content.Context;

import app.util.ScreenUtils;

/**
 * Version comparison and dp conversion for the screens.
 */
public class AppUtils {

    /**
     * Compares dotted version names part by part as numbers ("6.10" is newer than "6.9"); a
     * missing part counts as 0. Positive when v1 is newer, negative when older, 0 when equal.
     */
    public static int compareVersion(String v1, String v2) {
        if (v1 == null || v2 == null) {
            return 0;
        }
        String[] a = v1.trim().split("\\.");
        String[] b = v2.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static int parse(String part) {
        String digits = part.replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    public static int dp2px(Context context, int dp) {
        return ScreenUtils.dpToPx(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return ScreenUtils.dpToPx(context, dp);
    }
}
