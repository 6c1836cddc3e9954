/*
 * Binds floor layer names in a selector list and styles the row whose bean is marked selected.
 */
package uni.UNIA9C3C07.adapter.residence

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.residence.UnitInfoBean
import com.tencent.live.R
import com.view.MediumBoldTextView

// 层
class ResidenceFloorRecyclerAdapter(layoutID: Int, data: List<UnitInfoBean.LayersBean>) :
    BaseQuickAdapter<UnitInfoBean.LayersBean?, BaseViewHolder?>(layoutID, data) {
    override fun convert(helper: BaseViewHolder?, item: UnitInfoBean.LayersBean?) {
        var tv_name = helper!!.getView<MediumBoldTextView>(R.id.tv_name);
        helper.setText(R.id.tv_name, item!!.getLayerName());
        // Selected layers get color_0279FF, width 1f and size 18f, and others get color_000000, 0f
        // and 14f; both branches set all three, so a recycled row drops the selected style.
        if (item!!.isSelect) {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_0279FF));
            tv_name.setTextWidth(1f)
            tv_name.setTextSize(18f)
        } else {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_000000));
            tv_name.setTextWidth(0f)
            tv_name.setTextSize(14f)
        }

    }
}
