// Stand-in for the WeBank (Tencent Cloud) face verification SDK (com.webank.facelight.api.WbCloudFaceVerifySdk).
// There is no camera or face cloud here, and the stand-in decides nothing: initSdk keeps the input data and refuses
// only a bundle without the required fields; a started verification ends as a completed capture, and the order
// and ticket that the app then sends go to its server, which answers. Listeners are called on the main thread.
package com.webank.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.webank.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.webank.facelight.api.result.WbFaceError;
import com.webank.facelight.api.result.WbFaceVerifyResult;
import com.webank.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    private final Handler main = new Handler(Looper.getMainLooper());
    private InputData inputData;
    private Bundle options;

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    public static class InputData implements Serializable {
        public final String faceId;
        public final String agreementNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion,
                         String openApiNonce, String openApiUserId, String openApiSign,
                         FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }

    public void initSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        Object input = data == null ? null : data.getSerializable("inputData");
        String missing = null;
        if (!(input instanceof InputData)) {
            missing = "inputData";
        } else {
            InputData in = (InputData) input;
            if (TextUtils.isEmpty(in.faceId)) missing = "faceId";
            else if (TextUtils.isEmpty(in.agreementNo)) missing = "agreementNo";
            else if (TextUtils.isEmpty(in.openApiAppId)) missing = "openApiAppId";
            else if (TextUtils.isEmpty(in.openApiNonce)) missing = "openApiNonce";
            else if (TextUtils.isEmpty(in.openApiUserId)) missing = "openApiUserId";
            else if (TextUtils.isEmpty(in.openApiSign)) missing = "openApiSign";
            else if (in.verifyMode == null) missing = "verifyMode";
        }
        if (missing != null) {
            WbFaceError error = new WbFaceError(WbFaceError.WBFaceErrorDomainParams, "11000",
                    "传入参数为空", missing + " is empty");
            main.post(() -> listener.onLoginFailed(error));
            return;
        }
        inputData = (InputData) input;
        options = data;
        main.post(listener::onLoginSuccess);
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        if (inputData == null) {
            WbFaceError error = new WbFaceError(WbFaceError.WBFaceErrorDomainParams, "11000",
                    "未初始化", "initSdk was not called");
            main.post(() -> listener.onFinish(new WbFaceVerifyResult(false, null, null, error)));
            return;
        }
        main.post(() -> listener.onFinish(new WbFaceVerifyResult(true, null, null, null)));
    }

    /** The input data that the last successful initSdk was given. */
    public InputData getInputData() {
        return inputData;
    }
}
