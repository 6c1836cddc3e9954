/*
 * Groups three integer status codes that the constructor fills in, taking them in field order;
 * each can later be read or replaced through its accessors or its public field.
 */
package com.pojo.digitalhall;

public class HallStatusCallbackBean {
    public int status;
    public int closeStatus;
    public int closeViewStatus;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCloseStatus() {
        return closeStatus;
    }

    public void setCloseStatus(int closeStatus) {
        this.closeStatus = closeStatus;
    }

    public int getCloseViewStatus() {
        return closeViewStatus;
    }

    public void setCloseViewStatus(int closeViewStatus) {
        this.closeViewStatus = closeViewStatus;
    }

    /**
     * No no-argument constructor exists, so every instance must be created with all three codes
     * supplied.
     */
    public HallStatusCallbackBean(int status, int closeStatus, int closeViewStatus) {
        this.status = status;
        this.closeStatus = closeStatus;
        this.closeViewStatus = closeViewStatus;
    }
}
