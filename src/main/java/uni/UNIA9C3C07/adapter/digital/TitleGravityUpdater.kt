/*
 * Aligns a title after layout: more than one line aligns it left, and a single line centres it
 * horizontally.
 */
package uni.UNIA9C3C07.adapter.digital

import android.view.Gravity
import com.view.MediumBoldTextView

class TitleGravityUpdater(private val tvTitle: MediumBoldTextView) : Runnable {
    override fun run() {
        if (tvTitle.getLineCount() > 1) {
            //多行
            tvTitle.setGravity(Gravity.LEFT)

        } else {
            //单行
            tvTitle.setGravity(Gravity.CENTER_HORIZONTAL)
        }
    }
}
