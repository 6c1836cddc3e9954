/*
 * Models a department tree for picking people. The root holds a list of departments, each
 * department holds a list of child entries, and each level keeps boolean selection flags beside
 * its data. Every type in the tree implements Serializable because Java serialization must reach
 * each object through the fields; the List objects put in depList and child must be serializable
 * too, or writing fails with NotSerializableException. Setters only store values, so keeping a
 * department's flags consistent with its children's selectStaff flags is up to the code that calls
 * them.
 */
package com.pojo.im;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and adding or
 * removing fields changes it. Data serialized before such a change then fails to read back.
 */
public class DepAndStaffAllBean implements Serializable {

    public List<DepListBean> depList;

    public List<DepListBean> getDepList() {
        return depList;
    }

    /**
     * Stores the given list reference itself, so later edits to that list show up in this object.
     */
    public void setDepList(List<DepListBean> depList) {
        this.depList = depList;
    }

    /**
     * One department with its name, its list of people and two flags, both false until set.
     */
    public static class DepListBean implements Serializable {

        public String departmentName;
        public List<ChildBean> child;
        /**
         * personSelectAll and selectDep are independent fields. Nothing here derives them from
         * child or updates child when they change.
         */
        public boolean personSelectAll;
        public boolean selectDep;

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        /**
         * Keeps the caller's list itself rather than a copy, so both sides see the same entries.
         */
        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        public boolean isPersonSelectAll() {
            return personSelectAll;
        }

        public void setPersonSelectAll(boolean personSelectAll) {
            this.personSelectAll = personSelectAll;
        }

        public boolean isSelectDep() {
            return selectDep;
        }

        public void setSelectDep(boolean selectDep) {
            this.selectDep = selectDep;
        }

        /**
         * One person entry with pid, name, user name, avatar, company, department and position
         * strings, two ints tag and type that default to 0, and two flags.
         */
        public static class ChildBean implements Serializable {

            public String pid;
            public String name;
            public String userName;
            public String headPic;
            public int tag;
            public int type;
            public String companyName;
            public String departmentName;
            public String positionName;
            /**
             * selectStaff and groupMember are separate booleans that both start false. Setting one
             * never changes the other or the parent department's flags.
             */
            public boolean selectStaff;
            public boolean groupMember;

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

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getHeadPic() {
                return headPic;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public int getTag() {
                return tag;
            }

            public void setTag(int tag) {
                this.tag = tag;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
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

            public String getPositionName() {
                return positionName;
            }

            public void setPositionName(String positionName) {
                this.positionName = positionName;
            }

            public boolean isSelectStaff() {
                return selectStaff;
            }

            public void setSelectStaff(boolean selectStaff) {
                this.selectStaff = selectStaff;
            }

            public boolean isGroupMember() {
                return groupMember;
            }

            public void setGroupMember(boolean groupMember) {
                this.groupMember = groupMember;
            }
        }
    }
}
