/*
 * Five public string fields with no methods; each starts null.
 */
package com.pojo.organizationalStructure;

public class CompanyDetail {

    public String name;
    public String phone;
    public String introduce;
    public String address;
    public String juridicalPerson;
}
