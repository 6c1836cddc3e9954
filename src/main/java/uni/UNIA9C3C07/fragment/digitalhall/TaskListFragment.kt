/*
 * Fetches and shows a list of TaskListBean records for one project, filtered by the search text,
 * type and status passed as arguments through newInstance. onCreateView reads those arguments,
 * builds the adapter over the fragment's own mutable list, and then attaches the click listener.
 * onResume calls getData, so the list is requested again every time the fragment resumes. The
 * success callback clears and refills that same list object and then notifies the adapter. A tap
 * on a row opens one of two detail activities, chosen by type, and passes the tapped task's id.
 */
package uni.UNIA9C3C07.fragment.digitalhall

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.digitalhall.TaskListBean
import com.tencent.qcloud.tuikit.tuisearch.R
import com.za.lib.ui.kit.BaseFragment

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel

import app.util2.ClickThrottle
import app.util2.ToastUtils

import uni.UNIA9C3C07.activity.digitalhall.CompanyBuyingTaskDetail
import uni.UNIA9C3C07.activity.digitalhall.OwnerBuyingTaskDetail
import uni.UNIA9C3C07.adapter.digital.TaskListAdapter

/**
 * 任务列表Fragment
 */
class TaskListFragment : BaseFragment() {

    /**
     * These keys are shared by newInstance when writing and initListData when reading, so both
     * sides must keep using these constants.
     */
    companion object {
        const val paramIsSeach = "paramIsSeach"
        const val paramType = "paramType"
        const val paramStatus = "paramStatus"
        const val paramID = "paramID"

        /**
         * All four values are stored as strings, and projectId is later sent as the request's
         * projectId.
         */
        fun newInstance(type: String, staus: String, isSeach: String, projectId: String): Fragment {

            val fragment = TaskListFragment()
            val bundle = Bundle()
            bundle.putString(paramIsSeach, isSeach)
            bundle.putString(paramType, type)
            bundle.putString(paramStatus, staus)
            bundle.putString(paramID, projectId)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    private lateinit var mRecyclerView: RecyclerView
    private var list: MutableList<TaskListBean> = mutableListOf()
    private lateinit var adapter: TaskListAdapter
    /**
     * These four fields are filled in initListData; any argument that is missing becomes an empty
     * string.
     */
    var id: String = ""
    var type: String = ""
    var isSeach: String = ""
    var status: String = ""
    private var isPermission: Boolean = false

    override fun getLayoutResID(): Int {

        return R.layout.fragment_task_list
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //加载view
        val rootView = inflater.inflate(R.layout.fragment_task_list, container, false)
        mRecyclerView = rootView.findViewById(R.id.mRecyclerView)

        // initListData must run before initListener, because initListener uses the lateinit
        // adapter that initListData creates.
        initListData()
        initListener()
        return rootView
    }

    fun initListData() {
        id = requireArguments().getString(paramID) ?: ""
        type = requireArguments().getString(paramType) ?: ""
        isSeach = requireArguments().getString(paramIsSeach) ?: ""
        status = requireArguments().getString(paramStatus) ?: ""
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        adapter = TaskListAdapter(type, R.layout.layout_task_list_item, list)
        // An empty isSeach selects layout_task_list_empty; any non-empty search text, for example
        // "abc", selects layout_task_empty.
        if (isSeach.isNullOrEmpty()) {
            adapter.emptyView = LayoutInflater.from(context).inflate(R.layout.layout_task_list_empty, null)
        } else {
            adapter.emptyView = LayoutInflater.from(context).inflate(R.layout.layout_task_empty, null)
        }
        mRecyclerView.adapter = adapter

    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the rows each time the user comes back to this fragment, for
        // example after closing a detail screen.
        getData()
    }

    override fun initListener() {
        super.initListener()
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // When ClickThrottle.isFastClick returns true, the tap is dropped and no activity
                // is opened.
                if (ClickThrottle.isFastClick()) {
                    return
                }
                var intent: Intent;
                // Only type "2" opens CompanyBuyingTaskDetail; every other value, including an
                // empty string, opens OwnerBuyingTaskDetail.
                if (type == "2") {
                    intent = Intent(context, CompanyBuyingTaskDetail::class.java)
                } else {
                    intent = Intent(context, OwnerBuyingTaskDetail::class.java)
                }
                // position indexes the fragment's list, which is the list handed to the adapter,
                // so the row tapped and the id sent belong to the same task.
                intent.putExtra("id", list[position].id)
                startActivity(intent)


            }
        })
    }

    private fun getData() {
        // Each call to showLoading is matched by hideLoading in both onSuccess and onFailure.
        getBaseActivity()._uiObject.showLoading()
        val hashMap = HashMap<String, Any>()
        // The server receives the raw argument strings, each an empty string when its argument was
        // missing.
        hashMap["projectId"] = id
        hashMap["search"] = isSeach
        hashMap["type"] = type
        hashMap["status"] = status
        ApiWrapper.centralizedTask(mContext, hashMap).subscribe(object : BaseSubscriber<List<TaskListBean>>() {
            override fun onSuccess(baseModel: BaseModel<List<TaskListBean>>?) {
                   getBaseActivity()._uiObject.hideLoading()
                // The list is cleared and refilled in place instead of being reassigned, because
                // the adapter was built with this list reference.
                list.clear()
                list.addAll(baseModel!!.data as MutableList<TaskListBean>)
                adapter!!.notifyDataSetChanged()
            }

            override fun onFailure(e: Throwable?, code: Int, msg: String?, cache: BaseModel<List<TaskListBean>>?) {
                getBaseActivity()._uiObject.hideLoading()
                ToastUtils.show(msg)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
