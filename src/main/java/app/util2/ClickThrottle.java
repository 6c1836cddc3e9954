package app.util2;

import app.util.ClickFilter;

/**
 * Drops a tap that follows the previous one within half a second (double taps that would open a
 * page or send a request twice); the check is ClickFilter's.
 */
public class ClickThrottle {

    public static final long INTERVAL_MS = 500L;

    public static boolean isFastClick() {
        return ClickFilter.isFastClick(INTERVAL_MS);
    }
}
