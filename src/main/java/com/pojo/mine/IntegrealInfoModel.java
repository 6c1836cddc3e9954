/*
 * Holds a total count and a list of records, each with a title, a points amount and a creation
 * time string.
 */
package com.pojo.mine;

import java.util.List;

public class IntegrealInfoModel {

    public int total;
    public List<InOutRecordDtoListBean> inOutRecordDtoList;

    public int getTotal() {
        return total;
    }

    public List<InOutRecordDtoListBean> getInOutRecordDtoList() {
        return inOutRecordDtoList;
    }

    public static class InOutRecordDtoListBean {
        public String title;
        public int integral;
        public String createTime;
    }
}
