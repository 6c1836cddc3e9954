/*
 * Lists child departments by name with their headcount followed by "人". The divider under a row is
 * hidden for one particular position.
 */
package uni.UNIA9C3C07.adapter.organizationalStructure

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.organizationalStructure.OrganizationPositionListDto
import com.tencent.live.R

/**
 * 子部门adapter
 *
 */
class ChildDepartmentAdapter(layoutId: Int, data: List<OrganizationPositionListDto.DepListBean>) :
    BaseQuickAdapter<OrganizationPositionListDto.DepListBean, BaseViewHolder>(layoutId, data) {
    override fun convert(
        helper: BaseViewHolder?,
        item: OrganizationPositionListDto.DepListBean?
    ) {
        helper?.setText(R.id.tv_childDepartment,item?.departmentName)
        // The count goes through toString, so the label shows whatever sum holds, for example 12
        // becomes "12人".
        helper?.setText(R.id.tvNumber,item?.sum.toString()+"人")
        if (helper != null) {
            // The divider is hidden only when layoutPosition equals data.size. With three items
            // that is position 3, and every row at positions 0 to 2 keeps its divider.
            if (helper.layoutPosition == data.size){
                helper.setGone(R.id.view_line,false)
            }else{
                helper.setGone(R.id.view_line,true)
            }
        }

    }
}
