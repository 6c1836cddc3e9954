/*
 * Holds a department list in which each department carries its own list of staff entries, plus
 * flags and a count that a selection screen can set. The outer bean, each DepListBean and each
 * ChildBean all implement Serializable, so the whole tree can go through Java serialization as
 * long as the List objects placed in it are serializable too. Every field is public, so getters,
 * setters and direct field access all read and write the same storage.
 */
package com.pojo.im;

import java.io.Serializable;
import java.util.List;

public class DepAndUserAllBean implements Serializable {

    public List<DepListBean> depList;

    public List<DepListBean> getDepList() {
        return depList;
    }

    public void setDepList(List<DepListBean> depList) {
        this.depList = depList;
    }

    public static class DepListBean implements Serializable {

        /**
         * Department key as a primitive int, so an unset value reads as 0 rather than null.
         */
        public int departmentId;
        public String departmentName;
        /**
         * Staff entries belonging to this department; the list stays null until set, so callers
         * must check before iterating.
         */
        public List<ChildBean> child;
        /**
         * Has a setter but no getter; read the public field directly. Defaults to 0.
         */
        public int selectCount;
        public boolean selectDep;
        public boolean addDep;

        public int getDepartmentId() {
            return departmentId;
        }

        public void setDepartmentId(int departmentId) {
            this.departmentId = departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        public void setSelectCount(int selectCount) {
            this.selectCount = selectCount;
        }

        public boolean isSelectDep() {
            return selectDep;
        }

        public void setSelectDep(boolean selectDep) {
            this.selectDep = selectDep;
        }

        public boolean isAddDep() {
            return addDep;
        }

        public void setAddDep(boolean addDep) {
            this.addDep = addDep;
        }

        /**
         * One staff entry inside a department. id is an int while pid is a String, so the two keys
         * are not interchangeable and compare by different rules.
         */
        public static class ChildBean implements Serializable {

            public int id;
            public String pid;
            public String name;
            public String headPic;
            public String positionName;
            /**
             * Both flags default to false on a new instance.
             */
            public boolean selectStaff;
            public boolean groupMember;

            public int getId() {
                return id;
            }

            public void setId(int id) {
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
