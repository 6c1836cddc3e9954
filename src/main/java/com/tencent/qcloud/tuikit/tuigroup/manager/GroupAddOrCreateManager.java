/*
 * Turns a selection of staff entries into a chat. createGroupChat removes duplicates and counts
 * the distinct entries: exactly one profile lookup leads to a one-to-one chat, and any other count
 * creates a public group named "群聊" and opens it. addGroup instead posts the selected ids to a
 * backend call that adds them to an existing group. A single shared instance keeps mGroupMembers
 * and a lazily made presenter from one call to the next, and each path reports success to the
 * caller's optional callback.
 */
package com.tencent.qcloud.tuikit.tuigroup.manager;

import android.content.Context;
import android.text.TextUtils;

import com.pojo.NullModel;
import com.pojo.im.DepAndStaffAllBean;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuicore.util.TUIUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;
import com.tencent.qcloud.tuikit.tuicontact.util.TUIContactLog;
import com.tencent.qcloud.tuikit.tuigroup.ui.interfaces.CallBackListener;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class GroupAddOrCreateManager {
    public ContactPresenter presenter;
    public ArrayList<GroupMemberInfo> mGroupMembers = new ArrayList<>();
    public static GroupAddOrCreateManager groupAddOrCreateManager;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static GroupAddOrCreateManager getInstance() {
        if (groupAddOrCreateManager == null) {
            groupAddOrCreateManager = new GroupAddOrCreateManager();
        }
        return groupAddOrCreateManager;
    }

    public void createGroupChat(List<DepAndStaffAllBean.DepListBean.ChildBean> selectList, CallBackListener<String> successCallBack) {
        List<String> pidListSingle = new ArrayList<>();
        // Cleared at the start of each call so members from an earlier selection are not carried
        // into this group.
        mGroupMembers.clear();
        // Entries that ChildBean's own equality treats as equal collapse into one, while the order
        // of first appearance is kept.
        LinkedHashSet<DepAndStaffAllBean.DepListBean.ChildBean> list = new LinkedHashSet<>(selectList);
        for (DepAndStaffAllBean.DepListBean.ChildBean item : list) {
            GroupMemberInfo memberInfo = new GroupMemberInfo();
            memberInfo.setAccount(item.getPid());
            // The nickname is userName if present, otherwise name, otherwise left unset.
            if (!TextUtils.isEmpty(item.getUserName())) {
                memberInfo.setNickName(item.getUserName());
            } else if (!TextUtils.isEmpty(item.getName())) {
                memberInfo.setNickName(item.getName());
            }
            mGroupMembers.add(memberInfo);
            pidListSingle.add(item.getPid());
        }

        // The count of distinct entries decides the path: selecting the same person twice gives
        // one id and a one-to-one chat. Two or more ids create a group, and so does an empty
        // selection, which creates a group with no listed members.
        if (pidListSingle.size() == 1) {
            getUserInfo(pidListSingle, new IUIKitCallback<List<ContactItemBean>>() {
                @Override
                public void onSuccess(List<ContactItemBean> data) {
                    super.onSuccess(data);
                    // The chat title is the nickname from the first profile returned; the caller
                    // receives the literal string "data".
                    TUIUtil.startChat(pidListSingle.get(0), data.get(0).getNickName(), 1);
                    if (successCallBack != null) {
                        successCallBack.onSuccess("data");
                    }
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    super.onError(module, errCode, errMsg);
                    // Any lookup failure reported through this overload ends with a toast and no
                    // chat is opened.
                    ToastUtils.showToast("对方没有聊天权限");
                }

                @Override
                public void onError(int errCode, String errMsg, List<ContactItemBean> data) {
                    super.onError(errCode, errMsg, data);
                }
            });
        } else {
            // Group settings are fixed: type "Public", join type 2, no topic support, and the
            // default name.
            GroupInfo groupInfo = new GroupInfo();
            groupInfo.setMemberDetails(mGroupMembers);
            groupInfo.setGroupType("Public");
            groupInfo.setJoinType(2);
            groupInfo.setCommunitySupportTopic(false);
            String groupName = "群聊";
            groupInfo.setGroupName(groupName);
            if (presenter == null) {
                presenter = new ContactPresenter();
            }
            // The string returned on success goes to the caller first and is then used as the id
            // of the group chat that is opened.
            presenter.createGroupChat(groupInfo, new IUIKitCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    if (successCallBack != null) {
                        successCallBack.onSuccess(data);
                    }

                    ContactUtils.startChatActivity(data, 2, groupInfo.getGroupName(), groupInfo.getGroupType());
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    // On failure the member list is emptied and the error message is shown for a
                    // long duration.
                    mGroupMembers.clear();
                    ToastUtil.toastLongMessage(errMsg);
                }
            });
        }
    }

    /**
     * Fetches profiles from the IM SDK, copies nickname, id, avatar and signature into
     * ContactItemBean objects in the order returned, and reports through the ContactUtils helpers;
     * failures are also logged with a readable error.
     */
    private void getUserInfo(List<String> userIdList, IUIKitCallback<List<ContactItemBean>> callback) {
        V2TIMManager.getInstance().getUsersInfo(userIdList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int code, String desc) {
                ContactUtils.callbackOnError(callback, code, desc);
                TUIContactLog.e("TAG", "loadUserProfile err code = " + code + ", desc = " + ErrorMessageConverter.convertIMError(code, desc));
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                List<ContactItemBean> contactItemBeanList = new ArrayList<>();
                for (V2TIMUserFullInfo userFullInfo : v2TIMUserFullInfos) {
                    ContactItemBean contactItemBean = new ContactItemBean();
                    contactItemBean.setNickName(userFullInfo.getNickName());
                    contactItemBean.setId(userFullInfo.getUserID());
                    contactItemBean.setAvatarUrl(userFullInfo.getFaceUrl());
                    contactItemBean.setSignature(userFullInfo.getSelfSignature());
                    contactItemBeanList.add(contactItemBean);
                }
                ContactUtils.callbackOnSuccess(callback, contactItemBeanList);
            }
        });
    }


    /**
     * Takes the group's own GroupInfo type, not the contact one used above. Duplicates are removed
     * as in createGroupChat, then the group id and the member id list are sent in one request.
     */
    public void addGroup(Context context, com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo groupInfo, List<DepAndStaffAllBean.DepListBean.ChildBean> selectList, CallBackListener<String> successCallBack) {
        List<String> addId = new ArrayList<>();
        LinkedHashSet<DepAndStaffAllBean.DepListBean.ChildBean> selectedList = new LinkedHashSet<>(selectList);
        for (DepAndStaffAllBean.DepListBean.ChildBean bean : selectedList) {
            addId.add(bean.getPid());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupInfo.getId());
        map.put("memberIds", addId);


        ApiWrapper.addGroupIM(context, map).subscribe(new BaseSubscriber<NullModel>() {
            @Override
            public void onSuccess(BaseModel<NullModel> model) {
                // On success a toast confirms, the group chat opens as a "Public" group, and the
                // caller receives "success"; on failure only the server message is shown.
                ToastUtil.toastShortMessage("添加成功");
                ContactUtils.startChatActivity(groupInfo.getId(), 2, groupInfo.getGroupName(), "Public");
                if (successCallBack != null) {
                    successCallBack.onSuccess("success");
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<NullModel> cache) {
                ToastUtil.toastShortMessage(msg);
            }
        });


    }
}
