/*
 * Holds a company's name, phone, address, introduction and customer service value as strings. Only
 * name and phone have setters; the other three are read through getters and set only through their
 * public fields.
 */
package com.pojo.im;

public class CompanyDetailsBean {

    public String name;
    public String phone;
    public String addressDetail;
    public String introduce;
    public String customerService;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getCustomerService() {
        return customerService;
    }
}
