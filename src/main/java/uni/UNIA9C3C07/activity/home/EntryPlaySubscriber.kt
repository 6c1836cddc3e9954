/*
 * Receives the response to a live room's entry report and ignores both success and failure.
 */
package uni.UNIA9C3C07.activity.home

import com.pojo.NullModel

import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel

class EntryPlaySubscriber : BaseSubscriber<NullModel>() {
    override fun onSuccess(baseModel: BaseModel<NullModel>) {
    }

    override fun onFailure(e: Throwable, code: Int, msg: String, cache: BaseModel<NullModel>) {

    }
}
