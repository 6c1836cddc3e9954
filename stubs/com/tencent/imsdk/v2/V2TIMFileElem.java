// Stand-in for Tencent IM SDK's V2TIMFileElem (com.tencent.imsdk.v2): a local file sent as a message.
package com.tencent.imsdk.v2;

import java.io.File;

public class V2TIMFileElem extends V2TIMElem {
    private final String path;
    private final String fileName;

    public V2TIMFileElem(String path, String fileName) {
        this.path = path;
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileSize() {
        return path == null ? 0 : (int) new File(path).length();
    }
}
