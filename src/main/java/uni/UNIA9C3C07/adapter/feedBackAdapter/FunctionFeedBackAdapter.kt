/*
 * Binds each message-board entry to a row by writing its createTime and content. It also registers
 * tv_result so taps on it reach the adapter's child-click listener.
 */
package uni.UNIA9C3C07.adapter.feedBackAdapter

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.feedBack.FunctionFeedBackModel
import com.tencent.live.R

class FunctionFeedBackAdapter(layoutResId: Int, data: List<FunctionFeedBackModel.MessageBoardDtoListBean>?) :
    BaseQuickAdapter<FunctionFeedBackModel.MessageBoardDtoListBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: FunctionFeedBackModel.MessageBoardDtoListBean?) {

        helper!!.setText(R.id.tvFeedbackDate, item!!.createTime)
        // Empty or null content is written as an empty string rather than skipped. This clears any
        // text left over from a recycled row.
        if (TextUtils.isEmpty(item.content)) {
            helper.setText(R.id.tvFeedbackText, "")
        } else {
            helper.setText(R.id.tvFeedbackText, item.content)
        }
        helper.addOnClickListener(R.id.tv_result)
    }
}
