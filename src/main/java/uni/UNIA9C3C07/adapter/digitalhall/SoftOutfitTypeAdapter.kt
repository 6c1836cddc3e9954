/*
 * Binds SoftOutfitListBean rows and styles each name by isChecked: checked rows are highlighted
 * and show every line, while unchecked rows are shaded and capped at three. convert then posts
 * SoftOutfitLineGravityTask to align the text.
 */
package uni.UNIA9C3C07.adapter.digitalhall

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.digitalhall.SoftOutfitListBean
import com.tencent.live.R
import com.view.MediumBoldTextView

class SoftOutfitTypeAdapter(layoutRes: Int, list: List<SoftOutfitListBean>) :
    BaseQuickAdapter<SoftOutfitListBean, BaseViewHolder>(layoutRes, list) {
    /**
     * Ids equal positions, so an item keeps its id only while it stays at the same index.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    public override fun convert(helper: BaseViewHolder?, item: SoftOutfitListBean?) {
        helper!!
        item!!
        helper.setText(R.id.tvEquipmentName, item.name)
        // Both branches set the same four properties, so a recycled view never keeps the other
        // state's style.
        if(item.isChecked){
            helper.setBackgroundColor(R.id.tvEquipmentName, ContextCompat.getColor(mContext,R.color.white))
            helper.getView<TextView>(R.id.tvEquipmentName).setTextColor(ContextCompat.getColor(mContext,R.color.color_0279FF))
            helper.getView<TextView>(R.id.tvEquipmentName).maxLines = Int.MAX_VALUE
            helper.getView<MediumBoldTextView>(R.id.tvEquipmentName).setTextWidth(1f)
        }else{
            helper.setBackgroundColor(R.id.tvEquipmentName, ContextCompat.getColor(mContext,R.color.color_f6f6f6))
            helper.getView<TextView>(R.id.tvEquipmentName).setTextColor(ContextCompat.getColor(mContext,R.color.color_333333))
            helper.getView<TextView>(R.id.tvEquipmentName).maxLines = 3
            helper.getView<MediumBoldTextView>(R.id.tvEquipmentName).setTextWidth(0f)

        }

        // Posting defers the check until the view is laid out, because lineCount read here would
        // not yet reflect the new maxLines.
        helper.getView<TextView>(R.id.tvEquipmentName).post(SoftOutfitLineGravityTask(helper))
    }
}
