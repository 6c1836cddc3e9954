// Stand-in for Tencent IM SDK's V2TIMImageElem (com.tencent.imsdk.v2): a local image sent as a message.
package com.tencent.imsdk.v2;

public class V2TIMImageElem extends V2TIMElem {
    private final String path;

    public V2TIMImageElem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
