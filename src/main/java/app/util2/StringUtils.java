package app.util2;

public class StringUtils {
    /**
     * Returns "" for null, blank or "null" (any case), else the string itself.
     */
    public static String nullToEmpty(String str) {
        // "null" matches in any case here but only lowercase in isValid, so "NULL" becomes "" here
        // yet is valid there; " null " with spaces is kept.
        if (str == null || "".equals(str.trim()) || "null".equals(str.toLowerCase())) {
            return "";
        } else {
            return str;
        }
    }

    /**
     * Returns true when the string is not null, not blank and not "null".
     */
    public static boolean isValid(String str) {
        if (str == null || "".equals(str.trim()) || "null".equals(str)) {
            return false;
        } else {
            return true;
        }
    }

}
