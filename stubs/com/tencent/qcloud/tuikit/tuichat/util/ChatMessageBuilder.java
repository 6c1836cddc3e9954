// Stand-in for TUIChat's ChatMessageBuilder (com.tencent.qcloud.tuikit.tuichat.util): makes text and custom messages
// through the IM's message manager.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.nio.charset.StandardCharsets;

public class ChatMessageBuilder {
    public static TUIMessageBean buildTextMessage(String text) {
        TUIMessageBean bean = new TUIMessageBean();
        bean.setV2TIMMessage(V2TIMManager.getMessageManager().createTextMessage(text));
        return bean;
    }

    /** data is the custom message's JSON. */
    public static V2TIMMessage buildCustomMessage(String data) {
        return V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8));
    }
}
