/*
 * Fills a single int id into the given String.format pattern.
 */
package app.log3;

public class FormatUtils {
    public static String format(String format, int id){
        return String.format(format, id);
    }
}
