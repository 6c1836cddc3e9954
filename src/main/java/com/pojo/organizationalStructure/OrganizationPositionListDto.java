/*
 * Groups a sign flag with two separate lists. dtoList holds DtoListBean entries with id, uid, pid,
 * name, picture, company, department, position and status strings; depList holds DepListBean
 * entries with a department id and name, an int sum and a lead flag. Nothing in the class links
 * the two lists, and both stay null until assigned.
 */
package com.pojo.organizationalStructure;

import java.util.List;

public class OrganizationPositionListDto {

    /**
     * Starts false and has a getter but no setter.
     */
    public boolean sign;
    public List<DtoListBean> dtoList;
    public List<DepListBean> depList;

    public boolean isSign() {
        return sign;
    }

    /**
     * No setter; this list is filled only by assigning the field.
     */
    public List<DtoListBean> getDtoList() {
        return dtoList;
    }

    public List<DepListBean> getDepList() {
        return depList;
    }

    /**
     * Replaces the stored reference; the previous list is left as it was.
     */
    public void setDepList(List<DepListBean> depList) {
        this.depList = depList;
    }

    public static class DepListBean {

        public String departmentId;
        public String departmentName;
        /**
         * Default 0; there is no accessor, so read and write the field directly.
         */
        public int sum;
        public boolean lead;

        public boolean isLead() {
            return lead;
        }

        public void setLead(boolean lead) {
            this.lead = lead;
        }
    }

    public static class DtoListBean {

        public String id;
        /**
         * Unlike id and pid, uid has no accessors and is used only as a public field.
         */
        public String uid;
        public String pid;
        public String name;
        public String headPic;
        public String companyId;
        public String companyName;
        public String departmentId;
        public String positionName;
        public String auditStatus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        /**
         * Read-only accessor; auditStatus has no setter.
         */
        public String getAuditStatus() {
            return auditStatus;
        }
    }
}
