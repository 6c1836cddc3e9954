// Stand-in for WeBank WeCamera (the camera engine inside the WeBank face SDK; its package here is app.sdk.camera.core): the default provider.
package app.sdk.camera.core.device;

public class CameraProviders {
    public static CameraProvider defaultProvider() {
        return CameraDevice::new;
    }
}
