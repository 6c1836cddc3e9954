/*
 * Carries a uid, departmentId and int order, all set together by its only constructor; the fields
 * stay public and can be changed afterwards.
 */
package com.pojo.organizationalStructure;

public class DragBean {

    public String uid;
    public String departmentId;
    public int order;

    public DragBean(String uid, String departmentId, int order) {
        this.uid = uid;
        this.departmentId = departmentId;
        this.order = order;
    }
}
