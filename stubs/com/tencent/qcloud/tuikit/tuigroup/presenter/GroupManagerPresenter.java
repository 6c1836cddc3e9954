// Stand-in for TUIGroup's GroupManagerPresenter (com.tencent.qcloud.tuikit.tuigroup.presenter): renames a group and
// lists its muted members.
package com.tencent.qcloud.tuikit.tuigroup.presenter;

import com.tencent.imsdk.v2.V2TIMGroupManager;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuigroup.model.GroupInfoProvider;

import java.util.ArrayList;
import java.util.List;

public class GroupManagerPresenter {
    /** The modify type that changes the name. */
    public static final int MODIFY_GROUP_NAME = 1;

    private final GroupInfoProvider provider = new GroupInfoProvider();

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void modifyGroupName(GroupInfo groupInfo, String name, int type, IUIKitCallback callback) {
        if (type != MODIFY_GROUP_NAME) return;
        provider.modifyGroupName(groupInfo.getId(), name, new IUIKitCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                groupInfo.setGroupName(name);
                callback.onSuccess(name);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                callback.onError(module, errCode, errMsg);
            }
        });
    }

    /** The members whose mute has not ended. */
    public void loadMutedMembers(String groupId, IUIKitCallback<List<GroupMemberInfo>> callback) {
        provider.loadMembers(groupId, V2TIMGroupManager.V2TIM_GROUP_MEMBER_FILTER_ALL, new IUIKitCallback<List<GroupMemberInfo>>() {
            @Override
            public void onSuccess(List<GroupMemberInfo> members) {
                long now = System.currentTimeMillis() / 1000;
                List<GroupMemberInfo> muted = new ArrayList<>();
                for (GroupMemberInfo m : members) {
                    if (m.getMuteUntil() > now) muted.add(m);
                }
                callback.onSuccess(muted);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                callback.onError(module, errCode, errMsg);
            }
        });
    }
}
