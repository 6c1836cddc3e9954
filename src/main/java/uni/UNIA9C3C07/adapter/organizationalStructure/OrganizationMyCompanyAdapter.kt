/*
 * Binds the rows for the companies the user belongs to. Role 1 shows the admin icon and makes the
 * settings icon visible; any other role shows the normal icon and sets settings to GONE. A click
 * on the whole rlItem area is forwarded to the item-child listener.
 */
package uni.UNIA9C3C07.adapter.organizationalStructure

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.organizationalStructure.MyCompanyBean
import com.tencent.qcloud.tuikit.tuigroup.R

class OrganizationMyCompanyAdapter(layoutResId: Int, data: List<MyCompanyBean.StaffCompanyDtoListBean>?) :
        BaseQuickAdapter<MyCompanyBean.StaffCompanyDtoListBean, BaseViewHolder>(layoutResId, data) {

    var adapter: OrganizationChildrenAdapter? = null

    override fun convert(helper: BaseViewHolder?, item: MyCompanyBean.StaffCompanyDtoListBean?) {
        helper!!.setText(R.id.tv_companyName, item!!.name)
        if (1 == item.role) {
            helper.setImageResource(R.id.ivCompany, R.mipmap.icon_organization_role_admin)
            helper.setGone(R.id.imgSetting, true)
        } else {
            helper.setImageResource(R.id.ivCompany, R.mipmap.icon_organization_role_normal)
            helper.setGone(R.id.imgSetting, false)
        }

        helper.addOnClickListener(R.id.rlItem)

    }
}
