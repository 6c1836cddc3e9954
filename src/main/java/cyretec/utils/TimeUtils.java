/*
 * Formats and compares times with SimpleDateFormat in the default time zone and locale. Most
 * methods build a new formatter per call, while formatMillis reuses the shared defaultFormat for
 * the standard pattern. The comparison methods check a given millisecond time against the current
 * clock.
 */
package cyretec.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    private static final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat defaultFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    //将 yyyy-MM-dd HH:mm 格式的时间转换为 MM-dd HH:mm 格式
    public static String getShortDateTime(String str_input) {
        // Null or empty input yields an empty string, and so does unparseable input after its
        // stack trace is printed. parse ignores trailing text, so seconds in the input are
        // dropped; an input with month 05, day 07 and time 14:30:59 becomes 05-07 14:30.
        if (!TextUtils.isEmpty(str_input)) {
            SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String date = "";
            try {
                date = formatter.format(formatter1.parse(str_input));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {

                date = formatter.format(formatter1.parse(str_input));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return date;
        } else return "";
    }

    public static enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS_SECOND, MONTH_DAY_HOUR_MIN, YEAR_MONTH, YEAR_MONTH_DAY_HOUR_MIN
    }

    public static String formatTime(long time) {
        return formatMillis(time, null);
    }


    public static String formatMillis(long millis, String format) {
        // The standard pattern shares defaultFormat; any other non-empty pattern gets a fresh
        // formatter, and an invalid one throws IllegalArgumentException from its constructor.
        if (format == null || TextUtils.isEmpty(format) || format.equals("yyyy-MM-dd HH:mm:ss")) {
            return defaultFormat.format(new Date(millis));
        } else {
            return new SimpleDateFormat(format).format(new Date(millis));
        }

    }

    public static String formatNow(String format) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat(format);
        return sDateFormat.format(new Date());
    }

    public static String formatNowMillis(String format) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat(format);
        return sDateFormat.format(new Date().getTime());
    }

    /**
     * Returns only the seconds field of the current time, 0 to 59, not seconds since the epoch.
     */
    public static Long getCurrentSecond() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("ss");
        return Long.valueOf(sDateFormat.format(new Date().getTime()));
    }

    /**
     * Compares WEEK_OF_YEAR, and the times must also lie less than 30 days apart: the same week
     * number comes back only about a year later. Week boundaries follow the default locale's
     * Calendar.
     */
    public static boolean isSameWeek(long time) {
        Calendar calendar = Calendar.getInstance();
        int currentWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        long now = calendar.getTimeInMillis();

        calendar.setTime(new Date(time));
        int paramWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        // The L suffix keeps the product, 2,592,000,000, in long arithmetic, since it exceeds the
        // int range.
        if (paramWeek == currentWeek && Math.abs(now - time) < 30L * 24 * 60 * 60 * 1000) {   //周相同
            return true;
        }

        return false;
    }

    public static boolean isSameMonth(long time) {
        return isSameInPattern(time, "yyyy-MM");
    }

    /**
     * Matching formatted strings mean both times fall in the same unit of the pattern: with
     * yyyy-MM, the 1st and 31st of one month match, while the same month in different years does
     * not.
     */
    public static boolean isSameInPattern(long time, String s) {
        Date param = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(s);
        String paramMonth = sdf.format(param);
        String today = sdf.format(new Date());

        if (paramMonth.equals(today)) {  //按该格式格式化后相同
            return true;
        }
        return false;
    }
}
