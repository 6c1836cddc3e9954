package com.pojo.attendanc;

import java.util.Date;

public class CustCalendarDate {

    public int calendarId;
    public int isSelect;
    public Date date;
    public String calendarStatus;

    public void setCalendarId(int calendarId) {
        this.calendarId = calendarId;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setCalendarStatus(String calendarStatus) {
        this.calendarStatus = calendarStatus;
    }
}
