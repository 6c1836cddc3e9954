// Stand-in for Tencent IM SDK's V2TIMFriendInfo (com.tencent.imsdk.v2): a friend of the logged-in user.
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo {
    public static final int V2TIM_FRIEND_TYPE_SINGLE = 1;
    public static final int V2TIM_FRIEND_TYPE_BOTH = 2;

    final String userID;
    String friendRemark;

    V2TIMFriendInfo(String userID, String friendRemark) {
        this.userID = userID;
        this.friendRemark = friendRemark;
    }

    public String getUserID() {
        return userID;
    }

    public String getFriendRemark() {
        return friendRemark == null ? "" : friendRemark;
    }

    public V2TIMUserFullInfo getUserProfile() {
        return V2TIMManager.getInstance().user(userID).copy();
    }
}
