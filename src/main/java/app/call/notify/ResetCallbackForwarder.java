/*
 * Adapts an IM SDK V2TIMCallback to a TUICommonDefine.Callback and clears a shared RequestState
 * when the request succeeds. On error the state is left as it was, and only the callback is told.
 */
package app.call.notify;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuikit.TUICommonDefine;

public class ResetCallbackForwarder implements V2TIMCallback {
    public final RequestState state;
    public final TUICommonDefine.Callback callback;

    public ResetCallbackForwarder(RequestState state, TUICommonDefine.Callback callback) {
        this.state = state;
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
        // The state is reset before the callback runs, so code inside onSuccess already sees code
        // 0 and a null message.
        this.state.code = 0;
        this.state.message = null;
        if (this.callback != null) {
            this.callback.onSuccess();
        }

    }
}
