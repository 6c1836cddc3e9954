// Stand-in for TUISearch's SearchDataBeanUtil (com.tencent.qcloud.tuikit.tuisearch.bean): turns IM search results
// into beans.
package com.tencent.qcloud.tuikit.tuisearch.bean;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageSearchResultItem;

import java.util.ArrayList;
import java.util.List;

public class SearchDataBeanUtil {
    public static List<SearchMessageBean> convertSearchResultItems2SearchMessageBeans(List<V2TIMMessageSearchResultItem> items) {
        List<SearchMessageBean> beans = new ArrayList<>();
        if (items == null) return beans;
        for (V2TIMMessageSearchResultItem item : items) {
            List<MessageInfo> infos = new ArrayList<>();
            for (V2TIMMessage msg : item.getMessageList()) infos.add(MessageInfo.of(msg));
            beans.add(new SearchMessageBean(item.getConversationID(), infos));
        }
        return beans;
    }
}
