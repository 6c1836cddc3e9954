/*
 * Adds a fixed gap below every item in a RecyclerView and draws nothing of its own, because both
 * draw overrides only call the superclass.
 */
package uni.UNIA9C3C07.ui.view

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class OrganizationItemDecoration : RecyclerView.ItemDecoration() {

    @JvmField
    var margin = 0
    @JvmField
    var normal = 0

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The gap is a raw pixel count, not dp, so its physical size changes with screen density.
        // It is set after super so the default offsets cannot overwrite it.
        outRect.bottom = 20
    }

}
