/*
 * Binds each complaint record to a list row: shows beInformCompany after a fixed label prefix,
 * shows createTime, and registers tv_result so taps on it reach the adapter's child-click
 * listener.
 */
package uni.UNIA9C3C07.adapter.feedBackAdapter

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.feedBack.ComplaintFeedBackModel
import com.tencent.live.R

class ComplaintFeedBackAdapter(layoutResId: Int, data: List<ComplaintFeedBackModel.PartnerInformDtoListBean>?) :
    BaseQuickAdapter<ComplaintFeedBackModel.PartnerInformDtoListBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: ComplaintFeedBackModel.PartnerInformDtoListBean?) {

        // An empty or null company still writes the bare prefix. A recycled row therefore never
        // keeps the previous item's company text.
        if (TextUtils.isEmpty(item!!.beInformCompany)) {
            helper!!.setText(R.id.tvComplaintObject, "被投诉公司：")
        } else {
            helper!!.setText(R.id.tvComplaintObject, "被投诉公司：" + item.beInformCompany)
        }
        helper.setText(R.id.tvComplaintDate, item.createTime)
        helper.addOnClickListener(R.id.tv_result)
    }
}
