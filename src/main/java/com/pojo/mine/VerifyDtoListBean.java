/*
 * Serializable record of id, name, contact and creation-time strings plus one int status, all
 * public fields.
 */
package com.pojo.mine;

import java.io.Serializable;

public class VerifyDtoListBean implements Serializable {

    public String informationId;
    public String auditId;
    public String informationName;
    public String contactWay;
    public String createTime;
    public int auditStatusAdmin;
}
