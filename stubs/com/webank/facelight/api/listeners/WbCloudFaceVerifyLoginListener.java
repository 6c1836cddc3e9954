// Stand-in for the WeBank (Tencent Cloud) face verification SDK (com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener).
package com.webank.facelight.api.listeners;

import com.webank.facelight.api.result.WbFaceError;

public interface WbCloudFaceVerifyLoginListener {
    void onLoginSuccess();

    void onLoginFailed(WbFaceError error);
}
