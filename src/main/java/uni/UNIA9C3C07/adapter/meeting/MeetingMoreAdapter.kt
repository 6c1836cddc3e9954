/*
 * Binds each MeetingMoreBean to a row showing the image resource in resId and the entry's name. No
 * child-click views are registered.
 */
package uni.UNIA9C3C07.adapter.meeting

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.meeting.MeetingMoreBean
import com.tencent.live.R

class MeetingMoreAdapter(layoutResId: Int, data: List<MeetingMoreBean>) :
    BaseQuickAdapter<MeetingMoreBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: MeetingMoreBean?) {
        helper!!.setImageResource(R.id.iv, item!!.resId)
        helper.setText(R.id.tv_content, item.name)
    }
}
