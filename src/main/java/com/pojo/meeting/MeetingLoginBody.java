/*
 * Carries a uid, a meeting id and a boolean operation type, which starts false.
 */
package com.pojo.meeting;

public class MeetingLoginBody {

    public String uid;
    public String meetingId;
    public boolean operationType;

    public boolean isOperationType() {
        return operationType;
    }

    public void setOperationType(boolean operationType) {
        this.operationType = operationType;
    }
}
