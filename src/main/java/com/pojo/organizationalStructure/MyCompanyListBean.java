/*
 * Serializable wrapper around one list of DtoListBean entries. Each entry holds a long id, a name,
 * a list of DepAndStaffAllBean.DepListBean items and an addDep flag. Only the id, name and flag
 * have setters.
 */
package com.pojo.organizationalStructure;

import com.pojo.im.DepAndStaffAllBean;
import java.io.Serializable;
import java.util.List;

public class MyCompanyListBean implements Serializable {

    public List<DtoListBean> dtoList;

    public List<DtoListBean> getDtoList() {
        return dtoList;
    }

    public static class DtoListBean implements Serializable {

        /**
         * A long, unlike the string ids used by the other classes in this package.
         */
        public long id;
        public String name;
        /**
         * Java serialization of an entry also writes these elements, so their type must implement
         * Serializable or writing fails.
         */
        public List<DepAndStaffAllBean.DepListBean> depListBeanList;
        public boolean addDep;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * No setter; assign the public field to replace the list.
         */
        public List<DepAndStaffAllBean.DepListBean> getDepListBeanList() {
            return depListBeanList;
        }

        public boolean isAddDep() {
            return addDep;
        }

        public void setAddDep(boolean addDep) {
            this.addDep = addDep;
        }
    }
}
