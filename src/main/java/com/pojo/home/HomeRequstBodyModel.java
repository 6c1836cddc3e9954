/*
 * Holds a request's pid as a BigDecimal, which keeps exact decimal digits, and a type string, each
 * with a getter and setter.
 */
package com.pojo.home;

import java.math.BigDecimal;

public class HomeRequstBodyModel {

    public BigDecimal pid;
    public String type;

    public BigDecimal getPid() {
        return pid;
    }

    public void setPid(BigDecimal pid) {
        this.pid = pid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
