/*
 * Hosts a web page in a WebView and lets that page drive native features through a JSON message
 * bridge. onCreate reads the "url" and "flag" extras, and initWebView then configures the WebView.
 * It also inserts an inflated video panel into rootView and registers JsBridge under the name
 * "doAction". It installs a chrome client that handles file inputs and full-screen custom views.
 * Each bridge event runs a native action and answers by loading "javascript:fn(...)" URLs back
 * into the page. A file-input callback waits in uploadMessageAboveL until onActivityResult answers
 * and clears it. Watch time builds up in timeStamp and lookTime, and saveVideo reports it to the
 * page.
 */
package uni.UNIA9C3C07.activity.serviceprovider

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity

import com.ess.filepicker.model.EssFile
import com.google.gson.Gson
import com.permissionx.guolindev.PermissionX
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.za.lib.ui.kit.BaseActivity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import cyretec.utils.ImageLoader.GlideLoadEngine

import app.util2.DensityUtil2
import app.util2.LocationHelper
import app.util2.NetworkUtil
import app.util2.PermissionUtil
import app.util2.PrefsUtils
import app.util2.ResumableDownloader
import app.util2.ToastUtils

import app.config2.AppConfig
import app.session.UserSession
import app.mime.MimeTypes
import app.dialog2.TwoButtonDialog

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.documents.DocumentsFileDisplayActivity
import uni.UNIA9C3C07.activity.home.FileWebView
import uni.UNIA9C3C07.activity.live.ShowImageActivity
import uni.UNIA9C3C07.application.SystemApplication
import uni.UNIA9C3C07.ui.view.MyVideoPlayer

/**
 * State is shared between the activity and its JsBridge: the bridge reads and writes timeStamp,
 * lookTime and the video fields directly through serviceActivity.
 */
class ServiceProviderWebActivity() : BaseActivity() {
    /**
     * Replaced by the "url" extra when one is present. JsBridge also compares its host against the
     * WebView's current URL before handing out the user object.
     */
    private var url: String = "http://dev.service.example"
    /**
     * An empty value, when the extra is present, shows mView and asks about notifications. It also
     * lets the page's accept types pick the file picker, while any non-empty value always opens a
     * single-image selection.
     */
    private var flag: String = ""

    /**
     * Root of the inflated video panel; assigned in initWebView before any other use. setVideoVis
     * toggles its visibility, and the two orientation methods replace its layout params.
     */
    private lateinit var inflate: View
    /**
     * Non-null only while a page-requested full-screen view is attached; showCustomView and
     * hideCustomView both branch on it.
     */
    private var customView: View? = null
    private var fullscreenContainer: FrameLayout? = null
    private var customViewCallback: IX5WebChromeClient.CustomViewCallback? = null

    /**
     * Request code for the third-party file picker started by getFilerChooserType. Its result
     * lands in the last branch of onActivityResult.
     */
    private val REQUEST_CODE_CHOOSE = 1
    /**
     * Matches the local value used by web_file_preview, so the document viewer's reply reaches the
     * readTime branch of onActivityResult.
     */
    val REQUEST_CODE_FILE = 2
    val RESULT_CODE_FILE = 1

    private lateinit var beginTime: String
    /**
     * Milliseconds watched. Closing the player or pressing the full-screen button adds to it, and
     * saveVideo resets it after reporting it in seconds.
     */
    private var lookTime: Int = 0
    /**
     * Every assignment in this class sets -1, and onPrepared tests it against 0.
     */
    private var flagLastLearn: Int = -1
    private var courseId: String = ""
    /**
     * Last id received from a play message; tapping the resume prompt sends it back to the page's
     * requestVideoInfo.
     */
    private var unPlayvideoId: String = ""
    private var suggestTime: String = ""
    private var learnTime: String = ""
    private var currentplay: Int = 0
    /**
     * Toggled by the full-screen button and set by the orientation methods. onBack and
     * onAutoComplete use it to decide whether to return to portrait first.
     */
    var isLandscape: Boolean = false
    var screenWidth: Int = 0
    /**
     * Computed once at construction and again in initWebView before being handed to the bridge.
     * The portrait layout uses it for the panel's top margin.
     */
    var mStatusBarHeight = getStatusBarHeight()
    private lateinit var tv_next: TextView
    private lateinit var ll_next: LinearLayout
    private lateinit var tv_seekTo: TextView
    /**
     * Holds fl_next. Because it shares its name with Activity.findViewById, a bare
     * findViewById.visibility reaches this FrameLayout, while findViewById<T>(id) still calls the
     * method.
     */
    lateinit var findViewById: FrameLayout

    companion object {
        //获取当前手机的状态栏高度
        fun getStatusBarHeight(): Int {
            // Looks up the platform dimension named status_bar_height through the application
            // resources. It returns its pixel size, or 0 when the identifier is not found (id 0).
            var result = 0
            val resourceId: Int =
                SystemApplication.getInstance().getResources()
                    .getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = SystemApplication.getInstance().getResources()
                    .getDimensionPixelSize(resourceId)
            }
            return result
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        // With no "url" extra, the default field value stays in place.
        if (intent != null && intent.hasExtra("url")) {
            url = intent.getStringExtra("url")
        }
        // mView visibility changes only when the extra exists; without a "flag" extra the layout's
        // own visibility is left as is.
        if (getIntent() != null && getIntent().hasExtra("flag")) {
            flag = getIntent().getStringExtra("flag")
            if (flag == "") {
                // The dialog is offered only when notifications are off, and only for the
                // empty-flag case.
                if (!PermissionUtil.isNotificationEnabled(this@ServiceProviderWebActivity)) {
                    notifyPermissionCheck()
                }
                findViewById<View>(R.id.mView).visibility=View.VISIBLE
            } else {
                findViewById<View>(R.id.mView).visibility=View.GONE
            }
        }

        // An empty URL closes the screen.
        if (url.length == 0) {
            finish()
        }
        initWebView()

    }

    override fun onDestroy() {
        // Held here: once removed from its parent below, findViewById no longer finds it.
        val mWebView = findViewById<WebView>(R.id.mWebView)
        // Blanks the page and turns script off before detaching, so the teardown below runs on an
        // idle view.
        findViewById<WebView>(R.id.mWebView)
            .loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        findViewById<WebView>(R.id.mWebView).settings.javaScriptEnabled = false
        findViewById<WebView>(R.id.mWebView).clearFormData()
        findViewById<WebView>(R.id.mWebView).clearHistory()
        // removeAllViews on the parent detaches every child of that parent, including the inserted
        // video panel, not just the WebView.
        if (findViewById<WebView>(R.id.mWebView).parent != null) {
            (findViewById<WebView>(R.id.mWebView).parent as ViewGroup).removeAllViews()
        }
        // Uses the reference captured above, since after detaching, the id lookup on the activity
        // no longer reaches the WebView.
        mWebView.stopLoading()
        mWebView.removeAllViews()
        mWebView.destroy()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The back key shares onBack with nothing else. It leaves landscape and then walks page
        // history before closing.
        onBack()
    }

    /**
     * Builds everything the page relies on: the video panel, its resume prompt and the WebView
     * settings. It also registers the bridge and chrome client, then loads url.
     */
    private fun initWebView() {
        val lp = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Inflated without a parent, so its size comes solely from the params passed to addView
        // below.
        inflate = LayoutInflater.from(this).inflate(R.layout.layout_nextview, null)
        // setVideoVis posts to the UI thread, so the panel becomes hidden on a later pass, not
        // immediately.
        setVideoVis(false)
        videoPlayer = inflate.findViewById<View>(R.id.mVideo) as MyVideoPlayer
        // The player's back button reuses the full-screen toggle. In landscape it therefore
        // returns to portrait instead of leaving the page.
        videoPlayer.getBackButton().setOnClickListener(View.OnClickListener {
            videoPlayer.getFullscreenButton().callOnClick()
        })
        tv_next = inflate.findViewById<TextView>(R.id.tv_next)
        ll_next =
            inflate.findViewById<LinearLayout>(R.id.ll_next)!!.also { it.visibility = View.GONE }
        tv_seekTo = inflate.findViewById<TextView>(R.id.tv_seekTo)!!
        findViewById = inflate.findViewById(R.id.fl_next)

        // Tapping the resume prompt hides it and asks the page for video info, sending
        // unPlayvideoId as a JSON object.
        ll_next.setOnClickListener {
            ll_next.visibility = View.GONE

            // Posting puts the script call on the WebView's thread.
            findViewById<WebView>(R.id.mWebView).post {
                val jsonObject = JSONObject().apply {
                    put("unPlayvideoId", unPlayvideoId)
                }
                val param = jsonObject.toString()
                val jsUrl = "javascript:requestVideoInfo($param)"
                findViewById<WebView>(R.id.mWebView).loadUrl(jsUrl)

            }

        }
        //视频的高
        screenWidth = DensityUtil2.getScreenWidth(this)
        // Integer division happens before the multiply. A 1080 px width gives 1080/16 = 67, times
        // 9 = 603 px rather than 607.5.
        val videoH = screenWidth / 16 * 9
        val listpar1 = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, videoH
        )
        // Top margin is twice the status bar plus 60 px. For example, a 72 px bar gives 2*72+60 =
        // 204 px.
        listpar1.setMargins(
            0,
            2 * mStatusBarHeight + 60,
            0,
            0
        )
        val layout = findViewById<RelativeLayout>(R.id.rootView)
        // Index 1 puts the panel after rootView's first child, so it draws over that child.
        layout.addView(inflate,1,listpar1)
        // Remote inspection of page content is allowed only in debug configurations.
        WebView.setWebContentsDebuggingEnabled(AppConfig.isDebug)
        // Together with LOAD_NO_CACHE below, each load is fetched from the network rather than
        // from cache.
        findViewById<WebView>(R.id.mWebView).clearCache(true)
        findViewById<WebView>(R.id.mWebView).clearHistory()
        findViewById<WebView>(R.id.mWebView).settings.useWideViewPort = true
        findViewById<WebView>(R.id.mWebView).settings.loadWithOverviewMode = true
        findViewById<WebView>(R.id.mWebView).isHorizontalScrollBarEnabled = false
        findViewById<WebView>(R.id.mWebView).isVerticalScrollBarEnabled = false
        findViewById<WebView>(R.id.mWebView).setVerticalScrollbarOverlay(false)
        findViewById<WebView>(R.id.mWebView).settings.setSupportZoom(true)
        findViewById<WebView>(R.id.mWebView).settings.builtInZoomControls = true
        findViewById<WebView>(R.id.mWebView).settings.displayZoomControls = false
        findViewById<WebView>(R.id.mWebView).settings.javaScriptCanOpenWindowsAutomatically = true
        findViewById<WebView>(R.id.mWebView).settings.defaultTextEncodingName = "utf-8"
        findViewById<WebView>(R.id.mWebView).settings.allowFileAccess = true
        findViewById<WebView>(R.id.mWebView).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.mWebView).settings.databaseEnabled = true
        findViewById<WebView>(R.id.mWebView).settings.setAppCacheEnabled(true)
        findViewById<WebView>(R.id.mWebView).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // 设置  Application Caches 缓存目录
        val appCacheDir: File = this.getDir("appcache", Context.MODE_PRIVATE)
        // The cache directory is private to the app, created on demand by getDir.
        findViewById<WebView>(R.id.mWebView).settings.setAppCachePath(appCacheDir.path)
        //支持js
        findViewById<WebView>(R.id.mWebView).settings.javaScriptEnabled = true
        // The two loadsImagesAutomatically settings here and in onProgressChanged both hold the
        // value true.
        findViewById<WebView>(R.id.mWebView).settings.loadsImagesAutomatically = true
        // The bridge keeps its own copy of this value, so it is refreshed right before
        // construction.
        mStatusBarHeight = getStatusBarHeight()
        // Pages reach the bridge as window.doAction.postMessage(jsonString); goHome is exposed
        // under the same name.
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(
            JsBridge(
                this,
                mStatusBarHeight,
                findViewById<WebView>(R.id.mWebView),
                videoPlayer
            ), "doAction"
        )
        findViewById<WebView>(R.id.mWebView).webChromeClient =
            object : WebChromeClient() {

                // Starts false. The first progress value of 100 only flips it; later values of 100
                // reach the image-loading check.
                private val progressDone = AtomicBoolean()

                // Handles every <input type=file> on the page. It keeps the page's callback, asks
                // for camera and storage permission and then opens one of three pickers.
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    // This single slot is shared by every picker path. Whichever branch of
                    // onActivityResult answers it also clears it.
                    uploadMessageAboveL = filePathCallback
                    PermissionX
                        .init(this@ServiceProviderWebActivity)
                        .permissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .request { allGranted, _, _ ->
                            if (allGranted) {
                                if (flag == "") {
                                    val acceptTypes = fileChooserParams!!.acceptTypes ?: return@request
                                    if (acceptTypes[0] ==".jpg"||acceptTypes[0] == "image/*"){
                                        selectPicture(5)
                                    } else if (acceptTypes[0] == "*/*") {
                                        startActivityForResult(
                                            Intent.createChooser(
                                                getFilerChooserIntent(acceptTypes[0]),
                                                "File Chooser"
                                            ), CHOOSER_REQUEST_OA
                                        )
                                    } else {
                                        getFilerChooserType(acceptTypes[0])
                                    }
                                } else {
                                    // Pages opened with a non-empty flag get a single-image
                                    // selection whatever their accept types say.
                                    selectPicture(1)
                                }
                            } else {
                                // On denial the input is answered with null and the slot is
                                // cleared, so the page's input is not left waiting.
                                ToastUtils.show("此功能需要相机存储权限，请在设置-应用-示例应用中开启!")
                                uploadMessageAboveL!!.onReceiveValue(null)
                                uploadMessageAboveL = null
                            }
                        }
                    // True tells the WebView the app is handling the file chooser itself.
                    return true
                }

                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // Values below 100 move the progress bar; at 100 the bar keeps its last value.
                    if (newProgress == 100) {
                        // compareAndSet succeeds only the first time, returning early; from the
                        // second 100 on, the image-loading setting is checked.
                        if (progressDone.compareAndSet(false, true)) {
                            return
                        }
                        if (!findViewById<WebView>(R.id.mWebView).settings.loadsImagesAutomatically) {
                            findViewById<WebView>(R.id.mWebView).settings.loadsImagesAutomatically =
                                true
                        }
                    } else {
                        findViewById<ProgressBar>(R.id.progressBar).progress = newProgress
                    }
                }

                override fun onReceivedTitle(webView: WebView?, s: String?) {
                    super.onReceivedTitle(webView, s)

                }

                // Shown while a page video buffers: an empty frame filling its parent (-1 is
                // MATCH_PARENT).
                override fun getVideoLoadingProgressView(): View? {
                    val frameLayout = FrameLayout(this@ServiceProviderWebActivity)
                    frameLayout.layoutParams =
                        ViewGroup.LayoutParams(-1, -1)
                    return frameLayout
                }

                override fun onShowCustomView(
                    view: View?,
                    callback: IX5WebChromeClient.CustomViewCallback?
                ) {
                    showCustomView(view, callback)
                }

                override fun onHideCustomView() {
                    hideCustomView()
                }
            }
        // A client with default behaviour and no overrides.
        findViewById<WebView>(R.id.mWebView).webViewClient = ServiceProviderWebViewClient()
        findViewById<WebView>(R.id.mWebView).loadUrl(url)
    }

    private class ServiceProviderWebViewClient : WebViewClient()

    /**
     * Passing FLAG_FULLSCREEN as the mask changes only that bit: 0 clears it and shows the status
     * bar, while the flag itself sets it.
     */
    private fun setStatusBarVisibility(visible: Boolean) {
        val flag = if (visible) 0 else WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Transparent frame that wraps the page's full-screen view inside the window's decor view.
     */
    class FullscreenHolder(ctx: Context) : FrameLayout(ctx) {
        init {
            setBackgroundColor(ctx.resources.getColor(android.R.color.transparent))
        }
    }


    /**
     * Shared by both addView calls in showCustomView, so the page view fills the holder and the
     * holder fills the decor.
     */
    private val coverScreenParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    private fun showCustomView(
        view: View?,
        callback: IX5WebChromeClient.CustomViewCallback?
    ) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // A second request is refused at once through its own callback, leaving the first view
            // in place.
            callback!!.onCustomViewHidden()
            return
        }

        // Attaching to the decor view covers the whole window, toolbar and WebView included.
        val decor = window.decorView as FrameLayout
        fullscreenContainer = FullscreenHolder(this)
        fullscreenContainer!!.addView(view, coverScreenParams)
        decor.addView(fullscreenContainer, coverScreenParams)
        customView = view

        // Status bar hidden and landscape forced; hideCustomView undoes both.
        setStatusBarVisibility(false)
        customViewCallback = callback
        requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

    }

    private fun hideCustomView() {
        // Does nothing when no custom view is showing, so repeated hide requests are harmless.
        if (customView == null) return

        setStatusBarVisibility(true)
        val decor = window.decorView as FrameLayout
        decor.removeView(fullscreenContainer)
        fullscreenContainer = null
        customView = null
        // The page is told the view is gone only after it has been detached and the state cleared.
        customViewCallback!!.onCustomViewHidden()
        findViewById<WebView>(R.id.mWebView).visibility = View.VISIBLE
        // Returns to fixed portrait, whereas changeOrientationPortrait for the native player uses
        // UNSPECIFIED.
        requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }


    /**
     * Turns a page accept type into one file-picker extension. For example, ".pdf" becomes "pdf"
     * and "" stays "", while any other value leaves str null. The picker allows one file and
     * replies with REQUEST_CODE_CHOOSE.
     */
    private fun getFilerChooserType(flags: String) {
        var str: String? = null
        when (flags) {
            ".doc" -> {
                str = "doc"
            }
            ".xls" -> {
                str = "xls"
            }
            "" -> {
                str = ""
            }
            ".pdf" -> {
                str = "pdf"
            }
        }
        val builder = com.ess.filepicker.FilePicker.from(this).chooseForBrowser()
        builder.setMaxCount(1)
        builder.setFileTypes(arrayOf(str))
        builder.requestCode(REQUEST_CODE_CHOOSE)
        builder.start()
    }

    /**
     * The four checks are independent; request codes 2, 10000, 10001 and 1 decide which branch
     * runs. The three chooser branches run only while a page callback is pending.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_FILE && resultCode == RESULT_CODE_FILE) {
            // Expects the document viewer to return its reading time as a long extra (0 if
            // absent). The value is passed to the page's preview_close function.
            var readTime = data!!.getLongExtra("readTime", 0)
            findViewById<WebView>(R.id.mWebView).post {
                val jsUrl = "javascript:preview_close($readTime)"
                findViewById<WebView>(R.id.mWebView).loadUrl(jsUrl)
            }
        }
        if (requestCode == CHOOSER_REQUEST && uploadMessageAboveL != null) {
            onActivityResultAboveL(data)
        }
        if (requestCode == CHOOSER_REQUEST_OA && uploadMessageAboveL != null) {
            onActivityResultAboveLOA(resultCode, data)
        }
        if (requestCode == REQUEST_CODE_CHOOSE && uploadMessageAboveL != null) {

            var results: Array<Uri>? = null
            // A null intent means the picker was left without a choice, so the page input gets
            // null.
            if (data == null) {
                uploadMessageAboveL!!.onReceiveValue(null)
            } else {
                val fileList = data.getParcelableArrayListExtra<EssFile>("extra_result_selection")
                // Each pass overwrites results, so only the last selected file is delivered;
                // setMaxCount(1) makes that the only one.
                for (file in fileList) {
                    val uri: Uri =
                        FileProvider.getUriForFile(this, "com.cyretec.app.partner.fileprovider", file.getFile())
                    results = arrayOf(uri)
                }
                uploadMessageAboveL!!.onReceiveValue(results)

            }
            uploadMessageAboveL = null
        }
    }

    /**
     * Answers the image selector started by selectPicture. Matisse.obtainResult reads the chosen
     * URIs from the intent, and a missing intent sends null.
     */
    fun onActivityResultAboveL(intent: Intent?) {
        if (uploadMessageAboveL == null) {
            return;
        }

        if (intent != null) {
            val mSelected = Matisse.obtainResult(intent)
            // Hands every selected image to the page at once; up to 5 on the empty-flag path.
            uploadMessageAboveL!!.onReceiveValue(mSelected.toTypedArray())
        } else {
            uploadMessageAboveL!!.onReceiveValue(null)
        }
        uploadMessageAboveL = null
    }

    /**
     * Answers the system chooser. Only RESULT_OK with a non-null data string produces a
     * one-element array, and every other case sends null.
     */
    private fun onActivityResultAboveLOA(resultCode: Int, data: Intent?) {
        if (uploadMessageAboveL == null) {
            return
        }
        val results: Array<Uri>? = if (resultCode == Activity.RESULT_OK && data != null) {
            val dataString = data.dataString
            if (dataString != null) {
                arrayOf(Uri.parse(dataString))
            } else null
        } else null
        uploadMessageAboveL!!.onReceiveValue(results)
        uploadMessageAboveL = null
    }


    fun getFilerChooserIntent(flag: String): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        when (flag) {
            "image/*" -> {
                intent.type = "image/*"
            }
            ".pdf" -> {
                intent.type = "application/pdf"
            }
            ".jpg" -> {
                intent.type = "image/*"
            }
            ".xls" -> {
                intent.putExtra(
                    Intent.EXTRA_MIME_TYPES,
                    arrayOf(
                        MimeTypes.excelType,
                        MimeTypes.xlsxTemplateType,
                        MimeTypes.xlsxType
                    )
                )
                intent.type = "*/*"
            }
            ".doc" -> {
                intent.putExtra(
                    Intent.EXTRA_MIME_TYPES,
                    arrayOf(
                        MimeTypes.wordType,
                        MimeTypes.docxType,
                        MimeTypes.docxTemplateType
                    )
                )

                intent.type = "*/*"
            }
            else -> {
                intent.type = "*/*"
            }
        }
        // Multiple selection is switched off, matching onActivityResultAboveLOA reading just the
        // single data URI.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        return intent
    }


    override fun onResume() {
        super.onResume()
        findViewById<WebView>(R.id.mWebView).onResume()
        // Turns script back on after onStop disabled it.
        findViewById<WebView>(R.id.mWebView).settings.javaScriptEnabled = true

    }

    override fun onPause() {
        super.onPause()
        // Lets the WebView pause its own activity while the screen is not in front.
        findViewById<WebView>(R.id.mWebView).onPause()
    }

    override fun onStop() {
        super.onStop()
        // Script is off while stopped and is re-enabled in onResume.
        findViewById<WebView>(R.id.mWebView).settings.javaScriptEnabled = false
    }

    private fun onBack() {
        flagLastLearn = -1
        // Leaving landscape does not use up the press: the same press also goes back in history or
        // closes the screen.
        if (isLandscape) {
            changeOrientationPortrait()
        }
        if (findViewById<WebView>(R.id.mWebView).canGoBack()) {
            findViewById<WebView>(R.id.mWebView).goBack()
        } else {
            finish()
        }
    }

    /**
     * The page's pending file-input callback: set in onShowFileChooser and cleared by whichever
     * result handler answers it.
     */
    var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null
    /**
     * Request code of the Matisse image selector; CHOOSER_REQUEST_OA below belongs to the system
     * chooser.
     */
    val CHOOSER_REQUEST = 10000
    val CHOOSER_REQUEST_OA = 10001

    /**
     * Current download's name with a millisecond prefix; it also keys the progress flags stored in
     * PrefsUtils.
     */
    private var mFileName: String? = null
    private var mFileType: String = ""

    private var file: File? = null

    /**
     * Opens an image-only selector that also offers camera capture, counts selections up to
     * maxNumber and returns via CHOOSER_REQUEST. Grid cells are a quarter of screen width; for
     * example, 1080 px gives 270 px.
     */
    fun selectPicture(maxNumber: Int) {
        Matisse.from(this).choose(
            MimeType.ofImage(),
            true
        )
            .countable(true)
            .theme(R.style.Matisse_Cyretec)
            .capture(true)
            .captureStrategy(
                CaptureStrategy(
                    true,
                    ""
                )
            )
            .maxSelectable(maxNumber)
            .gridExpectedSize(
                DensityUtil2.getScreenWidth(this) / 4
            )
            .restrictOrientation(1)
            .thumbnailScale(0.85f).imageEngine(GlideLoadEngine()).forResult(CHOOSER_REQUEST);
    }

    /**
     * Two-button dialog about notifications: the right button dismisses and opens the app's
     * settings, the left only dismisses, and touching outside cancels it.
     */
    private fun notifyPermissionCheck() {
        val twoButtonBuilder = TwoButtonDialog.TwoButtonBuilder(this)
        twoButtonBuilder.setCancelOnTouchOutside(true)
        twoButtonBuilder.setTitleText("")
        twoButtonBuilder.setContentText("请在设置开启通知，以便于您及时收到通知消息，否则将无法收到通知")
        twoButtonBuilder.setLeftText("")
        twoButtonBuilder.setRightText("")
        // mContext comes from BaseActivity and must be non-null here.
        twoButtonBuilder.setLeftTextColor(ContextCompat.getColor(mContext!!, R.color.color_999999))
        twoButtonBuilder.setRightTextColor(ContextCompat.getColor(mContext!!, R.color.color_0279FF))
        twoButtonBuilder.setListener(object : TwoButtonDialog.TwoButtonListener {

            override fun onLeftClick(dialog: Dialog?) {
                dialog!!.dismiss()
            }

            override fun onRightClick(dialog: Dialog?) {
                dialog!!.dismiss()
                PermissionUtil.openAppSettings(this@ServiceProviderWebActivity)
            }
        })
        twoButtonBuilder.create().show()
    }

    /**
     * Gson target for bridge messages shaped like
     * {"event":"web_x","data":{"k":"v"},"callback":"fnName"}. data values are strings, and
     * callback names a page function later called through a javascript: URL.
     */
    class JsMessage {
        var event: String? = null
        var data: Map<String, String>? = null
        var callback: String? = null
    }

    /**
     * Start, in milliseconds, of the current counted play span; 0 means no span is open.
     */
    private var timeStamp: Long = 0
    private lateinit var videoPlayer: MyVideoPlayer


    /**
     * Object registered with the WebView. postMessage is not called on the main thread, so each
     * branch that touches views or starts activities first posts to the WebView or calls
     * runOnUiThread.
     */
    class JsBridge(
        val context: Activity,
        val mStatusBarHeight: Int,
        val webView: WebView,
        val videoPlayer: MyVideoPlayer
    ) {

        /**
         * The bridge works only with this activity; any other context fails this cast when the
         * bridge is built.
         */
        val serviceActivity: ServiceProviderWebActivity =
            (context as ServiceProviderWebActivity)
        /**
         * Copied from the latest play message; courseId is the id used when the player is closed.
         */
        var courseId: String = ""
        var fileUrl: String = ""
        var lastLearn: String = ""
        var unPlayvideoId: String = ""
        var suggestTime: String = ""
        var learnTime: String = ""
        var gson: Gson = Gson()

        /**
         * Parses one JSON message and dispatches on event. A missing event does nothing, and any
         * exception thrown while parsing or dispatching on this thread is swallowed by the catch
         * at the end.
         */
        @JavascriptInterface
        fun postMessage(message: String) {
            // The literal text "undefined" is what a page sends when it passes an undefined value;
            // it is ignored.
            if ("undefined" == message) {
                return
            }
            try {
                val msg = gson.fromJson(message, JsMessage::class.java)
                val event = msg.event ?: return
                when (event) {
                    "web_close" -> {
                        // Closes the screen, the same as the page calling goHome directly.
                        goHome()
                    }
                    "web_getUserInfo" -> {
                        // Replies only when the message names a callback function.
                        val callback = msg.callback
                        if (callback != null && callback.isNotEmpty()) {

                            webView.post {
                                // 此方法在主线程执行
                                // Only pages of the site this screen opened get the user, not one navigated to elsewhere.
                                if (Uri.parse(webView.url ?: "").host != Uri.parse(serviceActivity.url).host) return@post
                                // The current user from UserSession is written as a JSON literal
                                // straight into the callback call.
                                val gson = Gson()
                                val user = gson.toJson(UserSession.getInstance().user);
                                webView.loadUrl("javascript:" + msg.callback + "(" + user + ")")
                            }
                        }
                    }
                    "web_closePlayer" -> {
                        // Closes the open play span before reporting. For example, timeStamp 10000
                        // and now 25000 add 15000 ms, so the report carries 15 seconds.
                        serviceActivity.setVideoVis(false)
                        if (serviceActivity.timeStamp != 0L) {
                            serviceActivity.lookTime += (System.currentTimeMillis() - serviceActivity.timeStamp).toInt()
                            serviceActivity.timeStamp = 0
                        }
                        if (videoPlayer != null) {
                            // Sends the watched seconds and the playhead in seconds; saveVideo
                            // then zeroes lookTime on the WebView thread.
                            serviceActivity.saveVideo(
                                courseId,
                                serviceActivity.lookTime / 1000,
                                serviceActivity.videoPlayer.currentPositionWhenPlaying / 1000,
                                serviceActivity.suggestTime,
                                serviceActivity.learnTime
                            )
                            // Pausing is posted to the player's own view queue because this runs
                            // off the main thread.
                            videoPlayer.post {
                                videoPlayer.onVideoPause()
                            }

                        }
                    }
                    "web_playVideo", "web_showPlayer" -> {

                        // Warns about mobile data whenever NetworkUtil reports a non-empty type.
                        val result = NetworkUtil.getNetworkType(context)
                        if (result != "") {
                            ToastUtils.show("当前使用流量播放，请注意流量消耗")
                        }
                        // A key absent from data becomes the text "null" here, since toString is
                        // called on a nullable value.
                        courseId = msg.data?.get("courseId").toString()
                        fileUrl = msg.data?.get("fileUrl").toString()
                        lastLearn = msg.data?.get("lastLearn").toString()
                        unPlayvideoId = msg.data?.get("unPlayvideoId").toString()
                        suggestTime = msg.data?.get("suggestTime").toString()
                        learnTime = msg.data?.get("learnTime").toString()
                        // The panel is shown before playback is set up, whichever start position
                        // follows.
                        serviceActivity.setVideoVis(true)
                        // lastLearn is a position in seconds and must be an integer string; an
                        // empty value starts playback from 0.
                        if (!TextUtils.isEmpty(lastLearn) && lastLearn != "") {
                            serviceActivity.videoInit(
                                videoPlayer,
                                fileUrl,
                                lastLearn.toInt(),
                                unPlayvideoId,
                                courseId,
                                suggestTime,
                                learnTime
                            )
                        } else {
                            serviceActivity.videoInit(
                                videoPlayer,
                                fileUrl,
                                0,
                                unPlayvideoId,
                                courseId,
                                suggestTime,
                                learnTime
                            )
                        }
                    }
                    "web_statusbarColor" -> {
                    }
                    "web_getStatusBarHeight" -> {
                        // Reports the status bar height passed through DensityUtil2.px2dip, so the
                        // page can pad its layout.
                        val callback = msg.callback
                        if (callback != null && callback.isNotEmpty()) {
                            webView.post {
                                //转dp
                                val px2dip = DensityUtil2.px2dip(
                                    context,
                                    mStatusBarHeight * 1f
                                )
                                // The converted number is inserted unquoted, so the page function
                                // receives a number.
                                val jsUrl = "javascript:" + msg.callback + "(" + px2dip + ")"
                                webView.loadUrl(jsUrl)
                            }
                        }
                    }
                    "web_location" -> {
                        // The location request needs a callback; without one the event does
                        // nothing.
                        val callback = msg.callback
                        if (callback != null && callback.isNotEmpty()) {
                            webView.post {
                                // Permission is requested from the main thread. When granted, the
                                // location text is inserted unquoted into the call; when denied,
                                // the callback receives null and a toast explains.
                                PermissionX
                                    .init(context as FragmentActivity)
                                    .permissions(
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION
                                    )
                                    .request { allGranted, _, _ ->
                                        if (allGranted) {
                                            val location =
                                                LocationHelper(context).getLocation()
                                            webView.loadUrl("javascript:" + msg.callback + "(" + location + ")")
                                        } else {
                                            webView.loadUrl("javascript:" + msg.callback + "(null)")
                                            ToastUtils.show("此功能需要定位权限，请在设置-应用-示例应用中开启!")
                                        }
                                    }
                            }
                        }
                    }
                    "web_network_type" -> {
                        // Unlike the status bar height, the network type is wrapped in single
                        // quotes and reaches the page as a string.
                        val result = NetworkUtil.getNetworkType(context)
                        if (msg.callback != null) {
                            val callback = msg.callback
                            if (callback != null && callback.isNotEmpty()) {
                                webView.post {
                                    val jsUrl =
                                        "javascript:" + msg.callback + "('" + result + "')"
                                    webView.loadUrl(jsUrl)
                                }
                            }
                        }
                    }
                    "web_oa_preview" -> {
                        // Needs no permission. jpg, jpeg and png open the image viewer, and other
                        // types open FileWebView on the file URL with preview query parameters
                        // appended.
                        val file_url = msg.data?.get("file_url")
                        val file_type = msg.data?.get("file_type")
                        if (file_type == "jpg" || file_type == "jpeg" || file_type == "png") {
                            ShowImageActivity.show(context, file_url.toString())
                        } else {
                            val intent = Intent(context, FileWebView::class.java)
                            intent.putExtra("url", "$file_url?ci-process=doc-preview&dstType=html")
                            context.startActivity(intent)
                        }
                    }
                    "web_file" -> {
                        // Same routing as web_oa_preview, but run on the UI thread behind a
                        // storage permission request.
                        context.runOnUiThread {
                            PermissionX
                                .init(context as FragmentActivity)
                                .permissions(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                                .request { allGranted, _, _ ->
                                    if (allGranted) {
                                        val file_title = msg.data?.get("file_title")
                                        val file_url = msg.data?.get("file_url")
                                        val file_type = msg.data?.get("file_type")
                                        val file_id = msg.data?.get("file_id")
                                        if (file_type == "jpg" || file_type == "jpeg" || file_type == "png") {
                                            ShowImageActivity.show(context, file_url.toString())
                                        } else {
                                            val intent = Intent(
                                                context,
                                                FileWebView::class.java
                                            )
                                            intent.putExtra(
                                                "url",
                                                "$file_url?ci-process=doc-preview&dstType=html"
                                            )
                                            context.startActivity(intent)
                                        }
                                    } else {
                                        ToastUtils.show("此功能需要存储权限，请在设置-应用-示例应用中开启!")
                                    }
                                }
                        }
                    }
                    "web_oa_download" -> {
                        // Asks for storage permission and then hands URL, type and name to
                        // downLoadPdf.
                        context.runOnUiThread {
                            PermissionX
                                .init(context as FragmentActivity)
                                .permissions(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                                .request { allGranted, _, _ ->
                                    if (allGranted) {
                                        val file_url = msg.data?.get("file_url")
                                        val file_type = msg.data?.get("file_type")
                                        val file_name = msg.data?.get("file_name")
                                        serviceActivity.downLoadPdf(file_url, file_type, file_name)
                                    } else {
                                        ToastUtils.show("此功能需要存储权限，请在设置-应用-示例应用中开启!")
                                    }
                                }
                        }
                    }
                    "web_file_preview" -> {
                        // Opens the document viewer for result. Its reply, carrying readTime,
                        // comes back to onActivityResult through request code 2.
                        context.runOnUiThread {
                            PermissionX
                                .init(context as FragmentActivity)
                                .permissions(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                                .request { allGranted, _, _ ->
                                    if (allGranted) {
                                        val file_name = msg.data?.get("file_name")
                                        val file_url = msg.data?.get("file_url")
                                        val file_type = msg.data?.get("file_type")
                                        val file_id = msg.data?.get("file_id")
                                        // These three entries must be present. String.toBoolean
                                        // gives true only for "true" in any letter case.
                                        val previewStatus =
                                            msg.data!!["previewStatus"]!!.toBoolean()
                                        val downloadEnableStatus =
                                            msg.data!!["downloadEnableStatus"]!!.toBoolean()
                                        val downWatermark =
                                            msg.data!!["downWatermark"]!!.toBoolean()
                                        val fileWatermarkUrl = msg.data!!["fileWatermarkUrl"]
                                        val intentFile = Intent(
                                            context,
                                            DocumentsFileDisplayActivity::class.java
                                        )
                                        intentFile.putExtra("file_title", file_name)
                                        intentFile.putExtra("file_url", file_url)
                                        intentFile.putExtra("file_type", file_type)
                                        intentFile.putExtra("file_id", file_id)
                                        intentFile.putExtra("sourcetype", 1)
                                        intentFile.putExtra("downWatermark", downWatermark)
                                        intentFile.putExtra("fileWaterMarkUrl", fileWatermarkUrl)
                                        intentFile.putExtra("previewStatus", previewStatus)
                                        intentFile.putExtra(
                                            "downloadEnableStatus",
                                            downloadEnableStatus
                                        )
                                        val REQUEST_CODE_FILE = 2
                                        Log.d("====", "postMessage: $fileWatermarkUrl")
                                        Log.d("====", "postMessage: $file_url")
                                        // context is this activity, so the result returns to its
                                        // onActivityResult.
                                        context.startActivityForResult(
                                            intentFile,
                                            REQUEST_CODE_FILE
                                        )
                                    } else {
                                        ToastUtils.show("此功能需要存储权限，请在设置-应用-示例应用中开启!")
                                    }
                                }


                        }
                    }
                }
            } catch (e: Exception) {

            }
        }

        /**
         * Also callable directly from the page; it finishes the hosting activity.
         */
        @JavascriptInterface
        fun goHome() {
            context.finish()
        }


    }

    /**
     * Prepares the shared player on the UI thread. It stores the ids, shows the resume prompt when
     * lastLearn is above 0, wires the full-screen toggle, and starts playback. The prepare
     * callback seeks to lastLearn and opens a timed span.
     */
    fun videoInit(
        detailPlayer: MyVideoPlayer, videoUrl: String, lastLearn: Int, unPlayvideoId: String, id: String, suggestTime: String, learnTime: String
    ) {
        // Assigned on the caller's thread, before the posted setup below runs.
        flagLastLearn= -1
        runOnUiThread(object :Runnable{
            override fun run() {
                this@ServiceProviderWebActivity.suggestTime = suggestTime
                this@ServiceProviderWebActivity.learnTime = learnTime
                this@ServiceProviderWebActivity.unPlayvideoId = unPlayvideoId
                detailPlayer.setUp(videoUrl, true, "")

                detailPlayer.titleTextView.visibility = View.VISIBLE
                detailPlayer.backButton.visibility = View.GONE
                detailPlayer.setIsTouchWiget(true)
                detailPlayer.setLockClickListener { _, lock ->
                    detailPlayer.setIsTouchWiget(!lock)
                }
                // A start position of 125 seconds shows the prompt as 02:05 and pauses until it is
                // answered; 0 hides the prompt.
                if (lastLearn != -1) {
                    courseId = id
                    lookTime = 0
                    if (lastLearn != 0) {
                        ll_next.visibility = View.VISIBLE
                        findViewById.visibility = View.VISIBLE
                        tv_seekTo.text = String.format("是否从%02d:%02d继续观看", lastLearn / 60, lastLearn % 60)
                        detailPlayer.onVideoPause()
                    } else {
                        findViewById.visibility = View.GONE
                        ll_next.visibility = View.GONE
                    }

                }
                // Each press closes the running span into lookTime and opens a new one, then flips
                // between landscape and portrait.
                detailPlayer.getFullscreenButton()
                    .setOnClickListener(View.OnClickListener {
                        // As on closing the player: only a running stamp counts, and it restarts from now.
                        if (timeStamp != 0L) {
                            lookTime += (System.currentTimeMillis() - timeStamp).toInt()
                            timeStamp = System.currentTimeMillis()
                        }
                        isLandscape = !isLandscape;
                        if (!isLandscape) {
                            //退出全屏
                            changeOrientationPortrait();
                        } else {
                            changeOrientationLandscape();
                        }
                    })

                // The prepare callback set just below is what seeks and starts the span.
                detailPlayer.startPlayLogic()
                // Consumes every touch on the fl_next overlay so nothing reaches the player
                // beneath while the prompt shows.
                findViewById.setOnTouchListener { v, event -> true }
                detailPlayer.setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onPrepared(url: String?, vararg objects: Any?) {
                        if (flagLastLearn != 0){
                            // Every assignment in this class sets flagLastLearn to -1, so this
                            // branch is the one taken. A lastLearn of 125 seeks to 125000 ms.
                            flagLastLearn = -1
                            lookTime = 0
                            // 跳转到上次观看的位置
                            detailPlayer.seekTo((lastLearn * 1000).toLong())
                            detailPlayer.onVideoResume()
                            // Opens the play span that web_closePlayer and the full-screen button
                            // later close.
                            timeStamp = System.currentTimeMillis();
                        }else {
                            flagLastLearn =-1
                            lookTime = 0
                            detailPlayer.onVideoResume()
                            timeStamp = System.currentTimeMillis();
                        }
                    }

                    // On natural end, lookTime becomes the final playhead in milliseconds,
                    // replacing the accumulated total, and landscape is left.
                    override fun onAutoComplete(url: String?, vararg objects: Any?) {
                        val currentPositionWhenPlaying =
                            detailPlayer.currentPositionWhenPlaying
                        lookTime = currentPositionWhenPlaying.toInt()
                        if (isLandscape) {
                            changeOrientationPortrait()
                        }
                    }
                })
            }
        })

    }

    /**
     * Posts to the UI thread so the bridge can call it from its own thread.
     */
    fun setVideoVis(isVis: Boolean) {
        runOnUiThread(Runnable {
            if (isVis) {
                inflate.visibility = View.VISIBLE
            } else {
                inflate.visibility = View.GONE
            }

        })

    }
    /**
     * Expands the panel to fill the screen with no margins in landscape. It shows the player's
     * back button, whose click runs the same toggle, and swaps the full-screen icon.
     */
    fun changeOrientationLandscape() {
        this.getWindow()!!
            .addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        this.isLandscape = true
        val listpar2 = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        listpar2.setMargins(0, 0, 0, 0)
        inflate.layoutParams = listpar2
        videoPlayer.backButton.visibility = View.VISIBLE
        videoPlayer.fullscreenButton.setImageResource(R.mipmap.icon_stop_circle)
    }

    fun changeOrientationPortrait() {
        // UNSPECIFIED hands orientation back to the system rather than pinning portrait.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // Clearing full screen is posted to the decor view, so it runs after the orientation
        // request.
        this.getWindow().getDecorView().post(Runnable {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        })
        this.isLandscape = false
        // Restores the same 16:9 height and 2*statusBar+60 top margin that initWebView set.
        val videoH = screenWidth / 16 * 9
        val listpar1 = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, videoH
        )
        listpar1.setMargins(
            0,
            2 * mStatusBarHeight + 60,
            0,
            0
        )
        inflate.layoutParams = listpar1
        videoPlayer.backButton.visibility = View.GONE
        videoPlayer.fullscreenButton.setImageResource(R.mipmap.full_screen_start)
    }

    /**
     * Calls the page's saveVideoPlayTime with a JSON object. For example,
     * {"courseId":"c1","learnLength":15,"learnTimeNode":42,...} carries seconds watched and the
     * playhead in seconds. The call runs on the WebView thread, and lookTime is zeroed afterwards.
     */
    fun saveVideo(
        id: String,
        lookTime: Int,
        playPosition: Int,
        suggestTime: String,
        learnTime: String
    ) {
        findViewById<WebView>(R.id.mWebView).post {
            val jsonObject = JSONObject().apply {
                put("courseId", id)
                put("learnLength", lookTime)
                put("learnTimeNode", playPosition)
                put("suggestTime", suggestTime)
                put("learnTime", learnTime)
            }

            val param = jsonObject.toString()
            val jsUrl = "javascript:saveVideoPlayTime($param)"
            Log.d("====", "onBack  courseId:$id ")
            Log.d("====", "onBack  learnLength:$lookTime ")
            Log.d("====", "onBack  learnTimeNode:$playPosition ")
            Log.d("====", "onBack  suggestTime:${this@ServiceProviderWebActivity.suggestTime} ")
            Log.d("====", "onBack  learnTime:${this@ServiceProviderWebActivity.learnTime} ")
            findViewById<WebView>(R.id.mWebView).loadUrl(jsUrl)
            // Clears the activity's counter, not the parameter that was just sent.
            this@ServiceProviderWebActivity.lookTime =0

        }

    }
    /**
     * Downloads a file into the app cache directory under a millisecond-prefixed name, so repeated
     * downloads of one file never share a name. It records progress flags keyed by that name and
     * toasts the name on completion.
     */
    fun downLoadPdf(fileUrl: String?, filetype: String?, fileName: String?) {
        mFileName = System.currentTimeMillis().toString() + fileName
        mFileType = filetype.toString();
        var sdCardDir = AppConfig.cacheDir
        val dirFile = File(sdCardDir)
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        file = File(sdCardDir + File.separator + mFileName);
        // A name containing ".." or separators that resolves outside the cache directory clears
        // file and stops before any download.
        if (!isInsideDir(File(sdCardDir + File.separator), file!!)) {
            file = null
            return
        }
        // Because the name carries a fresh timestamp, the started flag is normally unset, so any
        // existing file with that name is deleted first.
        if (!PrefsUtils.getBoolean(mContext, "file_down_load_progress" + mFileName, false)) {
            if (file != null) {
                ResumableDownloader.deleteFile(file!!)
            }
            file = File(sdCardDir + File.separator + mFileName)
        }
        ResumableDownloader.getInstance()
            .download(fileUrl, file, object : ResumableDownloader.DownloadListener {
                override fun onProgress(progress: Int) {
                    // The first progress report marks the download as started. The completion flag
                    // is true only when progress reaches 100 and false for every lower value.
                    PrefsUtils.saveBoolean(mContext, "file_down_load_progress" + mFileName, true)
                    if (progress == 100) {
                        PrefsUtils.saveBoolean(
                            this@ServiceProviderWebActivity,
                            "file_down_load_is_complete" + mFileName,
                            true
                        )
                    } else {
                        PrefsUtils.saveBoolean(
                            this@ServiceProviderWebActivity,
                            "file_down_load_is_complete" + mFileName,
                            false
                        )
                    }
                }

                override fun onFailure2() {
                }

                override fun onComplete() {
                    // The listener may run off the main thread, so the toast is posted to it.
                    runOnUiThread {
                        ToastUtils.show("" + file!!.getName())
                    }
                }

            })
    }

    /**
     * Canonical paths resolve "." and ".." before comparing. The trailing separator keeps
     * "/a/cache2/x" from matching a base of "/a/cache". An IOException counts as outside.
     */
    private fun isInsideDir(dir: File, target: File): Boolean {
        return try {
            val basePath = dir.canonicalFile.path
            val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
            target.canonicalFile.path.startsWith(prefix)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Opens url in an external viewer through a chooser. It does so only when some activity can
     * handle ACTION_VIEW for it, and otherwise does nothing.
     */
    fun openBrowser(context: Context, url: String) {
        val intent = Intent()
        //设置intent的Action属性
        intent.action = "android.intent.action.VIEW"
        //设置intent的data
        intent.data = Uri.parse(url)
        if (intent.resolveActivity(context.packageManager) != null) { //系统存在浏览器
            val componentName = intent.resolveActivity(context.packageManager)
            Log.d("componentName", "componentName = " + componentName.className)
            context.startActivity(Intent.createChooser(intent, ""))
        }
    }

    /**
     * Writes the bitmap as a PNG into the app's external Pictures directory and then copies it
     * into MediaStore. It returns the file path only when insertImage does not throw
     * FileNotFoundException, and null otherwise.
     */
    fun saveBitmap(activity: Context, bitmap: Bitmap): String? {
        val imageName = System.currentTimeMillis().toString() + "diasis.png"
        val imageDir: File = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        val path = imageDir.path + "/" + imageName
        val file = File(path)
        var outputStream: FileOutputStream? = null
        try {
            outputStream = FileOutputStream(file)
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        var imagePath: String? = null
        try {
            MediaStore.Images.Media.insertImage(
                activity.getContentResolver(),
                file.absolutePath,
                imageName,
                null
            )
            imagePath = file.absolutePath
            Toast.makeText(this, "保存成功，请您到 相册/图库 中查看", Toast.LENGTH_SHORT).show()
        } catch (e: FileNotFoundException) {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
        //最后通知图库更新
        val filePath = file.path
        // A media-scanner broadcast for the written file follows in both outcomes.
        val uri = Uri.fromFile(File(filePath))
        activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
        return imagePath
    }
}
