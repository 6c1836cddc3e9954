// Stand-in for WeBank WeCamera (the camera engine inside the WeBank face SDK; its package here is app.sdk.camera.core): gives the device for a facing.
package app.sdk.camera.core.device;

import com.webank.mbank.wecamera.config.feature.CameraFacing;

public interface CameraProvider {
    CameraDevice get(CameraFacing facing);
}
