/*
 * Fetches one weekly magazine record by the "id" intent extra and makes sure its PDF is in the app
 * cache directory, downloading it only when it is not already marked complete. requestData builds
 * the local file name from the record, checks the file and a completion flag in preferences, and
 * calls downLoadPdf if either is missing. The download callbacks keep two boolean preferences per
 * file name up to date, and the next visit reads them: one says a download has made progress, the
 * other says it finished.
 */
package uni.UNIA9C3C07.activity.partyConstructionWeekly

import android.os.Bundle

import com.pojo.partyConstructionWeekly.WeeklyMagazineDetail
import com.za.lib.ui.kit.BaseActivity

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel

import lib.common.ui.core.listener.TitleBarActionListener

import app.config2.AppConfig

import app.util2.PrefsUtils
import app.util2.ResumableDownloader
import app.util2.ToastUtils

import java.io.File
import java.lang.ref.WeakReference

import kotlinx.android.synthetic.main.activity_party_construction_week_magazine_detail.*
import uni.UNIA9C3C07.R

class WeeklyMagazineDetailActivity : BaseActivity() {
    /**
     * Set in onSuccess to the record id followed by the file name taken from the URL. It is the
     * file's name on disk and the suffix of both preference keys, so the same magazine always maps
     * to the same file and flags.
     */
    var mFileNames: String? = ""
    val mFileType = "pdf"
    var mFileId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_party_construction_week_magazine_detail)
        initListener()
        requestData()
    }

    private fun initListener() {
        titleBar.setCenterText("党建周刊")
        titleBar.setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {
            }
        })
    }

    private fun requestData() {
        _uiObject.showLoading()
        val id = intent.getStringExtra("id")
        ApiWrapper.getWeeklyMagazineDetail(mContext, id).subscribe(object : BaseSubscriber<WeeklyMagazineDetail>() {
            override fun onSuccess(baseModel: BaseModel<WeeklyMagazineDetail>?) {
                // The !! throws if the subscriber passes a null model, so a success without a body
                // crashes instead of falling through to onFailure.
                mFileId = baseModel!!.data.id
                val fileName =
                    ResumableDownloader.getFileName(baseModel.data.fileUrl, mFileType)
                mFileNames = mFileId + fileName

                // The download is skipped only when the file exists and the completion flag is
                // true. A file that is present but not flagged complete still goes to downLoadPdf,
                // which decides whether to keep or wipe it.
                if (ResumableDownloader.fileExists(mFileNames)) {
                    val fileIsComplete = PrefsUtils.getBoolean(
                        mContext,
                        "file_down_load_is_complete$mFileNames",
                        false
                    )
                    if (fileIsComplete) {
                        _uiObject.dismissLoading()
                        return
                    }
                }
                downLoadPdf(baseModel.data.fileUrl)
            }

            override fun onFailure(
                e: Throwable?,
                code: Int,
                msg: String?,
                cache: BaseModel<WeeklyMagazineDetail>?
            ) {
                _uiObject.dismissLoading()
                // A 404 means the magazine is gone, so the screen closes. Any other error only
                // shows the server message and leaves the screen open.
                if (code == 404) {
                    ToastUtils.show("数据不存在")
                    finish()
                } else {
                    ToastUtils.show(msg)
                }
            }
        })
    }

    /**
     * 下载PDF
     */
    private fun downLoadPdf(fileUrl: String) {
        val sdCardDir: String =
            AppConfig.cacheDir
        //先判断文件夹目录是否存在，不存在就新建
        val dir = File(sdCardDir)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        var file = File(sdCardDir + File.separator + mFileNames)
        // If no progress was ever recorded for this name, any file already there is treated as
        // stale and deleted so the download starts from empty. Once progress has been recorded,
        // the partial file is kept and passed to the downloader unchanged.
        if (!PrefsUtils.getBoolean(mContext, "file_down_load_progress$mFileNames", false)) {
            ResumableDownloader.deleteFile(file)
            file = File(sdCardDir + File.separator + mFileNames)
        }
        // The callbacks can run after the activity is destroyed. So they capture the application
        // context, a copy of the file name and only a weak reference to the activity, and they
        // touch the UI only while it is not finishing.
        val appContext = applicationContext
        val fileNames = mFileNames
        val activityRef = WeakReference(this)
        ResumableDownloader.getInstance().download(fileUrl, file, object : ResumableDownloader.DownloadListener {
            override fun onComplete() {
                PrefsUtils.saveBoolean(appContext, "file_down_load_is_complete$fileNames", true)
                activityRef.get()?.let { if (!it.isFinishing) it._uiObject.dismissLoading() }
            }

            // Every progress report sets the progress flag. The completion flag follows whether
            // this report is 100, so a stopped transfer leaves complete=false and progress=true,
            // and the next visit resumes with the existing file.
            override fun onProgress(progress: Int) {
                PrefsUtils.saveBoolean(appContext, "file_down_load_progress$fileNames", true)
                if (progress == 100) {
                    PrefsUtils.saveBoolean(appContext, "file_down_load_is_complete$fileNames", true)
                } else {
                    PrefsUtils.saveBoolean(appContext, "file_down_load_is_complete$fileNames", false)
                }
            }

            // On failure the progress flag is left set, so a later visit keeps the partial file
            // instead of deleting it.
            override fun onFailure2() {
                activityRef.get()?.let { if (!it.isFinishing) it._uiObject.dismissLoading() }
                PrefsUtils.saveBoolean(appContext, "file_down_load_is_complete$fileNames", false)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
