/*
 * Shows companies as expandable rows, each with a nested list of its departments. Tapping a row
 * flips the item's isExpand flag and rebinds that row, which sets the icon and shows or hides the
 * nested list. The nested list gets a new DepartmentAdapter on every bind, and that adapter
 * receives the Activity set through setActivity.
 */
package uni.UNIA9C3C07.adapter.organizationalStructure

import android.app.Activity
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.organizationalStructure.CompanyDepartmentBean
import com.tencent.qcloud.tuikit.tuisearch.R

class CompanyAdapter(layoutId: Int, data: List<CompanyDepartmentBean>) : BaseQuickAdapter<CompanyDepartmentBean, BaseViewHolder>(layoutId, data) {
    /**
     * Reassigned on each bind, so it only refers to the department adapter of the row bound last.
     */
    lateinit var mAdapter: DepartmentAdapter
    lateinit var mActivity:Activity

    /**
     * Must be called before the first bind. Otherwise reading the lateinit mActivity while binding
     * throws UninitializedPropertyAccessException.
     */
    fun setActivity(activity: Activity) {
        mActivity = activity
    }

    override fun convert(helper: BaseViewHolder?, item: CompanyDepartmentBean?) {
        helper!!.setText(R.id.tv_companyName, item!!.name)
        val mRecyclerView = helper.getView<RecyclerView>(R.id.item_department_recyclerView)
        val ivExpand = helper.getView<ImageView>(R.id.iv_expand)
        // Removing the item animator stops the nested list from animating while its parent row is
        // rebound on expand or collapse.
        mRecyclerView.setItemAnimator(null)
        if (item.isExpand) {
            ivExpand.setImageResource(R.mipmap.ic_plus_24)
            mRecyclerView.setVisibility(View.VISIBLE)
        } else {
            ivExpand.setImageResource(R.mipmap.ic_reduce_24)
            mRecyclerView.setVisibility(View.GONE)
        }
        // The listener mutates the bound item directly and uses adapterPosition at tap time, so
        // the row still refreshes correctly after items shift.
        helper.itemView.setOnClickListener { view: View? ->
            item.isExpand = !item.isExpand
            notifyItemChanged(helper.adapterPosition)
        }

        mRecyclerView.setLayoutManager(LinearLayoutManager(mContext))
        // A fresh adapter is built from getChildren() on every bind, so changes to the children
        // appear the next time the row is bound.
        mAdapter = DepartmentAdapter(R.layout.layout_department_item, item.getChildren())
        mAdapter.setActivity(mActivity)
        mRecyclerView.setAdapter(mAdapter)
    }
}
