/*
 * Wraps one list of DepListBean entries, each with an id, name, departmentName and a select flag
 * toggled through setSelect. The outer class only stores and returns the list reference, which is
 * null until set.
 */
package com.pojo.organizationalStructure;

import java.util.List;

public class DepartmentChildrenDtoBean {

    public List<DepListBean> depList;

    public List<DepListBean> getDepList() {
        return depList;
    }

    public void setDepList(List<DepListBean> depList) {
        this.depList = depList;
    }

    public static class DepListBean {

        public String id;
        public String name;
        public String departmentName;
        /**
         * Starts false for each entry; setSelect or a direct write changes it.
         */
        public boolean select;

        /**
         * id has a getter but no setter, so it is written only through the public field.
         */
        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
