/*
 * Shows departments as headed groups, each holding a nested list of its employees. Each bind
 * builds a CompanyDepartmentEmployeeAdapter from the department's children and the role in effect
 * at that moment. Tapping an employee row opens EmployeeInfoDetailActivity with that person's ids.
 * Taps on the department header are reported to the host.
 */
package uni.UNIA9C3C07.adapter.organizationalStructure

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.organizationalStructure.AddEmployeeItem
import com.pojo.organizationalStructure.DepartmentBean
import com.tencent.qcloud.tuikit.tuigroup.R

import uni.UNIA9C3C07.activity.organizationalStructure.EmployeeInfoDetailActivity

class CompanyDepartmentGroupAdapter(layoutResId: Int, data: List<DepartmentBean>?) :
    BaseQuickAdapter<DepartmentBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Replaced on each bind, so it only refers to the employee adapter of the group bound last.
     */
    var adapter: CompanyDepartmentEmployeeAdapter? = null

    var intent: Intent? = null

    private var companyName = ""

    /**
     * Read when a group is bound, so setCompanyName must run before binding, or be followed by a
     * refresh, for badges to follow the role.
     */
    private var role = ""

    /**
     * When non-empty, it is passed to the detail screen, and companyName is taken from each
     * employee rather than from this adapter.
     */
    private var type:String = ""

    override fun convert(helper: BaseViewHolder?, item: DepartmentBean?) {

        helper!!.setText(R.id.tvCompanyAndDepartment, item!!.name)

        val llParentItem = helper?.getView<View>(R.id.llParentItem)
        if (item.isExpand) {
            helper?.getView<ImageView>(R.id.ivDown)?.setImageResource(R.mipmap.company_up)
        } else {
            helper?.getView<ImageView>(R.id.ivDown)?.setImageResource(R.mipmap.company_down)
        }
        val childrenRecyclerView = helper.getView<RecyclerView>(R.id.childrenRecyclerView)


        // The role is captured here, because the employee adapter cannot change its role later.
        adapter = CompanyDepartmentEmployeeAdapter(R.layout.department_employee_item, item.children, role)
        childrenRecyclerView.layoutManager = LinearLayoutManager(mContext)
        childrenRecyclerView.adapter = adapter

        // A department with no children hides its nested list, so only the header row is shown.
        if (item.children.size > 0) {
            childrenRecyclerView.visibility = View.VISIBLE
        } else {
            childrenRecyclerView.visibility = View.GONE
        }

        helper?.addOnClickListener(R.id.llParentItem)

        // The listener captures this group's item, so position indexes that department's children.
        // Tapping the second employee reads children[1].
        adapter!!.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.rlItem) {
                intent = Intent(mContext, EmployeeInfoDetailActivity::class.java)
                // The staff and company ids are read from the tapped employee, not from the
                // department.
                intent!!.putExtra("staffId", item.children.get(position).id)
                intent!!.putExtra("companyId", item.children.get(position).companyId)
                intent!!.putExtra("companyName", companyName)

                // The second companyName extra replaces the one put earlier, so with a type set
                // the detail screen gets the employee's own company name.
                if(!TextUtils.isEmpty(type)){
                    intent!!.putExtra("type", type)
                    intent!!.putExtra("companyName", item.children.get(position).companyName)

                }
                mContext.startActivity(intent)

            }
        }
    }

    /**
     * Sets the company name sent to the detail screen and the role used by groups bound after this
     * call.
     */
    fun setCompanyName(name: String, role: String) {
        this.companyName = name
        this.role = role
    }

    fun setType(type: String) {
        this.type = type
    }
}
