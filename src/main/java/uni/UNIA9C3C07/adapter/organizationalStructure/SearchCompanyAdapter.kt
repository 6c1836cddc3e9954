/*
 * Binds company or employee search result rows, with searchType picking the icon and the name
 * shown as text.
 */
package uni.UNIA9C3C07.adapter.organizationalStructure

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.organizationalStructure.CompanyBean
import com.tencent.qcloud.tuikit.tuisearch.R

class SearchCompanyAdapter(layoutId: Int, data: List<CompanyBean>, var searchType: Int) :
        BaseQuickAdapter<CompanyBean, BaseViewHolder>(layoutId, data) {

    override fun convert(helper: BaseViewHolder?, item: CompanyBean?) {

        // Only values 1 and 2 set an icon; with any other value a recycled row keeps whatever
        // photo it showed before.
        if (searchType == 1) {
            helper!!.setImageResource(R.id.photo, R.mipmap.icon_company_search)

        } else if (searchType == 2) {
            helper!!.setImageResource(R.id.photo, R.mipmap.icon_employee_search)

        }
        helper!!.setText(R.id.tvName, item!!.name)
    }

}
