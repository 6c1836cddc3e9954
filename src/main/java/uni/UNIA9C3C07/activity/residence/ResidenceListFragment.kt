/*
 * Shows a paged, pull-to-refresh list of residence records for one status and hall ID passed in
 * through the fragment arguments. newInstance stores both values. getData sends them with an
 * offset and page size through ApiWrapper.houseAppList, then merges the response into a list that
 * the adapter shares. Loading restarts at offset 0 on every resume and every pull-to-refresh,
 * while load-more requests continue from the offset recorded after the last successful page.
 * Tapping one of three child buttons in a row opens ResidencePlotActivity with that row's fields
 * as extras.
 */
package uni.UNIA9C3C07.activity.residence

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.pojo.residence.ResidenceListBean
import com.tencent.qcloud.tuikit.tuisearch.R
import com.za.lib.ui.kit.BaseFragment

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel

import app.util2.ClickThrottle
import app.util2.ToastUtils

import app.session.UserSession

import uni.UNIA9C3C07.adapter.residence.ResidenceListRecyclerAdapter

class ResidenceListFragment : BaseFragment() {

    companion object {
        /**
         * Argument keys that getData reads back from arguments, so the fragment has to be built
         * through newInstance.
         */
        const val paramStatus = "paramStatus"
        const val paramID = "paramID"

        fun newInstance(staus: String, id: String): Fragment {
            val fragment = ResidenceListFragment()
            val bundle = Bundle()
            bundle.putString(paramStatus, staus)
            bundle.putString(paramID, id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.fragment_containter
    }

    private lateinit var adapter: ResidenceListRecyclerAdapter
    lateinit var mRecyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * The same list is handed to the adapter and to setNewData, so clearing or appending here
     * changes what the adapter shows.
     */
    private var list = mutableListOf<ResidenceListBean.HouseInfoRespListBean>()
    private var pageNum = 1
    private var pageSize = 20
    /**
     * Offset for the next load-more request, set only after a successful page that still leaves
     * rows to fetch.
     */
    private var offset = 0
    private var isPermission = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_containter, container, false)
        mRecyclerView = view.findViewById(R.id.mRecyclerView)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        // initListData must run before initListener, because initListener reads the lateinit
        // adapter that initListData creates.
        initListData()
        initListener()
        return view
    }


    override fun initView() {
        super.initView()
    }

    fun initListData() {
        val user = UserSession.getInstance().user
        // isPermission becomes true if any entry equals the given code, and it is passed to the
        // adapter only once, when the adapter is created.
        if (user.permission != null && user.permission.size > 0) {
            for (i in 0 until user.permission.size) {
                if ("1000101" == user.permission[i]) {
                    isPermission = true
                }
            }
        }
        baseActivity._uiObject.showLoading()
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = ResidenceListRecyclerAdapter(
            R.layout.item_recycler_resride, list, isPermission
        )
        mRecyclerView.adapter = adapter
        adapter.setOnLoadMoreListener({
            getData(offset)
        }, mRecyclerView)
        swipeRefreshLayout.setColorSchemeColors(
            context!!.resources.getColor(com.tencent.live.R.color.color_0279FF)
        )
        swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // The refresh spinner is hidden immediately rather than when the request finishes.
                swipeRefreshLayout.isRefreshing = false
                offset = 0
                getData(offset)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page each time the fragment resumes, including on return from
        // ResidencePlotActivity; the offset field is not reset here but is rewritten when the
        // request succeeds.
        getData(0)
    }

    override fun initListener() {
        super.initListener()
        adapter.onItemClickListener = NoOpItemClickListener
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_check_perfect -> {
                    // When isFastClick reports a rapid repeat, the tap is ignored and nothing is
                    // opened.
                    if (ClickThrottle.isFastClick()) return@setOnItemChildClickListener
                    toPlotActivity(position, false)
                }
                R.id.tv_check -> {
                    if (ClickThrottle.isFastClick()) return@setOnItemChildClickListener
                    toPlotActivity(position, true)
                }
                R.id.tv_go_submit -> {
                    if (ClickThrottle.isFastClick()) return@setOnItemChildClickListener
                    toPlotActivity(position,false)
                }
            }
        }
    }

    private fun toPlotActivity(position: Int, status: Boolean) {
        val intent = Intent(activity, ResidencePlotActivity::class.java)
        intent.putExtra("hallId", list[position].id.toString())
        // Only the tv_check button passes the status extra; the other two buttons open the screen
        // without it.
        if (status == true) {
            intent.putExtra("status", list[position].status)
        }
        intent.putExtra("name", list[position].name)
        intent.putExtra("communityName", list[position].communityName)
        intent.putExtra("adress", list[position].address)
        // Joined with a full-width bar, giving province｜city｜area.
        intent.putExtra(
            "provice",
            list[position].provinceName + "｜" + list[position].cityName + "｜" + list[position].areaName
        )
        activity!!.startActivity(intent)
    }

    private fun getData(offsetLocal: Int) {
        val params = HashMap<String, Any?>()
        // arguments!! throws if the fragment was created without the bundle that newInstance sets.
        params["status"] = arguments!!.get(paramStatus)
        params["hallId"] = arguments!!.get(paramID)
        params["offset"] = offsetLocal
        params["pageSize"] = pageSize
        ApiWrapper.houseAppList(activity, params).subscribe(object :
            BaseSubscriber<ResidenceListBean>() {
            override fun onSuccess(baseModel: BaseModel<ResidenceListBean>?) {
                baseActivity._uiObject.hideLoading()
                baseModel?.let {
                    if (baseModel.data != null) {
                        // A request from offset 0 replaces the list; any other offset appends to
                        // it.
                        if (offsetLocal == 0) {
                            list.clear()
                        }
                        list.addAll(baseModel.data.houseInfoRespList)
                        // Because the adapter shares the list, an empty first page shows the
                        // no-data layout instead of rows.
                        if (adapter.data.size == 0) {
                            val noDataView = LayoutInflater.from(activity)
                                .inflate(R.layout.comm_no_data, null)
                            adapter.setEmptyView(noDataView)
                        } else {
                            adapter.setNewData(list)
                            // With total 45 and pageSize 20, the requests at offsets 0 and 20 each
                            // bring 20 rows, so 20 and 40 are below 45, loading continues and
                            // offset becomes 20 and then 40. The request at 40 brings 5 rows, 45
                            // is not below 45, and loadMoreEnd stops paging.
                            if (adapter.data.size < baseModel.data.total) {
                                adapter.loadMoreComplete()
                                offset = adapter.data.size
                            } else {
                                adapter.loadMoreEnd(true)
                            }
                        }
                    }
                }

                adapter.notifyDataSetChanged()

            }

            override fun onFailure(
                e: Throwable?,
                code: Int,
                msg: String?,
                cache: BaseModel<ResidenceListBean>?,
            ) {
                baseActivity._uiObject.hideLoading()
                ToastUtils.show(msg)
                // The offset is left unchanged, so the next load-more requests the same page
                // again.
                adapter.loadMoreFail()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
