// Stand-in for Tencent IM SDK's V2TIMSendCallback (com.tencent.imsdk.v2): the result of sending a message.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
