/*
 * Carries a pid and a meeting id, both set once through the sole constructor.
 */
package com.pojo.meeting;

public class MeetingHeartbeatBody {

    public String pid;
    public String meetingId;

    public MeetingHeartbeatBody(String pid, String meetingId) {
        this.pid = pid;
        this.meetingId = meetingId;
    }
}
