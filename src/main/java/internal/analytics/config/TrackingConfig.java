package internal.analytics.config;

/**
 * Settings of page timing: a visit is reported only when it lasted at least the minimum and less
 * than the maximum session duration (milliseconds), and with the page-code filter enabled only
 * for the codes PageCodeFilter allows.
 */
public class TrackingConfig {

    public long minSessionDuration = 1000L;
    public long maxSessionDuration = 6L * 60 * 60 * 1000;
    public boolean pageCodeFilterEnabled = false;

    public long getMinSessionDuration() {
        return minSessionDuration;
    }

    public long getMaxSessionDuration() {
        return maxSessionDuration;
    }

    public boolean isPageCodeFilterEnabled() {
        return pageCodeFilterEnabled;
    }
}
