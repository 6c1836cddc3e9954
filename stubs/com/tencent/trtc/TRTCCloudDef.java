// Stand-in for Tencent TRTC (com.tencent.trtc.TRTCCloudDef): only the network-quality record is used.
package com.tencent.trtc;

public class TRTCCloudDef {
    public static class TRTCQuality {
        public String userId;
        public int quality;
    }
}
