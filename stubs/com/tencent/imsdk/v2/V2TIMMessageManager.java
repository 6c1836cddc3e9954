// Stand-in for Tencent IM SDK's V2TIMMessageManager (com.tencent.imsdk.v2): makes messages, writes them to the
// logged-in user's local storage and searches them, over the in-process V2TIMManager.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMMessageManager {
    private final V2TIMManager m;

    V2TIMMessageManager(V2TIMManager m) {
        this.m = m;
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, new V2TIMTextElem(text));
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, new V2TIMCustomElem(data));
    }

    public V2TIMMessage createFileMessage(String filePath, String fileName) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_FILE, new V2TIMFileElem(filePath, fileName));
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, new V2TIMImageElem(imagePath));
    }

    /**
     * The type argument, the video's format, is ignored here, while the SDK keeps it on the video
     * element.
     */
    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO, new V2TIMVideoElem(videoFilePath, snapshotPath, duration));
    }

    /** Sends message from the logged-in user to the user receiver, or to the group groupID. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        // The stub ignores priority, onlineUserOnly and offlinePushInfo: each message is stored
        // and delivered the same way, and no offline push is made, unlike the SDK, which uses
        // these arguments.
        synchronized (m) {
            if (!m.loggedIn(callback)) return message.getMsgID();
            String me = m.getLoginUser();
            if (groupID != null && !groupID.isEmpty()) {
                V2TIMManager.Group g = m.groups.get(groupID);
                if (g == null || !g.members.containsKey(me)) {
                    m.fail(callback, g == null ? V2TIMManager.ERR_GROUP_NOT_FOUND : V2TIMManager.ERR_NOT_MEMBER, "cannot send to group");
                    return message.getMsgID();
                }
                if (g.members.get(me).getMuteUntil() > System.currentTimeMillis() / 1000 || g.info.allMuted
                        && g.members.get(me).getRole() == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER) {
                    m.fail(callback, 10017, "muted in this group");
                    return message.getMsgID();
                }
                message.groupID = groupID;
            } else {
                message.userID = receiver;
            }
            message.sender = me;
            message.readBy.add(me);
            message.timestamp = System.currentTimeMillis() / 1000;
            m.messages.add(message);
            m.ok(callback, message);
            V2TIMManager.getConversationManager().totalChanged();
            return message.getMsgID();
        }
    }

    /** Keeps message in the logged-in user's one-to-one conversation with userID, as sent by sender. */
    public void insertC2CMessageToLocalStorage(V2TIMMessage message, String userID, String sender,
                                               V2TIMValueCallback<V2TIMMessage> callback) {
        synchronized (m) {
            if (!m.loggedIn(callback)) return;
            message.userID = userID;
            message.sender = sender;
            message.localOwner = m.getLoginUser();
            message.readBy.add(message.localOwner);
            message.timestamp = System.currentTimeMillis() / 1000;
            if (!m.messages.contains(message)) m.messages.add(message);
            m.ok(callback, message);
        }
    }

    /** The logged-in user's last count messages with userID, newest first, before lastMsg when it is given. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("c2c_" + userID, count, lastMsg, callback);
    }

    /** The last count messages of the group, newest first, before lastMsg when it is given. */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("group_" + groupID, count, lastMsg, callback);
    }

    private void history(String conversationID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        synchronized (m) {
            if (!m.loggedIn(callback)) return;
            List<V2TIMMessage> list = new ArrayList<>();
            int end = lastMsg == null ? m.messages.size() : m.messages.indexOf(lastMsg);
            for (int i = end - 1; i >= 0 && list.size() < count; i--) {
                V2TIMMessage msg = m.messages.get(i);
                if (visible(msg) && conversationID(msg).equals(conversationID)) list.add(msg);
            }
            m.ok(callback, list);
        }
    }

    /** The conversation that msg belongs to, seen by the logged-in user. */
    String conversationID(V2TIMMessage msg) {
        if (msg.groupID != null) return "group_" + msg.groupID;
        String me = m.getLoginUser();
        String peer = msg.localOwner != null ? msg.userID : (me.equals(msg.sender) ? msg.userID : msg.sender);
        return "c2c_" + peer;
    }

    boolean visible(V2TIMMessage msg) {
        String me = m.getLoginUser();
        if (msg.localOwner != null) return msg.localOwner.equals(me);
        if (msg.groupID != null) {
            V2TIMManager.Group g = m.groups.get(msg.groupID);
            return g != null && g.members.containsKey(me);
        }
        return me.equals(msg.sender) || me.equals(msg.userID);
    }

    private static boolean matches(V2TIMMessage msg, V2TIMMessageSearchParam p, long now) {
        if (p.senderUserIDList != null && !p.senderUserIDList.isEmpty() && !p.senderUserIDList.contains(msg.sender)) return false;
        if (p.messageTypeList != null && !p.messageTypeList.isEmpty() && !p.messageTypeList.contains(msg.elemType)) return false;
        long end = p.searchTimePosition > 0 ? p.searchTimePosition : now;
        if (msg.timestamp > end) return false;
        if (p.searchTimePeriod > 0 && msg.timestamp < end - p.searchTimePeriod) return false;
        if (p.keywordList == null || p.keywordList.isEmpty()) return true;
        String text = msg.searchText() == null ? "" : msg.searchText();
        boolean and = p.keywordListMatchType == V2TIMMessageSearchParam.V2TIM_KEYWORD_LIST_MATCH_TYPE_AND;
        for (String k : p.keywordList) {
            boolean hit = text.contains(k);
            if (and && !hit) return false;
            if (!and && hit) return true;
        }
        return and;
    }

    /**
     * Searches the messages that the logged-in user can see, newest first. With a conversation ID the result holds
     * one item with the asked page, and the total is the number of hits; without one it holds an item for each
     * conversation with hits, and the total is the number of those conversations.
     */
    public void searchLocalMessages(V2TIMMessageSearchParam param, V2TIMValueCallback<V2TIMMessageSearchResult> callback) {
        synchronized (m) {
            if (!m.loggedIn(callback)) return;
            long now = System.currentTimeMillis() / 1000;
            Map<String, List<V2TIMMessage>> byConversation = new LinkedHashMap<>();
            for (int i = m.messages.size() - 1; i >= 0; i--) {
                V2TIMMessage msg = m.messages.get(i);
                if (!visible(msg) || !matches(msg, param, now)) continue;
                String cid = conversationID(msg);
                if (param.conversationID != null && !param.conversationID.equals(cid)) continue;
                List<V2TIMMessage> list = byConversation.get(cid);
                if (list == null) byConversation.put(cid, list = new ArrayList<>());
                list.add(msg);
            }
            List<V2TIMMessageSearchResultItem> items = new ArrayList<>();
            int total;
            if (param.conversationID != null) {
                List<V2TIMMessage> all = byConversation.containsKey(param.conversationID)
                        ? byConversation.get(param.conversationID) : new ArrayList<>();
                total = all.size();
                int from = Math.min(param.pageIndex * param.pageSize, total);
                int to = Math.min(from + param.pageSize, total);
                items.add(new V2TIMMessageSearchResultItem(param.conversationID, new ArrayList<>(all.subList(from, to))));
            } else {
                total = byConversation.size();
                for (Map.Entry<String, List<V2TIMMessage>> e : byConversation.entrySet()) {
                    items.add(new V2TIMMessageSearchResultItem(e.getKey(), e.getValue()));
                }
            }
            m.ok(callback, new V2TIMMessageSearchResult(total, items));
        }
    }
}
