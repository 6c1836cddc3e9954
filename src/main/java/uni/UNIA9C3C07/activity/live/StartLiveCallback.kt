/*
 * Handles the result of starting a broadcast: code 0 is logged as success, and any other code both
 * shows a toast and logs the failure message.
 */
package uni.UNIA9C3C07.activity.live

import app.log2.LogUtil
import app.util2.ToastUtils
import com.tencent.live.model.TRTCLiveRoomCallback

object StartLiveCallback : TRTCLiveRoomCallback.ActionCallback {
    // 开播回调
    override fun onCallback(code: Int, msg: String?) {
        if (code == 0) {
            LogUtil.logDebug(
                "LiveRoomActivity",
                "开播成功"
            )
        } else {
            ToastUtils.show("开播失败$msg")
            LogUtil.logDebug(
                "LiveRoomActivity",
                "开播失败$msg"
            )
        }
    }
}
