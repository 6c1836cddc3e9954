/*
 * Fills preview rows from DrawingsBean entries, giving each row its name and then either the
 * loaded image or a type icon picked from the URL extension. getItemCount limits how many rows are
 * bound, so convert only sees the first entries of the list.
 */
package uni.UNIA9C3C07.adapter.digitalhall

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.digitalhall.DrawingsBean
import cyretec.utils.ImageLoader.ImageLoadConfig
import cyretec.utils.ImageLoader.ImageLoader
import uni.UNIA9C3C07.R

class FilePreviewAdapter(layoutRes: Int, list: List<DrawingsBean>) :
    BaseQuickAdapter<DrawingsBean, BaseViewHolder>(layoutRes, list) {
    var list = list

    // At most five previews are shown
    override fun getItemCount(): Int {
        // With 3 items the count is 3; with 6 or 8 items it is 5.
        return if (list.size < 6) {
            list.size
        } else {
            5
        }
    }

    val config: ImageLoadConfig = ImageLoader.getImageLoadConfig(R.mipmap.image_default, 1)

    public override fun convert(helper: BaseViewHolder?, item: DrawingsBean?) {
        helper!!
        item!!
        helper.setText(R.id.tvEquipmentName, item.name)
        // The file extension decides between an image preview and a type icon
        helper.setGone(R.id.iv_image, false)
        // A null URL, a URL with no dot, or an extension in another letter case such as JPG
        // matches no branch.
        when (item.url?.substringAfterLast(".", "")) {
            "jpg", "png", "jpeg" -> {
                helper.setGone(R.id.iv_image, true)
                ImageLoader.load(helper.getView<ImageView>(R.id.iv_image), item.url, 4, config)
            }
            "pdf" -> {
                helper.setImageResource(R.id.iv_file_type, R.mipmap.icon_pdf)
            }
            "doc", "docx" -> {
                helper.setImageResource(R.id.iv_file_type, R.mipmap.icon_word)
            }
            "xls", "xlsc", "xlst", "xlsx" -> {
                helper.setImageResource(R.id.iv_file_type, R.mipmap.icon_excel)
            }
        }
    }
}
