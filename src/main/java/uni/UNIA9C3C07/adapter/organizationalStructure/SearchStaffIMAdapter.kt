/*
 * Binds staff IM search results, always using the employee icon and showing the staff name.
 */
package uni.UNIA9C3C07.adapter.organizationalStructure

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.message.StaffIMListBean
import com.tencent.qcloud.tuikit.tuisearch.R

class SearchStaffIMAdapter(layoutId: Int, data: List<StaffIMListBean>) :
        BaseQuickAdapter<StaffIMListBean, BaseViewHolder>(layoutId, data) {

    override fun convert(helper: BaseViewHolder?, item: StaffIMListBean?) {
        helper!!.setImageResource(R.id.photo, R.mipmap.icon_employee_search)
        helper.setText(R.id.tvName, item!!.name)

    }

}
