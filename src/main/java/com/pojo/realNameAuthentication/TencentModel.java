/*
 * Six public string fields with no methods; each starts null.
 */
package com.pojo.realNameAuthentication;

public class TencentModel {

    public String orderNo;
    public String faceId;
    public String sign;
    public String nonce;
    public String ticket;
    public String apiVersion;
}
