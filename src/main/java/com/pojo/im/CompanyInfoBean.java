/*
 * Wraps a list of company memberships, each pairing a company with a department and a position by
 * id and name. Each of the six nested fields is a string with its own getter and setter. The outer
 * class exposes only a getter for the list, so the list itself is filled through the public field.
 */
package com.pojo.im;

import java.util.List;

public class CompanyInfoBean {

    public List<CompanyListBean> companyList;

    /**
     * Returns the stored list itself, or null if none was assigned, so edits made through the
     * result change this object.
     */
    public List<CompanyListBean> getCompanyList() {
        return companyList;
    }

    /**
     * Ids are kept as strings. Nothing here checks that a departmentId or positionId belongs to
     * the companyId stored beside it.
     */
    public static class CompanyListBean {

        public String companyId;
        public String companyName;
        public String departmentId;
        public String departmentName;
        public String positionId;
        public String positionName;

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

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public String getPositionId() {
            return positionId;
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }
    }
}
