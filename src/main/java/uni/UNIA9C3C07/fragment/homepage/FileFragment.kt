/*
 * Lists the current user's documents for one "showType" value. initView finds the RecyclerView,
 * reads showType null-safely and builds a DocumentsListAdapter bound to that type. initData reads
 * showType again, this time strictly, and calls ContentsFileList with the user's pid and that
 * type. The callbacks dereference the adapter that initView creates. A non-empty result replaces
 * the rows, while an empty result or a failure attaches a no-data view.
 */
package uni.UNIA9C3C07.fragment.homepage

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.session.UserSession
import com.tencent.qcloud.tuikit.tuisearch.R
import com.za.lib.ui.kit.BaseFragment
import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel
import com.pojo.documents.DocumentsListBean
import uni.UNIA9C3C07.adapter.documents.DocumentsListAdapter

class FileFragment : BaseFragment() {
    lateinit var recyclerView: RecyclerView
    private var adapter: DocumentsListAdapter? = null
    private var showType: Int = 0

    override fun getLayoutResID(): Int {
        return R.layout.fragment_file
    }

    override fun initView() {
        super.initView()
        recyclerView = findView(R.id.mRecyclerView)
        // If no arguments bundle exists this falls back to 0, unlike initData, where
        // requireArguments would throw.
        showType = arguments?.getInt("showType", 0) ?: 0

        // showType is fixed into the adapter at construction, so the adapter does not see a later
        // change to the field.
        adapter = DocumentsListAdapter(R.layout.adapter_documents_item, showType)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
    }

    override fun initData() {
        super.initData()
        // This re-read makes the argument bundle mandatory; without newInstance, requireArguments
        // throws here.
        showType = requireArguments().getInt("showType", 0)
        requestData()
    }

    private fun requestData() {
        baseActivity._uiObject.showLoading()
        val params: MutableMap<String, Any?> = mutableMapOf()
        val user = UserSession.getInstance().user
        val id = user.pid
        params["pid"] = id
        params["showType"] = showType
        ApiWrapper.ContentsFileList(activity, params).subscribe(object : BaseSubscriber<List<DocumentsListBean>>() {
            override fun onSuccess(baseModel: BaseModel<List<DocumentsListBean>>?) {
                baseActivity._uiObject.hideLoading()
                // data is cast to List<*> only to test emptiness. A non-empty list replaces the
                // adapter data and returns early.
                if (baseModel?.data != null && (baseModel.data as List<*>).isNotEmpty()) {
                    adapter!!.setNewData(baseModel.data as List<DocumentsListBean>)

                    return
                }
                // On an empty or null result setNewData is not called, so any earlier rows remain
                // and only the empty view is set.
                val noDataView = LayoutInflater.from(activity).inflate(com.tencent.live.R.layout.view_document_nodata, null)
                adapter!!.setEmptyView(noDataView)
                adapter!!.notifyDataSetChanged()
            }

            // A failure only sets the empty view when the adapter already exists.
            override fun onFailure(e: Throwable?, code: Int, msg: String?, cache: BaseModel<List<DocumentsListBean>>?) {
                baseActivity._uiObject.hideLoading()
                if (adapter != null) {
                    val noDataView = LayoutInflater.from(activity).inflate(com.tencent.live.R.layout.view_document_nodata, null)
                    adapter!!.setEmptyView(noDataView)
                    adapter!!.notifyDataSetChanged()
                }
            }
        })
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Stores showType in the arguments, where both initView and initData look for it.
     */
    fun newInstance(showType: Int): Fragment {
        val args = Bundle()
        args.putInt("showType", showType)
        val fragment = FileFragment()
        fragment.arguments = args
        return fragment
    }

}
