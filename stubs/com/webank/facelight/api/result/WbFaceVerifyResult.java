// Stand-in for the WeBank (Tencent Cloud) face verification SDK (com.webank.facelight.api.result.WbFaceVerifyResult).
package com.webank.facelight.api.result;

public class WbFaceVerifyResult {
    private final boolean success;
    private final String liveRate;
    private final String similarity;
    private final WbFaceError error;

    public WbFaceVerifyResult(boolean success, String liveRate, String similarity, WbFaceError error) {
        this.success = success;
        this.liveRate = liveRate;
        this.similarity = similarity;
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getLiveRate() {
        return liveRate;
    }

    public String getSimilarity() {
        return similarity;
    }

    public WbFaceError getError() {
        return error;
    }
}
