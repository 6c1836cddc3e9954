package uni.UNIA9C3C07.adapter.digitalhall

import android.view.Gravity
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder

// Once laid out, multi-line text is left-aligned and single-line text centered
class SoftOutfitLineGravityTask(private val helper: BaseViewHolder) : Runnable {
    override fun run() {
        // Reads the view when it runs, so it uses the text bound to this holder at that moment.
        if (helper.getView<TextView>(2131298594).lineCount > 1) {
            helper.getView<TextView>(2131298594).gravity = Gravity.LEFT
        } else {
            helper.getView<TextView>(2131298594).gravity = Gravity.CENTER_HORIZONTAL
        }
    }
}
