// Stand-in for Tencent IM SDK's V2TIMGroupMemberInfo (com.tencent.imsdk.v2): a member of a group and the role constants.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
    public static final int V2TIM_GROUP_MEMBER_UNDEFINED = 0;
    public static final int V2TIM_GROUP_MEMBER_ROLE_MEMBER = 200;
    public static final int V2TIM_GROUP_MEMBER_ROLE_ADMIN = 300;
    public static final int V2TIM_GROUP_MEMBER_ROLE_OWNER = 400;

    final String userID;

    V2TIMGroupMemberInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return V2TIMManager.getInstance().user(userID).getNickName();
    }

    public String getFaceUrl() {
        return V2TIMManager.getInstance().user(userID).getFaceUrl();
    }

    /**
     * Always empty in this stub, where the SDK returns the member's name card in the group.
     */
    public String getNameCard() {
        return "";
    }
}
