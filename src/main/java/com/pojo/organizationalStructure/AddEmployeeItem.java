/*
 * Holds company, department and position id and name pairs, plus name, status and picture strings,
 * as public fields. The dtoList field holds entries of this same type, so items can nest into a
 * tree. The newAdd flag is set through the seven-argument constructor or setNewAdd.
 */
package com.pojo.organizationalStructure;

import java.util.List;

public class AddEmployeeItem {

    public String id;
    public String name;
    public String companyId;
    public String companyName;
    public String departmentId;
    public String departmentName;
    public String positionId;
    public String positionName;
    public String auditStatus;
    public String headPic;
    /**
     * Never created by this class, so it stays null until assigned.
     */
    public List<AddEmployeeItem> dtoList;
    public boolean newAdd;

    /**
     * Leaves every string and the list null and newAdd false.
     */
    public AddEmployeeItem() {
    }

    public AddEmployeeItem(String companyId, String companyName, String departmentId, String departmentName, String positionId, String positionName, boolean newAdd) {
        this.companyId = companyId;
        this.companyName = companyName;
        this.departmentId = departmentId;
        this.departmentName = departmentName;
        this.positionId = positionId;
        this.positionName = positionName;
        this.newAdd = newAdd;
    }

    public void setNewAdd(boolean newAdd) {
        this.newAdd = newAdd;
    }
}
