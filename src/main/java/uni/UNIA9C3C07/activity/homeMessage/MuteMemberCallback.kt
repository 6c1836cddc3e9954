/*
 * Result handler for mute switch toggles: success does nothing, and errors show as a long toast.
 */
package uni.UNIA9C3C07.activity.homeMessage

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuicore.util.ToastUtil

class MuteMemberCallback : IUIKitCallback<Void?>() {
    override fun onSuccess(data: Void?) {}
    override fun onError(module: String?, errCode: Int, errMsg: String?) {
        ToastUtil.toastLongMessage(errMsg)
    }
}
