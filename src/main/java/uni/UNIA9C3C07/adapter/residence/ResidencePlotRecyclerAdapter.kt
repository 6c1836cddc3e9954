/*
 * Binds building rows with the floor name, unit and household counts, an optional remark, and a
 * more icon whose visibility follows the permission flag copied from the constructor.
 */
package uni.UNIA9C3C07.adapter.residence

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.residence.RiHouseBean.FloorsBean
import com.tencent.qcloud.tuikit.tuigroup.R

// 小区
class ResidencePlotRecyclerAdapter(layoutResId: Int, data: List<FloorsBean>, isPermission: Boolean) :
    BaseQuickAdapter<FloorsBean, BaseViewHolder>(layoutResId, data) {

    var isPermission = false

    init {
        this.isPermission = isPermission;
    }


    override fun convert(helper: BaseViewHolder?, item: FloorsBean?) {
        helper!!.setText(R.id.tv_floor_name, item!!.floorName)
        helper.setText(R.id.tv_unit_number, "单元数：" + item.unitNum)
        helper.setText(R.id.tv_family_number, "户数：" + item.roomNum)
        // The remark view is visible only for a non-empty remark and hidden otherwise, so a
        // recycled row never shows an earlier remark.
        if (!TextUtils.isEmpty(item.remarks)) {
            helper.setText(R.id.tv_remark, item.remarks)
            helper.setGone(R.id.tv_remark, true)
        } else {
            helper.setGone(R.id.tv_remark, false)
        }

        // The click hook is registered even when the icon is hidden.
        helper.addOnClickListener(R.id.iv_more)

        if (isPermission) {
            helper.setGone(R.id.iv_more, true)
        } else {
            helper.setGone(R.id.iv_more, false)
        }
    }
}
