package uni.UNIA9C3C07.adapter.message

import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.message.TitleListBean
import com.tencent.live.R
import app.util2.AppUtils

class SystemnewsTilteAdapter(layoutId: Int, data: MutableList<TitleListBean>) :
    BaseQuickAdapter<TitleListBean, BaseViewHolder>(layoutId, data) {
    public override fun convert(helper: BaseViewHolder?, item: TitleListBean?) {
        // -1 means the default icon. Any other value is used directly as a drawable resource id.
        if (item!!.imageUrl == -1) {
            helper!!.setImageResource(R.id.iv_icon, R.drawable.i_system_title_icon)
        } else {
            helper!!.setImageResource(R.id.iv_icon, item.imageUrl)
        }
        if (!TextUtils.isEmpty(item.title)) {
            helper.setText(R.id.tv_title, item.title)
            // A holder reused from an empty-title row gets the layout's own size, margin and
            // background back (item_message_entry: 0 dp wide with weight 1, wrap_content high).
            val title: TextView = helper.getView(R.id.tv_title)
            val params = title.layoutParams as LinearLayout.LayoutParams
            params.width = 0
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT
            params.topMargin = 0
            title.layoutParams = params
            title.background = null
        } else {
            // An empty title turns the text view into a 44 by 8 dp grey bar. This cast needs the
            // view's parent to be a LinearLayout.
            val tv_title: TextView = helper.getView(R.id.tv_title)
            var layoutParams: LinearLayout.LayoutParams =
                tv_title.getLayoutParams() as LinearLayout.LayoutParams
            layoutParams.width = AppUtils.dp2px(mContext, 44)
            layoutParams.height = AppUtils.dp2px(mContext, 8)
            layoutParams.topMargin = AppUtils.dpToPx(mContext, 13.5f)
            tv_title.setLayoutParams(layoutParams)
            tv_title.setBackgroundResource(R.drawable.shape_rect_d8d8d8)
        }
        // The badge shows only for positive numbers and caps at "99+", so 120 shows "99+" and 7
        // shows "7".
        if (item.number > 0) {
            helper.setGone(R.id.tv_number, true)
            if (item.number > 99) {
                helper.setText(R.id.tv_number, "99+")
            } else {
                helper.setText(R.id.tv_number, item.number.toString() + "")
            }
        } else {
            helper.setGone(R.id.tv_number, false)
        }
    }
}
