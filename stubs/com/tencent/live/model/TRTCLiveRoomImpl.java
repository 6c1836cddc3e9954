// Stand-in for TUILiveRoom's live room implementation (com.tencent.live.model): one participant of a plain in-process
// live room. Rooms live in a process-wide table, with their owner (the anchor), members and publishing state; what one
// participant sends reaches the delegates of the others in the room, on the main thread. There is no audio or video.
package com.tencent.live.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TRTCLiveRoomImpl extends TRTCLiveRoom {
    static final int ERR_NOT_LOGGED_IN = -1;
    static final int ERR_NOT_IN_ROOM = -2;
    static final int ERR_ROOM = -3;

    static class Room {
        final int roomId;
        String name;
        String coverUrl;
        String ownerId;
        final Map<String, TRTCLiveRoomImpl> members = new LinkedHashMap<>();

        Room(int roomId) {
            this.roomId = roomId;
        }
    }

    /** All rooms, by room ID. */
    static final Map<Integer, Room> ROOMS = new HashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private TRTCLiveRoomDelegate delegate;
    private String userId;
    private String userName = "";
    private String avatarUrl = "";
    private Map<String, byte[]> customInfo = new HashMap<>();
    private Room room;
    private boolean cameraOn;
    private boolean publishing;
    private boolean audioMuted;
    private int audioQuality;
    private final Map<String, TXCloudVideoView> playing = new HashMap<>();
    private final Map<String, TXCloudVideoView> subStreams = new HashMap<>();

    /**
     * The context is ignored here, while the real implementation uses it to set up its TRTC audio
     * and video engine.
     */
    public TRTCLiveRoomImpl(Context context) {
    }

    private TRTCLiveRoomDef.TRTCLiveUserInfo me() {
        TRTCLiveRoomDef.TRTCLiveUserInfo info = new TRTCLiveRoomDef.TRTCLiveUserInfo();
        info.userId = userId;
        info.userName = userName;
        info.avatarUrl = avatarUrl;
        return info;
    }

    private void answer(TRTCLiveRoomCallback.ActionCallback callback, int code, String msg) {
        if (callback != null) main.post(() -> callback.onCallback(code, msg));
    }

    /** Runs event on the delegate of every other member of the room. */
    private void toOthers(Room r, Event event) {
        for (TRTCLiveRoomImpl m : new ArrayList<>(r.members.values())) {
            if (m != this) m.deliver(event);
        }
    }

    private void deliver(Event event) {
        main.post(() -> {
            if (delegate != null) event.on(delegate);
        });
    }

    private interface Event {
        void on(TRTCLiveRoomDelegate d);
    }

    @Override
    public void setDelegate(TRTCLiveRoomDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void login(int sdkAppId, String userId, String userSig, TRTCLiveRoomDef.TRTCLiveRoomConfig config,
                      TRTCLiveRoomCallback.ActionCallback callback) {
        // Only checks that userId and userSig are non-empty, and sdkAppId and config are ignored;
        // the real login instead signs in to Tencent's IM service, where the signature itself is
        // checked.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            answer(callback, ERR_NOT_LOGGED_IN, "userId or userSig is empty");
            return;
        }
        this.userId = userId;
        answer(callback, 0, "login success");
    }

    @Override
    public void setSelfProfile(String userName, String avatarURL, TRTCLiveRoomCallback.ActionCallback callback) {
        setSelfProfile(userName, avatarURL, null, callback);
    }

    @Override
    public void setSelfProfile(String userName, String avatarURL, Map<String, byte[]> customInfo, TRTCLiveRoomCallback.ActionCallback callback) {
        if (userId == null) {
            answer(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        this.userName = userName == null ? "" : userName;
        this.avatarUrl = avatarURL == null ? "" : avatarURL;
        if (customInfo != null) this.customInfo = new HashMap<>(customInfo);
        answer(callback, 0, "set profile success");
    }

    @Override
    public void createRoom(int roomId, TRTCLiveRoomDef.TRTCCreateRoomParam roomParam, TRTCLiveRoomCallback.ActionCallback callback) {
        synchronized (ROOMS) {
            if (userId == null) {
                answer(callback, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Room r = ROOMS.get(roomId);
            if (r != null && r.ownerId != null && !r.ownerId.equals(userId)) {
                answer(callback, ERR_ROOM, "room already has an anchor");
                return;
            }
            if (r == null) ROOMS.put(roomId, r = new Room(roomId));
            r.ownerId = userId;
            r.name = roomParam == null ? null : roomParam.roomName;
            r.coverUrl = roomParam == null ? null : roomParam.coverUrl;
            join(r);
            answer(callback, 0, "create room success");
        }
    }

    private void join(Room r) {
        if (room != null && room != r) leave();
        room = r;
        if (r.members.put(userId, this) != null) return;
        TRTCLiveRoomDef.TRTCLiveUserInfo info = me();
        boolean anchor = userId.equals(r.ownerId);
        toOthers(r, d -> {
            if (anchor) d.onAnchorEnter(info.userId);
            else d.onAudienceEnter(info);
        });
        TRTCLiveRoomImpl owner = r.ownerId == null ? null : r.members.get(r.ownerId);
        if (owner != null && owner != this) {
            deliver(d -> d.onAnchorEnter(owner.userId));
            if (owner.publishing) deliver(d -> d.onStreamAvailable(owner.userId));
        }
    }

    private void leave() {
        Room r = room;
        room = null;
        publishing = false;
        playing.clear();
        subStreams.clear();
        if (r == null || r.members.remove(userId) == null) return;
        TRTCLiveRoomDef.TRTCLiveUserInfo info = me();
        boolean anchor = userId.equals(r.ownerId);
        toOthers(r, d -> {
            if (anchor) {
                d.onStreamUnavailable(info.userId);
                d.onAnchorExit(info.userId);
            } else {
                d.onAudienceExit(info);
            }
        });
    }

    @Override
    public void destroyRoom(TRTCLiveRoomCallback.ActionCallback callback) {
        synchronized (ROOMS) {
            Room r = room;
            if (r == null || !userId.equals(r.ownerId)) {
                answer(callback, ERR_NOT_IN_ROOM, "not the anchor of a room");
                return;
            }
            ROOMS.remove(r.roomId);
            String id = String.valueOf(r.roomId);
            toOthers(r, d -> {
                d.onRoomDestroy(id);
                d.onGroupDismissed(id);
            });
            for (TRTCLiveRoomImpl m : r.members.values()) m.room = null;
            r.members.clear();
            room = null;
            publishing = false;
            answer(callback, 0, "destroy room success");
        }
    }

    /** Enters a room; a room that nobody has made yet is made, without an anchor. */
    @Override
    public void enterRoom(int roomId, TRTCLiveRoomCallback.ActionCallback callback) {
        synchronized (ROOMS) {
            if (userId == null) {
                answer(callback, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Room r = ROOMS.get(roomId);
            if (r == null) ROOMS.put(roomId, r = new Room(roomId));
            join(r);
            answer(callback, 0, "enter room success");
        }
    }

    @Override
    public void exitRoom(TRTCLiveRoomCallback.ActionCallback callback) {
        synchronized (ROOMS) {
            if (room == null) {
                answer(callback, ERR_NOT_IN_ROOM, "not in a room");
                return;
            }
            leave();
            answer(callback, 0, "exit room success");
        }
    }

    @Override
    public void getRoomInfos(List<Integer> roomIdList, TRTCLiveRoomCallback.RoomInfoCallback callback) {
        List<TRTCLiveRoomDef.TRTCLiveRoomInfo> list = new ArrayList<>();
        synchronized (ROOMS) {
            for (Integer id : roomIdList) {
                Room r = ROOMS.get(id);
                if (r == null) continue;
                TRTCLiveRoomDef.TRTCLiveRoomInfo info = new TRTCLiveRoomDef.TRTCLiveRoomInfo();
                info.roomId = r.roomId;
                info.roomName = r.name;
                info.coverUrl = r.coverUrl;
                info.ownerId = r.ownerId;
                TRTCLiveRoomImpl owner = r.ownerId == null ? null : r.members.get(r.ownerId);
                info.ownerName = owner == null ? null : owner.userName;
                info.memberCount = r.members.size();
                list.add(info);
            }
        }
        if (callback != null) main.post(() -> callback.onCallback(0, "success", list));
    }

    @Override
    public void startCameraPreview(boolean isFront, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback) {
        // Only sets a flag: isFront and view are ignored and no camera is opened, whereas the real
        // call shows the camera preview in view.
        cameraOn = true;
        answer(callback, 0, "camera preview started");
    }

    @Override
    public void stopCameraPreview() {
        cameraOn = false;
    }

    @Override
    public void startPublish(String streamId, TRTCLiveRoomCallback.ActionCallback callback) {
        synchronized (ROOMS) {
            if (room == null) {
                answer(callback, ERR_NOT_IN_ROOM, "not in a room");
                return;
            }
            publishing = true;
            String id = userId;
            toOthers(room, d -> d.onStreamAvailable(id));
            answer(callback, 0, "publish started");
        }
    }

    /** Plays a member's stream; fails unless that member is publishing in this room. */
    @Override
    public void startPlay(String userId, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback) {
        synchronized (ROOMS) {
            // Only checks that the member is publishing and then stores view, which nothing draws
            // into; the real call renders that member's stream there.
            TRTCLiveRoomImpl m = room == null ? null : room.members.get(userId);
            if (m == null || !m.publishing) {
                answer(callback, ERR_ROOM, "no stream from " + userId);
                return;
            }
            playing.put(userId, view);
            answer(callback, 0, "play started");
        }
    }

    @Override
    public void stopPlay(String userId, TRTCLiveRoomCallback.ActionCallback callback) {
        playing.remove(userId);
        answer(callback, 0, "play stopped");
    }

    @Override
    public void startRemoteSubStreamView(String userId, TXCloudVideoView view) {
        // The view is only stored and stays blank, unlike the real call, which shows the user's
        // sub-stream in it.
        subStreams.put(userId, view);
    }

    @Override
    public void stopRemoteSubStreamView(String userId) {
        subStreams.remove(userId);
    }

    @Override
    public void muteLocalAudio(boolean mute) {
        // Only records the value: with no audio captured or sent here, muting changes nothing that
        // others hear, unlike the real call.
        audioMuted = mute;
    }

    @Override
    public void setAudioQuality(int quality) {
        // Only stored; no audio is encoded here, so quality has no effect, unlike the real call.
        audioQuality = quality;
    }

    @Override
    public void sendRoomTextMsg(String message, TRTCLiveRoomCallback.ActionCallback callback) {
        send(callback, d -> d.onRecvRoomTextMsg(message, me()));
    }

    @Override
    public void sendRoomCustomMsg(String cmd, String message, TRTCLiveRoomCallback.ActionCallback callback) {
        send(callback, d -> d.onRecvRoomCustomMsg(cmd, message, me()));
    }

    private void send(TRTCLiveRoomCallback.ActionCallback callback, Event event) {
        synchronized (ROOMS) {
            if (room == null) {
                answer(callback, ERR_NOT_IN_ROOM, "not in a room");
                return;
            }
            toOthers(room, event);
            answer(callback, 0, "send success");
        }
    }
}
