/*
 * Holds a push message's id, type, status and watch count. id and status are boxed, so they can be
 * null, while watchCounts defaults to 0 and has no accessor.
 */
package com.pojo.home;

public class PushMessageBean {

    public Long id;
    public String type;
    public Integer status;
    public int watchCounts;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
