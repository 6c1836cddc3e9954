/*
 * Holds one task's id, name, creation time, supplier and legal contacts and product names as
 * public fields. The status and typeInfo ints default to 0.
 */
package com.pojo.digitalhall;

public class TaskListBean {

    public String id;
    public String name;
    public int status;
    public int typeInfo;
    public String created;
    public String supplierName;
    public String supplierPerson;
    public String supplierMobile;
    public String productNames;
    public String legalPerson;
    public String legalMobile;
}
