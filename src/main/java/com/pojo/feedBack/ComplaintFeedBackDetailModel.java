/*
 * Holds the details of one complaint as public fields: location, companies, summary, content, both
 * parties' names and phones, time and image.
 */
package com.pojo.feedBack;

public class ComplaintFeedBackDetailModel {

    public String province;
    public String city;
    public String street;
    public String beInformCompany;
    public String compendium;
    public String content;
    public String informName;
    public String informPhone;
    public String beInformName;
    /**
     * Unlike informPhone, this value is a long, so it is 0 when never set.
     */
    public long beInformPhone;
    public String createTime;
    public String imgUrl;
}
