/*
 * Reports whether a click came within filtTime milliseconds of the previous call; the one static
 * timestamp is shared by all callers and updated on every call, filtered or not.
 */
package app.util;

/**
 * 快速按钮点击过滤工具
 */
public final class ClickFilter {
    private static long lastClickTime;

    public static boolean isFastClick(long filtTime) {
        long curClickTime = System.currentTimeMillis();
        boolean isFastDoubleClick = (curClickTime - lastClickTime) < filtTime;
        lastClickTime = curClickTime;
        return isFastDoubleClick;
    }
}
