/*
 * Binds each string in the list to an image cell with a delete button. The literal "add" becomes
 * the add-file tile. Any other string is loaded by Glide with corners rounded at radius 4. Clicks
 * on the image and on the delete button are registered for every cell, so the host tells them
 * apart by view id.
 */
package uni.UNIA9C3C07.adapter.digital

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import cyretec.utils.ImageLoader.GlideRoundTransform
import cyretec.utils.ImageLoader.ImageLoadConfig
import uni.UNIA9C3C07.R
import java.io.File

class AddFileAdapter(layoutResId: Int, data: List<String?>?) :
        BaseQuickAdapter<String?, BaseViewHolder?>(layoutResId, data) {
    public override fun convert(helper: BaseViewHolder?, item: String?) {
        val iv_video = helper!!.getView<ImageView>(R.id.iv_video)
        ImageLoadConfig.Builder()
                .setCropType(1)
                .build()
        val glideRequestOptions =
                RequestOptions().transform(GlideRoundTransform(mContext, 4))
        // A null item fails this test and then fails at the non-null assertion below, so items
        // must be non-null.
        if (item == "add") {
            iv_video.setImageResource(R.mipmap.icon_add_file)
            // The add tile hides its delete button; every other branch shows it.
            helper.setGone(R.id.img_delete, false)
        } else {
            // The check looks for "http" anywhere in the string, so "https" addresses also load as
            // URLs, and everything else is read as a local file path.
            if (item!!.contains("http")) {
                helper.setGone(R.id.img_delete, true)
                Glide
                        .with(mContext)
                        .load(item)
                        .apply(glideRequestOptions)
                        .into(iv_video)
            } else {
                helper.setGone(R.id.img_delete, true)
                Glide
                        .with(mContext)
                        .load(File(item))
                        .apply(glideRequestOptions)
                        .into(iv_video)
            }
        }
        helper.addOnClickListener(R.id.img_delete)
        helper.addOnClickListener(R.id.iv_video)
    }
}
