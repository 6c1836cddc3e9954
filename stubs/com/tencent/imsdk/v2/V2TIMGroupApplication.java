// Stand-in for Tencent IM SDK's V2TIMGroupApplication (com.tencent.imsdk.v2): a request to join a group and how it was handled.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMGroupApplication implements Serializable {
    public static final int V2TIM_GROUP_APPLICATION_HANDLE_STATUS_UNHANDLED = 0;
    public static final int V2TIM_GROUP_APPLICATION_HANDLE_STATUS_HANDLED_BY_OTHER = 1;
    public static final int V2TIM_GROUP_APPLICATION_HANDLE_STATUS_HANDLED_BY_SELF = 2;
    public static final int V2TIM_GROUP_APPLICATION_HANDLE_RESULT_REFUSE = 0;
    public static final int V2TIM_GROUP_APPLICATION_HANDLE_RESULT_AGREE = 1;
    public static final int V2TIM_GROUP_JOIN_APPLICATION_NEED_APPROVED_BY_ADMIN = 0;

    final String groupID;
    final String fromUser;
    final String requestMsg;
    final long addTime = System.currentTimeMillis() / 1000;
    String toUser = "";
    String handledBy;
    int handleResult;
    String handledMsg;

    V2TIMGroupApplication(String groupID, String fromUser, String requestMsg) {
        this.groupID = groupID;
        this.fromUser = fromUser;
        this.requestMsg = requestMsg;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getFromUser() {
        return fromUser;
    }

    public String getFromUserNickName() {
        return V2TIMManager.getInstance().user(fromUser).getNickName();
    }

    public String getFromUserFaceUrl() {
        return V2TIMManager.getInstance().user(fromUser).getFaceUrl();
    }

    /** The admin who handled it; empty while unhandled. */
    public String getToUser() {
        return toUser;
    }

    public long getAddTime() {
        return addTime;
    }

    public String getRequestMsg() {
        return requestMsg;
    }

    public String getHandledMsg() {
        return handledMsg;
    }

    public int getType() {
        return V2TIM_GROUP_JOIN_APPLICATION_NEED_APPROVED_BY_ADMIN;
    }

    public int getHandleStatus() {
        if (handledBy == null) return V2TIM_GROUP_APPLICATION_HANDLE_STATUS_UNHANDLED;
        return handledBy.equals(V2TIMManager.getInstance().getLoginUser())
                ? V2TIM_GROUP_APPLICATION_HANDLE_STATUS_HANDLED_BY_SELF : V2TIM_GROUP_APPLICATION_HANDLE_STATUS_HANDLED_BY_OTHER;
    }

    public int getHandleResult() {
        return handleResult;
    }
}
