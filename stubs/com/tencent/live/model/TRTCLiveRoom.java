// Stand-in for TUILiveRoom's TRTCLiveRoom (com.tencent.live.model), as the app changed it: the live room API. The one
// behind sharedInstance is TRTCLiveRoomImpl, a plain in-process room without audio or video.
package com.tencent.live.model;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;
import java.util.Map;

public abstract class TRTCLiveRoom {
    private static TRTCLiveRoom shared;

    public static synchronized TRTCLiveRoom sharedInstance(Context context) {
        if (shared == null) shared = new TRTCLiveRoomImpl(context);
        return shared;
    }

    public abstract void setDelegate(TRTCLiveRoomDelegate delegate);

    public abstract void login(int sdkAppId, String userId, String userSig, TRTCLiveRoomDef.TRTCLiveRoomConfig config,
                               TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void setSelfProfile(String userName, String avatarURL, TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void setSelfProfile(String userName, String avatarURL, Map<String, byte[]> customInfo,
                                        TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void createRoom(int roomId, TRTCLiveRoomDef.TRTCCreateRoomParam roomParam, TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void destroyRoom(TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void enterRoom(int roomId, TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void exitRoom(TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void getRoomInfos(List<Integer> roomIdList, TRTCLiveRoomCallback.RoomInfoCallback callback);

    public abstract void startCameraPreview(boolean isFront, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void stopCameraPreview();

    public abstract void startPublish(String streamId, TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void startPlay(String userId, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void stopPlay(String userId, TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void startRemoteSubStreamView(String userId, TXCloudVideoView view);

    public abstract void stopRemoteSubStreamView(String userId);

    public abstract void muteLocalAudio(boolean mute);

    public abstract void setAudioQuality(int quality);

    public abstract void sendRoomTextMsg(String message, TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void sendRoomCustomMsg(String cmd, String message, TRTCLiveRoomCallback.ActionCallback callback);
}
