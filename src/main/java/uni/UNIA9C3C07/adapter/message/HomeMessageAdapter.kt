package uni.UNIA9C3C07.adapter.message

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.message.HomeMessageModel
import cyretec.utils.TimeUtils
import uni.UNIA9C3C07.R


class HomeMessageAdapter(layoutResId: Int, data: List<HomeMessageModel.NoticeDtoListBean>?) :

    BaseQuickAdapter<HomeMessageModel.NoticeDtoListBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Reading item forces a non-null row, so a null entry throws here.
     */
    public override fun convert(helper: BaseViewHolder?, item: HomeMessageModel.NoticeDtoListBean?) {
        helper!!.setText(R.id.tv_date, TimeUtils.getShortDateTime(item!!.pushTime))
        // Long titles are cut to 10 characters plus "...". A 15-character title shows 13
        // characters.
        if (item.title != null && item.title.length > 10) {
            helper.setText(R.id.tv_message_title, item.title.substring(0, 10) + "...")
        } else {
            helper.setText(R.id.tv_message_title, item.title)
        }
        helper.setText(R.id.tv_message_content, item.content)
        // Taps on "read all" go to the adapter's child click listener, not the row click.
        helper.addOnClickListener(R.id.tv_read_all);

        // isStatus true hides the new-message badge.
        if (item.isStatus) {
            helper.setGone(R.id.iv_message_new,false)

        } else {
            helper.setGone(R.id.iv_message_new,true)

        }

    }
}
