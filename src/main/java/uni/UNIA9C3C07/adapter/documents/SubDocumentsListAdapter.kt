package uni.UNIA9C3C07.adapter.documents

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.documents.DocumentsEvent
import com.pojo.documents.DocumentsListBean
import com.tencent.live.R

import app.util2.StringUtils
import app.util2.ToastUtils

import org.greenrobot.eventbus.EventBus

import uni.UNIA9C3C07.activity.documents.DocumentsDetailActivity

class SubDocumentsListAdapter(layoutResId: Int, var mSourceType: Int) :
    BaseQuickAdapter<DocumentsListBean.ContentsFileDtoBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: DocumentsListBean.ContentsFileDtoBean?) {
        var tvTitle = helper!!.getView<TextView>(R.id.tvTitle)
        var tvRedDot = helper.getView<TextView>(R.id.tvRedDot)
        var tvClass = helper.getView<TextView>(R.id.tvClass)
        var tvTime = helper.getView<TextView>(R.id.tvTime)
        var tvLine = helper.getView<TextView>(R.id.tvLine)
        var ivOutofDate = helper.getView<ImageView>(R.id.ivOutofDate)
        // Status 4 shows the out-of-date mark; every other status hides it.
        when (item!!.releaseStatus) {
            4 -> ivOutofDate.setVisibility(View.VISIBLE)
            else -> ivOutofDate.setVisibility(View.GONE)
        }
        if (item.releaseStatus == 4) {
            tvTitle.setTextColor(mContext.getColor(R.color.color_999999))
        } else {
            tvTitle.setTextColor(mContext.getColor(R.color.color_333333))

        }
        tvTitle.text = StringUtils.nullToEmpty(item.bigFileTitle)
        if (item.readType == 0) {
            tvRedDot.setVisibility(View.VISIBLE)
        } else {
            tvRedDot.setVisibility(View.INVISIBLE)
        }
        tvClass.text = StringUtils.nullToEmpty(item.updatePerson)
        tvTime.text = StringUtils.nullToEmpty(item.createTime)
        // The last row hides its divider line
        if (helper.adapterPosition == itemCount - loadMoreViewCount - 1) {
            tvLine.visibility = View.GONE
        } else {
            tvLine.visibility = View.VISIBLE
        }
        helper.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (item.releaseStatus == 4) {
                    ToastUtils.show("该文件失效，无法查看")
                } else {
                var intent = Intent(mContext, DocumentsDetailActivity::class.java)
                // The id is added only when it is non-empty, while sourcetype is always sent.
                if (StringUtils.isValid(item.id)) intent.putExtra("id", item.id)
                intent.putExtra("sourcetype", mSourceType)
                mContext.startActivity(intent)
                // The entry is marked read only after the detail screen starts. The rebind clears
                // the red dot, and the event carries the id so other subscribers can mark the same
                // file read.
                item.readType = 1
                notifyItemChanged(helper.adapterPosition)
                EventBus.getDefault().post(DocumentsEvent(item.id))
                }
            }
        })

    }
}
