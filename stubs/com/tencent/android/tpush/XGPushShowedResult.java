// Stand-in for Tencent TPNS push (com.tencent.android.tpush.XGPushShowedResult): a notification that was shown.
package com.tencent.android.tpush;

public class XGPushShowedResult extends XGPushTextMessage {
}
