// Stand-in for WeBank WeCamera (the camera engine inside the WeBank face SDK; its package here is app.sdk.camera.core): an opened camera.
package app.sdk.camera.core.device;

public class Camera {
    private final CameraDevice device;

    public Camera(CameraDevice device) {
        this.device = device;
    }

    public CameraDevice getDevice() {
        return device;
    }
}
