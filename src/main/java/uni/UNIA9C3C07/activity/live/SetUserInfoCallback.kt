package uni.UNIA9C3C07.activity.live

import app.util2.Logger
import com.tencent.live.model.TRTCLiveRoomCallback

object SetUserInfoCallback : TRTCLiveRoomCallback.ActionCallback {
    /**
     * Logs code and msg whether or not the call succeeded.
     */
    override fun onCallback(code: Int, msg: String?) {
        Logger.debug(
            "LiveRoomActivity",
            "设置用户信息 code: $code msg: $msg"
        )
    }
}
