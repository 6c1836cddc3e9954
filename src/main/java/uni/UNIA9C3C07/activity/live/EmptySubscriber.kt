/*
 * Subscriber for String responses that ignores both success and failure, for calls whose result is
 * not needed.
 */
package uni.UNIA9C3C07.activity.live

import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel

class EmptySubscriber : BaseSubscriber<String?>() {
    override fun onSuccess(baseModel: BaseModel<String?>?) {}
    override fun onFailure(e: Throwable?, code: Int, msg: String?, cache: BaseModel<String?>?) {}

}
