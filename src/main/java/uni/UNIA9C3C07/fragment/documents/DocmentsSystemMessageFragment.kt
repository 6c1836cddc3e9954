/*
 * Shows the current user's document notices, filtered by a "showType" value that newInstance
 * stores in the fragment arguments. onCreateView inflates the layout, sets up pull-to-refresh and
 * the adapter, and then makes the first request. requestData reads the user's pid from UserSession
 * and showType from the arguments, then calls ContentsFileNoticeList. On success it posts
 * "UPDATEREAD" on the default EventBus and hands contentsFileDto to the adapter. On an empty
 * result or a failure it attaches a no-data view instead.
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
import app.session.UserSession
import com.pojo.documents.DocumentsListBean
import com.tencent.qcloud.tuikit.tuisearch.R
import com.za.lib.ui.kit.BaseFragment
import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel
import org.greenrobot.eventbus.EventBus
import uni.UNIA9C3C07.adapter.documents.SubDocumentsListAdapter

class DocmentsSystemMessageFragment : BaseFragment() {
    private lateinit var mRecyclerView: RecyclerView
    private var adapter: SubDocumentsListAdapter? = null

    private lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    override fun getLayoutResID(): Int {
        return R.layout.sliding_layout
    }

    companion object

    /**
     * Puts the type under the "showType" key, which requestData reads back with a default of 0.
     */
    fun newInstance(type:Int): Fragment{
       val mDocmentsSystemMessageFragment =  DocmentsSystemMessageFragment()
        val bundle = Bundle()
        bundle.putInt("showType",type)
        mDocmentsSystemMessageFragment.arguments = bundle
        return mDocmentsSystemMessageFragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view = inflater.inflate(R.layout.sliding_layout, container, false)


        mRecyclerView = view.findViewById(R.id.mRecyclerView)

        mSwipeRefreshLayout = view.findViewById(R.id.mSwipeRefreshLayout)
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white)
        mSwipeRefreshLayout.setColorSchemeResources(com.tencent.live.R.color.color_0279FF)
        // A pull posts "UPDATEREAD" and hides the swipe spinner right away, because progress is
        // shown by the activity's loading UI, and then reloads.
        mSwipeRefreshLayout.setOnRefreshListener {
            EventBus.getDefault().post("UPDATEREAD")
            mSwipeRefreshLayout.isRefreshing = false
            requestData()
        }

        // initAdapter must run before requestData, because both callbacks dereference adapter with
        // !! and the success path would throw on null.
        initAdapter()
        requestData()
        return view

    }

    private fun initAdapter() {
        adapter = SubDocumentsListAdapter(R.layout.adapter_subdocs, 0)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = adapter
    }



    fun requestData() {
        baseActivity._uiObject.showLoading()
        val params: MutableMap<String, Any?> = mutableMapOf()
        val user = UserSession.getInstance().user
        val userPid = user.pid
        params["pid"] = userPid
        // requireArguments throws IllegalStateException when no bundle was set, so the fragment
        // must be created through newInstance.
        val arguments = requireArguments()

        params["showType"] = arguments.getInt("showType",0)

        ApiWrapper.ContentsFileNoticeList(context, params).subscribe(object : BaseSubscriber<DocumentsListBean>() {
            override fun onSuccess(o: BaseModel<DocumentsListBean>?) {
                // "UPDATEREAD" is posted on every successful response, before the data is checked,
                // so an empty result still triggers it.
                EventBus.getDefault().post("UPDATEREAD")
                baseActivity._uiObject.hideLoading()
                // Any of null model, null data, null contentsFileDto or a size of 0 counts as
                // empty. For example, an empty list has size 0, so the rows are cleared and the
                // no-data view is attached.
                if (o == null || o.data == null || o.data.contentsFileDto == null || o.data.contentsFileDto.size <= 0) {
                    adapter!!.setNewData(null)
                    val noDataView = LayoutInflater.from(context)
                            .inflate(com.tencent.live.R.layout.view_document_nodata, null)
                    adapter!!.setEmptyView(noDataView)
                    adapter!!.notifyDataSetChanged()
                    return
                }

                val list = o.data.contentsFileDto
                adapter!!.setNewData(list)
            }

            // Failure does not call setNewData, so rows from an earlier load stay in place, and no
            // "UPDATEREAD" is posted.
            override fun onFailure(e: Throwable?, errorCode: Int, errorMsg: String?, cache: BaseModel<DocumentsListBean>?) {
                baseActivity._uiObject.hideLoading()
                if (adapter != null) {
                    val noDataView = LayoutInflater.from(context)
                            .inflate(com.tencent.live.R.layout.view_document_nodata, null)
                    adapter!!.setEmptyView(noDataView)
                    adapter!!.notifyDataSetChanged()
                }
            }
        })
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
