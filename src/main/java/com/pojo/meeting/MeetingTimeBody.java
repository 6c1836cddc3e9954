/*
 * Carries a pid, an int type, a mid and a long watch time.
 */
package com.pojo.meeting;

public class MeetingTimeBody {

    public String pid;
    public int type;
    public String mid;
    public long watchTime;
}
