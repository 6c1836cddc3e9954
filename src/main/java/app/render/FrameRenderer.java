/*
 * Contract for a renderer that is sized from the surface and frame dimensions, fed frame bytes
 * together with an orientation matrix, and released when done.
 */
package app.render;

import android.content.Context;

public interface FrameRenderer {

    void setViewSize(int viewWidth, int viewHeight);

    void initRenderer(Context context, int surfaceViewWidth, int surfaceViewHeight, int frameWidth, int frameHeight);

    void updateFrame(final byte[] frameData, float[] orientationMatrix);

    void release();

}
