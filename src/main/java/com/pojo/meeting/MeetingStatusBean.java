/*
 * Holds two int fields, status and reason, each defaulting to 0.
 */
package com.pojo.meeting;

public class MeetingStatusBean {

    public int status;
    public int reason;
}
