// Stand-in for Tencent TPNS push (com.tencent.android.tpush.XGPushRegisterResult): the device token after registration.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    String token;

    public String getToken() {
        return token;
    }
}
