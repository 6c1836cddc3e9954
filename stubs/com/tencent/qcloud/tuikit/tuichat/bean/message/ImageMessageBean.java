// Stand-in for TUIChat's ImageMessageBean (com.tencent.qcloud.tuikit.tuichat.bean.message): an image message.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMImageElem;

public class ImageMessageBean extends TUIMessageBean {
    private V2TIMImageElem imageElem;

    public void setImageElem(V2TIMImageElem imageElem) {
        this.imageElem = imageElem;
    }

    /** The image file: the element's path, else the message's, else the data path. */
    public String getPath() {
        V2TIMImageElem elem = imageElem != null ? imageElem : getV2TIMMessage() == null ? null : getV2TIMMessage().getImageElem();
        return elem != null ? elem.getPath() : getDataPath();
    }
}
