/*
 * Click listener whose onItemClick does nothing, so assigning it to an adapter makes plain row
 * taps have no effect.
 */
package uni.UNIA9C3C07.activity.residence

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

object NoOpItemClickListener : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any?, BaseViewHolder>,
        view: View,
        position: Int,
    ) = Unit
}
