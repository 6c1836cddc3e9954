/*
 * Node of a nested structure with id, name, an int sum and lead and expand flags. dtoList holds
 * sub-nodes of this same type while children holds AddEmployeeItem entries, so one node mixes
 * nested nodes with item leaves. Both lists stay null until assigned.
 */
package com.pojo.organizationalStructure;

import java.util.List;

public class DepartmentBean {

    public String id;
    public String name;
    /**
     * Plain counter with no accessor and no check against the size of children.
     */
    public int sum;
    public boolean lead;
    public boolean expand;
    public List<DepartmentBean> dtoList;
    public List<AddEmployeeItem> children;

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

    public boolean isLead() {
        return lead;
    }

    public void setLead(boolean lead) {
        this.lead = lead;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public List<DepartmentBean> getDtoList() {
        return dtoList;
    }

    public List<AddEmployeeItem> getChildren() {
        return children;
    }

    public void setChildren(List<AddEmployeeItem> children) {
        this.children = children;
    }
}
