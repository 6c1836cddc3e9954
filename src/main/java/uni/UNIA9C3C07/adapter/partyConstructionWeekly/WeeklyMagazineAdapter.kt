/*
 * Binds one list row per magazine issue: the short title and issue date go straight into text
 * views, the row background alternates by adapter position, and the reading count is capped for
 * display.
 */
package uni.UNIA9C3C07.adapter.partyConstructionWeekly

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.partyConstructionWeekly.WeeklyMagazine
import com.tencent.live.R

class WeeklyMagazineAdapter : BaseQuickAdapter<WeeklyMagazine.JournalDtoListBean, BaseViewHolder> {


    constructor(
        layoutResId: Int,
        data: List<WeeklyMagazine.JournalDtoListBean>?
    ) : super(layoutResId, data) {
    }

    override fun convert(helper: BaseViewHolder?, item: WeeklyMagazine.JournalDtoListBean?) {

        // Even positions get the tinted color and odd ones white, and both branches set a color so
        // a recycled row never keeps the other shade.
        if (helper!!.adapterPosition % 2 == 0) {
            helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_fff7f7))
        } else {
            helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        }

        helper.setText(R.id.tvTitle, item!!.titleShort)
        helper.setText(R.id.tvIssueNumber, item.titleDate)

        // Counts above 99999 collapse to a fixed label, so 100000 shows 99999+ while 99999 still
        // shows 99999.
        if(item.pageView > 99999){
            helper.setText(R.id.tvReadingNumber, "99999+")
        } else{
            helper.setText(R.id.tvReadingNumber, item.pageView.toString())
        }

    }
}
