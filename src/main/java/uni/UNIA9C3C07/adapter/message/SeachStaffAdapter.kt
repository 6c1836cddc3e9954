package uni.UNIA9C3C07.adapter.message

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.organizationalStructure.CompanyBean
import com.tencent.qcloud.tuikit.tuisearch.R

/**
 * Every result row shows the same company icon, so only the name differs between rows.
 */
class SeachStaffAdapter(
    layoutId: Int,
    data: List<CompanyBean>,
) :
    BaseQuickAdapter<CompanyBean, BaseViewHolder>(layoutId, data) {
    public override fun convert(helper: BaseViewHolder?, item: CompanyBean?) {
        helper!!.setImageResource(R.id.head_img, R.mipmap.contactcompanyicon)
        helper.setText(R.id.tvName, item!!.name)
    }
}
