// Stand-in for WeBank WeCamera (the camera engine inside the WeBank face SDK; its package here is app.sdk.camera.core): a camera of the device, front or back.
package app.sdk.camera.core.device;

import com.webank.mbank.wecamera.config.feature.CameraFacing;

public class CameraDevice {
    private final CameraFacing facing;

    public CameraDevice(CameraFacing facing) {
        this.facing = facing;
    }

    public CameraFacing getFacing() {
        return facing;
    }
}
