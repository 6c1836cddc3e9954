// Stand-in for the WeBank (Tencent Cloud) face verification SDK (com.webank.facelight.api.listeners.WbCloudFaceVerifyResultListener).
package com.webank.facelight.api.listeners;

import com.webank.facelight.api.result.WbFaceVerifyResult;

public interface WbCloudFaceVerifyResultListener {
    void onFinish(WbFaceVerifyResult result);
}
