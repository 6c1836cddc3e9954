/*
 * Node of a nested structure holding pid, name, avatar, company and position strings, an expand
 * flag and a children list of this same type.
 */
package com.pojo.organizationalStructure;

import java.util.List;

public class CompanyDepartmentBean {

    public String pid;
    public String name;
    public String avatar;
    public String companyName;
    public String positionName;
    public boolean expand;
    /**
     * Null until setChildren or a direct assignment.
     */
    public List<CompanyDepartmentBean> children;

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public List<CompanyDepartmentBean> getChildren() {
        return children;
    }

    public void setChildren(List<CompanyDepartmentBean> children) {
        this.children = children;
    }
}
