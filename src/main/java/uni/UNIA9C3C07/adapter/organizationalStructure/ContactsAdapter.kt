/*
 * Binds each contact row. It loads the avatar through GlideEngine and shows the nickname, with the
 * current search text in blue. It also shows an internal or external badge, opens
 * CommonCompanyActivity with the contact's pid on click, and hides the divider under the last row.
 * setSearch only stores the term and does not notify the adapter, so each row shows the new
 * highlight only when it is next bound.
 */
package uni.UNIA9C3C07.adapter.organizationalStructure

import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.organizationalStructure.ContactsBean
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine
import com.tencent.qcloud.tuikit.tuisearch.R

import app.session.UserSession

import uni.UNIA9C3C07.activity.homeMessage.CommonCompanyActivity

class ContactsAdapter(layoutId: Int, data: List<ContactsBean?>) : BaseQuickAdapter<ContactsBean?, BaseViewHolder?>(layoutId, data) {
    var mSearch = ""
    fun setSearch(search: String) {
        mSearch = search
    }

    override fun convert(helper: BaseViewHolder?, item: ContactsBean?) {
        val  ivHead : ImageView = helper!!.getView(R.id.iv_head)
        GlideEngine.newLoadUserIcon(ivHead, item!!.image, com.tencent.live.R.drawable.ic_group_member_normal_icon)
        if (!TextUtils.isEmpty(mSearch)) {
            if (item.nickname?.contains(mSearch) == true) {
                if (!TextUtils.isEmpty(item!!.nickname)) {
                    // Only the first occurrence is highlighted. For example, nickname "张三丰" and
                    // search "三" give index 1 and len 1, so the text becomes "张" + blue "三" + "丰".
                    // The contains check above guarantees index is not -1.
                    val index = item!!.nickname!!.indexOf(mSearch)
                    val len = mSearch.length
                    // Highlight the matched part of the nickname
                    val temp= Html.fromHtml(item!!.nickname!!.substring(0, index).toString() + "<font color=#0279FF>" + item!!.nickname!!.substring(index, index + len) + "</font>" + item!!.nickname!!.substring(index + len, item!!.nickname!!.length))
                    helper.setText(R.id.tv_name, temp)                }
            } else {
                helper.setText(R.id.tv_name, item!!.nickname)
            }
        } else {
            helper.setText(R.id.tv_name, item!!.nickname)
        }
        val  tvTag: AppCompatTextView = helper.getView(R.id.tv_tag)
        // The badge's visibility depends on the signed-in user, not the contact: it is hidden
        // whenever the user's own tag is 2. The contact's tag only picks the style, where 2 gets
        // the orange external label and any other value the blue internal one.
        if (UserSession.getInstance().getUser()!!.getTag() == 2){
            tvTag.setVisibility(View.GONE)
        }else{
            tvTag.setVisibility(View.VISIBLE)
        }
        if (item.tag == 2) {
            tvTag.setBackgroundResource(com.tencent.live.R.drawable.bg_rectangle_ffe0c9_ff9645_stroke_0_5)
            tvTag.setText("外部")
        } else {
            tvTag.setBackgroundResource(R.drawable.bg_rectangle_e6f2fe_0279ff_stroke_0_5)
            tvTag.setText("内部")
        }
    // The listener is replaced on every bind, so a recycled row always opens the pid of the item
    // currently bound to it.
    helper.itemView.setOnClickListener {
        val intent = Intent(mContext, CommonCompanyActivity::class.java)
        intent.putExtra("pidC",item.pid)
        mContext.startActivity(intent)

    }
    // In BaseQuickAdapter, setGone(id, false) hides the view. Here that happens only when the
    // position equals data.size - 1, the last row, and every other row keeps its divider.
    if (data.size - 1 == helper.adapterPosition) {
        helper.setGone(com.tencent.live.R.id.view_line, false)
    } else {
        helper.setGone(com.tencent.live.R.id.view_line, true)
    }
}



}
