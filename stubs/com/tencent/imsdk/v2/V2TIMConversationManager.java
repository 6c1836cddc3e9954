// Stand-in for Tencent IM SDK's V2TIMConversationManager (com.tencent.imsdk.v2): unread counts over the in-process
// message store, and the listeners that hear the total change.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationManager {
    private final V2TIMManager m;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<V2TIMConversationListener> listeners = new ArrayList<>();
    private long told; // the total that the listeners heard last

    V2TIMConversationManager(V2TIMManager m) {
        this.m = m;
    }

    /** Messages to the logged-in user from others that are not read yet. */
    private long total() {
        long n = 0;
        for (V2TIMMessage msg : m.messages) {
            if (!msg.isSelf() && !msg.readBy.contains(m.getLoginUser()) && m.messageManager().visible(msg)) n++;
        }
        return n;
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        synchronized (m) {
            if (!m.loggedIn(callback)) return;
            m.ok(callback, total());
        }
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        synchronized (m) {
            if (!listeners.contains(listener)) listeners.add(listener);
        }
    }

    /** Tells the listeners the logged-in user's total, when it is not the one they heard last. */
    void totalChanged() {
        synchronized (m) {
            if (m.getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) return;
            long n = total();
            if (n == told) return;
            told = n;
            for (V2TIMConversationListener l : listeners) main.post(() -> l.onTotalUnreadMessageCountChanged(n));
        }
    }
}
