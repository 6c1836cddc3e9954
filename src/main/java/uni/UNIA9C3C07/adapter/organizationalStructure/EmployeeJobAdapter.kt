/*
 * Binds each of an employee's job entries, putting departmentName into etDepartment and
 * positionName into etPosition, with no click handling.
 */
package uni.UNIA9C3C07.adapter.organizationalStructure

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.organizationalStructure.EmployeeDetailBean
import uni.UNIA9C3C07.R

class EmployeeJobAdapter(layoutId: Int, data: List<EmployeeDetailBean.DtoListBean>) : BaseQuickAdapter<EmployeeDetailBean.DtoListBean, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder?, item: EmployeeDetailBean.DtoListBean?) {
        helper!!.setText(R.id.etDepartment, item!!.departmentName)
        helper.setText(R.id.etPosition, item.positionName)
    }
}
