// Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml.model.CosXmlResult): the server's answer and the object's URL.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String httpMessage;
    public String accessUrl;
}
