// Stand-in for TUIGroup's GroupInfoProvider (com.tencent.qcloud.tuikit.tuigroup.model): reads groups and members from
// the IM and changes them.
package com.tencent.qcloud.tuikit.tuigroup.model;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupInfoProvider {
    private static final String MODULE = "TUIGroup";

    /** The group's profile and its members of the kind filter (V2TIMGroupManager's member filters). */
    public void loadGroupInfo(String groupId, int filter, IUIKitCallback<GroupInfo> callback) {
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(groupId), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> results) {
                V2TIMGroupInfo g = results.get(0).getGroupInfo();
                if (g == null) {
                    callback.onError(MODULE, results.get(0).getResultCode(), results.get(0).getResultMessage());
                    return;
                }
                GroupInfo info = new GroupInfo();
                info.setId(g.getGroupID());
                info.setGroupName(g.getGroupName());
                info.setGroupType(g.getGroupType());
                info.setFaceUrl(g.getFaceUrl());
                info.setOwner(g.getOwner());
                info.setMemberCount(g.getMemberCount());
                loadMembers(groupId, filter, new IUIKitCallback<List<GroupMemberInfo>>() {
                    @Override
                    public void onSuccess(List<GroupMemberInfo> members) {
                        info.setMemberDetails(members);
                        callback.onSuccess(info);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        callback.onError(module, errCode, errMsg);
                    }
                });
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }

    public void loadMembers(String groupId, int filter, IUIKitCallback<List<GroupMemberInfo>> callback) {
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, filter, 0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult result) {
                List<GroupMemberInfo> members = new ArrayList<>();
                for (V2TIMGroupMemberFullInfo m : result.getMemberInfoList()) {
                    GroupMemberInfo info = new GroupMemberInfo();
                    info.setAccount(m.getUserID());
                    info.setNickName(m.getNickName());
                    info.setIconUrl(m.getFaceUrl());
                    info.setMemberType(m.getRole());
                    info.setMuteUntil(m.getMuteUntil());
                    members.add(info);
                }
                callback.onSuccess(members);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }

    public void muteGroupMember(String groupId, String userId, int seconds, IUIKitCallback<Void> callback) {
        V2TIMManager.getGroupManager().muteGroupMember(groupId, userId, seconds, toCallback(callback));
    }

    public void modifyGroupName(String groupId, String name, IUIKitCallback<Void> callback) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupID(groupId);
        info.setGroupName(name);
        V2TIMManager.getGroupManager().setGroupInfo(info, toCallback(callback));
    }

    private static V2TIMCallback toCallback(IUIKitCallback<Void> callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(MODULE, code, desc);
            }
        };
    }
}
