// Stand-in for TUIChat's OfflineMessageBean (com.tencent.qcloud.tuikit.tuichat.bean): what a push notification carries
// about a chat message (read from JSON).
package com.tencent.qcloud.tuikit.tuichat.bean;

public class OfflineMessageBean {
    public int version = 1;
    public int chatType = 1;
    public int action = 1;
    public String sender = "";
    public String nickname = "";
    public String faceUrl = "";
    public String content = "";
    public long sendTime;
}
