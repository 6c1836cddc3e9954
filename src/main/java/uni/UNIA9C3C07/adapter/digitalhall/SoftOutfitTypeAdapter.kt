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
     * Ids equal positions, so a row's id follows its place, not its item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    public override fun convert(helper: BaseViewHolder?, item: SoftOutfitListBean?) {
        helper!!
        item!!
        helper.setText(2131298594, item.name)
        // A checked row shows its full text, and an unchecked one is capped at three lines.
        if(item.isChecked){
            helper.setBackgroundColor(2131298594, ContextCompat.getColor(mContext,R.color.white))
            helper.getView<TextView>(2131298594).setTextColor(ContextCompat.getColor(mContext,R.color.color_0279FF))
            helper.getView<TextView>(2131298594).maxLines = Int.MAX_VALUE
            helper.getView<MediumBoldTextView>(2131298594).setTextWidth(1f)
        }else{
            helper.setBackgroundColor(2131298594, ContextCompat.getColor(mContext,R.color.color_f6f6f6))
            helper.getView<TextView>(2131298594).setTextColor(ContextCompat.getColor(mContext,R.color.color_333333))
            helper.getView<TextView>(2131298594).maxLines = 3
            helper.getView<MediumBoldTextView>(2131298594).setTextWidth(0f)

        }

        // Posted so gravity is chosen after the new text and line limit are laid out. lineCount
        // reads zero before layout.
        helper.getView<TextView>(2131298594).post(SoftOutfitLineGravityTask(helper))
    }
}
