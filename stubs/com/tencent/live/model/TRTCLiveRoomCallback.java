// Stand-in for TUILiveRoom's TRTCLiveRoomCallback (com.tencent.live.model): results of live-room calls (code 0 = OK).
package com.tencent.live.model;

import java.util.List;

public class TRTCLiveRoomCallback {
    public interface ActionCallback {
        void onCallback(int code, String msg);
    }

    public interface RoomInfoCallback {
        void onCallback(int code, String msg, List<TRTCLiveRoomDef.TRTCLiveRoomInfo> list);
    }
}
