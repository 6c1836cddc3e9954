/*
 * Holds six unread counters as plain ints: one for group chat plus file, means, notice, system and
 * group-notice sums, each with a getter and setter.
 */
package com.pojo.message;

public class UnReadBean {

    public int groupUnReadCount; // 群聊未读消息数

    /**
     * Each counter is zero when unset, and no total across the counters is computed here.
     */
    public int fileSum;

    public int meansSum;

    public int noticeSum;

    public int systemSum;

    public int groupNoticeSum;

    /**
     * The setters accept any int, including negatives, and nothing clamps the counts.
     */
    public int getGroupUnReadCount() {
        return groupUnReadCount;
    }

    public void setGroupUnReadCount(int groupUnReadCount) {
        this.groupUnReadCount = groupUnReadCount;
    }

    public int getFileSum() {
        return fileSum;
    }

    public void setFileSum(int fileSum) {
        this.fileSum = fileSum;
    }

    public int getMeansSum() {
        return meansSum;
    }

    public void setMeansSum(int meansSum) {
        this.meansSum = meansSum;
    }

    public int getNoticeSum() {
        return noticeSum;
    }

    public void setNoticeSum(int noticeSum) {
        this.noticeSum = noticeSum;
    }

    public int getSystemSum() {
        return systemSum;
    }

    public void setSystemSum(int systemSum) {
        this.systemSum = systemSum;
    }

    public int getGroupNoticeSum() {
        return groupNoticeSum;
    }

    public void setGroupNoticeSum(int groupNoticeSum) {
        this.groupNoticeSum = groupNoticeSum;
    }
}
