/*
 * Binds each room of a LayerOneBean list into a row, showing the room code and, when present, the
 * room name. The row's background and the R.id.view setting depend on how many rooms there are and
 * on the row's adapter position.
 */
package uni.UNIA9C3C07.adapter.residence

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.residence.LayerOneBean
import com.tencent.live.R

class ResidenceRoomRecyclerAdapter(layourId: Int, data: List<LayerOneBean.RoomsBean>) : BaseQuickAdapter<LayerOneBean.RoomsBean, BaseViewHolder>(layourId, data) {
    override fun convert(helper: BaseViewHolder?, item: LayerOneBean.RoomsBean?) {
        helper!!.setText(R.id.tv_content, item!!.roomCode)
        if (!TextUtils.isEmpty(item.roomName))
            helper.setText(R.id.tv_tenant, item.roomName)
        when {
            // With more than one room, adapterPosition is compared with 1 and data.size. For three
            // rooms, position 3 gets bg_room_last, position 1 gets bg_room_top, and position 2 (or
            // 0) gets the flat color_f9f9f9. A single room gets bg_room_normal.
            data?.size!! > 1 -> when {
                data?.size == helper.adapterPosition -> {
                    helper.setBackgroundRes(R.id.ll_mian, R.drawable.bg_room_last)
                    helper.setGone(R.id.view, false)
                }
                1 == helper.adapterPosition -> {
                    helper.setBackgroundRes(R.id.ll_mian, R.drawable.bg_room_top)
                    helper.setGone(R.id.view, true)
                }
                else -> {
                    helper.setBackgroundColor(R.id.ll_mian, mContext.resources.getColor(R.color.color_f9f9f9))
                    helper.setGone(R.id.view, true)
                }
            }
            else -> {
                helper.setBackgroundRes(R.id.ll_mian, R.drawable.bg_room_normal)
                helper.setGone(R.id.view, false)
            }
        }

    }
}
