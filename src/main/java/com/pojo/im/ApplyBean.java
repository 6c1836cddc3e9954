/*
 * Holds a group id with three integer counts (unhandled, handled and total), each exposed through
 * public fields and plain accessors.
 */
package com.pojo.im;

public class ApplyBean {

    public String groupId;
    public int unHandlerCount;
    public int handlerCount;
    /**
     * This count is stored on its own; nothing here keeps totalCount equal to the sum of the other
     * two.
     */
    public int totalCount;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getUnHandlerCount() {
        return unHandlerCount;
    }

    public void setUnHandlerCount(int unHandlerCount) {
        this.unHandlerCount = unHandlerCount;
    }

    public int getHandlerCount() {
        return handlerCount;
    }

    public void setHandlerCount(int handlerCount) {
        this.handlerCount = handlerCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
