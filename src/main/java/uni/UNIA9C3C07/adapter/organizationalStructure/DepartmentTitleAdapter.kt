/*
 * Binds department title entries. Selected items are drawn in color_333333 and the rest in
 * color_0279FF. Both states use text width 1f, so colour is the only difference. The iv_more arrow
 * is shown only for items whose isImage is true; setGone's second argument is the visibility.
 */
package uni.UNIA9C3C07.adapter.organizationalStructure

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.organizationalStructure.TitleListBean
import com.tencent.live.R
import com.view.MediumBoldTextView

/**
 * 标题的Adpater
 */
class DepartmentTitleAdapter(layoutResId: Int, data: List<TitleListBean>) :
    BaseQuickAdapter<TitleListBean, BaseViewHolder?>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: TitleListBean?) {
        helper!!.setText(R.id.tv_department_title, item!!.titleName)
        val tv_title_name: MediumBoldTextView = helper.getView(R.id.tv_department_title)
        if (item!!.isSelect) {
            tv_title_name.setTextColor(mContext.resources.getColor(R.color.color_333333))
            tv_title_name.setTextWidth(1f)
        } else {
            tv_title_name.setTextColor(mContext.resources.getColor(R.color.color_0279FF))
            tv_title_name.setTextWidth(1f)
        }

        if (item!!.isImage) {
            helper.setGone(com.tencent.qcloud.tuikit.tuigroup.R.id.iv_more, true)
        } else {
            helper.setGone(com.tencent.qcloud.tuikit.tuigroup.R.id.iv_more, false)
        }
    }
}
