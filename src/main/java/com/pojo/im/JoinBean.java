/*
 * Holds a join request: the requesting account and a list of company, department and position
 * entries for that account.
 */
package com.pojo.im;

import java.util.List;

public class JoinBean {

    /**
     * Getter only; assign the public field directly to change it.
     */
    public String requestAccount;
    public List<RequestCompanyDtoListBean> requestCompanyDtoList;

    public String getRequestAccount() {
        return requestAccount;
    }

    public List<RequestCompanyDtoListBean> getRequestCompanyDtoList() {
        return requestCompanyDtoList;
    }

    /**
     * One company entry of a request; all three strings are public and start as null.
     */
    public static class RequestCompanyDtoListBean {

        public String companyName;
        public String departmentName;
        public String positionName;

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

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }
    }
}
