/*
 * Holds a video list request: a BigDecimal pid plus int page number, page size and type id. Only
 * pid has a getter, and the int fields are 0 until their setters are called.
 */
package com.pojo.home;

import java.math.BigDecimal;

public class VideoListRequestBody {

    public BigDecimal pid;
    public int pageNum;
    public int pageSize;
    public int typeId;

    public BigDecimal getPid() {
        return pid;
    }

    public void setPid(BigDecimal pid) {
        this.pid = pid;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
