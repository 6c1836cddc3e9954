/*
 * Binds a list of photo strings into grid cells, each drawn with a rounded-corner transform of
 * radius 4. The literal entry "add" becomes an add-picture tile with both delete views hidden. Any
 * other entry shows both delete views and is loaded by Glide, as a URL when it contains "http" and
 * otherwise as a local file path.
 */
package uni.UNIA9C3C07.adapter.mine.information

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import cyretec.utils.ImageLoader.GlideRoundTransform
import cyretec.utils.ImageLoader.ImageLoadConfig

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.io.File

import uni.UNIA9C3C07.R

class SocailPhotoAddAdapter(layoutResId: Int, data: List<String>?) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        var iv = helper!!.getView<ImageView>(R.id.iv_photo)

        var config = ImageLoadConfig.Builder().setCropType(1).build()


        // Built on every bind and shared by both load branches, so network and local photos get
        // the same rounded corners.
        var myOptions = RequestOptions().transform(GlideRoundTransform(mContext, 4))

        // "add" is a marker string, not a path, so it never reaches Glide.
        if (item.equals("add")) {
            iv?.setImageResource(R.mipmap.ic_add_pic)
            helper?.setGone(R.id.iv_delete,false)
            helper?.setGone(R.id.iv_delate_2,false)
        } else {
            if (item!!.contains("http")){

                helper?.setGone(R.id.iv_delete,true)
                helper?.setGone(R.id.iv_delate_2,true)
                Glide.with(mContext).load(item).apply(myOptions).into(iv)
            }else{
                helper?.setGone(R.id.iv_delete,true)
                helper?.setGone(R.id.iv_delate_2,true)
                Glide.with(mContext).load(File(item)).apply(myOptions).into(iv)
            }

        }
        // All three views are registered on every row, including the add tile, so the host's
        // child-click handler must tell them apart by view id.
        helper?.addOnClickListener(R.id.iv_delete)
        helper?.addOnClickListener(R.id.iv_photo)
        helper?.addOnClickListener(R.id.iv_delate_2)
    }
}
