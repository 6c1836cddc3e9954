// Stand-in for Tencent IM SDK's V2TIMMessage (com.tencent.imsdk.v2): one message with its sender, conversation, time and element.
package com.tencent.imsdk.v2;

public class V2TIMMessage implements java.io.Serializable {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;

    private static long seq;

    final String msgID;
    final int elemType;
    final V2TIMElem elem;
    String sender;
    String userID;
    String groupID;
    long timestamp;
    /** Set for a message kept only in this user's local storage. */
    String localOwner;
    /** The users who have read it. */
    final java.util.Set<String> readBy = new java.util.HashSet<>();

    V2TIMMessage(int elemType, V2TIMElem elem) {
        synchronized (V2TIMMessage.class) {
            this.msgID = "msg-" + (++seq);
        }
        this.elemType = elemType;
        this.elem = elem;
        this.timestamp = System.currentTimeMillis() / 1000;
    }

    public String getMsgID() {
        return msgID;
    }

    public int getElemType() {
        return elemType;
    }

    public String getSender() {
        return sender;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    private V2TIMUserFullInfo senderInfo() {
        return V2TIMManager.getInstance().user(sender);
    }

    public String getNickName() {
        return senderInfo().getNickName();
    }

    public String getFaceUrl() {
        return senderInfo().getFaceUrl();
    }

    /** The sender's card in the group: kept as the nickname here. */
    public String getNameCard() {
        // The SDK returns the sender's name card in the group; this stub returns the sender's
        // nickname for a group message and empty text otherwise.
        return groupID == null ? "" : senderInfo().getNickName();
    }

    /**
     * Always empty in this stub, where the SDK returns the remark the logged-in user set for the
     * sender as a friend.
     */
    public String getFriendRemark() {
        return "";
    }

    public V2TIMTextElem getTextElem() {
        return elem instanceof V2TIMTextElem ? (V2TIMTextElem) elem : null;
    }

    public V2TIMCustomElem getCustomElem() {
        return elem instanceof V2TIMCustomElem ? (V2TIMCustomElem) elem : null;
    }

    public V2TIMImageElem getImageElem() {
        return elem instanceof V2TIMImageElem ? (V2TIMImageElem) elem : null;
    }

    public V2TIMVideoElem getVideoElem() {
        return elem instanceof V2TIMVideoElem ? (V2TIMVideoElem) elem : null;
    }

    public V2TIMFileElem getFileElem() {
        return elem instanceof V2TIMFileElem ? (V2TIMFileElem) elem : null;
    }

    /** The words a keyword search looks in. */
    String searchText() {
        if (elem instanceof V2TIMTextElem) return ((V2TIMTextElem) elem).getText();
        if (elem instanceof V2TIMFileElem) return ((V2TIMFileElem) elem).getFileName();
        return "";
    }
}
