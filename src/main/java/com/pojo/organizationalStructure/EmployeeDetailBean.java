/*
 * Serializable record of staff and company ids, a name, picture, phone and several status strings,
 * an int friendType, boss and self flags, and a list of DtoListBean department and position
 * entries.
 */
package com.pojo.organizationalStructure;

import java.io.Serializable;
import java.util.List;

public class EmployeeDetailBean implements Serializable {

    public String staffId;
    public String staffPid;
    public String companyId;
    public String companyName;
    public String name;
    public String headPic;
    public String phone;
    public String role;
    public String auditStatus;
    public int friendType;
    public boolean boss;
    /**
     * Has a getter but no setter, so the public field is the only way to change it.
     */
    public boolean self;
    public String selfStatus;
    public String editPositionStatus;
    public String editPositionDesc;
    public List<DtoListBean> dtoList;

    public boolean isBoss() {
        return boss;
    }

    public void setBoss(boolean boss) {
        this.boss = boss;
    }

    public boolean isSelf() {
        return self;
    }

    /**
     * Static nested and Serializable, so dtoList serializes with the outer object when the list
     * class allows it.
     */
    public static class DtoListBean implements Serializable {

        public String departmentId;
        public String departmentName;
        public String positionId;
        public String positionName;
    }
}
