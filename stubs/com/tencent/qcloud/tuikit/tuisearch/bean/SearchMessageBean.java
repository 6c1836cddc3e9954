// Stand-in for TUISearch's SearchMessageBean (com.tencent.qcloud.tuikit.tuisearch.bean): the found messages of one
// conversation.
package com.tencent.qcloud.tuikit.tuisearch.bean;

import java.util.List;

public class SearchMessageBean {
    private final String conversationId;
    private final List<MessageInfo> messageInfoList;

    public SearchMessageBean(String conversationId, List<MessageInfo> messageInfoList) {
        this.conversationId = conversationId;
        this.messageInfoList = messageInfoList;
    }

    public String getConversationId() {
        return conversationId;
    }

    public List<MessageInfo> getMessageInfoList() {
        return messageInfoList;
    }
}
