/*
 * Holds one calendar entry as two public strings, a time and a status, each also reachable through
 * a plain getter and setter.
 */
package com.pojo.clock;

public class ClockCalendarBean {

    public String time;
    public String status;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
