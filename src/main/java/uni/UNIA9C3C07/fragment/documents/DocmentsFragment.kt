/*
 * Shows the current user's documents in a swipe-to-refresh RecyclerView, filtered by a showType
 * integer stored in the fragment's arguments. onCreateView sets up the refresh listener and the
 * adapter, then requests data at once; each pull-to-refresh runs the same request again. Non-empty
 * results replace the adapter's rows through setNewData. A null or empty result clears the rows
 * and sets a no-data empty view, and a failure sets that empty view without clearing the rows.
 */
package uni.UNIA9C3C07.fragment.documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.tencent.qcloud.tuikit.tuisearch.R
import com.za.lib.ui.kit.BaseFragment

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel

import app.session.UserSession

import com.pojo.documents.DocumentsListBean
import uni.UNIA9C3C07.adapter.documents.DocumentsListAdapter

/**
 * 文件
 */
class DocmentsFragment : BaseFragment() {
    private lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    private lateinit var mRecyclerView: RecyclerView
    private var adapter: DocumentsListAdapter? = null

    override fun getLayoutResID(): Int {
        return R.layout.fragment_documents
    }

    /**
     * newInstance is declared as a member of the class, not in the companion, so it is called on
     * an existing instance; it returns a new fragment that stores type under "showType".
     */
    fun newInstance(type: Int): Fragment {
        val fragment = DocmentsFragment()
        val bundle = Bundle()
        bundle.putInt("showType", type)
        fragment.setArguments(bundle)
        return fragment
    }

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //加载view
        val rootView = inflater.inflate(R.layout.fragment_documents, container, false)
        mRecyclerView = rootView.findViewById(R.id.mRecyclerView)
        mSwipeRefreshLayout = rootView.findViewById(R.id.mSwipeRefreshLayout)
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white)
        mSwipeRefreshLayout.setColorSchemeResources(com.tencent.live.R.color.color_0279FF)
        mSwipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // The spinner is hidden straight away, and the loading indicator shown by
                // requestData marks progress instead.
                mSwipeRefreshLayout.setRefreshing(false)
                requestData()

            }
        })
        // initAdapter must run before requestData, because both request callbacks dereference
        // adapter.
        initAdapter()
        requestData()
        return rootView

    }

    //初始化适配器
    private fun initAdapter() {
        adapter = DocumentsListAdapter(R.layout.layout_documents_list_item, 1)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = adapter
    }


    private fun requestData() {
        getBaseActivity()._uiObject.showLoading()
        val map: MutableMap<String, Any> = HashMap()
        // The pid is read from the global UserSession each time a request is made.
        map["pid"] = UserSession.global().userModel.pid
        // When the fragment was created without "showType", getInt falls back to 0.
        map["showType"] = requireArguments()!!.getInt("showType", 0)
        ApiWrapper.ContentsFileList(context, map!!).subscribe(object : BaseSubscriber<MutableList<DocumentsListBean?>?>() {
            override fun onSuccess(t: BaseModel<MutableList<DocumentsListBean?>?>?) {
                getBaseActivity()._uiObject.hideLoading()

                // A null model, null data or a list of size 0 all fall through to the else branch.
                if (t != null && t.getData() != null && t.getData()!!.size > 0) {
                    adapter!!.setNewData(t.getData())
                } else {
                    // Passing null clears any earlier rows so that the empty view can show.
                    adapter!!.setNewData(null)
                    var viewError = LayoutInflater.from(context).inflate(com.tencent.live.R.layout.view_document_nodata, null);
                    adapter!!.emptyView = viewError
                    adapter!!.notifyDataSetChanged()
                }
            }

            override fun onFailure(e: Throwable?, code: Int, msg: String?, t: BaseModel<MutableList<DocumentsListBean?>?>?) {
                getBaseActivity()._uiObject.hideLoading()
                // Because the rows are not cleared here, the empty view appears only when the
                // adapter holds no rows, so earlier results stay visible after a failed refresh.
                if (adapter != null) {
                    var viewError = LayoutInflater.from(context).inflate(com.tencent.live.R.layout.view_document_nodata, null);
                    adapter!!.emptyView = viewError
                    adapter!!.notifyDataSetChanged()
                }

            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
