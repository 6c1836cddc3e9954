/*
 * Groups tracked faces with the image bytes and their pixel dimensions.
 */
package app.log4;

import com.tencent.youtu.liveness.YTFaceTracker;

public class TrackResult {
    public YTFaceTracker.TrackedFace[] faces;
    public byte[] image;
    public int width, height;
}
