/*
 * Holds a group notice: an id, group name and handling time, plus two boolean flags, read and
 * agree.
 */
package com.pojo.message;

public class GroupNoticeBean {

    public String id;
    public String groupName;
    public String handlerTime;
    public boolean readType;
    public boolean agree;

    public boolean isReadType() {
        return readType;
    }

    public boolean isAgree() {
        return agree;
    }
}
