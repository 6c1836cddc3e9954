/*
 * Screen helpers: display size from the default display of the application's WindowManager,
 * dp-to-pixel conversion, an offset derived from the shorter screen side, and per-window
 * brightness.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

/**
 * 屏幕相关工具
 */
public class ScreenUtils {

    /**
     * Example: on a 1080x1920 display at density 3, the shorter side is 1080, half of it is 540,
     * and dpToPx(50) is 150, so the result is 390.
     */
    public static int getHalfScreenOffset(Context context) {
        int width = getDisplayWidth(context);
        int height = getDisplayHeight(context);
        int screenWidth = width;

        // Width and height follow the current orientation, so taking the smaller one gives the
        // same value in portrait and landscape.
        if (height < width) {
            screenWidth = height;
        }

        return screenWidth / 2 - ScreenUtils.dpToPx(context, 50);
    }

    /**
     * 获取屏幕高度
     */
    public static int getDisplayHeight(final Context context) {
        Display mDisplay = null;
        WindowManager mWm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        mDisplay = mWm.getDefaultDisplay();

        int height = mDisplay.getHeight();

        return height;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getDisplayWidth(final Context context) {
        Display mDisplay = null;
        WindowManager mWm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        mDisplay = mWm.getDefaultDisplay();

        int width = mDisplay.getWidth();

        return width;
    }

    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     *
     * @param dipValue dp 值
     */
    public static int dpToPx(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 50 dp at
        // density 2.625 is 131.25, plus 0.5 is 131.75, which truncates to 131.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 调整屏幕亮度
     *
     * @param brightness (0-255)
     */
    public static void setScreenBrightness(final Activity activity, final int brightness) {

        // Values outside 0–255 are ignored silently, with no change and no error.
        if (brightness < 0 || brightness > 255) {
            return;
        }

        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // Maps 0–255 onto the window's 0.0–1.0 brightness (128 gives about 0.502); any failure
            // here is swallowed, leaving brightness unchanged.
            lp.screenBrightness = (float) brightness / (float) 255;
            activity.getWindow().setAttributes(lp);
        } catch (Throwable t) {

        }
    }
}
