/*
 * Shows who closed a task, when, their phone number and the reason. setCloseViewData fills four
 * text views from a CloseInfoBean and does nothing when given null.
 */
package uni.UNIA9C3C07.ui.view.digitalhall

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import com.pojo.digitalhall.CloseInfoBean
import com.za.lib.ui.kit.BaseLinearLayout

import uni.UNIA9C3C07.R

/**
 * 任务关闭view
 */
class OwnerBuyingTaskCloseView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {
    init {
        // 填充布局
        LayoutInflater.from(this.context).inflate(R.layout.owner_buying_task_close_layout, this, true)
    }
    public fun setCloseViewData(closeInfoBean : CloseInfoBean?){
        if(closeInfoBean != null){
            findViewById<TextView>(R.id.tvOperator).text = closeInfoBean?.person
            // time must contain at least 16 characters, and only its first 16 are shown.
            findViewById<TextView>(R.id.tvOperatorTime).text = closeInfoBean?.time?.substring(0, 16)
            findViewById<TextView>(R.id.tvOperatorPhone).text = closeInfoBean?.personMobile
            findViewById<TextView>(R.id.tvCloseReason).text = closeInfoBean?.msg
        }
    }
}
