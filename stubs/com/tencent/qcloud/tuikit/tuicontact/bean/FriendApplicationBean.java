// Stand-in for TUIContact's FriendApplicationBean (com.tencent.qcloud.tuikit.tuicontact.bean), as the app changed it: a
// friend request with how the user answered (0 not yet, 1 accepted, 2 ignored).
package com.tencent.qcloud.tuikit.tuicontact.bean;

import com.tencent.imsdk.v2.V2TIMFriendApplication;

import java.io.Serializable;

public class FriendApplicationBean implements Serializable {
    private final V2TIMFriendApplication friendApplication;
    private int accept;

    public FriendApplicationBean(V2TIMFriendApplication friendApplication) {
        this.friendApplication = friendApplication;
    }

    public V2TIMFriendApplication getFriendApplication() {
        return friendApplication;
    }

    public String getUserId() {
        return friendApplication.getUserID();
    }

    public String getNickName() {
        return friendApplication.getNickname();
    }

    public String getFaceUrl() {
        return friendApplication.getFaceUrl();
    }

    public String getAddWording() {
        return friendApplication.getAddWording();
    }

    public int isAccept() {
        return accept;
    }

    public void setAccept(int accept) {
        this.accept = accept;
    }
}
