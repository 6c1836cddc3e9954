/*
 * Shows the detail of one document: its title, time and author, its rich-text body in a header
 * WebView, and a list of attached files below it. onCreate reads the document id and source type,
 * builds the views and header, then fires two independent requests, one for the staff member's
 * company name and one for the document detail. Tapping an attachment copies that attachment's
 * fields into the activity's shared fields. It then opens DocumentsFileDisplayActivity with them,
 * first fetching a fresh file URL if the attachment was already downloaded. Opening the file
 * always goes through a storage permission request.
 */
package uni.UNIA9C3C07.activity.documents

import android.Manifest
import android.content.Intent
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pojo.attendanc.AllCompanyByStaffBean
import com.pojo.documents.FileDetailBean
import com.pojo.documents.FileDownloadBean
import com.view.MediumBoldTextView
import com.za.lib.ui.kit.BaseActivity

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel

import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback

import app.util2.AssetUtils
import app.util2.ClickThrottle
import app.util2.StringUtils
import app.util2.ToastUtils

import java.util.HashMap

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.HomeActivity
import uni.UNIA9C3C07.adapter.documents.DocumentsDetailAdapter

import app.session.UserSession
import app.dialog2.SkipDialog

class DocumentsDetailActivity : BaseActivity(), View.OnClickListener {
    private lateinit var mWebView: WebView
    private lateinit var settings: WebSettings
    /**
     * Starts as the document id from the intent, but an attachment tap overwrites it with the
     * attachment's id, which is what later download requests and the display screen receive.
     */
    var mId = ""
    var companyName = ""
    private var adapter: DocumentsDetailAdapter? = null
    private lateinit var mRecyclerView: RecyclerView
    /**
     * file_url, file_type and file_name describe the attachment last tapped; they are only
     * meaningful after an item click has filled them in.
     */
    var file_url = ""
    var file_type = "PDF"
    var file_name = ""
    private lateinit var tvContentTitle: MediumBoldTextView
    private lateinit var tvTime: TextView
    private lateinit var tvClass: TextView
    private lateinit var rlApplets: RelativeLayout
    /**
     * Read from the "sourcetype" extra, default 0; it decides whether rlApplets is shown and which
     * SkipDialog data the more button uses.
     */
    var mSourceType = 0
    var previewStatus = false
    var downloadEnableStatus = false
    var downloadStatus = false
    /**
     * The intent extras are read before initView because initView uses mSourceType to set
     * rlApplets' visibility. initAdapter must also run before requestData, since the header getter
     * is what assigns mWebView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_documents_detail)
        if (intent != null) {
            mId = intent.getStringExtra("id")
            mSourceType = intent.getIntExtra("sourcetype", 0)
        }
        initView()
        initListener()
        initAdapter()
        allCompanyByStaff()
        requestData()
    }

    /**
     * Builds the header-plus-list adapter and handles taps on an item's cslay view.
     */
    private fun initAdapter() {
        adapter = DocumentsDetailAdapter(R.layout.item_file, 0)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        adapter!!.addHeaderView(headerView)
        mRecyclerView.adapter = adapter
        adapter!!.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>?, view: View, position: Int ->
            when (view.id) {
                R.id.cslay -> {
                    // The item's previewStatus and downloadEnableStatus are copied so they can be
                    // forwarded to the display screen along with the file fields.
                    val bean = adapter!!.getItem(position) as FileDetailBean.FileBranchDtoListBean?
                    mId = StringUtils.nullToEmpty(bean!!.id)
                    file_url = StringUtils.nullToEmpty(bean.annexUrl)
                    file_type = StringUtils.nullToEmpty(bean.fileType)
                    file_name = StringUtils.nullToEmpty(bean.annexName)
                    previewStatus = bean.previewStatus
                    downloadEnableStatus = bean.downloadEnableStatus
                    //是否下载过
                    if (bean.downloadStatus) {
                        requestMoreData()
                    } else {
                        jumpFileDisplay()
                    }
                }
            }
        }
    }

    /**
     * Requests both storage permissions, then starts the display activity with the current shared
     * fields. companyName stays empty if the company request has not answered yet.
     */
    fun jumpFileDisplay() {
        PermissionX.init(this)
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .request(object : RequestCallback {
                override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
                    // All permissions must be granted. If any is denied, only a toast is shown and
                    // the file is not opened.
                    if (allGranted) {
                        val intent = Intent(mContext, DocumentsFileDisplayActivity::class.java)
                        intent.putExtra("file_id", mId)
                        intent.putExtra("file_url", file_url)
                        intent.putExtra("file_name", file_name)
                        intent.putExtra("file_type", file_type)
                        intent.putExtra("companyName", companyName)
                        intent.putExtra("sourcetype", mSourceType)
                        intent.putExtra("previewStatus", previewStatus)
                        intent.putExtra("downloadEnableStatus", downloadEnableStatus)
                        mContext.startActivity(intent)
                    } else {
                        ToastUtils.show("此功能需要存储权限，请在设置-应用-示例应用中开启!")
                    }
                }
            })


    }

    /**
     * Each read inflates a new header and reassigns mWebView, so it is read only once, in
     * initAdapter, to keep mWebView pointing at the header that is actually attached.
     */
    private val headerView: View
        private get() {
            val view = LayoutInflater.from(this).inflate(R.layout.layout_file_head, null, false)
            //富文本
            mWebView = view.findViewById(R.id.mWebView)
            initWebView()
            return view
        }

    private fun initListener() {
        findViewById<ImageView>(R.id.ivMore).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivFinish).setOnClickListener(this)
    }

    private fun initView() {
        mRecyclerView = findViewById(R.id.mRecyclerView)
        tvContentTitle = findViewById(R.id.tvContentTitle)
        rlApplets = findViewById(R.id.rlApplets)
        tvTime = findViewById(R.id.tvTime)
        tvClass = findViewById(R.id.tvClass)
        // mSourceType 3 hides rlApplets; every other value shows it.
        if (mSourceType == 3) {
            rlApplets!!.visibility = View.GONE
        } else {
            rlApplets!!.visibility = View.VISIBLE
        }
    }

    /**
     * ivMore ignores rapid repeat taps through ClickThrottle before opening the dialog.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivFinish -> finish()
            R.id.ivClose -> HomeActivity.start(this)
            R.id.ivMore -> if (!ClickThrottle.isFastClick()) {
                reload()
            }
        }
    }

    /**
     * Only source type 0 gets the first title, icon and number; any other type, including 3, gets
     * the second set.
     */
    private fun reload() {
        val dialog = SkipDialog(mContext, R.style.Transparent)
        if (mSourceType == 0) {
            dialog.setDialogData("总部文件", R.drawable.icon_dialog_file, 21)
            dialog.show()
        } else {
            dialog.setDialogData("培训", R.drawable.icon_dialog_train, 12)
            dialog.show()
        }
    }


    /**
     * Loads the document detail for mId and the logged-in user's pid. The response fills the text
     * views, the WebView body and the attachment list in one pass.
     */
    private fun requestData() {
        _uiObject.showLoading()
        val params: MutableMap<String, Any?> = HashMap()
        val session = UserSession.global()
        val model = session.userModel
        val pid = model.pid
        params["id"] = mId
        params["pid"] = pid
        params["readType"] = 0
        ApiWrapper.FileDetail(this, params).subscribe(object : BaseSubscriber<FileDetailBean?>() {
            override fun onSuccess(baseModel: BaseModel<FileDetailBean?>?) {
                _uiObject.hideLoading()
                // A null model or null data leaves the screen unchanged apart from hiding the
                // loading indicator.
                if (baseModel != null && baseModel.data != null) {
                    val data = baseModel.data
                    tvContentTitle!!.text = StringUtils.nullToEmpty(data!!.bigFileTitle)
                    tvTime!!.text = StringUtils.nullToEmpty(data.createTime)
                    tvClass!!.text = StringUtils.nullToEmpty(data.updatePerson)

                    // The body is wrapped between the htmlhead.txt asset and AssetUtils.htmlTail,
                    // so a null body still yields a page made only of head and tail.
                    val assets = AssetUtils.readAsset("htmlhead.txt", this@DocumentsDetailActivity)
                    val webData = assets + StringUtils.nullToEmpty(data.bigFileSubstance) + AssetUtils.htmlTail
                    // An empty base URL and null history URL are passed, so the page has no real
                    // origin of its own.
                    mWebView!!.loadDataWithBaseURL("", webData, "text/html", "UTF-8", null)
                    // setNewData replaces any previous list with the branch list from this
                    // response.
                    adapter?.setNewData(data.fileBranchDtoList)
                }
            }

            override fun onFailure(e: Throwable?, code: Int, msg: String?, cache: BaseModel<FileDetailBean?>?) {
                _uiObject.hideLoading()
                ToastUtils.show(msg)
            }
        })
    }

    /**
     * Configures the header WebView for scripted rich content: JavaScript, DOM storage, databases,
     * zoom and wide viewport are on, and mixed content is allowed from Lollipop upward.
     */
    private fun initWebView() {
        mWebView!!.isHorizontalScrollBarEnabled = false
        mWebView!!.isVerticalScrollBarEnabled = false
        mWebView!!.setBackgroundColor(0)
        settings = mWebView!!.settings
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.pluginState = WebSettings.PluginState.ON
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.allowFileAccess = true
        settings.setSupportZoom(true)
        settings.setGeolocationEnabled(true)
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.databaseEnabled = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        mWebView!!.webViewClient = object : WebViewClient() {
            // Returning true consumes every navigation the page tries to start, so tapped links
            // neither load in the WebView nor open anywhere else.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return true
            }

            // The progress value is read and discarded; this callback changes nothing beyond the
            // default behaviour.
            override fun onPageFinished(webView: WebView, s: String) {
                super.onPageFinished(webView, s)
                //获取网页加载进度
                mWebView!!.progress
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
            }

            // Cancelling the handler means any resource with a certificate error is not loaded.
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                //处理https请求
                handler.cancel()
            }
        }
    }

    /**
     * Used only for attachments already marked as downloaded. It sends the attachment id with
     * downloadStatus true and takes annexUrl from the reply.
     */
    private fun requestMoreData() {
        _uiObject.showLoading()
        val params: MutableMap<String, Any?> = HashMap()
        params["id"] = mId
        params["downloadStatus"] = true
        ApiWrapper.FileDownload(this, params).subscribe(object : BaseSubscriber<FileDownloadBean?>() {
            override fun onSuccess(baseModel: BaseModel<FileDownloadBean?>?) {
                _uiObject.hideLoading()
                if (baseModel != null && baseModel.data != null) {
                    val data = baseModel.data
                    // Only the URL is replaced; the name, type and status flags from the tapped
                    // item are kept.
                    file_url=data!!.annexUrl
                    //根据文件类型打开
                    jumpFileDisplay()
                }
            }

            override fun onFailure(
                e: Throwable?,
                code: Int,
                msg: String?,
                cache: BaseModel<FileDownloadBean?>?
            ) {
                _uiObject.hideLoading()
                ToastUtils.show(msg)
            }
        })
    }

    //查询公司信息
    fun allCompanyByStaff() {
        // Shares the loading indicator with requestData, and each response hides it independently
        // of the other request.
        _uiObject.showLoading()
        val params: MutableMap<String, Any> = HashMap()
        val session = UserSession.global()
        val model = session.userModel
        val pid = model.pid
        params["pid"] = pid.toString()
        ApiWrapper.getCompanyByStaff(this, params).subscribe(object : BaseSubscriber<AllCompanyByStaffBean?>() {
            override fun onSuccess(baseModel: BaseModel<AllCompanyByStaffBean?>?) {
                _uiObject.hideLoading()
                val data = baseModel?.data
                // Only the first company entry is used. An empty or null list leaves companyName
                // as it was.
                if (baseModel != null && data != null && !data.companyDtoList.isNullOrEmpty()) {
                    val company = data.companyDtoList[0].companyName
                    val department = data.companyDtoList[0].departmentName
                    // For example, company "A" and department "B" give "A-B". An invalid company
                    // name gives just the department name.
                    if (StringUtils.isValid(company)) {
                        companyName = "$company-$department"
                    } else {
                        companyName = department
                    }
                }
            }

            override fun onFailure(
                e: Throwable?,
                code: Int,
                msg: String?,
                cache: BaseModel<AllCompanyByStaffBean?>?
            ) {
                _uiObject.hideLoading()
            }
        })
    }
}
