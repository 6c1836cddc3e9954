// Stand-in for WeBank WeCamera (com.webank.mbank.wecamera.config.feature.CameraFacing): which camera, front or back.
package com.webank.mbank.wecamera.config.feature;

public enum CameraFacing {
    FRONT, BACK;

    public boolean isFront() {
        return this == FRONT;
    }
}
