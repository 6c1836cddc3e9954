/*
 * Turns a filled CameraConfigBuilder into a built CameraConfig.
 */
package app.camera.config;

import com.webank.mbank.wecamera.config.CameraConfig;

public interface CameraConfigFactory {

    /**
     * return built  camera config.
     */
    CameraConfig buildConfig(CameraConfigBuilder builder);
}
