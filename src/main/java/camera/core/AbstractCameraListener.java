/*
 * Provides no-op bodies for every CameraListener callback, so a subclass overrides only the events
 * it cares about. CameraSwitcher does this to react to onStop alone.
 */
package camera.core;

import com.webank.mbank.wecamera.config.CameraConfig;

import app.sdk.camera.core.device.Camera;
import app.sdk.camera.core.device.CameraDevice;
import app.sdk.camera.core.display.DisplayFeature;
import app.sdk.camera.core.view.CameraView;

/**
 * 默认实现
 */
public abstract class AbstractCameraListener implements CameraListener {

    @Override
    public void onCameraReady(CameraDevice device, Camera camera, CameraConfig cameraConfig) {

    }

    @Override
    public void onPreviewStarted(CameraView cameraView, CameraConfig cameraConfig, DisplayFeature displayFeature, Camera camera) {

    }

    @Override
    public void onCameraOpened(CameraDevice device) {

    }

    @Override
    public void onCameraClosed(CameraDevice device) {

    }

    @Override
    public void onStop() {

    }
}
