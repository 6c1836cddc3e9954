/*
 * Push-bind callback that only logs success or failure under the TPush tag, ignoring all its
 * arguments.
 */
package uni.client.activity.login

import android.util.Log
import com.tencent.android.tpush.XGIOperateCallback

class PidBindCallback : XGIOperateCallback {
    override fun onSuccess(o: Any, i: Int) {
        Log.d("TPush", "pid token 绑定成功")
    }

    override fun onFail(o: Any, i: Int, s: String) {
        Log.d("TPush", "pid token 绑定失败")
    }
}
