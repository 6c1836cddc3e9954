package uni.UNIA9C3C07.adapter.message

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.message.GroupNoticeBean
import com.tencent.qcloud.tuicore.util.DateTimeUtil
import com.tencent.qcloud.tuikit.tuisearch.R
import app.util2.DensityUtil2
import app.util2.ImageLoader2
import java.util.Date

/**
 * One row per group join request: a fixed group icon, the group name, the review result and the
 * handling time.
 */
class GroupNoticeAdapter(layoutResId: Int, data: List<GroupNoticeBean>) :
    BaseQuickAdapter<GroupNoticeBean, BaseViewHolder>(layoutResId, data) {

    public override fun convert(helper: BaseViewHolder?, item: GroupNoticeBean?) {
        ImageLoader2.loadRoundedResourceImage(
            mContext,
            R.mipmap.contactgroupicon,
            helper!!.getView(R.id.conversation_icon), DensityUtil2.toPx(5f)
        );
        helper.setText(R.id.tv_name, item!!.groupName)
        // setGone(id, true) makes the view visible, so the marker appears only for unread entries.
        if (!item.isReadType()) {
            helper.setGone(R.id.customTextView, true)

        } else {
            helper.setGone(R.id.customTextView, false)

        }
        if (item.isAgree()) {
              helper.setBackgroundRes(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_status,R.drawable.shape_rect_color_0775ec )
            helper.setText(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_status, "审核通过")

        } else {
            helper.setBackgroundRes(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_status,R.drawable.shape_rect_color_0775ec )
            helper.setText(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_status, "未通过")

        }

        // handlerTime is parsed to epoch millis with this pattern, then shown as relative time
        // text.
        val stringToDate = DateTimeUtil.getStringToDate(item.handlerTime, "yyyy-MM-dd HH:mm:ss")
        helper.setText(R.id.tv_time, DateTimeUtil.getTimeFormatText(Date(stringToDate)))
        // Rows form one rounded card. A single row gets all corners, the first the top corners,
        // and the last the bottom corners. The divider is hidden on the single and last rows.
        if (data.size == 1) {
            helper.setBackgroundRes(R.id.rlMain,R.drawable.shape_rect_ffffff_8)
            helper.setGone(com.tencent.live.R.id.view_line, false);
        } else if (helper.adapterPosition == 0) {
            helper.setBackgroundRes(R.id.rlMain,R.drawable.shape_rect_ffffff_top_8)
            helper.setGone(com.tencent.live.R.id.view_line, true);
        } else if (data.size - 1 == helper.adapterPosition) {
            helper.setBackgroundRes(R.id.rlMain,R.drawable.shape_rect_ffffff_bottom_8)
            helper.setGone(com.tencent.live.R.id.view_line, false);
        } else {
            helper.setBackgroundRes(R.id.rlMain,R.drawable.shape_rect_ffffff)
            helper.setGone(com.tencent.live.R.id.view_line, true);
        }
    }
}
