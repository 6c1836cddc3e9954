/*
 * Binds OA entries to cells with a title and an icon loaded from imgUrl. A pending-count badge is
 * considered only for the entry whose liId is "liWaitCount"; every other entry has both badge
 * views hidden.
 */
package uni.UNIA9C3C07.adapter.homepage

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.home.OABean
import com.tencent.live.R

import cyretec.utils.ImageLoader.ImageLoader

class OARecyclerViewAdapter(layoutId: Int, dataBean: List<OABean>) :
    BaseQuickAdapter<OABean, BaseViewHolder>(layoutId, dataBean) {
    override fun convert(helper: BaseViewHolder?, item: OABean?) {
        helper?.setText(R.id.tv_title, item?.mName)
        ImageLoader.load(helper?.getView<ImageView>(R.id.iv), item?.imgUrl)
        // Counts from 1 to 99 show the exact number on iv_badge, so "7" shows 7. A count of "0",
        // an empty or null count, or a count of 100 or more hides iv_badge.
        if ("liWaitCount" == item?.liId && item.waitCount.isNullOrEmpty().not() && item.waitCount.toInt() > 0 && item.waitCount.toInt() < 100) {
            helper?.setGone(R.id.iv_badge, true)
            helper?.setText(R.id.iv_badge, item.waitCount)
        } else {
            helper?.setGone(R.id.iv_badge, false)
        }
        // Counts above 99 use the separate tv_num view with "99+" instead. Since the first branch
        // has already hidden iv_badge, a count of "150" shows only "99+".
        if ("liWaitCount" == item?.liId && item.waitCount.isNullOrEmpty().not() && item.waitCount.toInt() > 99) {
            helper?.setGone(R.id.tv_num, true)
            helper?.setText(R.id.tv_num, "99+")
        } else {
            helper?.setGone(R.id.tv_num, false)
        }

    }


}
