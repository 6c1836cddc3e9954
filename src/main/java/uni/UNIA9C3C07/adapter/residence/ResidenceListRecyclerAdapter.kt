/*
 * Binds residence list rows with the name, a province｜city｜area line joined by full-width bars,
 * the address, and a status badge that also decides which of two action views is visible. The
 * permission flag given to the constructor is copied into a public var, so callers can change it
 * later, and each bind reads it. Clicks on the three action views are reported through the
 * adapter's item-child click hook.
 */
package uni.UNIA9C3C07.adapter.residence

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.residence.ResidenceListBean.HouseInfoRespListBean
import com.tencent.qcloud.tuikit.tuisearch.R

class ResidenceListRecyclerAdapter(layoutResId: Int, data: List<HouseInfoRespListBean>, isPermission: Boolean) :
    BaseQuickAdapter<HouseInfoRespListBean, BaseViewHolder>(layoutResId, data) {

    var isPermission = false

    init {
        this.isPermission = isPermission;
    }

    override fun convert(helper: BaseViewHolder?, item: HouseInfoRespListBean?) {
        helper!!.setText(R.id.tv_name, item!!.name)
        helper.setText(R.id.tv_unit_number, item.provinceName + "｜" + item.cityName + "｜"  + item.areaName)
        helper.setText(R.id.tv_address, item.address)

        // Status 1 makes ll_perfect visible and hides tv_go_submit when permitted, and does the
        // reverse otherwise. Status 2 always hides ll_perfect and shows tv_go_submit. Any other
        // status leaves the badge and both views untouched.
        when(item.status){
            1 -> {
                helper.setText(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_status, "待完善")
                helper.setTextColor(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_status, mContext.getResources().getColor(com.tencent.live.R.color.color_FE882B))
                helper.setBackgroundRes(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_status, R.drawable.shape_round_rect_10fe892b)
                if(isPermission){
                    helper.setGone(R.id.ll_perfect,true)
                    helper.setGone(R.id.tv_go_submit,false)
                }else{
                    helper.setGone(R.id.ll_perfect,false)
                    helper.setGone(R.id.tv_go_submit,true)
                }
            }
            2 -> {
                helper.setText(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_status, "已完成")
                helper.setTextColor(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_status, mContext.getResources().getColor(com.tencent.live.R.color.color_0279FF))
                helper.setBackgroundRes(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_status, R.drawable.shape_round_rect_100279ff)
                helper.setGone(R.id.ll_perfect,false)
                helper.setGone(R.id.tv_go_submit,true)
            }
        }
        helper.addOnClickListener(R.id.tv_check_perfect)
        helper.addOnClickListener(R.id.tv_check)
        helper.addOnClickListener(R.id.tv_go_submit)

    }
}
