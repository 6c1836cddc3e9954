/*
 * Wraps one page of complaints: a total count and a list of summary entries, each holding an id,
 * company and creation time.
 */
package com.pojo.feedBack;

import java.util.List;

public class ComplaintFeedBackModel {

    public int total;
    public List<PartnerInformDtoListBean> partnerInformDtoList;

    public static class PartnerInformDtoListBean {

        public String id;
        public String beInformCompany;
        public String createTime;
    }
}
