/*
 * Holds five public strings: pid, name, company id, company name and staff id.
 */
package com.pojo.message;

public class StaffIMListBean {

    public String pid;
    public String name;
    public String companyId;
    public String companyName;
    public String staffId;
}
