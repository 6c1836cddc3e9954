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
     * Ids equal positions, so a row's id follows its place rather than its item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    public override fun convert(helper: BaseViewHolder?, item: EquipmentListBean?) {
        helper!!
        item!!
        helper.setText(2131298594, item.deviceAlias)
        // Checked rows show the full alias in highlight colors, and unchecked rows stop at three
        // lines.
        if(item.isChecked){
            helper.setTextColor(2131298594, ContextCompat.getColor(mContext,R.color.color_0279FF))
            helper.setBackgroundColor(2131298594, ContextCompat.getColor(mContext,R.color.white))
            helper.getView<TextView>(2131298594).maxLines = Int.MAX_VALUE
            helper.getView<MediumBoldTextView>(2131298594).setTextWidth(1f)
        }else{
            helper.setBackgroundColor(2131298594, ContextCompat.getColor(mContext,R.color.color_f6f6f6))
            helper.setTextColor(2131298594, ContextCompat.getColor(mContext,R.color.color_333333))
            helper.getView<TextView>(2131298594).maxLines = 3
            helper.getView<MediumBoldTextView>(2131298594).setTextWidth(1f)
        }

        // Deferred until after layout, when lineCount reflects the alias and line limit just set.
        helper.getView<TextView>(2131298594).post(SystemBuildingLineGravityTask(helper))
    }

}
