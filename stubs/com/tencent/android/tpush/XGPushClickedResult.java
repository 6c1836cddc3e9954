// Stand-in for Tencent TPNS push (com.tencent.android.tpush.XGPushClickedResult): a notification the user clicked or cleared.
package com.tencent.android.tpush;

public class XGPushClickedResult extends XGPushTextMessage {
    long actionType;

    public long getActionType() {
        return actionType;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [title=" + title + ", content=" + content + ", customContent=" + customContent
                + ", actionType=" + actionType + "]";
    }
}
