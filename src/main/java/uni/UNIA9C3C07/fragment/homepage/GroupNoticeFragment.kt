/*
 * Lists the group-join notices of the current user and lets them mark one notice, or all of them,
 * as read. initView wires pull-to-refresh, passes the shared list to a GroupNoticeAdapter and
 * makes the first request through userJoinGroupList. Results are copied into that list in place,
 * and then the adapter is notified. initListener routes item clicks and the host
 * SystemMessageActivity's read-all callback into loadData. loadData calls readJoinGroup, then sets
 * readType locally and posts "UPDATEREAD" on EventBus.
 */
package uni.UNIA9C3C07.fragment.homepage

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.session.UserSession
import app.util2.ToastUtils
import com.pojo.NullModel
import com.pojo.message.GroupNoticeBean
import com.tencent.qcloud.tuikit.tuisearch.R
import com.za.lib.ui.kit.BaseFragment
import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel
import org.greenrobot.eventbus.EventBus
import uni.UNIA9C3C07.activity.homeMessage.SystemMessageActivity
import uni.UNIA9C3C07.adapter.message.GroupNoticeAdapter

class GroupNoticeFragment : BaseFragment() {

  lateinit var  mSwipeRefreshLayout:SwipeRefreshLayout

    override fun getLayoutResID(): Int {
        return R.layout.sliding_layout
    }

    override fun initView() {
        super.initView()
        mSwipeRefreshLayout = findView<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout)
        mRecyclerView = findView<RecyclerView>(R.id.mRecyclerView)

            mSwipeRefreshLayout.setColorSchemeResources(com.tencent.live.R.color.color_0279FF)
        mSwipeRefreshLayout.setOnRefreshListener {
            EventBus.getDefault().post("UPDATEREAD")
            mSwipeRefreshLayout.isRefreshing = false
            // The list is emptied before reloading, so a response that comes back empty or null
            // leaves no stale entries behind.
            list.clear()
            requestData()
        }
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        // The list passed here is only ever cleared and refilled, never replaced, so click
        // positions index the same data the adapter was given.
        groupNoticeAdapter = GroupNoticeAdapter(R.layout.item_group_notice,list)
        mRecyclerView.adapter = groupNoticeAdapter
        requestData()
    }

    /**
     * This list is shared by the adapter, the click handler (looked up by position) and loadData,
     * which marks entries as read.
     */
    var list:MutableList<GroupNoticeBean> = mutableListOf()
    private lateinit var groupNoticeAdapter: GroupNoticeAdapter
    private lateinit var mRecyclerView: RecyclerView



    private  fun requestData(){
        baseActivity._uiObject.showLoading()
        val param = HashMap<String, Any>()
        val user = UserSession.getInstance().user
        val id = user.pid
        param["pid"] = id
        ApiWrapper.userJoinGroupList(activity,param).subscribe(object:BaseSubscriber<List<GroupNoticeBean>>(){
            override fun onSuccess(baseModel: BaseModel<List<GroupNoticeBean>>?) {
                baseActivity._uiObject.hideLoading()
                // A non-null, non-empty list goes to showSuccessPage. Otherwise the list is
                // cleared and the no-data view is attached.
                if(baseModel!=null&&baseModel.data!=null&&(baseModel.data as List<GroupNoticeBean>).size>0){
                    showSuccessPage((baseModel.data as List<GroupNoticeBean>))
                }else{
                    list.clear()
                    val noDataView = LayoutInflater.from(context).inflate(com.tencent.live.R.layout.view_document_nodata, null)
                    groupNoticeAdapter.setEmptyView(noDataView)
                    groupNoticeAdapter.notifyDataSetChanged()
                }
            }

            // A failure only shows a toast with the server message, and the current list is kept.
            override fun onFailure(e: Throwable?, code: Int, msg: String?, cache: BaseModel<List<GroupNoticeBean>>?) {
                baseActivity._uiObject.hideLoading()
                ToastUtils.show(msg)
            }
        })
    }

    /**
     * Clears and refills the existing list object rather than assigning a new one, then redraws.
     */
    private fun showSuccessPage(data:List<GroupNoticeBean>){
            list.clear()
            list.addAll(data)
            groupNoticeAdapter.notifyDataSetChanged()
    }


    /**
     * groupNoticeAdapter is lateinit, so initView must have run first. The cast of activity throws
     * unless the host is a SystemMessageActivity.
     */
    override fun initListener() {
        super.initListener()
        groupNoticeAdapter.setOnItemClickListener { adapter, view, position ->
            loadData(false,list[position].id.toString(),position)

        }
        (activity as SystemMessageActivity).setReadAll(object : SystemMessageActivity.ReadAllListener{
            override fun onReadAll() {
                // Read-all sends an empty id and a position of -1, and the isall flag selects the
                // member-wide request.
                loadData(true,"",-1)
            }

        })


    }

    /**
     * With isall set, the request carries memberAccount set to the user's pid and ignores the id
     * argument. Otherwise it sends only id. For example, clicking position 2 whose notice id is 57
     * sends id "57", and on success list[2].readType becomes true.
     */
    private  fun  loadData(isall:Boolean,id:String,position:Int){
        val param = HashMap<String, Any>()
        if(isall){
            val user = UserSession.getInstance().user
            val id = user.pid
            param["memberAccount"] = id
        }else{
            param["id"] = id
        }

        ApiWrapper.readJoinGroup(context,param).subscribe(object : BaseSubscriber<NullModel>(){
            override fun onSuccess(baseModel: BaseModel<NullModel>?) {
                if(isall){
                    list.forEach{
                        it.readType = true
                    }
                }else{
                    // The -1 check guards the single-item path against a position that does not
                    // index the list.
                    if(-1!=position)  {
                        list[position].readType = true
                    }
                }
                groupNoticeAdapter.notifyDataSetChanged()
                // "UPDATEREAD" is posted only after the server confirms and the local flags are
                // updated.
                EventBus.getDefault().post("UPDATEREAD")
            }

            // On failure no readType flag changes and a toast shows the message.
            override fun onFailure(e: Throwable?, code: Int, msg: String?, cache: BaseModel<NullModel>?) {
                ToastUtils.show(msg)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
