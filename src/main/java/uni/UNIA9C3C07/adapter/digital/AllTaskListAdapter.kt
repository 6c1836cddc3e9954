/*
 * Renders each product as a title cell whose look shows its selection. When select is 1, the title
 * is blue bold text on white and shows all its lines. Any other value gives grey plain text on
 * light grey, capped at three lines. After the text is set, a posted TitleGravityUpdater aligns
 * the title once layout has counted its lines.
 */
package uni.UNIA9C3C07.adapter.digital

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.digitalhall.ProductsBean
import com.tencent.live.R
import com.view.MediumBoldTextView

/**
 * 列表Adapter
 */
class AllTaskListAdapter(layoutId: Int, data: List<ProductsBean>) : BaseQuickAdapter<ProductsBean, BaseViewHolder>(layoutId, data) {
    public override fun convert(helper: BaseViewHolder?, item: ProductsBean?) {
        val tv_title = helper!!.getView<MediumBoldTextView>(R.id.tv_title)
        if (item!!.select ==1){
            tv_title.setTextColor(ContextCompat.getColor(mContext,R.color.color_0279FF))//选中时文字颜色变化
            tv_title.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_ffffff))//选中时item的背景变化
            tv_title.setTextWidth(1f)//选中时文字加粗
            tv_title.maxLines = Integer.MAX_VALUE //不设置行数显示全部
        }else{
            tv_title.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333))
            tv_title.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_f6f6f6))
            tv_title.setTextWidth(0f)
            tv_title.maxLines = 3
        }
        tv_title.text = item.name
        // The update is posted because the line count is only known after the view is laid out.
        tv_title.post(TitleGravityUpdater(tv_title))
    }

    /**
     * Ids equal positions, so an item's id changes when it moves.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
