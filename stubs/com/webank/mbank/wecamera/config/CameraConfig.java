// Stand-in for WeBank WeCamera (com.webank.mbank.wecamera.config.CameraConfig): the settings a camera was opened with.
package com.webank.mbank.wecamera.config;

public class CameraConfig {
}
