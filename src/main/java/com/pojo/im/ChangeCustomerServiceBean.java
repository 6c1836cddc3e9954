/*
 * Holds one person entry for choosing a contact: person and company ids, avatar, user name,
 * department, position and company name, all strings with a getter and setter each. A boolean
 * marks whether the entry is selected. Nothing here validates or links the fields, so any pairing
 * of ids with names is whatever the caller stored.
 */
package com.pojo.im;

public class ChangeCustomerServiceBean {

    public String pid;
    public String companyId;
    public String headPic;
    public String userName;
    public String departmentName;
    public String positionName;
    public String companyName;
    /**
     * This flag has no getter or setter, so it is read and written only as a public field. It
     * starts false.
     */
    public boolean isSelect;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
