package uni.UNIA9C3C07.adapter.documents

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.documents.FileDetailBean
import com.tencent.live.R

import app.util2.StringUtils

class DocumentsDetailAdapter(layoutResId: Int,var mSourceType: Int) :
    BaseQuickAdapter<FileDetailBean.FileBranchDtoListBean, BaseViewHolder>(layoutResId) {
    override fun convert(
        helper: BaseViewHolder?,
        item: FileDetailBean.FileBranchDtoListBean?
    ) {
        helper!!
        // Icon depends on the attachment's file extension
        if(item!!.fileType != null) {
            // Lowercasing makes "PDF" and "pdf" match the same case. An extension not listed sets
            // no image here.
            when (item.fileType.lowercase()) {
                "jpg", "png", "jpeg" -> helper.getView<ImageView>(R.id.iv_logo)
                    .setImageResource(R.mipmap.attach)
                "pdf" -> helper.getView<ImageView>(R.id.iv_logo)
                    .setImageResource(R.mipmap.attach_pdf)
                "doc", "docx" -> helper.getView<ImageView>(R.id.iv_logo)
                    .setImageResource(R.mipmap.attach_word)
                "xls", "xlsx" -> helper.getView<ImageView>(R.id.iv_logo)
                    .setImageResource(R.mipmap.attach_excel)
                "ppt", "pptx" -> helper.getView<ImageView>(R.id.iv_logo)
                    .setImageResource(R.mipmap.attach_ppt)
            }
        }
        helper.getView<TextView>(R.id.tvName).text = StringUtils.nullToEmpty(item.annexName)
        // Taps on cslay go to the adapter's child-click listener, which the owner sets, rather
        // than being handled in this class.
        helper.addOnClickListener(R.id.cslay)
    }
}
