/*
 * Lists the documents under one entry for the signed-in user, using the "id", "title" and
 * "sourcetype" intent extras. onCreate reads the extras, sets the title, builds the adapter and
 * sends the first request, and pull-to-refresh repeats that same request. The toolbar has three
 * actions: finish, open HomeActivity, or show a SkipDialog whose contents depend on the source
 * type. Each result either replaces the adapter rows or clears them and shows an empty view.
 */
package uni.UNIA9C3C07.activity.documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog2.SkipDialog
import app.session.UserSession
import app.util2.ClickThrottle
import com.pojo.documents.DocumentsListBean
import com.tencent.live.R
import com.view.MediumBoldTextView
import com.za.lib.ui.kit.BaseActivity
import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel
import cyretec.pojo.sys.UserModel
import java.math.BigDecimal
import uni.UNIA9C3C07.activity.HomeActivity
import uni.UNIA9C3C07.adapter.documents.SubDocumentsListAdapter

class SubDocumentsActivity: BaseActivity(), View.OnClickListener{

    lateinit var mRecyclerView: androidx.recyclerview.widget.RecyclerView
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout
    var adapter:SubDocumentsListAdapter? = null
    var mSourceType = 0//0总部 1 培训
    var mTitle = ""
    /**
     * Sent as the "id" request field, so it selects which entry's documents come back.
     */
    var mId = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sub_documents_list)
        if (intent != null) {
            mId = intent.getStringExtra("id")
            mTitle = intent.getStringExtra("title")
            // A missing sourcetype defaults to 0, and the value drives the adapter, the dialog
            // choice and the request's showType.
            mSourceType = intent.getIntExtra("sourcetype",0)
        }

        initView()
        initListener()
        initAdapter()
        requestData()
    }


    private fun initAdapter(){
        // Uses the same row layout as the notice list; only the source type passed in differs.
        adapter = SubDocumentsListAdapter(R.layout.item_sub_document_list,mSourceType)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        adapter!!.addHeaderView(getTopHeaderView())
        mRecyclerView.adapter =adapter
        // 设置刷新时动画的颜色，可以设置4个
        mSwipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.color_0279FF))
        // 设置圆形进度条背景色(这里设置为白色)
        mSwipeRefreshLayout!!.setProgressBackgroundColorSchemeResource(android.R.color.white)
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_0279FF)
        mSwipeRefreshLayout.setOnRefreshListener {
            // The refresh spinner is stopped at once, and the loading dialog takes over.
            mSwipeRefreshLayout.isRefreshing = false
            requestData()
        }

    }

    private fun getTopHeaderView(): View? {
        return LayoutInflater.from(this).inflate(R.layout.item_document_list_top, null, false)
    }

    private fun initListener() {
        findViewById<View>(R.id.ivMore).setOnClickListener (this)
        findViewById<View>(R.id.ivClose).setOnClickListener (this)
        findViewById<View>(R.id.ivFinish).setOnClickListener (this)
    }


    private fun initView() {
        mRecyclerView = findViewById(R.id.mRecyclerView)
        mSwipeRefreshLayout = findViewById(R.id.refresh_layout)
        var tvTitle = findViewById<MediumBoldTextView>(R.id.tvTitle)
        // The title is exactly what the caller passed and is not derived from the loaded data.
        tvTitle.text = mTitle
    }

    override fun onClick(v: View?) {
        var id = v!!.id
        if (id == R.id.ivClose) {
            // HomeActivity.start is called without finish(), so this activity stays in the back
            // stack.
            HomeActivity.start(this)
        } else if (id == R.id.ivMore) {
            // A tap for which ClickThrottle.isFastClick() returns true is dropped before any
            // dialog is built.
            if (ClickThrottle.isFastClick()) return
            reload()

        } else if (id == R.id.ivFinish) {
            finish()
        }

    }


    /**
     * Only opens a dialog and requests no data. Type 0 gets the headquarters title with
     * R.raw.point, and any other value gets the training title with R.raw.guide, each with its own
     * number argument.
     */
    private fun reload() { //0总部 1 培训
        val skipDialog = SkipDialog(mContext,  R.style.commonDialog)
        if(mSourceType==0){
            skipDialog.setDialogData("总部文件", R.raw.point, 21)
            skipDialog.show()
        }else{
            skipDialog.setDialogData("培训",  R.raw.guide, 12)
            skipDialog.show()
        }
    }


    private fun requestData(){
        _uiObject.showLoading()
        var map = HashMap<String, Any>()
        val session: UserSession = UserSession.getInstance()
        val user: UserModel = session.getUser()
        val userId: BigDecimal = user.getPid()
        map["id"] = mId
        map["pid"] = userId
        // Maps the source type to the server's showType: 0 becomes 1, and 1 or any other value
        // becomes 2, the same values MessageSubDocumentsActivity sends.
        map["showType"] = if(mSourceType==0) 1 else 2
        ApiWrapper.contentsFileListDetail(this, map).subscribe (object: BaseSubscriber<DocumentsListBean?>() {
            override fun onSuccess(documentsListBeanBaseModel: BaseModel<DocumentsListBean?>?) {
                _uiObject.dismissLoading()
                // A null body, null data, null list or empty list all show the empty view. Rows
                // already shown are cleared first.
                if(documentsListBeanBaseModel!=null&&documentsListBeanBaseModel.data!=null&&documentsListBeanBaseModel.data!!.contentsFileDto!=null&&documentsListBeanBaseModel.data!!.contentsFileDto.size>0){
                    adapter!!.setNewData(documentsListBeanBaseModel.data!!.contentsFileDto)
                }else{
                    // Empties the adapter's backing list in place instead of passing null, and the
                    // notify call below redraws the list as empty.
                    adapter!!.data.clear()
                    var emptyView = LayoutInflater.from(this@SubDocumentsActivity).inflate(R.layout.view_document_nodata,null) //获得view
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
                // On failure, earlier rows stay in the adapter, and only the empty view is
                // replaced.
                if(adapter!=null){
                    var emptyView = LayoutInflater.from(this@SubDocumentsActivity).inflate(R.layout.view_document_nodata,null) //获得view
                    adapter!!.setEmptyView(emptyView)
                    adapter!!.notifyDataSetChanged()
                }

            }

        })

    }

}
