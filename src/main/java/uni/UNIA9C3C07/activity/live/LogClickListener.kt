/*
 * Click listener that only writes a fixed separator line to the debug log under the
 * LiveRoomActivity tag.
 */
package uni.UNIA9C3C07.activity.live

import android.view.View
import app.log2.LogUtil

object LogClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        LogUtil.logDebug(
            "LiveRoomActivity",
            "-------------------------------"
        )
    }
}
