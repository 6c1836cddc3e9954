package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.util.ScreenUtils;

/**
 * dp and pixel sizes without a Context (the screen's own metrics), and the screen and status bar
 * sizes. dp2px, dip2px, dpToPx, toPx and dp are the callers' names for one conversion.
 */
public class DensityUtil2 {

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int toPx(float dp) {
        return dp2px(dp);
    }

    public static int dp(int dp) {
        return dp2px(dp);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getDisplayWidth(context);
    }

    /** Width and height of the screen in pixels. */
    public static int[] getScreenSize() {
        return new int[]{metrics().widthPixels, metrics().heightPixels};
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
