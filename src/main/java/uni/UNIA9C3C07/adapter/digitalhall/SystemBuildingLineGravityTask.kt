package uni.UNIA9C3C07.adapter.digitalhall

import android.view.Gravity
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder

// Once laid out, multi-line text is left-aligned and single-line text centered
class SystemBuildingLineGravityTask(private val helper: BaseViewHolder) : Runnable {
    override fun run() {
        // Zero or one line centers the text, and two or more align it left.
        if (helper.getView<TextView>(2131298594).lineCount > 1) {
            helper.getView<TextView>(2131298594).gravity = Gravity.LEFT
        } else {
            helper.getView<TextView>(2131298594).gravity = Gravity.CENTER_HORIZONTAL
        }
    }
}
