// Stand-in for Tencent IM SDK's V2TIMFriendshipManager (com.tencent.imsdk.v2): friends and friend requests, kept by
// the in-process V2TIMManager. Every request waits for the other user's answer.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMFriendshipManager {
    public static final int V2TIM_FRIEND_ACCEPT_AGREE = 0;
    public static final int V2TIM_FRIEND_ACCEPT_AGREE_AND_ADD = 1;
    static final int RESULT_PENDING = 30539;
    static final int RESULT_ALREADY_FRIEND = 30515;

    private final V2TIMManager m;

    V2TIMFriendshipManager(V2TIMManager m) {
        this.m = m;
    }

    private Map<String, V2TIMFriendInfo> friendsOf(String user) {
        Map<String, V2TIMFriendInfo> f = m.friends.get(user);
        if (f == null) {
            f = new LinkedHashMap<>();
            m.friends.put(user, f);
        }
        return f;
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        synchronized (m) {
            if (!m.loggedIn(callback)) return;
            m.ok(callback, new ArrayList<>(friendsOf(m.getLoginUser()).values()));
        }
    }

    /** Files a request to userID, or makes the two friends at once when userID had already asked. */
    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        synchronized (m) {
            if (!m.loggedIn(callback)) return;
            String me = m.getLoginUser();
            String to = application.userID;
            if (to == null || to.isEmpty() || to.equals(me)) {
                m.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "invalid user");
                return;
            }
            if (friendsOf(me).containsKey(to)) {
                m.ok(callback, new V2TIMFriendOperationResult(to, RESULT_ALREADY_FRIEND, "already friend"));
                return;
            }
            for (V2TIMFriendApplication a : m.friendApplications) {
                if (a.fromUser.equals(to) && a.toUser.equals(me)) {
                    m.friendApplications.remove(a);
                    befriend(me, to, application.friendRemark, application.addType);
                    m.ok(callback, new V2TIMFriendOperationResult(to, 0, ""));
                    return;
                }
            }
            m.friendApplications.removeIf(a -> a.fromUser.equals(me) && a.toUser.equals(to));
            m.friendApplications.add(new V2TIMFriendApplication(me, to, application));
            m.ok(callback, new V2TIMFriendOperationResult(to, RESULT_PENDING, "pending"));
        }
    }

    private void befriend(String me, String other, String remark, int type) {
        friendsOf(me).put(other, new V2TIMFriendInfo(other, remark));
        if (type == V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH) friendsOf(other).put(me, new V2TIMFriendInfo(me, null));
    }

    /** The requests to and from the logged-in user; the unread count is that of the requests to it. */
    public void getFriendApplicationList(V2TIMValueCallback<V2TIMFriendApplicationResult> callback) {
        synchronized (m) {
            if (!m.loggedIn(callback)) return;
            String me = m.getLoginUser();
            List<V2TIMFriendApplication> list = new ArrayList<>();
            int unread = 0;
            for (V2TIMFriendApplication a : m.friendApplications) {
                if (a.toUser.equals(me)) unread++;
                if (a.toUser.equals(me) || a.fromUser.equals(me)) list.add(a);
            }
            m.ok(callback, new V2TIMFriendApplicationResult(unread, list));
        }
    }

    private V2TIMFriendApplication incoming(V2TIMFriendApplication application) {
        for (V2TIMFriendApplication a : m.friendApplications) {
            if (a.fromUser.equals(application.fromUser) && a.toUser.equals(application.toUser)
                    && a.toUser.equals(m.getLoginUser())) {
                return a;
            }
        }
        return null;
    }

    public void acceptFriendApplication(V2TIMFriendApplication application, int responseType,
                                        V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        synchronized (m) {
            if (!m.loggedIn(callback)) return;
            V2TIMFriendApplication a = incoming(application);
            if (a == null) {
                m.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no such friend application");
                return;
            }
            m.friendApplications.remove(a);
            friendsOf(a.fromUser).put(a.toUser, new V2TIMFriendInfo(a.toUser, a.friendRemark));
            if (responseType == V2TIM_FRIEND_ACCEPT_AGREE_AND_ADD) friendsOf(a.toUser).put(a.fromUser, new V2TIMFriendInfo(a.fromUser, null));
            m.ok(callback, new V2TIMFriendOperationResult(a.fromUser, 0, ""));
        }
    }

    public void refuseFriendApplication(V2TIMFriendApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        synchronized (m) {
            if (!m.loggedIn(callback)) return;
            V2TIMFriendApplication a = incoming(application);
            if (a == null) {
                m.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no such friend application");
                return;
            }
            m.friendApplications.remove(a);
            m.ok(callback, new V2TIMFriendOperationResult(a.fromUser, 0, ""));
        }
    }

    public void deleteFromFriendList(List<String> userIDList, int deleteType, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        synchronized (m) {
            if (!m.loggedIn(callback)) return;
            String me = m.getLoginUser();
            List<V2TIMFriendOperationResult> results = new ArrayList<>();
            for (String u : userIDList) {
                boolean had = friendsOf(me).remove(u) != null;
                if (deleteType == V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH) friendsOf(u).remove(me);
                results.add(new V2TIMFriendOperationResult(u, had ? 0 : 31704, had ? "" : "not a friend"));
            }
            m.ok(callback, results);
        }
    }
}
