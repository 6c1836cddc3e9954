// Stand-in for TUIContact's ContactPresenter (com.tencent.qcloud.tuikit.tuicontact.presenter), as the app changed it:
// makes groups and loads friends, groups and group members from the IM for a contact list view.
package com.tencent.qcloud.tuikit.tuicontact.presenter;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupManager;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuicontact.ui.interfaces.IContactListView;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;
import com.tencent.qcloud.tuikit.tuicontact.util.TUIContactLog;

import java.util.ArrayList;
import java.util.List;

public class ContactPresenter {
    private static final String TAG = "ContactPresenter";
    /** The list kinds of GroupListView.DataSource. */
    private static final int FRIEND_LIST = 1;
    private static final int GROUP_LIST = 3;

    private IContactListView contactListView;

    public void setContactListView(IContactListView contactListView) {
        this.contactListView = contactListView;
    }

    private void show(List<ContactItemBean> list) {
        if (contactListView != null) contactListView.onDataSourceChanged(list);
    }

    /** Makes the group with the logged-in user as owner, adds its members and answers with the group ID. */
    public void createGroupChat(GroupInfo groupInfo, IUIKitCallback<String> callback) {
        // Creates the group first and invites the members in a second call. If the invite fails,
        // the callback reports an error for a group that already exists. TUIKit's presenter
        // instead passes the members into a single createGroup call.
        V2TIMManager.getInstance().createGroup(groupInfo.getGroupType(), groupInfo.getId(), groupInfo.getGroupName(), new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String groupId) {
                List<String> members = new ArrayList<>();
                for (GroupMemberInfo m : groupInfo.getMemberDetails()) members.add(m.getAccount());
                V2TIMManager.getGroupManager().inviteUserToGroup(groupId, members, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        groupInfo.setId(groupId);
                        ContactUtils.callbackOnSuccess(callback, groupId);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ContactUtils.callbackOnError(callback, code, desc);
                    }
                });
            }

            @Override
            public void onError(int code, String desc) {
                TUIContactLog.e(TAG, "createGroup failed, code: " + code + " desc: " + desc);
                ContactUtils.callbackOnError(callback, code, desc);
            }
        });
    }

    /** Friends (1) or joined groups (3); other kinds load an empty list. */
    public void loadDataSource(int dataSource) {
        if (dataSource == FRIEND_LIST) {
            V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
                @Override
                public void onSuccess(List<V2TIMFriendInfo> friends) {
                    List<ContactItemBean> list = new ArrayList<>();
                    for (V2TIMFriendInfo f : friends) {
                        ContactItemBean bean = new ContactItemBean();
                        bean.setId(f.getUserID());
                        bean.setRemark(f.getFriendRemark());
                        bean.setNickName(f.getUserProfile().getNickName());
                        bean.setAvatarUrl(f.getUserProfile().getFaceUrl());
                        bean.setSignature(f.getUserProfile().getSelfSignature());
                        list.add(bean);
                    }
                    show(list);
                }

                @Override
                public void onError(int code, String desc) {
                    TUIContactLog.e(TAG, "getFriendList failed, code: " + code + " desc: " + desc);
                }
            });
        } else if (dataSource == GROUP_LIST) {
            V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
                @Override
                public void onSuccess(List<V2TIMGroupInfo> groups) {
                    List<ContactItemBean> list = new ArrayList<>();
                    for (V2TIMGroupInfo g : groups) list.add(new ContactItemBean().covertTIMGroupBaseInfo(g));
                    show(list);
                }

                @Override
                public void onError(int code, String desc) {
                    TUIContactLog.e(TAG, "getJoinedGroupList failed, code: " + code + " desc: " + desc);
                }
            });
        } else {
            // The black-list kind (2) also lands here and shows an empty list, whereas TUIKit's
            // presenter loads the black list for it.
            show(new ArrayList<>());
        }
    }

    public void loadGroupMemberList(String groupId) {
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, V2TIMGroupManager.V2TIM_GROUP_MEMBER_FILTER_ALL, 0,
                new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult result) {
                        List<ContactItemBean> list = new ArrayList<>();
                        for (V2TIMGroupMemberFullInfo m : result.getMemberInfoList()) {
                            ContactItemBean bean = new ContactItemBean();
                            bean.setId(m.getUserID());
                            bean.setNickName(m.getNickName());
                            bean.setAvatarUrl(m.getFaceUrl());
                            list.add(bean);
                        }
                        show(list);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        TUIContactLog.e(TAG, "getGroupMemberList failed, code: " + code + " desc: " + desc);
                    }
                });
    }
}
