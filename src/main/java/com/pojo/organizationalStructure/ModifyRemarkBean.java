/*
 * Pairs an id string with a remark string; no methods.
 */
package com.pojo.organizationalStructure;

public class ModifyRemarkBean {

    public String id;
    public String remark;
}
