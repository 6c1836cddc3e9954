// Stand-in for TUILiveRoom's TRTCLiveRoomDef (com.tencent.live.model): the live room's data types.
package com.tencent.live.model;

public class TRTCLiveRoomDef {
    public static class TRTCLiveRoomConfig {
        public boolean useCDNFirst;
        public String cdnPlayDomain;

        public TRTCLiveRoomConfig(boolean useCDNFirst, String cdnPlayDomain) {
            this.useCDNFirst = useCDNFirst;
            this.cdnPlayDomain = cdnPlayDomain;
        }
    }

    public static class TRTCCreateRoomParam {
        public String roomName;
        public String coverUrl;
    }

    public static class TRTCLiveRoomInfo {
        public int roomId;
        public String roomName;
        public String coverUrl;
        public String ownerId;
        public String ownerName;
        public int memberCount;

        @Override
        public String toString() {
            return "TRTCLiveRoomInfo{roomId=" + roomId + ", roomName='" + roomName + "', coverUrl='" + coverUrl
                    + "', ownerId='" + ownerId + "', ownerName='" + ownerName + "', memberCount=" + memberCount + '}';
        }
    }

    public static class TRTCLiveUserInfo {
        public String userId;
        public String userName;
        public String avatarUrl;

        @Override
        public String toString() {
            return "TRTCLiveUserInfo{userId='" + userId + "', userName='" + userName + "', avatarUrl='" + avatarUrl + "'}";
        }
    }
}
