/*
 * Binds draggable staff rows showing the position name, staff name and head picture. Each row has
 * a "more" icon that is hidden while drag mode is on. When role is "1", a review-status badge also
 * appears. drag() only changes the flag, so rows reflect the new mode once they are rebound.
 */
package uni.UNIA9C3C07.adapter.organizationalStructure

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.organizationalStructure.OrganizationPositionListDto
import com.tencent.qcloud.tuikit.tuigroup.R

import app.util2.ImageLoader2

class DepartmentStaffAdapter(
    var isDarg: Boolean,
    layoutResId: Int,
    data: List<OrganizationPositionListDto.DtoListBean>
) : BaseItemDraggableAdapter<OrganizationPositionListDto.DtoListBean, BaseViewHolder?>(
    layoutResId,
    data
) {
    /**
     * When role is empty, every row hides the badge, and any role other than "1" also leaves it
     * hidden.
     */
    var role: String = ""
    /**
     * view is reassigned on each bind, so it refers to the icon of the last bound row only.
     */
    lateinit var  view : ImageView

    override fun convert(helper: BaseViewHolder?, item: OrganizationPositionListDto.DtoListBean?) {
        view = helper!!.getView(R.id.iv_more)
        if (isDarg) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
        helper.setText(R.id.tv_department_value, item!!.positionName)
        helper.setText(R.id.tv_staff_name, item.name)
        ImageLoader2.loadImageWithPlaceholder(mContext, item!!.headPic,helper.getView<ImageView>(R.id.iv_icon),R.mipmap.staff_icon_normal,R.mipmap.staff_icon_normal)
        if (!TextUtils.isEmpty(role)) {


            // The badge starts hidden so a recycled row drops the previous item's status.
            // auditStatus "0" shows the in-review style, "1" shows the failed style, and any other
            // value keeps it hidden.
            helper.setGone(R.id.tvReviewState, false)
            if (role == "1") {
                if (!TextUtils.isEmpty(item.getAuditStatus()) && item?.getAuditStatus() == "0") {
                    helper.setGone(R.id.tvReviewState, true)
                    helper.setText(R.id.tvReviewState, "审核中")
                    helper.setBackgroundRes(
                        R.id.tvReviewState,
                        R.drawable.shape_staff_review_ing
                    )
                } else if (!TextUtils.isEmpty(item.getAuditStatus()) && item?.getAuditStatus() == "1") {
                    helper.setGone(R.id.tvReviewState, true)
                    helper.setText(R.id.tvReviewState, "审核失败")
                    helper.setBackgroundRes(
                        R.id.tvReviewState,
                        R.drawable.shape_staff_review_fail
                    )
                } else {
                    helper.setGone(R.id.tvReviewState, false)
                }
            }
        } else {
            helper.setGone(R.id.tvReviewState, false)
        }

    }

    fun drag(isDarg: Boolean) {
        this.isDarg = isDarg
    }
}
