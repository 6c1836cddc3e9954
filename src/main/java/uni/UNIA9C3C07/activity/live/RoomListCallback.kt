/*
 * Room info callback whose only logic is a null-or-empty check on the returned room list; neither
 * branch runs any code.
 */
package uni.UNIA9C3C07.activity.live

import com.tencent.live.model.TRTCLiveRoomCallback
import com.tencent.live.model.TRTCLiveRoomDef

object RoomListCallback : TRTCLiveRoomCallback.RoomInfoCallback {
    override fun onCallback(code: Int, msg: String?, list: List<TRTCLiveRoomDef.TRTCLiveRoomInfo>?) {
        if (list == null || list.isEmpty() || list.size == 0) {
        } else {
        }
    }
}
