/*
 * Renders a list of strings in which the literal marker "add" shows a fixed mipmap image with the
 * delete view hidden. Any other item is treated as a local file path, loaded into iv_pic, with the
 * delete view shown.
 */
package uni.UNIA9C3C07.adapter.feedBackAdapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.live.R

import cyretec.utils.ImageLoader.ImageLoader

import java.io.File

class FunctionFeedBackAddAdapter(layoutResId: Int, data: List<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        var ivPic = helper!!.getView<ImageView>(R.id.iv_pic)
        if (item.equals("add")) {
            ivPic.setImageResource(R.mipmap.tianjiatupian_2)
            helper.setGone(R.id.iv_delect, false)
        } else {
            ImageLoader.load(ivPic, File(item), 5)
            helper.setGone(R.id.iv_delect, true)
        }
        // Both click listeners are registered on every row, "add" included. The host's child-click
        // handler must check the item to tell the marker apart from a real picture.
        helper.addOnClickListener(R.id.iv_delect)
        helper.addOnClickListener(R.id.iv_pic)
    }


}
