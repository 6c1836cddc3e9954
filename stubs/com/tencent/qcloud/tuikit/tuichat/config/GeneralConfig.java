// Stand-in for TUIChat's GeneralConfig (com.tencent.qcloud.tuikit.tuichat.config): the logged-in user's face and name
// as the chat shows them.
package com.tencent.qcloud.tuikit.tuichat.config;

public class GeneralConfig {
    private String userFaceUrl;
    private String userNickname;

    public String getUserFaceUrl() {
        return userFaceUrl;
    }

    public void setUserFaceUrl(String userFaceUrl) {
        this.userFaceUrl = userFaceUrl;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }
}
