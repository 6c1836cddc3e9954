/*
 * Pairs an int id with a title and a lead flag, with accessors for all three.
 */
package com.pojo.mine;

public class SelectOneBean {

    public int id;
    public String title;
    public boolean lead;

    /**
     * Leaves lead at its default of false; use the three-argument constructor to set it.
     */
    public SelectOneBean(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public SelectOneBean(int id, String title, boolean lead) {
        this.id = id;
        this.title = title;
        this.lead = lead;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isLead() {
        return lead;
    }

    public void setLead(boolean lead) {
        this.lead = lead;
    }
}
