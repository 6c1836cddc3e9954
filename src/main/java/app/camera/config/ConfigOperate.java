/*
 * Empty marker type for entries in CameraConfigBuilder's operation list.
 */
package app.camera.config;

public interface ConfigOperate {

}
