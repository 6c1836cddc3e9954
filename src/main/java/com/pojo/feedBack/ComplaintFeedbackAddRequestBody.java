/*
 * Collects the fields of one complaint submission: who is reported (name, phone, company), where
 * (province, city, street), a compendium and full content, plus a numeric id. Every field is
 * public and also has a plain getter and setter.
 */
package com.pojo.feedBack;

/**
 * 描述： 举报投诉反馈
 */
public class ComplaintFeedbackAddRequestBody {

    /**
     * This is an Integer rather than an int, so it stays null when never set instead of defaulting
     * to zero.
     */
    public Integer informId;
    public String beInformName;
    public String beInformPhone;
    public String province;
    public String city;
    public String street;
    public String beInformCompany;
    public String compendium;
    public String content;

    /**
     * The accessors only read or assign the matching field; none of them checks, trims or converts
     * values.
     */
    public Integer getInformId() {
        return informId;
    }

    public void setInformId(Integer informId) {
        this.informId = informId;
    }

    public String getBeInformName() {
        return beInformName;
    }

    public void setBeInformName(String beInformName) {
        this.beInformName = beInformName;
    }

    public String getBeInformPhone() {
        return beInformPhone;
    }

    public void setBeInformPhone(String beInformPhone) {
        this.beInformPhone = beInformPhone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getBeInformCompany() {
        return beInformCompany;
    }

    public void setBeInformCompany(String beInformCompany) {
        this.beInformCompany = beInformCompany;
    }

    public String getCompendium() {
        return compendium;
    }

    public void setCompendium(String compendium) {
        this.compendium = compendium;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
