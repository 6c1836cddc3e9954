// Stand-in for TUIOfflinePush's TUIOfflinePushManager (com.tencent.qcloud.tim.tuiofflinepush): when the app is opened
// from a chat notification, reads the payload in the intent's "ext" extra ({"entity": {version, action, chatType,
// sender, nickname}}) and opens that chat through TUICore.startActivity.
package com.tencent.qcloud.tim.tuiofflinepush;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.qcloud.tuicore.TUICore;

import org.json.JSONException;
import org.json.JSONObject;

public class TUIOfflinePushManager {
    private static final TUIOfflinePushManager INSTANCE = new TUIOfflinePushManager();

    public static TUIOfflinePushManager getInstance() {
        return INSTANCE;
    }

    public void clickNotification(Intent intent) {
        String ext = intent == null ? null : intent.getStringExtra("ext");
        if (TextUtils.isEmpty(ext)) return;
        try {
            JSONObject entity = new JSONObject(ext).getJSONObject("entity");
            if (entity.optInt("version") != 1 || entity.optInt("action") != 1 || TextUtils.isEmpty(entity.optString("sender"))) return;
            int chatType = entity.optInt("chatType", 1);
            Bundle bundle = new Bundle();
            bundle.putString("chatId", entity.optString("sender"));
            bundle.putString("chatName", entity.optString("nickname"));
            bundle.putInt("chatType", chatType);
            TUICore.startActivity(chatType == 2 ? "TUIGroupChatActivity" : "TUIC2CChatActivity", bundle);
        } catch (JSONException ignored) {
        }
    }
}
