/*
 * Pairs a display name with an int resource id, both set by the constructor.
 */
package com.pojo.meeting;

public class MeetingMoreBean {

    public String name;
    public int resId;

    public MeetingMoreBean(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }
}
