/*
 * Holds one participant's status values: several integer codes, a pause flag and a staff text,
 * each readable through public fields or plain accessors.
 */
package com.pojo.meeting;

public class MeetingUserStatusBean {

    /**
     * The int codes without an initializer start at zero, and the flag starts at false, when never
     * set.
     */
    public int silentStatus;
    public int leaveStatus;
    public boolean isPause;
    public String staffStructure;
    public int anchorCameraStatus;
    /**
     * This field and sharedScreenState start at -1 rather than Java's default 0, so a reader can
     * tell a value that was never assigned from an assigned zero.
     */
    public int maxEnterNum = -1;
    public int sharedScreenState = -1;

    public int getSilentStatus() {
        return silentStatus;
    }

    public void setSilentStatus(int silentStatus) {
        this.silentStatus = silentStatus;
    }

    public int getLeaveStatus() {
        return leaveStatus;
    }

    public void setLeaveStatus(int leaveStatus) {
        this.leaveStatus = leaveStatus;
    }

    public boolean isPause() {
        return isPause;
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }

    public String getStaffStructure() {
        return staffStructure;
    }

    public void setStaffStructure(String staffStructure) {
        this.staffStructure = staffStructure;
    }

    public int getAnchorCameraStatus() {
        return anchorCameraStatus;
    }

    public void setAnchorCameraStatus(int anchorCameraStatus) {
        this.anchorCameraStatus = anchorCameraStatus;
    }

    public int getMaxEnterNum() {
        return maxEnterNum;
    }

    /**
     * There is no range check here, so any int can be stored, including -1 again.
     */
    public void setMaxEnterNum(int maxEnterNum) {
        this.maxEnterNum = maxEnterNum;
    }

    public int getSharedScreenState() {
        return sharedScreenState;
    }

    public void setSharedScreenState(int sharedScreenState) {
        this.sharedScreenState = sharedScreenState;
    }
}
