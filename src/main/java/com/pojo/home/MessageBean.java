/*
 * Holds one message's id, int type, description and real status. Only id and realStatus have
 * setters, and messageType is 0 when never set.
 */
package com.pojo.home;

public class MessageBean {

    public String id;
    public int messageType;
    public String messageDesc;
    public String realStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getMessageDesc() {
        return messageDesc;
    }

    public String getRealStatus() {
        return realStatus;
    }

    public void setRealStatus(String realStatus) {
        this.realStatus = realStatus;
    }
}
