// Stand-in for Tencent IM SDK's V2TIMManager (com.tencent.imsdk.v2). A small in-process IM: it keeps users and
// profiles, friends and friend requests, groups with members, roles and mutes, join requests and messages, all in
// memory, and answers on the main thread through the callbacks it is given. One user is logged in at a time. Its
// server side (accounts, group members, friends, join requests, one-to-one messages) is what the app's backend
// calls: the server stand-in.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_USER_SIG_INVALID = 70001;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_NO_PERMISSION = 10007;
    static final int ERR_ALREADY_MEMBER = 10013;
    static final int ERR_NOT_MEMBER = 10007;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    /** A group as kept by the store. */
    static class Group {
        final V2TIMGroupInfo info = new V2TIMGroupInfo();
        final Map<String, V2TIMGroupMemberFullInfo> members = new LinkedHashMap<>();
    }

    final Map<String, V2TIMUserFullInfo> users = new LinkedHashMap<>();
    final Map<String, Map<String, V2TIMFriendInfo>> friends = new LinkedHashMap<>();
    final List<V2TIMFriendApplication> friendApplications = new ArrayList<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final List<V2TIMGroupApplication> groupApplications = new ArrayList<>();
    final List<V2TIMMessage> messages = new ArrayList<>();

    private String loginUser;
    private int loginStatus = V2TIM_STATUS_LOGOUT;
    private int sdkAppID;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final V2TIMGroupManager groupManager = new V2TIMGroupManager(this);
    private final V2TIMFriendshipManager friendshipManager = new V2TIMFriendshipManager(this);
    private final V2TIMMessageManager messageManager = new V2TIMMessageManager(this);
    private final V2TIMConversationManager conversationManager = new V2TIMConversationManager(this);

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return INSTANCE.groupManager;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return INSTANCE.friendshipManager;
    }

    public static V2TIMMessageManager getMessageManager() {
        return INSTANCE.messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return INSTANCE.conversationManager;
    }

    public boolean initSDK(int sdkAppID) {
        this.sdkAppID = sdkAppID;
        return true;
    }

    /** Logs userID in with the user sig that the app's server made for it. */
    public synchronized void login(String userID, String userSig, V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            fail(callback, ERR_USER_SIG_INVALID, "userID or userSig is empty");
            return;
        }
        loginUser = userID;
        loginStatus = V2TIM_STATUS_LOGINED;
        user(userID);
        ok(callback);
        conversationManager.totalChanged();
    }

    public synchronized void logout(V2TIMCallback callback) {
        loginUser = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
        ok(callback);
    }

    public synchronized int getLoginStatus() {
        return loginStatus;
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (!loggedIn(callback)) return;
        List<V2TIMUserFullInfo> list = new ArrayList<>();
        if (userIDList != null) {
            for (String id : userIDList) list.add(user(id).copy());
        }
        ok(callback, list);
    }

    /** Changes the fields of the logged-in user's profile that info sets. */
    public synchronized void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (!loggedIn(callback)) return;
        V2TIMUserFullInfo me = user(loginUser);
        if (info.nickName != null) me.nickName = info.nickName;
        if (info.faceUrl != null) me.faceUrl = info.faceUrl;
        if (info.selfSignature != null) me.selfSignature = info.selfSignature;
        ok(callback);
    }

    /** Makes a group with the logged-in user as its owner; an empty groupID gets a new one. */
    public synchronized void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        if (!loggedIn(callback)) return;
        if (TextUtils.isEmpty(groupID)) groupID = "@TGS#" + (groups.size() + 1) + "_" + System.currentTimeMillis() % 100000;
        if (groups.containsKey(groupID)) {
            fail(callback, 10025, "group id is already used");
            return;
        }
        Group g = putGroup(groupID, groupType, groupName, loginUser);
        g.members.put(loginUser, new V2TIMGroupMemberFullInfo(loginUser, V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER));
        ok(callback, groupID);
    }

    /** Asks to join a group; its owner or an admin then accepts or refuses the request. */
    public synchronized void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (!loggedIn(callback)) return;
        Group g = groups.get(groupID);
        if (g == null) {
            fail(callback, ERR_GROUP_NOT_FOUND, "group not found");
            return;
        }
        if (g.members.containsKey(loginUser)) {
            fail(callback, ERR_ALREADY_MEMBER, "already group member");
            return;
        }
        groupApplications.add(new V2TIMGroupApplication(groupID, loginUser, message));
        ok(callback);
    }

    public synchronized void quitGroup(String groupID, V2TIMCallback callback) {
        if (!loggedIn(callback)) return;
        Group g = groups.get(groupID);
        if (g == null || g.members.remove(loginUser) == null) {
            fail(callback, ERR_NOT_MEMBER, "not a group member");
            return;
        }
        ok(callback);
    }

    // ---- the IM's server side, which the app's backend calls (the server stand-in, in this process) ----

    /** Imports an account: userID's profile carries the backend's name and avatar. */
    public synchronized void importAccount(String userID, String nickName, String faceUrl) {
        V2TIMUserFullInfo u = user(userID);
        u.nickName = nickName;
        u.faceUrl = faceUrl;
    }

    /** Imports a group as the backend keeps it: its owner (with the owner's role), members and muted members' mute ends (seconds). */
    public synchronized void importGroup(String groupID, String groupType, String groupName, String owner, List<String> memberIDs, Map<String, Long> muteUntil) {
        Group g = putGroup(groupID, groupType, groupName, owner);
        for (String u : memberIDs) {
            V2TIMGroupMemberFullInfo member = new V2TIMGroupMemberFullInfo(u, u.equals(owner) ? V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER : V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
            if (muteUntil.containsKey(u)) member.muteUntil = muteUntil.get(u);
            g.members.put(u, member);
        }
    }

    /** Deletes an account from every friend list. */
    public synchronized void deleteAccount(String userID) {
        friends.remove(userID);
        for (Map<String, V2TIMFriendInfo> f : friends.values()) f.remove(userID);
    }

    /** Adds users to a group as members; a group that IM does not keep is left alone. */
    public synchronized void addGroupMembers(String groupID, List<String> userIDs) {
        Group g = groups.get(groupID);
        if (g == null) return;
        for (String u : userIDs) {
            if (!g.members.containsKey(u)) g.members.put(u, new V2TIMGroupMemberFullInfo(u, V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER));
        }
        conversationManager.totalChanged();
    }

    /** Makes a and b friends of each other at once, without a request. */
    public synchronized void addFriends(String a, String b) {
        friends.computeIfAbsent(a, k -> new LinkedHashMap<>()).putIfAbsent(b, new V2TIMFriendInfo(b, null));
        friends.computeIfAbsent(b, k -> new LinkedHashMap<>()).putIfAbsent(a, new V2TIMFriendInfo(a, null));
        friendApplications.removeIf(x -> (x.fromUser.equals(a) && x.toUser.equals(b)) || (x.fromUser.equals(b) && x.toUser.equals(a)));
    }

    /** Sends a text message from one account to another, as IM's "send C2C message" does for the backend. */
    public synchronized void sendC2CTextMessage(String fromAccount, String toAccount, String text) {
        V2TIMMessage message = messageManager.createTextMessage(text);
        message.userID = toAccount;
        message.sender = fromAccount;
        message.readBy.add(fromAccount);
        message.timestamp = System.currentTimeMillis() / 1000;
        messages.add(message);
        conversationManager.totalChanged();
    }

    /** The users whom userID has as friends in IM. */
    public synchronized List<String> getFriendIDs(String userID) {
        Map<String, V2TIMFriendInfo> f = friends.get(userID);
        return f == null ? new ArrayList<>() : new ArrayList<>(f.keySet());
    }

    /** The requests to join groups, as IM reports them to the backend. */
    public synchronized List<V2TIMGroupApplication> getGroupApplications() {
        return new ArrayList<>(groupApplications);
    }

    // ---- used by the managers ----

    /** A new group, made now and kept by the store, with no members yet. */
    private Group putGroup(String groupID, String groupType, String groupName, String owner) {
        Group g = new Group();
        g.info.groupID = groupID;
        g.info.groupType = groupType;
        g.info.groupName = groupName;
        g.info.owner = owner;
        g.info.createTime = System.currentTimeMillis() / 1000;
        groups.put(groupID, g);
        return g;
    }

    V2TIMMessageManager messageManager() {
        return messageManager;
    }

    /** The profile of userID, made empty on first mention. */
    synchronized V2TIMUserFullInfo user(String userID) {
        String id = userID == null ? "" : userID;
        V2TIMUserFullInfo u = users.get(id);
        if (u == null) {
            u = new V2TIMUserFullInfo();
            u.userID = id;
            users.put(id, u);
        }
        return u;
    }

    boolean loggedIn(Object callback) {
        if (loginStatus == V2TIM_STATUS_LOGINED) return true;
        if (callback instanceof V2TIMCallback) fail((V2TIMCallback) callback, ERR_NOT_LOGGED_IN, "not logged in");
        if (callback instanceof V2TIMValueCallback) fail((V2TIMValueCallback<?>) callback, ERR_NOT_LOGGED_IN, "not logged in");
        return false;
    }

    void ok(V2TIMCallback cb) {
        if (cb != null) main.post(cb::onSuccess);
    }

    <T> void ok(V2TIMValueCallback<T> cb, T value) {
        if (cb != null) main.post(() -> cb.onSuccess(value));
    }

    void fail(V2TIMCallback cb, int code, String desc) {
        if (cb != null) main.post(() -> cb.onError(code, desc));
    }

    void fail(V2TIMValueCallback<?> cb, int code, String desc) {
        if (cb != null) main.post(() -> cb.onError(code, desc));
    }
}
