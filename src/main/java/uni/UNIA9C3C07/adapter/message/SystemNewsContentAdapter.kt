package uni.UNIA9C3C07.adapter.message

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.message.HomeMessageModel
import com.tencent.live.R
import app.util2.ImageLoader2


class SystemNewsContentAdapter(layoutId: Int, data: List<HomeMessageModel.NoticeDtoListBean>) :

    BaseQuickAdapter<HomeMessageModel.NoticeDtoListBean, BaseViewHolder>(layoutId, data) {
    public override fun convert(helper: BaseViewHolder?, item: HomeMessageModel.NoticeDtoListBean?) {
        helper!!.setText(R.id.tv_time, item!!.pushTime)
        // Titles over 14 characters become 14 plus "..."; a 20-character title shows 17. A null
        // title leaves the recycled text unchanged.
        if (item.title != null && item.title.length > 14) {
            helper.setText(R.id.tv_title, item.title.substring(0, 14) + "...")
        } else {
            if (item.title != null)
                helper.setText(R.id.tv_title, item.title)
        }
        var tv_content = helper.getView(R.id.tv_content) as TextView;
        tv_content.setLines(1);
        tv_content.setText(item.content);

        // The image shows only when imageUrl is non-empty. Without it, content may wrap to two
        // lines instead of one.
        if (!TextUtils.isEmpty(item.imageUrl)) {
            helper.setGone(R.id.iv_image, true)
            ImageLoader2.loadRoundedImageNoAnimation(
                mContext, item.imageUrl, helper.getView(R.id.iv_image),
                8
            )
        } else {
            helper.setGone(R.id.iv_image, false)
            tv_content.setMaxLines(2);

        }
        if (item.isStatus) {
            helper.setGone(R.id.iv_new,false)

        } else {
            helper.setGone(R.id.iv_new,true)

        }

    }
}
