// Stand-in for Tencent IM SDK's V2TIMGroupManager (com.tencent.imsdk.v2): groups, members, roles, mutes and join
// requests, kept by the in-process V2TIMManager.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {
    public static final int V2TIM_GROUP_MEMBER_FILTER_ALL = 0;
    public static final int V2TIM_GROUP_MEMBER_FILTER_OWNER = 1;
    public static final int V2TIM_GROUP_MEMBER_FILTER_ADMIN = 2;
    public static final int V2TIM_GROUP_MEMBER_FILTER_COMMON = 4;

    private final V2TIMManager m;

    V2TIMGroupManager(V2TIMManager m) {
        this.m = m;
    }

    private V2TIMGroupInfo view(V2TIMManager.Group g) {
        V2TIMGroupInfo i = new V2TIMGroupInfo();
        i.groupID = g.info.groupID;
        i.groupType = g.info.groupType;
        i.groupName = g.info.groupName;
        i.faceUrl = g.info.faceUrl;
        i.introduction = g.info.introduction;
        i.notification = g.info.notification;
        i.owner = g.info.owner;
        i.allMuted = g.info.allMuted;
        i.createTime = g.info.createTime;
        i.memberCount = g.members.size();
        V2TIMGroupMemberFullInfo me = g.members.get(m.getLoginUser());
        i.role = me == null ? V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_UNDEFINED : me.role;
        return i;
    }

    private int role(V2TIMManager.Group g) {
        V2TIMGroupMemberFullInfo me = g.members.get(m.getLoginUser());
        return me == null ? 0 : me.role;
    }

    /** The group, when the logged-in user may manage it (owner, or admin when ownerOnly is false). */
    private V2TIMManager.Group managed(String groupID, boolean ownerOnly, Object cb) {
        V2TIMManager.Group g = m.groups.get(groupID);
        if (g == null) {
            fail(cb, V2TIMManager.ERR_GROUP_NOT_FOUND, "group not found");
            return null;
        }
        int r = role(g);
        if (r == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER
                || (!ownerOnly && r == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN)) {
            return g;
        }
        fail(cb, V2TIMManager.ERR_NO_PERMISSION, "no permission");
        return null;
    }

    private void fail(Object cb, int code, String desc) {
        if (cb instanceof V2TIMCallback) m.fail((V2TIMCallback) cb, code, desc);
        else if (cb instanceof V2TIMValueCallback) m.fail((V2TIMValueCallback<?>) cb, code, desc);
    }

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        synchronized (m) {
            if (!m.loggedIn(callback)) return;
            List<V2TIMGroupInfo> list = new ArrayList<>();
            for (V2TIMManager.Group g : m.groups.values()) {
                if (g.members.containsKey(m.getLoginUser())) list.add(view(g));
            }
            m.ok(callback, list);
        }
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        synchronized (m) {
            if (!m.loggedIn(callback)) return;
            List<V2TIMGroupInfoResult> list = new ArrayList<>();
            for (String id : groupIDList) {
                V2TIMManager.Group g = m.groups.get(id);
                list.add(g == null ? new V2TIMGroupInfoResult(V2TIMManager.ERR_GROUP_NOT_FOUND, "group not found", null)
                        : new V2TIMGroupInfoResult(0, "", view(g)));
            }
            m.ok(callback, list);
        }
    }

    /** Changes the name, face and type fields that info sets; owner or admin only. */
    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        synchronized (m) {
            if (!m.loggedIn(callback)) return;
            V2TIMManager.Group g = managed(info.getGroupID(), false, callback);
            if (g == null) return;
            if (info.groupName != null) g.info.groupName = info.groupName;
            if (info.faceUrl != null) g.info.faceUrl = info.faceUrl;
            m.ok(callback);
        }
    }

    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        synchronized (m) {
            if (!m.loggedIn(callback)) return;
            V2TIMManager.Group g = m.groups.get(groupID);
            if (g == null) {
                m.fail(callback, V2TIMManager.ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            List<V2TIMGroupMemberFullInfo> list = new ArrayList<>();
            for (V2TIMGroupMemberFullInfo mem : g.members.values()) {
                boolean keep = filter == V2TIM_GROUP_MEMBER_FILTER_ALL
                        || (filter == V2TIM_GROUP_MEMBER_FILTER_OWNER && mem.role == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER)
                        || (filter == V2TIM_GROUP_MEMBER_FILTER_ADMIN && mem.role == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN)
                        || (filter == V2TIM_GROUP_MEMBER_FILTER_COMMON && mem.role == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
                if (keep) list.add(mem);
            }
            m.ok(callback, new V2TIMGroupMemberInfoResult(list));
        }
    }

    /** Adds users to a group that the logged-in user belongs to. */
    public void inviteUserToGroup(String groupID, List<String> userList, V2TIMCallback callback) {
        synchronized (m) {
            if (!m.loggedIn(callback)) return;
            V2TIMManager.Group g = m.groups.get(groupID);
            if (g == null || !g.members.containsKey(m.getLoginUser())) {
                m.fail(callback, g == null ? V2TIMManager.ERR_GROUP_NOT_FOUND : V2TIMManager.ERR_NOT_MEMBER, "cannot invite");
                return;
            }
            for (String u : userList) {
                if (!g.members.containsKey(u)) {
                    g.members.put(u, new V2TIMGroupMemberFullInfo(u, V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER));
                }
            }
            m.ok(callback);
        }
    }

    /** Join requests to the groups that the logged-in user owns or administers. */
    public void getGroupApplicationList(V2TIMValueCallback<V2TIMGroupApplicationResult> callback) {
        synchronized (m) {
            if (!m.loggedIn(callback)) return;
            List<V2TIMGroupApplication> list = new ArrayList<>();
            int unread = 0;
            for (V2TIMGroupApplication a : m.groupApplications) {
                V2TIMManager.Group g = m.groups.get(a.groupID);
                int r = g == null ? 0 : role(g);
                if (r == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER || r == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) {
                    list.add(a);
                    if (a.handledBy == null) unread++;
                }
            }
            m.ok(callback, new V2TIMGroupApplicationResult(unread, list));
        }
    }

    public void acceptGroupApplication(V2TIMGroupApplication application, String reason, V2TIMCallback callback) {
        handle(application, reason, V2TIMGroupApplication.V2TIM_GROUP_APPLICATION_HANDLE_RESULT_AGREE, callback);
    }

    public void refuseGroupApplication(V2TIMGroupApplication application, String reason, V2TIMCallback callback) {
        handle(application, reason, V2TIMGroupApplication.V2TIM_GROUP_APPLICATION_HANDLE_RESULT_REFUSE, callback);
    }

    private void handle(V2TIMGroupApplication application, String reason, int result, V2TIMCallback callback) {
        synchronized (m) {
            if (!m.loggedIn(callback)) return;
            V2TIMGroupApplication a = null;
            for (V2TIMGroupApplication x : m.groupApplications) {
                // A bean that went through a Bundle is a copy: the stored one is found by its fields.
                if (x == application || (x.groupID.equals(application.groupID) && x.fromUser.equals(application.fromUser)
                        && x.addTime == application.addTime)) {
                    a = x;
                }
            }
            if (a == null) {
                m.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no such application");
                return;
            }
            V2TIMManager.Group g = managed(a.groupID, false, callback);
            if (g == null) return;
            if (a.handledBy != null) {
                m.fail(callback, 10024, "application already handled");
                return;
            }
            a.handledBy = m.getLoginUser();
            a.toUser = m.getLoginUser();
            a.handleResult = result;
            a.handledMsg = reason;
            if (result == V2TIMGroupApplication.V2TIM_GROUP_APPLICATION_HANDLE_RESULT_AGREE && !g.members.containsKey(a.fromUser)) {
                g.members.put(a.fromUser, new V2TIMGroupMemberFullInfo(a.fromUser, V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER));
            }
            m.ok(callback);
        }
    }

    /** Mutes a member for seconds (0 unmutes); owner or admin only. */
    public void muteGroupMember(String groupID, String userID, int seconds, V2TIMCallback callback) {
        synchronized (m) {
            if (!m.loggedIn(callback)) return;
            V2TIMManager.Group g = managed(groupID, false, callback);
            if (g == null) return;
            V2TIMGroupMemberFullInfo mem = g.members.get(userID);
            if (mem == null) {
                m.fail(callback, V2TIMManager.ERR_NOT_MEMBER, "not a group member");
                return;
            }
            mem.muteUntil = seconds <= 0 ? 0 : System.currentTimeMillis() / 1000 + seconds;
            m.ok(callback);
        }
    }

    /** Makes a member an admin or a plain member; owner only. */
    public void setGroupMemberRole(String groupID, String userID, int role, V2TIMCallback callback) {
        synchronized (m) {
            if (!m.loggedIn(callback)) return;
            V2TIMManager.Group g = managed(groupID, true, callback);
            if (g == null) return;
            V2TIMGroupMemberFullInfo mem = g.members.get(userID);
            if (mem == null || mem.role == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER
                    || role == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER) {
                m.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "cannot set this role");
                return;
            }
            mem.role = role;
            m.ok(callback);
        }
    }

    /** Hands the group to another member; owner only. The old owner becomes a plain member. */
    public void transferGroupOwner(String groupID, String userID, V2TIMCallback callback) {
        synchronized (m) {
            if (!m.loggedIn(callback)) return;
            V2TIMManager.Group g = managed(groupID, true, callback);
            if (g == null) return;
            V2TIMGroupMemberFullInfo mem = g.members.get(userID);
            if (mem == null) {
                m.fail(callback, V2TIMManager.ERR_NOT_MEMBER, "not a group member");
                return;
            }
            g.members.get(m.getLoginUser()).role = V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
            mem.role = V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER;
            g.info.owner = userID;
            m.ok(callback);
        }
    }
}
