/*
 * Holds one integer, currentNum, which is zero until set.
 */
package com.pojo.meeting;

public class MeetingHeartbeatMolel {

    public int currentNum;


    public int getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
    }
}
