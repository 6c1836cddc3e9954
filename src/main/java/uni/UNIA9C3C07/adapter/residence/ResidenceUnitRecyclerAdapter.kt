/*
 * Binds building units into rows that show the unit name, the layer count followed by 层, and the
 * room count followed by 户. Clicks on the more button are reported as child clicks, and
 * isPermission controls whether that button is shown.
 */
package uni.UNIA9C3C07.adapter.residence

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.residence.FloorInfoBean
import com.tencent.qcloud.tuikit.tuigroup.R

/**
 * 单元
 */
class ResidenceUnitRecyclerAdapter(layoutResId: Int, data: List<FloorInfoBean.UnitsBean>, var isPermission: Boolean) : BaseQuickAdapter<FloorInfoBean.UnitsBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: FloorInfoBean.UnitsBean?) {
        helper!!.setText(R.id.tv_name, item!!.unitName)
        // The counts are turned into text before the suffix is added, so a layerNum of 18 shows as
        // 18层.
        helper.setText(R.id.tv_layer, item.layerNum.toString() + "层")
        helper.setText(R.id.tv_num, item.roomNum.toString() + "户")
        helper.addOnClickListener(R.id.iv_more)
        // isPermission is a var, so changing it only affects rows bound after the change.
        if(isPermission) helper.setGone(R.id.iv_more, true) else helper.setGone(R.id.iv_more, false)
    }
}
