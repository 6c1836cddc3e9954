/*
 * Shows one kind of document list for the signed-in user, chosen by the "showType" intent extra. A
 * value of 1 gives the notice title and any other value gives the training title, and the value is
 * sent to the server unchanged. onCreate reads the extra, binds the views, builds the adapter and
 * sends the first request, in that order, because each step reads what the previous one set. The
 * first load and every pull-to-refresh both go through requestData, whose callback either replaces
 * the adapter rows or shows an empty view.
 */
package uni.UNIA9C3C07.activity.documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.session.UserSession
import com.pojo.documents.DocumentsListBean
import com.tencent.live.R
import com.view.MediumBoldTextView
import com.za.lib.ui.kit.BaseActivity
import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel
import cyretec.pojo.sys.UserModel
import java.math.BigDecimal
import uni.UNIA9C3C07.adapter.documents.SubDocumentsListAdapter

class MessageSubDocumentsActivity: BaseActivity(), View.OnClickListener{

    lateinit var mRecyclerView: androidx.recyclerview.widget.RecyclerView
    lateinit var rlApplets: RelativeLayout
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout
    var adapter: SubDocumentsListAdapter? = null
    /**
     * Passed unchanged to the adapter's constructor and never changed in this class.
     */
    var mSourceType = 3
    /**
     * Read from the intent in onCreate, with 1 when the extra is absent, and used both for the
     * title and as the "showType" request field.
     */
    var showType = 1//1-通知公告，2-培训资料


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sub_documents_list)
        if (intent != null) {
            showType = intent.getIntExtra("showType",1)
        }

        // initView must run before initAdapter, which reads the lateinit recycler and refresh
        // views; reading them earlier throws UninitializedPropertyAccessException.
        initView()
        initListener()
        initAdapter()
        // Called last because its callbacks dereference adapter with !!.
        requestData()
    }


    private fun initAdapter(){
        adapter = SubDocumentsListAdapter(R.layout.item_sub_document_list,mSourceType)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        // The header is added before the adapter is attached, so it sits above every document row
        // and stays when the data is replaced.
        adapter!!.addHeaderView(getTopHeaderView())
        mRecyclerView.adapter =adapter
        // 设置刷新时动画的颜色，可以设置4个
        mSwipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.color_0279FF))
        // 设置圆形进度条背景色(这里设置为白色)
        mSwipeRefreshLayout!!.setProgressBackgroundColorSchemeResource(android.R.color.white)
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_0279FF)
        mSwipeRefreshLayout.setOnRefreshListener {
            // The pull spinner is stopped at once, and the loading dialog from requestData shows
            // progress instead.
            mSwipeRefreshLayout.isRefreshing = false
            requestData()
        }



    }


    private fun getTopHeaderView(): View? {
        return LayoutInflater.from(this).inflate(R.layout.item_document_list_top, null, false)
    }

    private fun initListener() {

        findViewById<View>(R.id.ivFinish).setOnClickListener (this)
    }


    private fun initView() {
        mRecyclerView = findViewById(R.id.mRecyclerView)
        rlApplets = findViewById(R.id.rlApplets)
        mSwipeRefreshLayout = findViewById(R.id.refresh_layout)
        var tvTitle = findViewById<MediumBoldTextView>(R.id.tvTitle)
        // Any showType other than 1, such as 2 or 0, gets the training title.
        if(showType==1){
            tvTitle.text = "通知公告"
        }else{
            tvTitle.text = "培训资料"
        }


        findViewById<View>(R.id.ivFinish).visibility = View.VISIBLE
        // The rlApplets bar is hidden on this screen, while the back arrow is made visible.
        rlApplets.visibility = View.GONE
    }


    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.ivFinish -> {
                finish()
            }

        }
    }

    private fun requestData(){
        // Each request ends with the dialog closed, because both onSuccess and onFailure call
        // dismissLoading.
        _uiObject.showLoading()
        var map = HashMap<String, Any>()
        val session: UserSession = UserSession.getInstance()
        val user: UserModel = session.getUser()
        val userId: BigDecimal = user.getPid()
        // The pid comes from the session's user, so with showType 2 the body holds {pid: <user
        // pid>, showType: 2}.
        map["pid"] = userId
        map["showType"] = showType
        ApiWrapper.ContentsFileNoticeList(this, map).subscribe (object: BaseSubscriber<DocumentsListBean?>() {
            override fun onSuccess(documentsListBeanBaseModel: BaseModel<DocumentsListBean?>?) {
                _uiObject.dismissLoading()
                // A null body, null data, null list or empty list all show the empty view. Rows
                // already shown are cleared first.
                if(documentsListBeanBaseModel!=null&&documentsListBeanBaseModel.data!=null&&documentsListBeanBaseModel.data!!.contentsFileDto!=null&&documentsListBeanBaseModel.data!!.contentsFileDto.size>0){
                    adapter!!.setNewData(documentsListBeanBaseModel.data!!.contentsFileDto)
                }else{
                    adapter!!.setNewData(null)
                    // A new empty view is inflated for each empty result and replaces any earlier
                    // one.
                    var emptyView = LayoutInflater.from(this@MessageSubDocumentsActivity).inflate(R.layout.view_document_nodata,null) //获得view
                    adapter!!.setEmptyView(emptyView)
                    adapter!!.notifyDataSetChanged()
                }

            }

            override fun onFailure(
                e: Throwable?,
                code: Int,
                msg: String?,
                cache: BaseModel<DocumentsListBean?>?
            ) {
                _uiObject.dismissLoading()
                // On failure, rows from the last successful load stay in the adapter, and only the
                // empty view is set.
                if(adapter!=null){
                    var emptyView = LayoutInflater.from(this@MessageSubDocumentsActivity).inflate(R.layout.view_document_nodata,null) //获得view
                    adapter!!.setEmptyView(emptyView)
                    adapter!!.notifyDataSetChanged()
                }

            }

        })

    }

}
