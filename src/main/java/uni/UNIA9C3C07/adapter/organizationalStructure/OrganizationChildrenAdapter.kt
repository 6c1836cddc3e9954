/*
 * Binds one sub-company row of the nested organization list, setting the name, the expand arrow,
 * the settings icon and the company icon from CompanyBean fields. It registers clicks on ll_expand
 * and tv_companyName so that whichever item-child listener the owning adapter installs receives
 * them.
 */
package uni.UNIA9C3C07.adapter.organizationalStructure

import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Dimension

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.organizationalStructure.CompanyBean
import com.tencent.qcloud.tuikit.tuigroup.R

class OrganizationChildrenAdapter(layoutResId: Int, data: List<CompanyBean>?) :
        BaseQuickAdapter<CompanyBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: CompanyBean?) {
        val llExpand: LinearLayout = helper!!.getView(R.id.ll_expand)
        val tvCompanyName: TextView = helper.getView(R.id.tv_companyName)
        tvCompanyName.text = item!!.name
        if (item.isExpand) {
            helper.setImageResource(R.id.imgExpend, R.mipmap.icon_organization_open)
        } else {
            helper.setImageResource(R.id.imgExpend, R.mipmap.icon_organization_close)
        }
        // Only authRole "1" shows the settings icon; null or any other value hides it with
        // INVISIBLE, which keeps its space.
        if ("1" == item.authRole) {
            helper.setVisible(R.id.imgSetting, true)
        } else {
            helper.setVisible(R.id.imgSetting, false)
        }
        helper.addOnClickListener(R.id.ll_expand)
        helper.addOnClickListener(R.id.tv_companyName)
        if (item.isHasChildCompany){
            llExpand.isEnabled = true
            helper.setVisible(R.id.imgExpend, true)
            tvCompanyName.setTextSize(Dimension.SP, 13f)
        }else{
            // A disabled ll_expand does not run its click listener, so rows without sub-companies
            // never reach the expand branch of the owner's listener.
            llExpand.isEnabled = false
            helper.setVisible(R.id.imgExpend, false)
        }
        // This runs after the children check, so a non-level-2 row ends at 12sp even when it set
        // 13sp above, while a level-2 row keeps 13sp only if it has sub-companies.
        if (item.level == 2) {
            helper.setVisible(R.id.ivCompany, true)
            helper.setImageResource(R.id.ivCompany, R.drawable.ic_company_child)
        } else {
            helper.setVisible(R.id.ivCompany, false)
            tvCompanyName.setTextSize(Dimension.SP, 12f)
        }
    }
}
