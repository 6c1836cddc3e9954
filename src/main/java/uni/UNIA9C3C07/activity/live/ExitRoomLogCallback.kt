/*
 * Writes the exit-room result to the debug log under the LiveRoomActivity tag: a code of 0 means
 * success, and any other code logs failure with the returned message.
 */
package uni.UNIA9C3C07.activity.live

import app.log2.LogUtil
import com.tencent.live.model.TRTCLiveRoomCallback

object ExitRoomLogCallback : TRTCLiveRoomCallback.ActionCallback {
    override fun onCallback(code: Int, msg: String?) {
        if (code == 0) {
            LogUtil.logDebug(
                "LiveRoomActivity",
                "exitRoom 退出房间成功"
            )
        } else {
            LogUtil.logDebug(
                "LiveRoomActivity",
                "exitRoom 退出房间失败:$msg"
            )
        }
    }
}
