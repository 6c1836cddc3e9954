// Stand-in for WeBank WeCamera (com.webank.mbank.wecamera.config.feature.ScaleType): how the preview fills its view.
package com.webank.mbank.wecamera.config.feature;

public enum ScaleType {
    FIT_XY, CROP_CENTER
}
