/*
 * Binds meeting rows: each shows the title, cover, introduction, lecturer avatar and lecturer
 * name. A status block is hidden entirely in playback mode and otherwise styled according to the
 * item's status. Taps on the introduction and cover are registered for the host's child-click
 * listener.
 */
package uni.UNIA9C3C07.adapter.meeting

import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.meeting.MeetingListBean
import com.tencent.live.R

import cyretec.utils.ImageLoader.ImageLoader

import app.util2.ImageLoader2

class MeetingListAdapter(layoutId: Int, data: List<MeetingListBean>, isPlayback: Boolean) :
    BaseQuickAdapter<MeetingListBean, BaseViewHolder>(layoutId, data) {
    /**
     * Set from the constructor argument in init and read on every convert, so one value governs
     * all rows bound afterwards.
     */
    var isPlayback = false

    init {
        this.isPlayback = isPlayback
    }

    override fun convert(helper: BaseViewHolder?, item: MeetingListBean?) {

        helper!!.setText(R.id.tv_title, item?.name)
        // In playback mode the status block and subtitle are hidden and status is never read.
        if (isPlayback) {
            helper.setGone(R.id.ll_more, false)
            helper.setGone(R.id.tv_subTitle, false)

        } else {
            helper.setGone(R.id.ll_more, true)
            helper.setGone(R.id.tv_subTitle, true)

            // Statuses other than 0, 1, -2 and -1 match no branch and leave the status views and
            // subtitle text untouched.
            when (item!!.status) {
                // Status 0 hides tv_latest and builds the subtitle as startTime placed between two
                // string resources.
                0 -> {
                    helper.setBackgroundRes(R.id.ll_more, R.drawable.btn_mettinglist_item_status_1)
                    helper.setImageResource(R.id.iv_livingtoplay, R.mipmap.lianghang)
                    helper.setText(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_status, R.string.metting_status_1)
                    helper.setGone(R.id.tv_latest, false)
                    helper.setText(
                        R.id.tv_subTitle,
                        mContext.getString(R.string.metting_status_1_tv_1) + item.startTime + mContext.getString(R.string.metting_status_1_tv_2)
                    )
                }
                1 -> {
                    helper.setBackgroundRes(R.id.ll_more, R.drawable.btn_mettinglist_item_status_2)
                    helper.setImageResource(R.id.iv_livingtoplay, R.mipmap.ziyuan)
                    helper.setText(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_status, R.string.metting_status_2)
                    helper.setGone(R.id.tv_latest, false)
                    // Counts of 10000 or more are shown in ten-thousands with one decimal, so
                    // 12345 becomes "1.2" plus the suffix. A count of 0 hides the subtitle that
                    // was just shown. Any other count shows the raw number plus a string resource.
                    if (item.viewsNumber >= 10000) {
                        var num = "%.1fw人观看".format((item.viewsNumber / 10000f))
                        helper.setText(R.id.tv_subTitle, num)
                    } else if (item.viewsNumber == 0) {
                        helper.setGone(R.id.tv_subTitle, false)
                    } else {
                        helper.setText(
                            R.id.tv_subTitle,
                            item.viewsNumber.toString() + mContext.getString(R.string.metting_status_2_tv)
                        )
                    }
                }
                -2, -1 -> {
                    // Statuses -2 and -1 share one style and are the only ones that show
                    // tv_latest. Their subtitle uses num rather than viewsNumber, with the same
                    // threshold, so 25000 becomes "2.5" plus the suffix.
                    helper.setBackgroundRes(R.id.ll_more, R.drawable.btn_mettinglist_item_status_0)
                    helper.setImageResource(R.id.iv_livingtoplay, R.mipmap.gongxiang)
                    helper.setText(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_status, R.string.metting_status_0)
                    helper.setGone(R.id.tv_latest, true)
                    if (item.num >= 10000) {
                        var num = "%.1fw人在线".format((item.num / 10000f))
                        helper.setText(R.id.tv_subTitle, num)
                    } else {
                        helper.setText(
                            R.id.tv_subTitle,
                            item.num.toString() + mContext.getString(R.string.metting_status_0_tv)
                        )
                    }
                }
            }
        }
        // The cover is set in both modes. This is the first point where item is asserted non-null
        // in playback mode.
        val view = helper.getView<ImageView>(R.id.iv_cover)
        // A non-empty coverImg is loaded through ImageLoader2 with FIT_CENTER and default_live
        // passed for both drawable arguments. An empty one shows default_live stretched with
        // FIT_XY.
        if (!TextUtils.isEmpty(item!!.coverImg)) {
            view.scaleType = ImageView.ScaleType.FIT_CENTER
            ImageLoader2.loadRoundedImageWithPlaceholder(
                mContext,
                item.coverImg,
                view,
                R.mipmap.default_live,
                R.mipmap.default_live,
                4
            )
        } else {
            view.scaleType = ImageView.ScaleType.FIT_XY
            helper.setImageResource(R.id.iv_cover, R.mipmap.default_live)
        }
        // With no introduction the view is set gone instead of emptied, so it takes no space in
        // the row.
        if (!TextUtils.isEmpty(item.introduction)) {
            helper.setText(R.id.tv_content, item.introduction)
            helper.setGone(R.id.tv_content, true)
        } else {
            helper.setGone(R.id.tv_content, false)
        }
        // An empty lecturerPic shows morentouxiang directly without calling either loader.
        if (!TextUtils.isEmpty(item.lecturerPic)) {
            ImageLoader.load(helper.getView<ImageView>(R.id.iv_header), item.lecturerPic)
            ImageLoader2.loadImageWithPlaceholder(
                mContext,
                item.lecturerPic,
                helper.getView<ImageView>(R.id.iv_header),
                R.mipmap.morentouxiang,
                R.mipmap.morentouxiang
            )
        } else {
            helper.setImageResource(R.id.iv_header, R.mipmap.morentouxiang)
        }
        // The name follows a string resource prefix. Kotlin string concatenation turns a null
        // lecturerName into the text "null".
        helper.setText(R.id.tv_name, mContext.getString(R.string.metting_tv_teacher) + item.lecturerName)
        // These listeners are added on every bind, in either mode.
        helper.addOnClickListener(R.id.tv_content)
        helper.addOnClickListener(R.id.iv_cover)
    }

}
