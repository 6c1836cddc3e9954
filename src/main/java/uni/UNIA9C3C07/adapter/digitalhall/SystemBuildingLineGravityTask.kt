/*
 * Posted by SystemBuildingEquipmentTypeAdapter, it aligns the name once layout has fixed its line
 * count.
 */
package uni.UNIA9C3C07.adapter.digitalhall

import android.view.Gravity
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import uni.UNIA9C3C07.R

// Once laid out, multi-line text is left-aligned and single-line text centered
class SystemBuildingLineGravityTask(private val helper: BaseViewHolder) : Runnable {
    override fun run() {
        // For example, an alias wrapped to 3 lines goes LEFT, while a single line is centered
        // horizontally.
        if (helper.getView<TextView>(R.id.tvEquipmentName).lineCount > 1) {
            helper.getView<TextView>(R.id.tvEquipmentName).gravity = Gravity.LEFT
        } else {
            helper.getView<TextView>(R.id.tvEquipmentName).gravity = Gravity.CENTER_HORIZONTAL
        }
    }
}
