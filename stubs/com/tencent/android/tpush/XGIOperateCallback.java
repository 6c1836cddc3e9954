// Stand-in for Tencent TPNS push (com.tencent.android.tpush.XGIOperateCallback): the outcome of a push-service call.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
