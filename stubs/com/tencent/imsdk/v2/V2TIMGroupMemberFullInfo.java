// Stand-in for Tencent IM SDK's V2TIMGroupMemberFullInfo (com.tencent.imsdk.v2): a member with role, mute end and join time.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberFullInfo extends V2TIMGroupMemberInfo {
    int role = V2TIM_GROUP_MEMBER_ROLE_MEMBER;
    long muteUntil;
    final long joinTime = System.currentTimeMillis() / 1000;

    V2TIMGroupMemberFullInfo(String userID, int role) {
        super(userID);
        this.role = role;
    }

    public int getRole() {
        return role;
    }

    /** Seconds since the epoch until which the member may not speak. */
    public long getMuteUntil() {
        return muteUntil;
    }

    public long getJoinTime() {
        return joinTime;
    }
}
