/*
 * Declares the five camera lifecycle events a WeCamera reports. AbstractCameraListener supplies
 * empty defaults, and CompositeCameraListener fans each event out to many listeners.
 */
package camera.core;

import com.webank.mbank.wecamera.config.CameraConfig;

import app.sdk.camera.core.device.Camera;
import app.sdk.camera.core.device.CameraDevice;
import app.sdk.camera.core.display.DisplayFeature;
import app.sdk.camera.core.view.CameraView;

/**
 * WeCamera回调
 */
public interface CameraListener {

    void onCameraOpened(CameraDevice device);

    void onCameraClosed(CameraDevice device);

    void onCameraReady(CameraDevice device, Camera camera, CameraConfig cameraConfig);

    void onPreviewStarted(CameraView cameraView, CameraConfig cameraConfig, DisplayFeature displayFeature,
            Camera camera);

    void onStop();
}
