package uni.UNIA9C3C07.adapter.message

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.organizationalStructure.StaffCompanyInfoBean
import uni.UNIA9C3C07.R

/**
 * Lists one company's departments, showing each entry's department name and the staff member's
 * position in it.
 */
class CommonCompanyDepartmentRecyclerAdaper(
    layoutId: Int,
    data: List<StaffCompanyInfoBean.ListBean.CompanyListBean>,
) :
    BaseQuickAdapter<StaffCompanyInfoBean.ListBean.CompanyListBean, BaseViewHolder>(layoutId, data) {
    public override fun convert(helper: BaseViewHolder?, item: StaffCompanyInfoBean.ListBean.CompanyListBean?) {
          helper!!.setText(R.id.tv_departmentName, item!!.departmentName)
        helper.setText(R.id.tv_positionName, item.positionName)
    }
}
