/*
 * One day of a calendar: an int calendarId, an int isSelect, a Date, and a calendarStatus string,
 * each with a getter and setter.
 */
package com.pojo.attendanc;

import java.util.Date;

public class CustCalendarDate {

    public int calendarId;
    /**
     * isSelect is an int, not a boolean, and starts at 0; this class does not define what its
     * values mean.
     */
    public int isSelect;
    public Date date;
    public String calendarStatus;

    public int getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(int calendarId) {
        this.calendarId = calendarId;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getCalendarStatus() {
        return calendarStatus;
    }

    public void setCalendarStatus(String calendarStatus) {
        this.calendarStatus = calendarStatus;
    }
}
