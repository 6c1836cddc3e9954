/*
 * Binds each install person to a row with an avatar, a name and a mobile number. The avatar URL is
 * loaded with corners rounded at radius 8.
 */
package uni.UNIA9C3C07.adapter.digital

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.digitalhall.InstallPersonsBean
import com.tencent.qcloud.tuikit.tuisearch.R
import app.util2.ImageLoader2

class PeopleListAdapter(layoutId: Int, data: List<InstallPersonsBean>) : BaseQuickAdapter<InstallPersonsBean, BaseViewHolder>(layoutId, data) {
    public override fun convert(helper: BaseViewHolder?, item: InstallPersonsBean?) {
        // TextUtils.isEmpty treats both null and "" as empty, so both show the default head icon.
        if (TextUtils.isEmpty(item?.avatar)){
            helper!!.setImageResource(R.id.img_pic,R.mipmap.icon_default_head)
        }else{
            ImageLoader2.loadRoundedImageNoAnimation(mContext, item?.avatar, helper!!.getView<ImageView>(R.id.img_pic), 8)
        }
        helper.setText(R.id.tv_name,item?.name)
        helper.setText(R.id.tv_phone,item?.mobile)
    }
}
