// Stand-in for Tencent IM SDK's V2TIMConversationManager (com.tencent.imsdk.v2): unread counts over the in-process
// message store.
package com.tencent.imsdk.v2;

public class V2TIMConversationManager {
    private final V2TIMManager m;

    V2TIMConversationManager(V2TIMManager m) {
        this.m = m;
    }

    /** Messages to the logged-in user from others that are not read yet. */
    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        synchronized (m) {
            if (!m.loggedIn(callback)) return;
            long n = 0;
            for (V2TIMMessage msg : m.messages) {
                if (!msg.isSelf() && !msg.readBy.contains(m.getLoginUser()) && m.messageManager().visible(msg)) n++;
            }
            m.ok(callback, n);
        }
    }
}
