/*
 * Holds a name, head image, mobile, two ints and a boss flag, plus three nested parts: a
 * UserPCStatusBean with a name and image URL, a PartnerRelBean with an id and remark, and a list
 * of ListBean. Each ListBean names a company and holds its own list of CompanyListBean department
 * and position pairs, so the data has two levels of lists.
 */
package com.pojo.organizationalStructure;

import java.util.List;

public class StaffCompanyInfoBean {

    public String name;
    public String headImg;
    public String mobile;
    /**
     * tag and friendType have no accessors and both default to 0.
     */
    public int tag;
    public int friendType;
    public boolean boss;
    /**
     * Both nested objects stay null until assigned; the class never creates them.
     */
    public UserPCStatusBean userPCStatus;
    public PartnerRelBean partnerRel;
    public List<ListBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public boolean isBoss() {
        return boss;
    }

    public void setBoss(boolean boss) {
        this.boss = boss;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        public String companyName;
        /**
         * Same field name as the outer list, but its elements are CompanyListBean rather than
         * ListBean.
         */
        public List<CompanyListBean> list;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public List<CompanyListBean> getList() {
            return list;
        }

        public static class CompanyListBean {

            public String departmentName;
            public String positionName;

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

    /**
     * No methods; id and remark are read and written as public fields.
     */
    public static class PartnerRelBean {

        public String id;
        public String remark;
    }

    public static class UserPCStatusBean {

        public String name;
        public String imgUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Read-only accessor; imgUrl has no setter.
         */
        public String getImgUrl() {
            return imgUrl;
        }
    }
}
