/*
 * Live room action callback that ignores its result code and message.
 */
package uni.UNIA9C3C07.activity.live

import com.tencent.live.model.TRTCLiveRoomCallback

object NoopCallback : TRTCLiveRoomCallback.ActionCallback {
    override fun onCallback(code: Int, msg: String?) {

    }

}
