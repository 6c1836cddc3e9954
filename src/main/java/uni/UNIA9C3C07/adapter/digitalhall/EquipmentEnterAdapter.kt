/*
 * Binds each string in the list as an image URL into the row's ivFileImage view, loading it
 * through ImageLoader with a default-placeholder config.
 */
package uni.UNIA9C3C07.adapter.digitalhall

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import cyretec.utils.ImageLoader.ImageLoadConfig
import cyretec.utils.ImageLoader.ImageLoader
import uni.UNIA9C3C07.R

class EquipmentEnterAdapter(layoutRes: Int, list: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutRes, list) {
    /**
     * Built once per adapter and reused by every bind instead of being rebuilt for each row.
     */
    val config: ImageLoadConfig = ImageLoader.getImageLoadConfig(R.mipmap.image_default, 1)

    public override fun convert(helper: BaseViewHolder?, item: String?) {
        val ivFile = helper!!.getView<ImageView>(R.id.ivFileImage)
        ImageLoader.load(ivFile, item, 4, config)
    }
}
