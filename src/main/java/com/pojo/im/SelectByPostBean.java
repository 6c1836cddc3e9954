/*
 * Groups a named list of staff entries, typed as DepAndStaffAllBean.DepListBean.ChildBean, with
 * two flags: one for showing the group and one for marking every entry selected. The class
 * implements Serializable.
 */
package com.pojo.im;

import java.io.Serializable;
import java.util.List;

public class SelectByPostBean implements Serializable {

    public String name;
    public List<DepAndStaffAllBean.DepListBean.ChildBean> userList;
    public boolean show;
    /**
     * Stored independently of userList; setting it does not touch the entries, so callers must
     * keep the two in step themselves.
     */
    public boolean selectAll;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DepAndStaffAllBean.DepListBean.ChildBean> getUserList() {
        return userList;
    }

    public void setUserList(List<DepAndStaffAllBean.DepListBean.ChildBean> userList) {
        this.userList = userList;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }
}
