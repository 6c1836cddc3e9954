// Stand-in for TUISearch's TUISearchUtils (com.tencent.qcloud.tuikit.tuisearch.util): opens a found chat through
// TUICore.startActivity.
package com.tencent.qcloud.tuikit.tuisearch.util;

import android.os.Bundle;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuisearch.bean.ChatInfo;

public class TUISearchUtils {
    public static void startChatActivity(ChatInfo chatInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatInfo.getId());
        bundle.putString("chatName", chatInfo.getChatName());
        bundle.putInt("chatType", chatInfo.getType());
        bundle.putString("groupType", chatInfo.getGroupType());
        if (chatInfo.getLocateMessage() != null) bundle.putSerializable("locateMessage", chatInfo.getLocateMessage().getTimMessage());
        TUICore.startActivity(chatInfo.getType() == V2TIMConversation.V2TIM_GROUP ? "TUIGroupChatActivity" : "TUIC2CChatActivity", bundle);
    }
}
