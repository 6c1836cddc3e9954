/*
 * Reply holding a list of companies. Each entry gives companyId, companyName and departmentName as
 * strings, with a getter and setter for each. Every field is public and stays null until it is
 * set.
 */
package com.pojo.attendanc;

import java.util.List;

public class AllCompanyByStaffBean {

    /**
     * This list is null until it is assigned, so callers must check for null before iterating it.
     */
    public List<CompanyDtoListBean> companyDtoList;

    public List<CompanyDtoListBean> getCompanyDtoList() {
        return companyDtoList;
    }

    public static class CompanyDtoListBean {

        public String companyId;
        public String companyName;
        public String departmentName;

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

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }
    }
}
