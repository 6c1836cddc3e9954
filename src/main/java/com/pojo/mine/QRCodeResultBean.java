/*
 * Holds a group's id, name and number as strings. groupNumber has a getter but no setter, so it is
 * assigned directly.
 */
package com.pojo.mine;

public class QRCodeResultBean {

    public String groupId;
    public String groupName;
    public String groupNumber;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupNumber() {
        return groupNumber;
    }
}
