/*
 * Renders one employee row with avatar, shortened name and position, and an optional review-status
 * badge. The badge appears only for role "1", and the host receives taps on rlItem.
 */
package uni.UNIA9C3C07.adapter.organizationalStructure

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.organizationalStructure.AddEmployeeItem
import com.tencent.qcloud.tuikit.tuisearch.R
import com.za.lib.ui.kit.CircleImageView

import cyretec.utils.ImageLoader.ImageLoader

class CompanyDepartmentEmployeeAdapter(
    layoutResId: Int,
    data: List<AddEmployeeItem>?,
    role: String
) : BaseQuickAdapter<AddEmployeeItem, BaseViewHolder>(layoutResId, data) {

    /**
     * Copied from the constructor parameter in init and never changed afterwards, so a new role
     * requires a new adapter.
     */
    private var role: String = ""

    init {
        this.role = role
    }

    override fun convert(helper: BaseViewHolder?, item: AddEmployeeItem?) {
        val ivHead = helper!!.getView<CircleImageView>(R.id.ivHead)
        // Names of up to 6 characters are shown in full. Longer names keep 6 characters plus
        // "...", so an 8-character name is shown as its first 6 characters followed by "...".
        if (item!!.name.length < 7) {
            helper?.setText(R.id.tvName, item.name)
        } else {
            helper?.setText(R.id.tvName, item.name.substring(0, 6) + "...")
        }

        // The badge starts hidden on every bind, so a recycled row does not keep an earlier
        // employee's badge.
        helper?.setGone(R.id.tvReviewState, false)
        // Only role "1" sees badges. auditStatus "0" shows 审核中 and "1" shows 审核失败 with a reject
        // background, and any other status leaves the badge hidden.
        if (role == "1") {
            if (item.auditStatus == "0") {//审核中
                helper?.setGone(R.id.tvReviewState, true)
                helper?.setText(R.id.tvReviewState, "审核中")
                helper?.setBackgroundRes(R.id.tvReviewState, R.drawable.group_approve_bk)
            } else if (item.auditStatus == "1") {//审核失败
                helper?.setGone(R.id.tvReviewState, true)
                helper?.setText(R.id.tvReviewState, "审核失败")
                helper?.setBackgroundRes(R.id.tvReviewState, R.drawable.group_approve_reject_bk)
            }
        }
        // An empty headPic falls back to the bundled placeholder instead of calling ImageLoader.
        if (TextUtils.isEmpty(item.headPic)) {
            ivHead?.setImageResource(R.mipmap.organizational_user_boot)

        } else {
            ImageLoader.load(ivHead, item.headPic)
        }
        // The same truncation is applied with a limit of 8: a 10-character title is shown as 8
        // characters plus "...".
        if (item.positionName.length < 9) {
            helper?.setText(R.id.tvJob, item.positionName)
        } else {
            helper?.setText(R.id.tvJob, item.positionName.substring(0, 8) + "...")
        }

        helper?.addOnClickListener(R.id.rlItem)
    }
}
