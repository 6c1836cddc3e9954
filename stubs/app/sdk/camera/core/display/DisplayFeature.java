// Stand-in for WeBank WeCamera (the camera engine inside the WeBank face SDK; its package here is app.sdk.camera.core): how the preview is shown (its scale type).
package app.sdk.camera.core.display;

import com.webank.mbank.wecamera.config.feature.ScaleType;

public class DisplayFeature {
    public final ScaleType scaleType;

    public DisplayFeature(ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
