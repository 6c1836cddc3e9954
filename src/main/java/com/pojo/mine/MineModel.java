/*
 * Holds a user's profile summary: name, avatar, status strings, verification counts, role flags, a
 * tag, a permission list and a nested online-status object. Getters and setters touch the same
 * public fields. Several fields have only a getter, so those are written by direct assignment.
 */
package com.pojo.mine;

import java.util.List;

public class MineModel {

    public String userName;
    public String headImg;
    public String realStatus;
    public int staffVerify;
    public int staffInfoCommitCount;
    public String verifyInfo;
    /**
     * All four booleans default to false on a new instance. This includes password, which has a
     * getter but no setter.
     */
    public boolean password;
    public boolean boss;
    public boolean lead;
    public int tag;
    /**
     * Null until set. getPermission returns the stored list itself, so changes made through it
     * show up in this object.
     */
    public List<String> permission;
    public OnLineStatusDtoBean onLineStatusDto;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getRealStatus() {
        return realStatus;
    }

    public void setRealStatus(String realStatus) {
        this.realStatus = realStatus;
    }

    public int getStaffVerify() {
        return staffVerify;
    }

    public int getStaffInfoCommitCount() {
        return staffInfoCommitCount;
    }

    public String getVerifyInfo() {
        return verifyInfo;
    }

    public boolean isPassword() {
        return password;
    }

    public boolean isBoss() {
        return boss;
    }

    public void setBoss(boolean boss) {
        this.boss = boss;
    }

    public boolean isLead() {
        return lead;
    }

    public void setLead(boolean lead) {
        this.lead = lead;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public List<String> getPermission() {
        return permission;
    }

    public void setPermission(List<String> permission) {
        this.permission = permission;
    }

    public OnLineStatusDtoBean getOnLineStatusDto() {
        return onLineStatusDto;
    }

    /**
     * Online status with an id, a name and an image URL; imgUrl has a getter but no setter.
     */
    public static class OnLineStatusDtoBean {

        public String id;
        public String name;
        public String imgUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
