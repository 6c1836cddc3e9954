// Stand-in for TUIKit's TUIConversationService (com.tencent.qcloud.tuikit.tuiconversation): the conversation part's
// service. It hears the IM's total unread count change and sends it in the local broadcast
// "conversation_unread_count_action", extra "unread_count_extra", as the library does.
package com.tencent.qcloud.tuikit.tuiconversation;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.ServiceInitializer;

public class TUIConversationService extends ServiceInitializer {
    private static boolean started;

    /** Starts listening, once (the library starts its parts when the app starts). */
    public static synchronized void start() {
        if (started) return;
        started = true;
        V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
            @Override
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                Intent intent = new Intent("conversation_unread_count_action");
                intent.putExtra("unread_count_extra", (int) totalUnreadCount);
                LocalBroadcastManager.getInstance(getAppContext()).sendBroadcast(intent);
            }
        });
    }
}
