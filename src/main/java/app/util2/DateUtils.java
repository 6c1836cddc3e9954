/*
 * Static date helpers: pattern parsing and formatting, second counts as clock strings, a 42-cell
 * month grid for calendar views, day- and month-level comparisons, and stepping a date by months
 * or years. Methods create fresh Calendar or SimpleDateFormat instances per call, so results
 * follow the device's default time zone. nextMonth, nextYear and previousYear also write the
 * result back into the Date passed in.
 */
package app.util2;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class DateUtils {
    static final TimeZone TIME_ZONE = TimeZone.getTimeZone("GMT+8:00");
    static final String dateFormat = "yyyy-MM-dd";
    static final SimpleDateFormat format = new SimpleDateFormat(dateFormat);

    /**
     * Builds a new formatter per call; parse throws ParseException when the start of dateStr does
     * not match formatStr.
     */
    public static Date parseDate(String dateStr, String formatStr) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(formatStr);
        Date date = formatter.parse(dateStr);
        return date;
    }

    public static long parseMillis(String dateStr, String formatStr) throws ParseException {
        Date date = DateUtils.parseDate(dateStr, formatStr);
        if (date == null) {
            return 0;
        }
        long currentTime = DateUtils.toMillis(date);
        return currentTime;
    }

    public static String formatDate(Date date, String formatStr) {
        DateFormat df = new SimpleDateFormat(formatStr);
        return df.format(date);
    }


    public static long toMillis(Date date) {
        return date.getTime();
    }


    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string to epoch milliseconds.
     */
    public static long dateTimeToMillis(String dateStr){
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date = null;

        try {
            date = df.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        long timestamp = cal.getTimeInMillis();


        return timestamp;
    }

    /**
     * Formats seconds as "HH:mm:ss", or "mm:ss" when under an hour.
     */
    public static String formatDuration(long second) {
        long hour = (second / (60 * 60));
        long minute = ((second % (60 * 60)) / 60);
        long sencond = (second % 60);

        if (hour > 0) {
            return padTwoDigits(hour) + ":" + padTwoDigits(minute) + ":" + padTwoDigits(sencond);
        } else {
            return padTwoDigits(minute) + ":" + padTwoDigits(sencond);
        }
    }

    /**
     * Pads 0..9 with a leading zero.
     */
    public static String padTwoDigits(long i) {
        String retStr = "";
        if (i >= 0 && i < 10) {
            retStr = "0" + i;
        } else {
            retStr = i + "";
        }
        return retStr;
    }

    public static String getCurrentDateTime(){
        String pattern = "yyyy-MM-dd HH:mm:ss";
        Date date=new Date();
        date.setTime(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    public static int getYear(Date date){
        if (date == null) return -1;
        Calendar cal=Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.YEAR);
    }

    /**
     * @return month 1..12, or -1 for null
     */
    public static int getMonth(Date date){
        if (date == null) return -1;
        Calendar cal=Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.MONTH)+1;
    }

    /**
     * Builds the 6x7 grid of days shown for a month, padded with days of the previous and next month.
     *
     * @param month  1..12
     */
    public static List<Date> buildCalendarDays(int year, int month) {
        // set(year, month, day) leaves the current time of day from getInstance in place, so every
        // returned Date carries that clock time rather than midnight.
        Calendar calendar=Calendar.getInstance();
        calendar.set(year,month - 1,1);

        List<Date> dates = new ArrayList<>();

        Date[][] days=new Date[6][7];
        int firstWeekDay=calendar.get(Calendar.DAY_OF_WEEK);
        int daysOfMonth = getDaysInMonth(year, month);
        int daysOfLastMonth = getDaysOfPreviousMonth(year, month);

        int dayOfThisMonth = 1;
        int dayOfNextMonth = 1;

        for(int i = 0;i < days.length; i++){
            for(int j = 0;j < days[i].length;j++){
                if (i == 0 &&  j < firstWeekDay - 1){
                    // For January the month index month - 2 is -1, which the lenient Calendar
                    // rolls into December of the previous year. Likewise, the next-month branch
                    // passes 12 for December, which rolls to January of the following year.
                    calendar.set(year,month - 1 - 1,daysOfLastMonth - firstWeekDay + 2 + j);
                }else{
                    if(dayOfThisMonth<=daysOfMonth)
                        calendar.set(year,month - 1,dayOfThisMonth++);
                    else
                        calendar.set(year,month,dayOfNextMonth++);
                }
                Date date = calendar.getTime();
                dates.add(date);
            }
        }
        return dates;
    }

    /**
     * January wraps to December of year - 1.
     */
    public static int getDaysOfPreviousMonth(int year,int month){
        int ndays;
        if(month==1)
            ndays=getDaysInMonth(year-1,12);
        else
            ndays=getDaysInMonth(year,month-1);
        return ndays;
    }

    /**
     * month is 1-based; anything outside 1..12 returns -1.
     */
    public static int getDaysInMonth(int year,int month){
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;

            case 4:
            case 6:
            case 9:
            case 11:
                return 30;

            case 2:
                if (isLeapYear(year)) {
                    return 29;
                } else {
                    return 28;
                }
            default:
                return -1;
        }
    }

    /**
     * Gregorian rule: divisible by 4 but not by 100, or divisible by 400. So 2000 is leap and 1900
     * is not.
     */
    public static boolean isLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    /**
     * Formats seconds as "HH:mm".
     */
    public static String formatHourMinute(int second) {
        long hour = second / 3600;
        long minute = (second % 3600) / 60;
        return padTwoDigits(hour) + ":" + padTwoDigits(minute);
    }

    /**
     * Age in full years for a "yyyy-MM-dd" birth date; -1 when it lies in the future.
     */
    public static int getAge(String dateString) throws ParseException {
        SimpleDateFormat sf = new SimpleDateFormat(dateFormat);
        Date birthDay = sf.parse(dateString);

        Calendar cal = Calendar.getInstance();
        if (cal.getTime().before(birthDay)) {
            ToastUtils.showToast("\u51fa\u751f\u65e5\u671f\u4e0d\u80fd\u665a\u4e8e\u5f53\u524d\u65f6\u95f4");
            return -1;
        }
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        // A birth in month 7 with today in month 6 subtracts one through the else branch; a birth
        // on day 15 with today on day 14 of the same month subtracts one through the inner check.
        int age = yearNow - yearBirth;

        if (monthNow >= monthBirth) {
            if (monthNow == monthBirth && dayOfMonthNow < dayOfMonthBirth && age > 0) {
                age--;
            }

        } else {
            age--;
        }

        return age;
    }

    /**
     * Number of months from the first date to the second; -9999 when either is null.
     */
    public static int monthsBetween(Date clickDate1, Date currentDate) {
        if (clickDate1 == null || currentDate == null) {
            return -9999;
        }
        Calendar calendar = Calendar.getInstance();


        calendar.setTime(clickDate1);
        int year1 = calendar.get(Calendar.YEAR);
        int month1 =  getMonth(clickDate1);

        calendar.setTime(currentDate);
        int year2 = calendar.get(Calendar.YEAR);
        int month2 =   getMonth(currentDate);

        int ret = (year2 - year1) * 12 + (month2 - month1);
        return ret;
    }

    /**
     * Index of the first date on the same day as mSelectDate, or -1.
     */
    public static int indexOfDate(List<Date> dates, Date mSelectDate) {
        if (dates == null || dates.size() == 0 || mSelectDate == null) return -1;
        int cfrom = -1;
        for (int i = 0; i < dates.size(); i++) {
            Date date = dates.get(i);
            if (isSameDay(date, mSelectDate)) {
                cfrom = i;
                break;
            }
        }
        return cfrom;
    }

    /**
     * Both arguments must be non-null, because Calendar.setTime dereferences them.
     */
    public static boolean isSameDay(Date date,Date mSelectDate){
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(mSelectDate);
        boolean isSameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        boolean isSameMonth = isSameYear && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        return isSameMonth && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Each element becomes a new Date, so later in-place changes by nextMonth and similar do not
     * reach the originals; a null list throws.
     */
    public static List<Date> copyDates(List<Date> dates){
        List<Date> copyDates = new ArrayList<>();
        for (int i = 0; i < dates.size();i++){
            Date date = dates.get(i);
            Date copyDate = new Date(date.getTime());
            copyDates.add(copyDate);
        }
        return copyDates;
    }

    /**
     * One month earlier; the passed date is left unchanged.
     */
    public static Date previousMonth(Date mCurrentDate){
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(mCurrentDate);
        calendar.add(Calendar.MONTH, -1);
        return calendar.getTime();
    }

    /**
     * One month later; the passed date is moved as well.
     */
    public static Date nextMonth(Date mCurrentDate){
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(mCurrentDate);
        calendar.add(Calendar.MONTH, 1);
        mCurrentDate.setTime(calendar.getTimeInMillis());
        return calendar.getTime();
    }

    /**
     * Moves the argument too; a February 29 lands on February 28 when the target year is not a
     * leap year.
     */
    public static Date nextYear(Date mCurrentDate){
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(mCurrentDate);
        calendar.add(Calendar.YEAR, 1);
        mCurrentDate.setTime(calendar.getTimeInMillis());
        return calendar.getTime();
    }

    public static Date previousYear(Date mCurrentDate){
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(mCurrentDate);
        calendar.add(Calendar.YEAR, -1);
        mCurrentDate.setTime(calendar.getTimeInMillis());
        return calendar.getTime();
    }

    /**
     * Day-level membership test; returns false for a null or empty list or a null date.
     */
    public static boolean containsDate(List<Date> selectDates, Date mSelectDate) {
        if (selectDates == null || selectDates.size() == 0 || mSelectDate == null) return false;

        boolean isContains = false;
        for (int i = 0; i < selectDates.size(); i++) {
            Date date = selectDates.get(i);
            if (isSameDay(date, mSelectDate)) {
                isContains = true;
                break;
            }
        }
        return isContains;
    }

    public static Date copyDate(Date mSelectDate) {
        return new Date(mSelectDate.getTime());
    }

    /**
     * Midnight of the same day in the default time zone; the argument is not changed.
     */
    public static Date getStartOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * lastMonthDate is passed as the first operand, so the result is negative when its year and
     * month come before those of mCurrentDate.
     */
    public static int compareYearMonth(Date lastMonthDate, Date mCurrentDate){
       return compareDatesByFormat(lastMonthDate,mCurrentDate,"yyyy-MM");
    }

    /**
     * Compares the two dates at the precision of the given format; -1 on null or parse failure.
     */
    public static int compareDatesByFormat(Date mCurrentDate, Date clickDate,String formatYyyyMmDd){
        if (clickDate == null || mCurrentDate == null || TextUtils.isEmpty(formatYyyyMmDd)) return -1;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(clickDate);
        String clickDateStr = DateUtils.formatDate(calendar.getTime(),formatYyyyMmDd);

        Date cdate;
        Date mdate;
        SimpleDateFormat formatter = new SimpleDateFormat(formatYyyyMmDd);

        calendar.setTime(mCurrentDate);
        String mCurrentDateStr = DateUtils.formatDate(calendar.getTime(),formatYyyyMmDd);

        try {
            cdate = formatter.parse(clickDateStr);
            mdate = formatter.parse(mCurrentDateStr);
        } catch (ParseException e) {
            return -1;
        }
        return mdate.compareTo(cdate);
    }

    /**
     * Day precision, so two times on the same day compare as 0.
     */
    public static int compareDays(Date mCurrentDate, Date clickDate){
        return compareDatesByFormat(mCurrentDate,clickDate,"yyyy-MM-dd");
    }
}
