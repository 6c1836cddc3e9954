// Stand-in for Tencent Youtu face tracking (com.tencent.youtu.liveness.YTFaceTracker): only the type of a tracked face.
package com.tencent.youtu.liveness;

public class YTFaceTracker {
    /** One face found in a frame. */
    public static class TrackedFace {
        public int faceId;
        public float[] faceShape;
    }
}
