package app.camera.config;

import app.sdk.camera.core.device.CameraDevice;

/**
 * Computes the display rotation in degrees for the given camera device and id.
 */
public interface DisplayOrientationOperator {

    /**
     * compute display orientation.
     * @return orientation degree
     */
    int computeDisplayOrientation(CameraDevice cameraDevice,  int cameraId);


}
