package uni.UNIA9C3C07.adapter.organizationalStructure

import android.app.Activity
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.organizationalStructure.CompanyDepartmentBean

/**
 * Expandable department list. Each row shows its name and member count and nests a PersonalAdapter
 * listing its children.
 */
class DepartmentAdapter(layoutId: Int, data: List<CompanyDepartmentBean>) : BaseQuickAdapter<CompanyDepartmentBean,BaseViewHolder>(layoutId, data) {
    lateinit var mAdapter: PersonalAdapter
    /**
     * Must be set before the first bind, because convert hands it to every nested adapter and
     * lateinit throws if it is unset.
     */
    lateinit var mActivity: Activity
    fun setActivity(activity: Activity) {
        mActivity = activity
    }

    override fun convert(helper: BaseViewHolder?, item: CompanyDepartmentBean?) {
            helper!!.setText(2131298872, item!!.name + "　(" + item.children.size + "人)")
            val mRecyclerView = helper.getView<RecyclerView>(2131298224)
            mRecyclerView.itemAnimator = null
            val mImgDropDown = helper.getView<ImageView>(2131297426)
            if (item.isExpand) {
                mImgDropDown.setImageResource(2131624083)
                mRecyclerView.visibility = View.VISIBLE
            } else {
                mImgDropDown.setImageResource(2131624082)
                mRecyclerView.visibility = View.GONE
            }
            // Toggle the expanded state and refresh this row
            helper.itemView.setOnClickListener {
                // isExpand lives on the bean, so the state survives view recycling and later
                // rebinds.
                item.isExpand = !item.isExpand
                notifyItemChanged(helper.adapterPosition)
            }
            mRecyclerView.layoutManager = LinearLayoutManager(mContext)
            val children = item.children
            // A new PersonalAdapter is built on every bind, and mAdapter only keeps the one from
            // the most recently bound row.
            mAdapter = PersonalAdapter(2131493380, children)
            mRecyclerView.adapter = mAdapter
            mAdapter.setActivity(mActivity)
        }
}
