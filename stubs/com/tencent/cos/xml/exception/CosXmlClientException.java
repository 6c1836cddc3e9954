// Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml.exception.CosXmlClientException): a failure on this side (file, network).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(Throwable cause) {
        super(cause);
    }
}
