/*
 * Lists a unit's layers in a drag-capable adapter, showing each layer name and styling it by its
 * selection flag. An EditCallback can be stored through the public field or through its setter.
 */
package uni.UNIA9C3C07.adapter.residence

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.residence.UnitInfoBean
import com.tencent.live.R
import com.view.MediumBoldTextView

import uni.UNIA9C3C07.iface.EditCallback

/**
 * 单元详情
 */
class ResidenceUnitDetailFloorRecyclerAdapter(layoutID: Int, data: List<UnitInfoBean.LayersBean?>) : BaseItemDraggableAdapter<UnitInfoBean.LayersBean, BaseViewHolder>(layoutID, data) {
    override fun convert(helper: BaseViewHolder?, item: UnitInfoBean.LayersBean?) {
        val tv_name = helper!!.getView<MediumBoldTextView>(R.id.tv_name)
        helper.setText(R.id.tv_name, item!!.layerName)
        val adapterPosition = helper.adapterPosition
        // Selected layers use color_0279FF, text width 1f and size 18f, while others go back to
        // color_000000, 0f and 14f. Both branches are set so that a recycled row does not keep the
        // highlight.
        if(item.isSelect()){
            tv_name.setTextColor(mContext.resources.getColor(R.color.color_0279FF))
            tv_name.setTextWidth(1f)
            tv_name.setTextSize(18f)
        }else{
            tv_name.setTextColor(mContext.resources.getColor(R.color.color_000000))
            tv_name.setTextWidth(0f)
            tv_name.setTextSize(14f)
        }
    }



    @JvmField
    var itemClickCallBack: EditCallback? = null

    fun setItemClickCallBack(mItemClickCallBack: EditCallback) {
        itemClickCallBack = mItemClickCallBack
    }
}
