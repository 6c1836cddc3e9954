package uni.UNIA9C3C07.adapter.message

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.message.MessageTitleBean
import com.tencent.live.R
import com.view.MediumBoldTextView

class SystemTitleAdapter(layoutId: Int, data: List<MessageTitleBean>) :
    BaseQuickAdapter<MessageTitleBean, BaseViewHolder>(layoutId, data) {
    /**
     * Marks the selected tab with blue, bold text and an underline. The count badge needs num to
     * parse as an integer; otherwise toInt throws.
     */
    public override fun convert(helper: BaseViewHolder?, item: MessageTitleBean?) {
        val tv_title: MediumBoldTextView = helper!!.getView(R.id.tv_title)
        if (item!!.isSelect) {
            tv_title.setTextColor(mContext.resources.getColor(R.color.color_0279FF))
            tv_title.textWidth = 1f
            helper.setGone(R.id.view_select_line, true)
        } else {
            tv_title.setTextColor(mContext.resources.getColor(R.color.color_666666))
            tv_title.textWidth = 0f
            helper.setGone(R.id.view_select_line, false)
        }
        helper.setText(R.id.tv_title, item.name)
        helper.setText(R.id.tv_num, item.num)
        if (item.num.toInt() > 0) {
            helper.setGone(R.id.tv_num, true)
            // Counts above 99 show "99+", so 150 displays as "99+". Zero or negative counts hide
            // the badge.
            if (item.num.toInt() > 99) {
                helper.setText(R.id.tv_num, "99+")
            } else if (item.num.toInt() <= 9) {
                item.num.toInt()
            }
        } else {
            helper.setGone(R.id.tv_num, false)
        }
    }
}
