/*
 * Shows a group administrator the pending requests to join their groups, taken from the Tencent IM
 * SDK, and lets them approve each one. loadApplyInfo fetches the application list, keeps only
 * unhandled entries in infoList, and hands that list to the adapter. getGroupInfo then fills in
 * each entry's group name by group ID. Approval is a two-step chain: handleJoinGroup first reports
 * the decision to the backend through ApiWrapper. Only after that succeeds does acceptApply accept
 * the application in IM, and a successful accept triggers another reload.
 */
package uni.UNIA9C3C07.fragment.homepage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.session.UserSession
import app.util2.ToastUtils
import com.pojo.im.GroupResult
import com.pojo.im.JoinGroupHandlerInfo
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupApplication
import com.tencent.imsdk.v2.V2TIMGroupApplicationResult
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupApplyInfo
import com.tencent.qcloud.tuikit.tuigroup.ui.page.ApplyDetailsActivity
import com.tencent.qcloud.tuikit.tuigroup.util.TUIGroupLog
import com.tencent.qcloud.tuikit.tuisearch.R
import com.za.lib.ui.kit.BaseFragment
import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel
import org.greenrobot.eventbus.EventBus
import uni.UNIA9C3C07.adapter.homepage.GroupJoinAdapter
import java.io.Serializable

class GroupRsultFragment() : BaseFragment() {

    private var mParam1: String? = null
    private var mParam2: String? = null
    lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    var dataList: MutableList<GroupResult.RecordsBean?>? = null
    /**
     * Holds the fromUser of every unhandled application; it is cleared on each successful fetch
     * before being refilled.
     */
    private val applyUserIds: MutableList<String> = ArrayList()
    /**
     * The same list instance the adapter is built with, so clearing or filling it changes what the
     * adapter shows once it is notified or handed the list again.
     */
    private val infoList: MutableList<GroupApplyInfo> = ArrayList()
    private lateinit var adapter: GroupJoinAdapter
    private lateinit var data: GroupApplyInfo
    /**
     * Collects the group ID of each unhandled application and is the query list for getGroupInfo.
     */
    val groupIDs: MutableList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values stay null when the fragment is created without arguments.
        if (arguments != null) {
            mParam1 = requireArguments().getString(ARG_PARAM1)
            mParam2 = requireArguments().getString(ARG_PARAM2)
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_page_result
    }

    override fun initView() {
        super.initView()
        //region获取组件
        recyclerView = findView(R.id.recyclerView)
        swipeRefreshLayout = findView(R.id.swipeRefreshLayout)
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white)
        swipeRefreshLayout.setColorSchemeResources(com.tencent.live.R.color.color_0279FF)
        dataList = mutableListOf()
        val layoutManager = LinearLayoutManager(mContext)
        recyclerView.layoutManager = layoutManager
        // The adapter is backed by infoList, so later loads mutate this list rather than swapping
        // in a new one.
        adapter = GroupJoinAdapter(R.layout.item_groupjoin_info, infoList)
        recyclerView.adapter = adapter

        val emptyView = LayoutInflater.from(context).inflate(com.tencent.live.R.layout.view_document_nodata, null)
        // The empty view appears while infoList has no entries, for example right after
        // loadApplyInfo clears it.
        adapter.setEmptyView(emptyView)
    }

    override fun initData() {
        super.initData()
        // The login state is read here but its result is not used
        UserSession.getInstance().isLoggedIn
    }

    override fun initListener() {
        super.initListener()
        // The spinner is stopped at once and is not tied to when the asynchronous reload finishes.
        swipeRefreshLayout.setOnRefreshListener {
            swipeRefreshLayout.isRefreshing = false
            mPage = 1
            loadApplyInfo()

            EventBus.getDefault().post("UPDATEREAD")

        }
        // Marks the tapped application with flag "system" and passes it under the key "joinbean".
        // The Serializable cast throws at runtime if GroupApplyInfo does not implement
        // Serializable.
        adapter.setOnItemClickListener { adapter, view, position ->
            data = adapter.data[position] as GroupApplyInfo
            data.flag = "system"
            var intent = Intent(context, ApplyDetailsActivity::class.java)
            var bundle = Bundle()
            bundle.putSerializable("joinbean", data as Serializable)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        // Only a tap on the tv_check child starts approval; other child views in the row are
        // ignored.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_check) {
                data = adapter.data[position] as GroupApplyInfo
                handleJoinGroup(data)
            }


        }
    }


 fun acceptApply(item: GroupApplyInfo) {
        // The second argument is the reason string sent with the acceptance.
        V2TIMManager.getGroupManager().acceptGroupApplication(
            item.groupApplication,
            "agree",
            object : V2TIMCallback {
                override fun onError(errorCode: Int, errorMessage: String) {
                    // Error code 10024 gets a fixed message saying another administrator has
                    // already approved the request; any other code shows the SDK message followed
                    // by the code.
                    if (errorCode == 10024) {
                        ToastUtils.show("已被其他管理员审批")
                    } else {
                        ToastUtils.show(errorMessage + "错误码" + errorCode)

                    }
                }

                override fun onSuccess() {
                    // Reloading after success drops the approved request, since only unhandled
                    // applications are kept.
                    loadApplyInfo()
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Nothing is loaded while logged out, so the list keeps whatever it last showed.
        if (UserSession.getInstance().isLoggedIn) {
            // 用户已登录，加载数据
            loadApplyInfo()
            EventBus.getDefault().post("UPDATEREAD")
        }
    }

    fun loadApplyInfo() {
        EventBus.getDefault().post("UPDATEREAD")
        // Clearing and notifying before the request returns makes the list briefly empty, which
        // shows the empty view.
        infoList.clear()
        adapter.notifyDataSetChanged()
        V2TIMManager.getGroupManager().getGroupApplicationList(object : V2TIMValueCallback<V2TIMGroupApplicationResult> {
                override fun onSuccess(v2TIMGroupApplicationResult: V2TIMGroupApplicationResult) {
                    val list = v2TIMGroupApplicationResult.groupApplicationList
                    applyUserIds.clear()
                    if (list != null) {
                        var i = 0
                        val size = list.size
                        while (i < size) {
                            val application = list[i]
                            // Requests that are already accepted or rejected are skipped. For
                            // example, three applications with one unhandled give a single row.
                            if (application.handleStatus == V2TIMGroupApplication.V2TIM_GROUP_APPLICATION_HANDLE_STATUS_UNHANDLED) {
                                val info = GroupApplyInfo(application)
                                applyUserIds.add(info.groupApplication.fromUser)
                                infoList.add(info)
                                groupIDs.add(application.groupID)
                            }
                            i++
                        }
                        // Names are not known yet at this point, so the rows first appear without
                        // group names.
                        adapter.setNewData(infoList)
                        // The group lookup is only made when at least one group ID has been
                        // collected.
                        if (groupIDs.size > 0) {
                            getGroupInfo()
                        }
                    }

                }

                override fun onError(code: Int, desc: String) {
                    // A failed fetch is only logged; the list stays cleared.
                    TUIGroupLog.e(TAG, "getGroupPendencyList failed, code: " + code + "|desc: " + ErrorMessageConverter.convertIMError(code, desc))
                }
            })
    }

    fun getGroupInfo() {
        V2TIMManager.getGroupManager().getGroupsInfo(groupIDs, object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
                override fun onSuccess(v2TIMGroupInfoResults: List<V2TIMGroupInfoResult>) {
                    // Every result is compared with every row, so one group name fills all pending
                    // requests for that group. With 2 results and 3 rows, that is 6 comparisons.
                    for (result in v2TIMGroupInfoResults) {
                        for (info in infoList) {
                            if (info.groupApplication.groupID == result.groupInfo.groupID) {
                                info.groupName = result.groupInfo.groupName
                            }
                        }
                    }
                    adapter.setNewData(infoList)
                }

                // On failure the rows keep their names unset and nothing is shown to the user.
                override fun onError(code: Int, desc: String) {}
            })
    }


    private var mPage = 1

    companion object {
        const val ARG_PARAM1 = "param1"
        const val ARG_PARAM2 = "param2"
        const val TAG = "GroupRsultFragment"
    }


    private fun handleJoinGroup(applyInfo: GroupApplyInfo) {
        // Without an IM application object there is nothing to report or accept, so the tap does
        // nothing.
        if (applyInfo.groupApplication != null) {
            val params = HashMap<String, Any>()
            params["agree"] = true
            params["requestAccount"] = applyInfo.groupApplication.fromUser;
            params["groupId"] = applyInfo.groupApplication.groupID;
            // handlerAccount is the application's toUser, and requestAccount is the applicant's
            // fromUser.
            params["handlerAccount"] = applyInfo.groupApplication.toUser;

            ApiWrapper.handleJoinGroupApply(context, params)
                .subscribe(object : BaseSubscriber<JoinGroupHandlerInfo?>() {
                    override fun onSuccess(model: BaseModel<JoinGroupHandlerInfo?>) {
                        // The IM acceptance happens only after the backend has recorded the
                        // approval.
                        acceptApply(applyInfo)

                    }

                    override fun onFailure(
                        err: Throwable,
                        code: Int,
                        msg: String,
                        cache: BaseModel<JoinGroupHandlerInfo?>
                    ) {
                        // On backend failure the IM application is left unhandled and stays in the
                        // list.
                        ToastUtils.show(msg)

                    }
                })
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }


}
