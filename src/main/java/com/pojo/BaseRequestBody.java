/*
 * Request body fields for paging: a BigDecimal pid, plus curPage and pageSize. All three are
 * public and also have setters.
 */
package com.pojo;

import java.math.BigDecimal;

public class BaseRequestBody {

    public BigDecimal pid;
    public int curPage;
    public int pageSize;

    public BigDecimal getPid() {
        return pid;
    }

    public void setPid(BigDecimal pid) {
        this.pid = pid;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
