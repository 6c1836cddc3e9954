/*
 * Shows the user's documents as a list of groups, each holding files, loaded in one request and
 * reloaded by pull-to-refresh. onCreate must bind the views before the adapter and listeners use
 * them. initView also registers the activity on the default EventBus, and onDestroy undoes that.
 * requestData sends the session user's pid and then either fills the adapter or shows a no-data
 * view. A later DocumentsEvent marks one file as read and refreshes only its group row, the more
 * button opens a dialog, and the close button goes to the home screen.
 */
package uni.UNIA9C3C07.activity.documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util2.ClickThrottle
import app.util2.StringUtils
import com.pojo.documents.DocumentsEvent
import com.pojo.documents.DocumentsListBean
import com.tencent.live.R
import com.za.lib.ui.kit.BaseActivity
import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel
import app.session.UserSession
import app.dialog2.SkipDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import uni.UNIA9C3C07.R.id
import uni.UNIA9C3C07.activity.HomeActivity
import uni.UNIA9C3C07.adapter.documents.DocumentsListAdapter

class DocumentsActivity : BaseActivity(), View.OnClickListener {


    /**
     * Order matters here: initView sets the lateinit views that initAdapter configures, so running
     * initAdapter first would throw UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_documents)
        initView()
        initAdapter()
        initListener()
        requestData()
    }

    /**
     * Assigned in initView, and any read before that throws.
     */
    lateinit var mRecyclerView: RecyclerView
    private var page = 1
    private val rows = 10
    /**
     * Created in initAdapter; the network and event callbacks either check it for null or assert
     * it with !!.
     */
    private var adapter: DocumentsListAdapter? = null
    private fun initAdapter() {
        adapter = DocumentsListAdapter(R.layout.layout_documents_list_item, 0)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = adapter
        mSwipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.color_0279FF))
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white)
        // 设置下拉进度条颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_0279FF)
        // 下拉时触发SwipeRefreshLayout的下拉动画，动画完毕之后就会回调这个方法
        mSwipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner is stopped at once, and requestData shows its own loading
            // indicator while the request runs.
            mSwipeRefreshLayout.isRefreshing = false
            requestData()
        }
    }

    private fun initListener() {
        findViewById<ImageView>(id.ivMore).setOnClickListener(this)
        findViewById<ImageView>(id.ivClose).setOnClickListener(this)
    }

    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout
    private fun initView() {
        mRecyclerView = findViewById<View>(com.tencent.qcloud.tuikit.tuisearch.R.id.mRecyclerView) as RecyclerView
        mSwipeRefreshLayout = findViewById<View>(id.mSwipeRefreshLayout) as SwipeRefreshLayout
        EventBus.getDefault().register(this)
    }

    override fun onClick(v: View?) {
        // v must be non-null, because a null view throws NullPointerException here.
        when (v!!.id) {
            com.tencent.qcloud.tuikit.tuigroup.R.id.ivClose -> {
                HomeActivity.start(this)
            }
            id.ivMore -> {
                // When ClickThrottle reports a fast click the tap is ignored, so quick repeated
                // taps do not stack dialogs.
                if (ClickThrottle.isFastClick()) {
                    return
                }
                reload()
            }

        }
    }

    private fun reload() {
        val skipDialog = SkipDialog(mContext, R.style.ActionSheetDialogStyle)
        skipDialog.setDialogData("总部文件", R.mipmap.documents_icon, 21)
        skipDialog.show()

    }


    private fun requestData() {
        _uiObject.showLoading()
        val map: MutableMap<String, Any> = HashMap()
        val userSession = UserSession.getInstance()
        val userModel = userSession.user
        val pid = userModel.pid
        // The request carries the session user's pid and showType 1.
        map["pid"] = pid
        map["showType"] = 1
        ApiWrapper.ContentsFileList(this, map).subscribe(object : BaseSubscriber<List<DocumentsListBean>>() {
            override fun onSuccess(baseModel: BaseModel<List<DocumentsListBean>>?) {
                _uiObject.hideLoading()
                // A null body, null data or an empty list clear the list and show the no-data view.
                if (baseModel != null && baseModel.data != null && (baseModel.data as List<*>).size > 0) {
                    // A non-empty result replaces whatever the adapter held before.
                    adapter!!.setNewData(baseModel.data as List<DocumentsListBean>?)
                } else {
                    adapter!!.setNewData(null)
                    val views: View = LayoutInflater.from(this@DocumentsActivity)
                        .inflate(R.layout.view_document_nodata, null)
                    adapter!!.setEmptyView(views)
                    adapter!!.notifyDataSetChanged()
                }
            }

            // On failure the current items stay in place; only the no-data view is installed and
            // the list is redrawn.
            override fun onFailure(e: Throwable?, code: Int, msg: String?, cache: BaseModel<List<DocumentsListBean>>?) {
                _uiObject.hideLoading()
                if (adapter != null) {
                    val views: View = LayoutInflater.from(this@DocumentsActivity)
                        .inflate(R.layout.view_document_nodata, null)
                    adapter!!.setEmptyView(views)
                    adapter!!.notifyDataSetChanged()
                }
            }
        })

    }

    // 将选中的文件标记为已读，并刷新其所在的分组
    @Subscribe
    fun onDocumentsSelect(event: DocumentsEvent) {
        if (adapter != null) {
            // An event without a valid id is ignored.
            if (!StringUtils.isValid(event.id)) {
                return
            }
            // The adapter's own list is edited in place, so the redrawn row reads the changed
            // readType.
            val beans: MutableList<DocumentsListBean?> = adapter!!.data
            val beanIterator: Iterator<DocumentsListBean?> = beans.iterator()
            // nowPos is counted for every outer entry, null ones included, so it matches the
            // entry's index in adapter.data. For example, a match inside the third group gives
            // nowPos 2 and calls notifyItemChanged(2).
            var nowPos = 0
            while (beanIterator.hasNext()) {
                val bean: DocumentsListBean? = beanIterator.next()
                if (bean != null) {
                    val inners: MutableList<DocumentsListBean.ContentsFileDtoBean?>? =
                        bean.contentsFileDto
                    if (inners != null && inners.size > 0) {
                        val innerIterator: Iterator<DocumentsListBean.ContentsFileDtoBean?> =
                            inners.iterator()
                        while (innerIterator.hasNext()) {
                            val inner: DocumentsListBean.ContentsFileDtoBean? = innerIterator.next()
                            if (inner != null && StringUtils.isValid(inner.id) && inner.id == event.id) {
                                inner.readType = 1
                                // Only the first matching file is updated, and the method returns
                                // so later groups are not scanned.
                                adapter!!.notifyItemChanged(nowPos)
                                return
                            }
                        }
                    }
                }
                nowPos++
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This balances the register call in initView, so the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this)
    }
}
