/*
 * Holds one node of a nested structure as public fields: its own id, name and pid, the ids and
 * names of its company and department, a position name, and picture and role strings. Two lists of
 * this same type, children and dtoList, let nodes nest into trees. The accessors only read or
 * write fields; level, authRole and hasChildCompany have no setter and are reached directly.
 */
package com.pojo.organizationalStructure;

import java.util.List;

public class CompanyBean {

    public String id;
    public String name;
    public String pid;
    public String companyId;
    public String companyName;
    public String departmentId;
    public String departmentName;
    public String positionName;
    public String headPic;
    public String authRole;
    /**
     * Plain int with default 0; nothing in this class computes or checks it.
     */
    public int level;
    public boolean hasChildCompany;
    /**
     * Starts false and changes only through setExpand or a direct field write.
     */
    public boolean expand;
    /**
     * Neither list is created here, so both stay null until assigned; code walking the tree must
     * handle null as well as empty.
     */
    public List<CompanyBean> children;
    public List<CompanyBean> dtoList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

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

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    /**
     * Read-only accessor: the flag has no setter and stays false unless the field is written
     * directly.
     */
    public boolean isHasChildCompany() {
        return hasChildCompany;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public List<CompanyBean> getChildren() {
        return children;
    }

    /**
     * Stores the given reference, so later edits to that list show through this node.
     */
    public void setChildren(List<CompanyBean> children) {
        this.children = children;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this node.
     */
    public List<CompanyBean> getDtoList() {
        return dtoList;
    }
}
