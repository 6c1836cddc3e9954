// Stand-in for Tencent TPNS push (com.tencent.android.tpush.XGPushTextMessage): a pass-through message.
package com.tencent.android.tpush;

public class XGPushTextMessage {
    String title;
    String content;
    String customContent;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }
}
