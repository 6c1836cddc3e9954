/*
 * Renders top-level group companies, each holding its own RecyclerView of sub-companies bound by
 * OrganizationChildrenAdapter. The sub-company tree is kept flat inside each group's children
 * list. Expanding a row fetches its sub-companies with ApiWrapper.getOrganizationList and inserts
 * them right after it. Collapsing subtracts the row's own children list. Either way the whole
 * outer adapter is then notified, so every group row rebinds and builds a new child adapter from
 * the updated list. Tapping a sub-company name opens either the employee list or the company
 * detail, depending on its authRole.
 */
package uni.UNIA9C3C07.adapter.organizationalStructure

import android.content.Intent
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.organizationalStructure.CompanyBean
import com.tencent.qcloud.tuikit.tuigroup.R
import com.za.lib.ui.kit.BaseActivity

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel

import app.util2.ToastUtils
import app.util2.ListUtils
import app.session.UserSession

import uni.UNIA9C3C07.activity.organizationalStructure.CompanyDetailActivity
import uni.UNIA9C3C07.activity.organizationalStructure.CompanyEmployeeListActivity

class OrganizationGroupAdapter(layoutResId: Int, data: List<CompanyBean>?) :
        BaseQuickAdapter<CompanyBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Overwritten on every bind, so it only ever refers to the most recently bound group's child
     * adapter.
     */
    private var adapter: OrganizationChildrenAdapter? = null

    /**
     * One map is shared by all requests and cleared before each one is filled.
     */
    private val params = HashMap<String, Any>()

    override fun convert(helper: BaseViewHolder?, item: CompanyBean?) {
        val llExpand: LinearLayout = helper!!.getView(R.id.ll_expand)
        helper.setText(R.id.tv_companyName, item!!.name)
        helper.setImageResource(R.id.ivCompany, R.drawable.ic_company_group)
        if (item.isExpand) {
            helper.setImageResource(R.id.imgExpend, R.mipmap.icon_organization_open)
        } else {
            helper.setImageResource(R.id.imgExpend, R.mipmap.icon_organization_close)
        }
        if ("1" == item.authRole) {
            helper.setVisible(R.id.imgSetting, true)
        } else {
            helper.setVisible(R.id.imgSetting, false)
        }
        // setGone with true makes imgExpend VISIBLE and with false makes it GONE, unlike the
        // INVISIBLE that the child rows use.
        if (item.isHasChildCompany) {
            helper.setGone(R.id.imgExpend, true)
            llExpand.isEnabled = true
        } else {
            helper.setGone(R.id.imgExpend, false)
            llExpand.isEnabled = false
        }
        val childrenRecyclerView: RecyclerView = helper.getView(R.id.childrenRecyclerView)
        adapter = OrganizationChildrenAdapter(R.layout.item_organization_children, item.children)
        childrenRecyclerView.layoutManager = LinearLayoutManager(mContext)
        childrenRecyclerView.adapter = adapter
        helper.addOnClickListener(R.id.ll_expand)
        helper.addOnClickListener(R.id.tv_companyName)

        // The lambda captures this group's item, so every position it receives indexes into
        // item.children of that group.
        adapter!!.setOnItemChildClickListener { adapter, view, position ->
            val children = item.children[position]
            if (view!!.id == R.id.ll_expand) {

                if (children.isExpand) {
                    // Collapsing replaces item.children with the result of ListUtils.subtract
                    // against the clicked node's own children list; this is skipped when that list
                    // is empty.
                    if (item.children[position].children.size > 0) {
                        item.children = ListUtils.subtract(item.children, item.children[position].children)
                    }
                    // The node is read again from item.children because the subtraction may have
                    // produced a new list; this flips the state from open to closed.
                    item.children[position].isExpand = !children.isExpand
                    this@OrganizationGroupAdapter.notifyDataSetChanged()
                } else {
                    // Expanding needs a network round trip, and isExpand only flips in onSuccess.
                    requestData(children.id, position, item)
                }

            } else if (view.id == R.id.tv_companyName) {
                val intent: Intent?
                if ("1" == children.authRole || "0" == children.authRole) {
                    intent = Intent(mContext, CompanyEmployeeListActivity::class.java)
                    intent.putExtra("companyId", item.children[position].id.toString())
                    intent.putExtra("companyName", item.children[position].name)
                    intent.putExtra("role", item.children[position].authRole)
                } else {
                    intent = Intent(mContext, CompanyDetailActivity::class.java)
                    intent.putExtra("companyId", item.children[position].id.toString())
                }
                mContext.startActivity(intent)
            }
        }
    }

    private fun requestData(companyId: String, position: Int, item: CompanyBean) {
        // The adapter's context must be a BaseActivity, or this cast throws ClassCastException.
        val activity = mContext as BaseActivity
        activity._uiObject.showLoading()
        params.clear()
        params["pid"] = UserSession.global().userModel.pid.toString()
        params["companyId"] = companyId
        ApiWrapper.getOrganizationList(mContext, params)
                .subscribe(object : BaseSubscriber<CompanyBean>() {
                    override fun onSuccess(baseModel: BaseModel<CompanyBean>?) {
                        activity._uiObject.hideLoading()
                        val childList = baseModel!!.data
                        if (childList != null && childList.dtoList != null && childList.dtoList.size > 0) {
                            // Sub-companies go directly after their parent: a parent at index 2
                            // with three results fills 3 to 5, and the old entry at 3 moves to 6.
                            item.children.addAll(position + 1, baseModel.data.dtoList)
                            val childrenList = item.children
                            // Duplicates are removed from the list in place, and the same list is
                            // then assigned back.
                            ListUtils.removeDuplicates(childrenList)
                            item.children = childrenList
                        }
                        // The flip happens even when the response holds no sub-companies, so such
                        // a row still shows the open icon.
                        item.children[position].isExpand = !item.children[position].isExpand
                        notifyDataSetChanged()
                    }

                    // On failure the loading indicator is hidden and the message is shown, while
                    // the expand state stays unchanged.
                    override fun onFailure(e: Throwable?, code: Int, msg: String?, cache: BaseModel<CompanyBean>?) {
                        activity._uiObject.hideLoading()
                        ToastUtils.show(msg)
                    }
                })

    }
}
