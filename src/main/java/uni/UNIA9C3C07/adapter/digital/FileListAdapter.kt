package uni.UNIA9C3C07.adapter.digital

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.digitalhall.DrawingsBean
import app.util2.ImageLoader2
import uni.UNIA9C3C07.R

class FileListAdapter(layoutId: Int, data: List<DrawingsBean?>) : BaseQuickAdapter<DrawingsBean?, BaseViewHolder?>(layoutId, data) {
    public override fun convert(helper: BaseViewHolder?, item: DrawingsBean?) {
        helper!!.setText(R.id.tv_name,item?.name)
       // The type is the text after the last dot of url, matched case-sensitively. No dot gives ""
       // and a null url gives null, so neither matches and the image is cleared.
       when (item!!.url?.substringAfterLast(".", "")) {
            "doc", "docx" -> helper.setImageResource(R.id.iv_video,R.mipmap.icon_word)
            "pdf" -> helper.setImageResource(R.id.iv_video,R.mipmap.icon_pdf)
            "png", "jpeg", "jpg" -> {
                // Only image files load a preview, rounded with radius 8. Other types get a fixed
                // icon.
                ImageLoader2.loadRoundedImageNoAnimation(mContext, item.url, helper.getView<ImageView>(R.id.iv_video), 8)
            }
            "xls", "xlst", "xlsx", "xlsc" -> helper.setImageResource(R.id.iv_video,R.mipmap.icon_excel)
            else -> helper.setImageDrawable(R.id.iv_video, null)
        }
    }
}
