package internal.analytics.config;

import java.util.HashSet;
import java.util.Set;

/**
 * The page codes that may be timed while the page-code filter is enabled.
 */
public class PageCodeFilter {

    public static final Set<String> allowedCodes = new HashSet<>();

    public static boolean isAllowed(String pageCode) {
        synchronized (allowedCodes) {
            return allowedCodes.contains(pageCode);
        }
    }
}
