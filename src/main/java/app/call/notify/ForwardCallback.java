/*
 * Adapts an IM SDK V2TIMCallback to a TUICommonDefine.Callback, passing success and the error code
 * and message through unchanged; with a null callback, both results are dropped.
 */
package app.call.notify;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuikit.TUICommonDefine;

public class ForwardCallback implements V2TIMCallback {
    public final TUICommonDefine.Callback callback;

    public ForwardCallback(RequestState state, TUICommonDefine.Callback callback) {
        this.callback = callback;
    }


    @Override
    public void onError(int errorCode, String errorMessage) {
        if (this.callback != null) {
            this.callback.onError(errorCode, errorMessage);
        }

    }


    @Override
    public void onSuccess() {
        if (this.callback != null) {
            this.callback.onSuccess();
        }

    }
}
