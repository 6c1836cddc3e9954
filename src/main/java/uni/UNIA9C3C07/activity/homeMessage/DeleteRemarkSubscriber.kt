/*
 * Subscriber with empty success and failure handlers. The remark deletion sent after unfriending
 * has no visible outcome.
 */
package uni.UNIA9C3C07.activity.homeMessage

import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel

class DeleteRemarkSubscriber : BaseSubscriber<String?>() {
    public override fun onSuccess(baseModel: BaseModel<String?>?) {
    }

    override fun onFailure(
        e: Throwable?,
        code: Int,
        msg: String?,
        cache: BaseModel<String?>?
    ) {
    }
}
