/*
 * Logs the code and message from the set-user-info call under the LiveRoomActivity tag, for any
 * code.
 */
package uni.UNIA9C3C07.activity.live

import app.log2.LogUtil
import com.tencent.live.model.TRTCLiveRoomCallback

object SetUserInfoReplyCallback : TRTCLiveRoomCallback.ActionCallback {
    override fun onCallback(code: Int, msg: String?) {
        LogUtil.logDebug(
            "LiveRoomActivity",
            "设置用户信息 code: $code msg: $msg"
        )
    }
}
