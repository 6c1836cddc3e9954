/*
 * Binds EquipmentListBean rows with deviceAlias as the label, styled by isChecked: checked rows
 * get blue text on white with unlimited lines, and unchecked rows get dark text on grey, capped at
 * three. convert then posts SystemBuildingLineGravityTask to align the text after layout.
 */
package uni.UNIA9C3C07.adapter.digitalhall

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.digitalhall.EquipmentListBean
import com.tencent.live.R
import com.view.MediumBoldTextView

class SystemBuildingEquipmentTypeAdapter(layoutRes: Int, list: List<EquipmentListBean>) :
    BaseQuickAdapter<EquipmentListBean, BaseViewHolder>(layoutRes, list) {
    /**
     * The position doubles as the id, so ids follow the index rather than the item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    public override fun convert(helper: BaseViewHolder?, item: EquipmentListBean?) {
        helper!!
        item!!
        helper.setText(R.id.tvEquipmentName, item.deviceAlias)
        // Each branch sets text colour, background, maxLines and text width, so a reused view is
        // fully restyled.
        if(item.isChecked){
            helper.setTextColor(R.id.tvEquipmentName, ContextCompat.getColor(mContext,R.color.color_0279FF))
            helper.setBackgroundColor(R.id.tvEquipmentName, ContextCompat.getColor(mContext,R.color.white))
            helper.getView<TextView>(R.id.tvEquipmentName).maxLines = Int.MAX_VALUE
            helper.getView<MediumBoldTextView>(R.id.tvEquipmentName).setTextWidth(1f)
        }else{
            helper.setBackgroundColor(R.id.tvEquipmentName, ContextCompat.getColor(mContext,R.color.color_f6f6f6))
            helper.setTextColor(R.id.tvEquipmentName, ContextCompat.getColor(mContext,R.color.color_333333))
            helper.getView<TextView>(R.id.tvEquipmentName).maxLines = 3
            helper.getView<MediumBoldTextView>(R.id.tvEquipmentName).setTextWidth(1f)
        }

        // Deferred with post so lineCount is read after the new maxLines has been laid out.
        helper.getView<TextView>(R.id.tvEquipmentName).post(SystemBuildingLineGravityTask(helper))
    }

}
