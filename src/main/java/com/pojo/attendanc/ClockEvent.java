/*
 * Holds one date with two flags. The single constructor sets all three, and afterwards each can be
 * read or changed through the public fields or through the matching accessors.
 */
package com.pojo.attendanc;

import java.util.Date;

public class ClockEvent {

    public boolean isCheckFixed;
    public boolean isRefresh;
    public Date operateDate;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public boolean isCheckFixed() {
        return isCheckFixed;
    }

    public void setCheckFixed(boolean checkFixed) {
        isCheckFixed = checkFixed;
    }

    public Date getOperateDate() {
        return operateDate;
    }

    public void setOperateDate(Date operateDate) {
        this.operateDate = operateDate;
    }

    /**
     * The arguments come in a different order from the fields: the date first, then the check
     * flag, then the refresh flag.
     */
    public ClockEvent(Date operateDate, boolean isCheckFixed, boolean isRefresh) {
        this.isCheckFixed = isCheckFixed;
        this.isRefresh = isRefresh;
        this.operateDate = operateDate;
    }
}
