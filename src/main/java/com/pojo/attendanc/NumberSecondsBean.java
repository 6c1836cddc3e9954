/*
 * A seconds count with year, month and day ints. There are only getters, so the public fields are
 * set directly; all are 0 until then.
 */
package com.pojo.attendanc;

public class NumberSecondsBean {

    public int seconds;
    public int year;
    public int month;
    public int day;

    public int getSeconds() {
        return seconds;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
