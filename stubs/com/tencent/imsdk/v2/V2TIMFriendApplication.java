// Stand-in for Tencent IM SDK's V2TIMFriendApplication (com.tencent.imsdk.v2): a pending friend request, seen from the logged-in user.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMFriendApplication implements Serializable {
    public static final int V2TIM_FRIEND_APPLICATION_COME_IN = 1;
    public static final int V2TIM_FRIEND_APPLICATION_SEND_OUT = 2;

    final String fromUser;
    final String toUser;
    final String addWording;
    final String addSource;
    final String friendRemark;
    final long addTime;

    V2TIMFriendApplication(String fromUser, String toUser, V2TIMFriendAddApplication a) {
        this.fromUser = fromUser;
        this.toUser = toUser;
        this.addWording = a.addWording;
        this.addSource = a.addSource;
        this.friendRemark = a.friendRemark;
        this.addTime = System.currentTimeMillis() / 1000;
    }

    /** The other side of the request. */
    public String getUserID() {
        return getType() == V2TIM_FRIEND_APPLICATION_COME_IN ? fromUser : toUser;
    }

    public String getNickname() {
        return V2TIMManager.getInstance().user(getUserID()).getNickName();
    }

    public String getFaceUrl() {
        return V2TIMManager.getInstance().user(getUserID()).getFaceUrl();
    }

    public String getAddWording() {
        return addWording;
    }

    public String getAddSource() {
        return addSource;
    }

    public long getAddTime() {
        return addTime;
    }

    public int getType() {
        return toUser.equals(V2TIMManager.getInstance().getLoginUser())
                ? V2TIM_FRIEND_APPLICATION_COME_IN : V2TIM_FRIEND_APPLICATION_SEND_OUT;
    }
}
