package uni.UNIA9C3C07.adapter.message

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.organizationalStructure.StaffCompanyInfoBean
import com.tencent.qcloud.tuikit.tuisearch.R

class CommonCompanyRecycAdapter(
    layoutId: Int,
    data: List<StaffCompanyInfoBean.ListBean>,
) :
    BaseQuickAdapter<StaffCompanyInfoBean.ListBean, BaseViewHolder>(layoutId, data) {
    /**
     * The inner list is rebuilt on every bind because recycled holders keep the previous company's
     * adapter. The new adapter holds item.list itself, so a null list there is passed straight to
     * it.
     */
    public override fun convert(helper: BaseViewHolder?, item: StaffCompanyInfoBean.ListBean?) {
        helper!!.setText(R.id.tv_companyName, item!!.companyName)
        val mRecyclerView:RecyclerView = helper.getView(R.id.mRecyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        val mCommonCompanyDepartmentRecyclerAdaper =
            CommonCompanyDepartmentRecyclerAdaper(R.layout.commoncompanydepartmentrecycleradaper, item.list)
        mRecyclerView.adapter = mCommonCompanyDepartmentRecyclerAdaper
    }
}
