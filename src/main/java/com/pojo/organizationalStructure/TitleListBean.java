/*
 * Holds a departmentId and titleName with three flags, all set by its only constructor. select and
 * lead can change later through setters; image changes only through its public field.
 */
package com.pojo.organizationalStructure;

public class TitleListBean {

    public String departmentId;
    public String titleName;
    public boolean select;
    public boolean image;
    public boolean lead;

    public TitleListBean(String departmentId, String titleName, boolean select, boolean image, boolean lead) {
        this.departmentId = departmentId;
        this.titleName = titleName;
        this.select = select;
        this.image = image;
        this.lead = lead;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isImage() {
        return image;
    }

    public boolean isLead() {
        return lead;
    }

    public void setLead(boolean lead) {
        this.lead = lead;
    }
}
