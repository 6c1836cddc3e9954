// Stand-in for Tencent IM SDK's V2TIMConversationListener (com.tencent.imsdk.v2): hears the total unread count change.
package com.tencent.imsdk.v2;

public abstract class V2TIMConversationListener {
    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
