/*
 * Binds expandable department rows. Each row shows the department name with the count of its
 * children and holds a nested RecyclerView listing those children through a PersonalAdapter.
 * Tapping a row flips isExpand on the bean itself and rebinds only that position, which swaps the
 * arrow icon and shows or hides the nested list. setActivity must run before the first bind, since
 * mActivity is lateinit and is handed to every nested adapter.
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
import uni.UNIA9C3C07.R

class DepartmentAdapter(layoutId: Int, data: List<CompanyDepartmentBean>) : BaseQuickAdapter<CompanyDepartmentBean,BaseViewHolder>(layoutId, data) {
    /**
     * mAdapter holds only the nested adapter of the most recently bound row, not one per
     * department.
     */
    lateinit var mAdapter: PersonalAdapter
    lateinit var mActivity: Activity
    fun setActivity(activity: Activity) {
        mActivity = activity
    }

    override fun convert(helper: BaseViewHolder?, item: CompanyDepartmentBean?) {
            helper!!.setText(R.id.tv_department_value, item!!.name + "　(" + item.children.size + "人)")
            val mRecyclerView = helper.getView<RecyclerView>(R.id.rv_list)
            mRecyclerView.itemAnimator = null
            val mImgDropDown = helper.getView<ImageView>(R.id.iv_right_arrow)
            if (item.isExpand) {
                mImgDropDown.setImageResource(R.mipmap.ic_company_up_icon)
                mRecyclerView.visibility = View.VISIBLE
            } else {
                mImgDropDown.setImageResource(R.mipmap.ic_company_down_icon)
                mRecyclerView.visibility = View.GONE
            }
            // Toggle the expanded state and refresh this row
            helper.itemView.setOnClickListener {
                item.isExpand = !item.isExpand
                notifyItemChanged(helper.adapterPosition)
            }
            mRecyclerView.layoutManager = LinearLayoutManager(mContext)
            val children = item.children
            // A new nested adapter is built on every bind, so an expanded row always lists the
            // bean's current children.
            mAdapter = PersonalAdapter(R.layout.item_personal, children)
            mRecyclerView.adapter = mAdapter
            mAdapter.setActivity(mActivity)
        }
}
