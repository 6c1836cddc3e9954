/*
 * Binds member rows in company or department search results. Each row shows the avatar and the
 * name, with the first match of the search term in blue. The companyName string, split on "->",
 * supplies a company line and a "department-position" line. A click opens CommonCompanyActivity,
 * but only for items with a non-empty pid. As with the contacts list, setSearch just stores the
 * term, and rows update when they are next rebound.
 */
package uni.UNIA9C3C07.adapter.organizationalStructure

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.organizationalStructure.CompanyDepartmentBean
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine
import com.tencent.qcloud.tuikit.tuisearch.R

import uni.UNIA9C3C07.activity.homeMessage.CommonCompanyActivity

class ContactsCompanyDepartmentAdapter(layoutId: Int, data: List<CompanyDepartmentBean?>) : BaseQuickAdapter<CompanyDepartmentBean?, BaseViewHolder?>(layoutId, data) {
    var mSearch = ""
    var mActivity: Activity? = null
    fun setSearch(search: String) {
        mSearch = search
    }

    override fun convert(helper: BaseViewHolder?,item: CompanyDepartmentBean?) {
        GlideEngine.newLoadUserIcon(helper!!.getView(R.id.group_member_icon), item!!.avatar, com.tencent.live.R.drawable.ic_group_member_normal_icon)
        if (!TextUtils.isEmpty(mSearch)) {
            if (item.name!!.contains(mSearch)) {
                if (!TextUtils.isEmpty(item!!.name)) {
                    // For example, name "销售部" and search "销售" give index 0 and len 2, so the whole
                    // prefix "销售" is blue and "部" stays plain.
                    val index = item.name!!.indexOf(mSearch)
                    val len = mSearch.length
                    // Highlight the matched part of the name
                    val temp= Html.fromHtml(item.name!!.substring(0, index).toString() + "<font color=#0279FF>" + item.name!!.substring(index, index + len) + "</font>" + item.name!!.substring(index + len, item.name!!.length))
                    helper.setText(R.id.group_member_name, temp)
                }
            } else {
                helper.setText(R.id.group_member_name, item.name)
            }
        } else {
            helper.setText(R.id.group_member_name, item.name)
        }
        val tvCompanyName = helper.getView<TextView>(R.id.group_member_position)
        // The company line is cleared first, so a recycled row never keeps the previous item's
        // company. If companyName is empty or has no "->", the line stays blank rather than
        // showing the whole string.
        helper.setText(R.id.group_member_company_name, "")
        if (!TextUtils.isEmpty(item.companyName)) {
            if (item.companyName.contains("->")) {
                // For example, "A公司->销售部" with positionName "经理" sets the company line to "A公司"
                // and the position line to "销售部-经理". Any segments after the second are ignored.
                val split: List<String> = item.companyName.split("->")
                if (split.isNotEmpty()) {
                    helper.setText(R.id.group_member_company_name, split[0])
                    // Because the string contains "->", the split has at least two parts, so this
                    // check always passes. The position line appears only when both the department
                    // part and positionName are non-empty.
                    if (split.size > 1) {
                        if (!TextUtils.isEmpty(split[1]) && !TextUtils.isEmpty(item.positionName)) {
                            tvCompanyName.visibility = View.VISIBLE
                            tvCompanyName.text = split[1] + "-" + item.positionName
                        } else {
                            tvCompanyName.visibility = View.GONE
                        }
                    }
                }
            } else {
                tvCompanyName.visibility = View.GONE
            }
        } else {
            tvCompanyName.visibility = View.GONE

        }
        helper.itemView.setOnClickListener {
            // Rows with an empty pid still receive the click but start nothing.
            if(!TextUtils.isEmpty(item.pid)) {
                val intent = Intent(mContext, CommonCompanyActivity::class.java)
                intent.putExtra("pidC", item.pid)
                mContext.startActivity(intent)
            }
        }
    }
}
