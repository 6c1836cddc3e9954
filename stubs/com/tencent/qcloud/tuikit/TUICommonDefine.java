// Stand-in for TUICallEngine's TUICommonDefine (com.tencent.qcloud.tuikit): shared call types.
package com.tencent.qcloud.tuikit;

public class TUICommonDefine {
    public interface Callback {
        void onSuccess();

        void onError(int errCode, String errMsg);
    }

    public static class RoomId {
        public int intRoomId;
        public String strRoomId = "";

        @Override
        public String toString() {
            return "RoomId{intRoomId=" + intRoomId + ", strRoomId='" + strRoomId + "'}";
        }
    }

    public enum NetworkQuality {
        Unknown, Excellent, Good, Poor, Bad, Vbad, Down
    }

    public static class NetworkQualityInfo {
        public String userId;
        public NetworkQuality quality;
    }
}
