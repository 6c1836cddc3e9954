/*
 * Logs to the TPush tag whether the push account binding requested after login succeeded or
 * failed.
 */
package uni.client.activity.login

import android.util.Log

import com.tencent.android.tpush.XGIOperateCallback

class TpushCallback : XGIOperateCallback {
    override fun onSuccess(o: Any, i: Int) {
        Log.d("TPush", "pid token 绑定成功")
    }

    override fun onFail(o: Any, i: Int, s: String) {
        Log.d("TPush", "pid token 绑定失败")
    }
}
