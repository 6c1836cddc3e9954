/*
 * Holds two counts, unread and waiting, kept as strings rather than numbers, so any numeric use
 * needs parsing by the caller.
 */
package com.pojo.home;

public class OAWaitcountBean {
      public String unRedCount;
      public String waitCount;

    public String getUnRedCount() {
        return unRedCount;
    }

    public void setUnRedCount(String unRedCount) {
        this.unRedCount = unRedCount;
    }

    public String getWaitCount() {
        return waitCount;
    }

    public void setWaitCount(String waitCount) {
        this.waitCount = waitCount;
    }
}
