/*
 * Binds top-level department rows with the department name and its member count, shown as sum
 * followed by "人". companyName, role and type are only stored here, through setCompanyName or the
 * properties, and are not read during binding.
 */
package uni.UNIA9C3C07.adapter.organizationalStructure

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.organizationalStructure.DepartmentBean
import com.tencent.live.R

class FirstDepartmentAdapter(layoutId: Int, data: List<DepartmentBean?>) : BaseQuickAdapter<DepartmentBean?, BaseViewHolder?>(layoutId, data) {
    var companyName = ""
    var role = ""
    var type = ""
    override fun convert(helper: BaseViewHolder?, item: DepartmentBean?) {
        helper!!.setText(R.id.tv_department_value, item!!.name)
        helper!!.setText(R.id.tv_number, item!!.sum.toString() + "人")
        // layoutPosition counts header rows. The divider is hidden only when it equals data.size,
        // which with one header is the last department row.
        if (helper.layoutPosition == data.size) {
            helper!!.setGone(R.id.view_line, false)
        } else {
            helper!!.setGone(R.id.view_line, true)
        }
    }

    fun setCompanyName(name: String, role: String) {
        this.companyName = name
        this.role = role
    }
}
