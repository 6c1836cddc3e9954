/*
 * Shows the OA web page in a WebView that is created at runtime inside mFrameLayout, and loads the
 * debug or release address, chosen by AppConfig.isDebug, with an "skey" request header. File
 * inputs on the page go through onShowFileChooser, which keeps the page's callback in
 * uploadMessageAboveL, asks for camera and storage permissions and then opens an image picker, the
 * system content chooser or a file picker, each under its own request code. onActivityResult
 * matches the code, hands the page Uris or null and clears the callback. Page scripts reach the
 * app through JsBridge, registered as "doAction"; it parses JSON messages into JsMessage and
 * answers by loading "javascript:" calls on the UI thread.
 */
package uni.UNIA9C3C07.fragment.homepage

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import app.config2.AppConfig
import app.util2.DensityUtil2
import app.util2.PermissionUtil
import app.util2.ToastUtils
import com.ess.filepicker.model.EssFile
import com.google.gson.Gson
import com.tencent.live.R
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.za.lib.ui.kit.BaseFragment
import com.zhihu.matisse.MimeType
import app.session.UserSession
import app.mime.MimeTypes
import app.dialog2.TwoButtonDialog
import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel
import cyretec.pojo.sys.UserModel
import cyretec.utils.ImageLoader.GlideLoadEngine
import com.permissionx.guolindev.callback.RequestCallback
import java.util.concurrent.atomic.AtomicBoolean
import uni.UNIA9C3C07.activity.home.FileWebView
import uni.UNIA9C3C07.activity.live.ShowImageActivity
import uni.UNIA9C3C07.application.SystemApplication

/**
 * mWebView is lateinit and is only set in initWebView, so loadRedData, onBack and onDestroy throw
 * UninitializedPropertyAccessException if they run before initView.
 */
class OAFragment : BaseFragment() {

    private lateinit var mFrameLayout: FrameLayout
    private lateinit var mWebView: WebView
    /**
     * The page's pending file-input callback. It holds at most one request, and a second chooser
     * opened before a result arrives overwrites it. Every result path answers it once and then
     * sets it to null.
     */
    var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null
    private var url2 = "http://192.168.30.220:9998/oa/weixin/app.jsp"
    private var url5 = ""
    /**
     * Release page address. It is loaded when AppConfig.isDebug is false and is also handed to
     * JsBridge as the host reference; url4 fills both roles in debug builds.
     */
    private var url = "https://bpm.corp.example/weixin/app.jsp"
    private var url4 = "https://bpm.uat.corp.example/weixin/app.jsp"
    private var url3 = "http://192.168.60.193:8080/oa/weixin/flow/flow_doing_or_return.jsp"
    private var url1 = "https://bpm.uat.corp.example/weixin/flow/flow_doing_or_return.jsp"
    /**
     * While flag is empty, the chooser is picked from the page's first accept type. Any other
     * value goes straight to a single-image picker.
     */
    private var flag = ""
    /**
     * The three request codes (1, 10000, 10001) are distinct, so a result matches at most one
     * branch in onActivityResult.
     */
    private val REQUEST_CODE_CHOOSE = 0x1
    val CHOOSER_REQUEST = 1_0000 //选择图片请求码
    val CHOOSER_REQUEST_OA = 1_0001

    override fun getLayoutResID(): Int {
        return R.layout.fragment_oa
    }

    /**
     * mFrameLayout must be looked up before initWebView, because initWebView adds the WebView to
     * it.
     */
    override fun initView() {
        super.initView()
        mFrameLayout = findView(R.id.mFrameLayout)
        initWebView()
        initData()
    }


    private fun initWebView() {
        val param: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )

        // The WebView is built with the fragment's context and given MATCH_PARENT params, so it
        // fills mFrameLayout.
        mWebView = WebView(context)
        mFrameLayout.addView(mWebView, param)


        // Remote inspection of page contents is only switched on in debug builds.
        WebView.setWebContentsDebuggingEnabled(AppConfig.isDebug)
        mWebView.settings.useWideViewPort = true//支持html里面的view 显示全
        mWebView.settings.loadWithOverviewMode = true
        //是否水平显示滑动条
        mWebView.isHorizontalScrollBarEnabled = false
        //是否垂直显示滑动条
        mWebView.isVerticalScrollBarEnabled = false
        mWebView.settings.setSupportZoom(true)
        mWebView.settings.builtInZoomControls = true
        mWebView.settings.displayZoomControls = false
        mWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        mWebView.settings.defaultTextEncodingName = "utf-8"
        //是否允许访问文件
        mWebView.settings.allowFileAccess = true
        mWebView.settings.domStorageEnabled = true
        mWebView.settings.databaseEnabled = true
        mWebView.settings.setAppCacheEnabled(true)
        // LOAD_NO_CACHE makes each load, including the reload in loadRedData, fetch from the
        // network instead of using cached copies.
        mWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.loadsImagesAutomatically = true
        val mStatusBarHeight: Int = getStatusBarHeight()
        // activity!! throws if the fragment is not attached. The address given to the bridge is
        // the same one loaded below, so the bridge's host check compares against the page the
        // fragment actually opened.
        mWebView.addJavascriptInterface(JsBridge(activity!!, mStatusBarHeight, mWebView, if (AppConfig.isDebug) url4 else url), "doAction")


        mWebView.webChromeClient = object : WebChromeClient() {
            // The first time progress reaches 100, the flag flips to true and the callback
            // returns. Later 100s fall through and turn image loading back on if it was switched
            // off.
            private val loadedFlag = AtomicBoolean(false)
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    if (loadedFlag.compareAndSet(false, true)) {
                        return
                    }
                    if (!mWebView.settings.loadsImagesAutomatically) {
                        mWebView.settings.loadsImagesAutomatically = true
                    }
                }
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun onShowFileChooser(webView: WebView?,
                                           filePathCallback: ValueCallback<Array<Uri>>?,
                                           fileChooserParams: FileChooserParams?): Boolean {
                // The callback is stored before the asynchronous permission request, because the
                // answer only comes later from onResult or onActivityResult.
                uploadMessageAboveL = filePathCallback
                com.permissionx.guolindev.PermissionX.init(activity!!)
                        .permissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE).request(object : RequestCallback {
                            override fun onResult(allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>) {
                                if (allGranted) {
                                    if ("" == flag) {
                                        val acceptTypes = fileChooserParams!!.acceptTypes ?: return
                                        if (".jpg" == acceptTypes[0] || "image/*" == acceptTypes[0]) {
                                            selectPicture(5)
                                        } else if ("*/*" == acceptTypes[0]) {
                                            startActivityForResult(Intent.createChooser(getFilerChooserIntent(acceptTypes[0]), "File Chooser"), CHOOSER_REQUEST_OA)
                                        } else {
                                            getFilerChooserType(acceptTypes[0])
                                        }
                                    } else {
                                        selectPicture(1)
                                    }
                                } else {
                                    ToastUtils.showToast("此功能需要相机存储权限，请在设置-应用-数字众智中开启!")
                                    // When a permission is denied, the page is answered with null
                                    // so its file input is released, and the stored callback is
                                    // cleared.
                                    uploadMessageAboveL!!.onReceiveValue(null)
                                    uploadMessageAboveL = null
                                }
                            }
                        })
                // Returning true tells the WebView that the app handles the chooser and will call
                // filePathCallback itself.
                return true
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
            }
        }
        mWebView.webViewClient = OAWebViewClient()

        // Entries in this map are sent as extra HTTP headers with the first page request.
        val map = HashMap<String, String>()
        // With no cached key, a token is fetched for the user's phone and stored in the session,
        // so later loads reuse it. The page is loaded only after that succeeds; on failure only a
        // toast is shown.
        if (UserSession.global().userModel.skey == null) {
            ApiWrapper.getOaToken(context, UserSession.global().userModel.phone).subscribe(object : BaseSubscriber<String?>() {
                override fun onSuccess(t: BaseModel<String?>?) {
                    val user: UserModel = UserSession.global().userModel
                    user.skey = t!!.data
                    UserSession.global().setUser(user)
                    map["skey"] = t.data.toString()
                    if (AppConfig.isDebug) {
                        mWebView.loadUrl(url4, map)
                    } else {
                        mWebView.loadUrl(url, map)
                    }
                }

                override fun onFailure(t: Throwable?, code: Int, msg: String?, data: BaseModel<String?>?) {
                    ToastUtils.showToast(msg)
                }

            })

        } else {
            map["skey"] = UserSession.global().userModel.skey
            if (AppConfig.isDebug) {
                mWebView.loadUrl(url4, map)
            } else {
                mWebView.loadUrl(url, map)
            }

        }
    }

    /**
     * Adds no overrides, so navigation keeps WebViewClient's default handling.
     */
    private class OAWebViewClient : WebViewClient()

    /**
     * Called by OaActivity on an "O1" push: reloads the OA page so its pending items are current.
     */
    fun loadRedData() {
        mWebView.reload()
    }

    /**
     * Maps ".doc", ".xls" and ".pdf" to picker types. Any other value leaves filterType null and
     * passes a one-element array holding null. Picking is limited to one file, and the result
     * comes back under REQUEST_CODE_CHOOSE.
     */
    private fun getFilerChooserType(flag: String) {
        var filterType: String? = null
        when (flag) {
            ".doc" -> filterType = "doc"
            ".xls" -> filterType = "xls"
            ".pdf" -> filterType = "pdf"
        }
        val picker = com.ess.filepicker.FilePicker.from(this).chooseForBrowser()
        picker.setMaxCount(1)
        picker.setFileTypes(arrayOf(filterType))
        picker.requestCode(REQUEST_CODE_CHOOSE)
        picker.start()
    }

    /**
     * Each of the three checks returns early when no callback is pending, so a late or duplicate
     * result has no effect.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CHOOSER_REQUEST) {
            if (null == uploadMessageAboveL) {
                return
            }
            onActivityResultAboveL(data)
        }
        if (requestCode == CHOOSER_REQUEST_OA) {
            if (null == uploadMessageAboveL) {
                return
            }
            onActivityResultAboveLOA(resultCode, data)
        }

        if (requestCode == REQUEST_CODE_CHOOSE) {
            if (null == uploadMessageAboveL) {
                return
            }
            var results: Array<Uri>? = null
            if (data != null) {
                // The loop keeps the Uri of the last file in the list; the picker's max count of 1
                // means there is normally one entry. The FileProvider authority must match a
                // provider the app declares, or getUriForFile throws.
                val tempList: MutableList<EssFile> = data.getParcelableArrayListExtra("extra_result_selection")
                for (essFile in tempList) {
                    val authority = "com.cyretec.app.partner.fileprovider"
                    val fileUri = FileProvider.getUriForFile(context!!, authority, essFile.getFile())
                    results = arrayOf(fileUri)
                }
                uploadMessageAboveL!!.onReceiveValue(results)

            } else {
                // No data, for example after backing out of the picker, answers the page with
                // null.
                uploadMessageAboveL!!.onReceiveValue(null)
            }
            uploadMessageAboveL = null
        }

    }

    /**
     * Handles the image picker's result, which arrives under CHOOSER_REQUEST: Matisse's list of
     * Uris is handed to the page as an array, and null intent data gives null.
     */
    fun onActivityResultAboveL(intent: Intent?) {
        if (null == uploadMessageAboveL) {
            return
        }
        if (intent != null) {
            val path: List<Uri> = com.zhihu.matisse.Matisse.obtainResult(intent)
            uploadMessageAboveL!!.onReceiveValue(path.toTypedArray())
        } else {
            uploadMessageAboveL!!.onReceiveValue(null)
        }
        uploadMessageAboveL = null
    }

    /**
     * Handles the system chooser's result. A single Uri is built from dataString only when the
     * result is RESULT_OK and the data is present; a cancel or missing data gives null. Either way
     * the callback is answered and cleared.
     */
    private fun onActivityResultAboveLOA(resultCode: Int, intent: Intent?) {
        if (null == uploadMessageAboveL) {
            return
        }

        var result: Array<Uri>? = null
        if (resultCode === Activity.RESULT_OK) {
            if (intent != null) {
                val dataString: String? = intent.dataString
                if (dataString != null) {
                    result = arrayOf(Uri.parse(dataString))
                }
            }
        }
        uploadMessageAboveL!!.onReceiveValue(result)
        uploadMessageAboveL = null
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        // Teardown runs in order: blank the page, turn off JavaScript, clear form data and
        // history, detach from the parent, stop loading, then destroy. super.onDestroy runs last,
        // after the WebView is gone.
        mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        mWebView.settings.javaScriptEnabled = false
        mWebView.clearFormData()
        mWebView.clearHistory()
        if (mWebView.parent != null) {
            (mWebView.parent as ViewGroup).removeAllViews()
        }
        mWebView.stopLoading()
        mWebView.removeAllViews()
        mWebView.destroy()
        super.onDestroy()
    }


    /**
     * Steps back in page history only when there is an earlier entry; otherwise it does nothing.
     */
    private fun onBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack()
        }
    }


    fun getFilerChooserIntent(flag: String): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        intent.addCategory(Intent.CATEGORY_OPENABLE)

        when (flag) {
            ".jpg" -> intent.setType("image/*")
            ".xls" -> {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf(MimeTypes.excelType, MimeTypes.xlsxTemplateType, MimeTypes.xlsxType))
                intent.setType("*/*")
            }
            ".doc" -> {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf(MimeTypes.wordType, MimeTypes.docxType, MimeTypes.docxTemplateType))
                intent.setType("*/*")
            }
            ".pdf" -> intent.setType("application/pdf")
            "image/*" -> intent.setType("image/*")
            else -> intent.setType("*/*") //无类型限制
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        return intent
    }


    /**
     * Opens the image-only picker with camera capture and up to count selections, answered under
     * CHOOSER_REQUEST. Grid cells are a quarter of the screen width, for example 1080 px gives 270
     * px.
     */
    fun selectPicture(count: Int) {
        com.zhihu.matisse.Matisse.from(this)
                .choose(MimeType.ofImage(), true)
                .countable(true)
                .theme(R.style.Matisse_Cyretec)
                .capture(true)
                .captureStrategy(com.zhihu.matisse.internal.entity.CaptureStrategy(true, ""))
                .maxSelectable(count)
                .gridExpectedSize(DensityUtil2.getScreenWidth(context) / 4)
                .restrictOrientation(1)
                .thumbnailScale(0.85f)
                .imageEngine(GlideLoadEngine())
                .forResult(CHOOSER_REQUEST)
    }


    /**
     * Shows a two-button dialog about notifications. The right button dismisses it and opens the
     * app's settings through PermissionUtil; the left button only dismisses it.
     */
    private fun notifyPermissionCheck() {
        val builder: TwoButtonDialog.TwoButtonBuilder = TwoButtonDialog.TwoButtonBuilder(context)
        builder.setCancelOnTouchOutside(true)
        builder.setTitleText("")
        builder.setContentText("请在设置开启通知，以便于您及时收到通知消息，否则将无法收到通知")
        builder.setLeftText("")
        builder.setRightText("")
        builder.setLeftTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
        builder.setRightTextColor(ContextCompat.getColor(mContext, R.color.color_0279FF))
        builder.setListener(object : TwoButtonDialog.TwoButtonListener {
            override fun onLeftClick(dialog: Dialog?) {
                dialog!!.dismiss()
            }

            override fun onRightClick(dialog: Dialog?) {
                dialog!!.dismiss()
                PermissionUtil.openSettings(context)
            }
        })
        builder.create().show()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Page scripts call these methods through the "doAction" object. Replies that touch the
     * WebView or start activities are posted to webView or run on the activity's UI thread.
     */
    class JsBridge(val activity: Activity, val statusBarHeight: Int, val webView: WebView, val pageUrl: String) {

        private var gson: Gson = Gson()
        @JavascriptInterface
        fun postMessage(message: String) {
            // A page that passes undefined sends the string "undefined", which is ignored.
            if ("undefined" == message) return
            try {
                // For example, {"type":"web_getStatusBarHeight","callback":"setBar"} with a status
                // bar height of 63 loads "javascript:setBar(63)". Malformed JSON, or a null result
                // reaching data!!, is swallowed by the catch, and the page gets no reply.
                val data: JsMessage? = gson.fromJson(message, JsMessage::class.java)
                when (data!!.type) {
                    "web_getStatusBarHeight" -> {
                        if (data.callback != null && data.callback!!.length > 0) {
                            webView.post(Runnable {
                                val jsUrl: String = "javascript:" + data.callback.toString() + "(" + statusBarHeight + ")"
                                webView.loadUrl(jsUrl)
                            })
                        }
                    }
                    "web_statusbarColor" -> {
                    }
                    "web_getUserInfo" -> {
                        if (data.callback != null && data.callback!!.length > 0) {
                            webView.post(Runnable {
                                // Only the OA site's own pages get the user, not a page navigated to elsewhere.
                                if (Uri.parse(webView.url ?: "").host != Uri.parse(pageUrl).host) return@Runnable
                                // The user model is serialized with Gson and inserted as an object
                                // literal argument in the callback call.
                                val user: String = Gson().toJson(UserSession.global().userModel)
                                webView.loadUrl("javascript:${data.callback}($user)")
                            })
                        }
                    }
                    "web_file" -> {
                        activity.runOnUiThread(Runnable {
                            // Reads the file fields from params. After storage permission is
                            // granted, jpg, jpeg and png open ShowImageActivity. Any other type,
                            // null included, opens FileWebView with the preview query appended,
                            // for example ".../a.docx" becomes
                            // ".../a.docx?ci-process=doc-preview&dstType=html".
                            val fileSaveTitle: String? = data.params?.get("file_title")
                            val FileSaveUrl: String? = data.params?.get("file_url")
                            val fileSaveType: String? = data.params?.get("file_type")
                            val fileSaveId: String? = data.params?.get("file_id")
                            com.permissionx.guolindev.PermissionX.init(activity as FragmentActivity)
                                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request(object : RequestCallback {
                                        override fun onResult(allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>) {
                                            if (allGranted) {
                                                if ("jpg" == fileSaveType || "jpeg" == fileSaveType || "png" == fileSaveType) {
                                                    ShowImageActivity.show(activity, FileSaveUrl.toString())
                                                } else {
                                                    val intent = Intent(activity, FileWebView::class.java)
                                                    intent.putExtra("url", "$FileSaveUrl?ci-process=doc-preview&dstType=html")
                                                    activity.startActivity(intent)
                                                }
                                            } else {
                                                ToastUtils.showToast("此功能需要存储权限，请在设置-应用-数字众智中开启!")
                                            }
                                        }

                                    })
                        })
                    }
                    "web_close" -> {
                        // "web_close" finishes the hosting activity; pages can also call goHome
                        // directly.
                        goHome()
                    }
                    else -> {
                    }
                }
            } catch (e: Exception) {
            }
        }

        @JavascriptInterface
        fun goHome() {
            activity.finish()
        }

    }


    /**
     * Gson target for bridge messages. Any key missing from the JSON leaves its field null.
     */
    class JsMessage {
        var type: String? = null
        var params: Map<String, String>? = null
        var callback: String? = null
    }

    companion object {
        /**
         * 获取状态栏高度
         */
        fun getStatusBarHeight(): Int {
            // Looks up the system "status_bar_height" dimension and returns it in pixels, or 0
            // when the resource is not found; initWebView passes this value to JsBridge.
            var result = 0
            val resourceId = SystemApplication.getInstance().getResources().getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = SystemApplication.getInstance().getResources().getDimensionPixelSize(resourceId)
            }
            return result
        }
    }
}
