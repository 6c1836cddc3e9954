// Stand-in for the WeBank (Tencent Cloud) face verification SDK (com.webank.facelight.process.FaceVerifyStatus).
package com.webank.facelight.process;

public class FaceVerifyStatus {
    /** The liveness mode of a verification. */
    public enum Mode {
        GRADE, ACT, REFLECTION
    }
}
