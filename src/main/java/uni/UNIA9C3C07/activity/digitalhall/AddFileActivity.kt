/*
 * Collects up to ten images for a task in a four-column grid and submits them. filePaths is the
 * one list behind the adapter: real entries are local paths or remote URLs, and a trailing "add"
 * placeholder holds the last cell while fewer than ten images are present. Pictures come from the
 * intent extra, the camera or the Matisse picker, and each change is followed by isImport to
 * refresh the import button. On import, remote entries are fetched by Glide and saved into
 * AppConfig.cacheDir, then loadCos sends every path to CosUploadManager and uploadImageData posts
 * the returned strings with the task fields.
 */
package uni.UNIA9C3C07.activity.digitalhall

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import com.pojo.NullModel
import com.za.lib.ui.kit.BaseActivity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel
import cyretec.utils.ImageLoader.GlideLoadEngine

import lib.common.ui.core.listener.TitleBarActionListener

import app.callback.ResultCallback
import app.config2.AppConfig

import app.util2.DensityUtil2
import app.util2.ImageFileUtils
import app.util2.ToastUtils
import app.util2.UriPathResolver
import app.upload.CosUploadManager
import app.session.UserSession
import app.imagepicker.ImagePicker

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ExecutionException

import kotlinx.android.synthetic.main.activity_add_file.*

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.HomeActivity
import uni.UNIA9C3C07.activity.live.ShowImageActivity
import uni.UNIA9C3C07.adapter.digital.AddFileAdapter
import uni.UNIA9C3C07.iface.CallBackListener
import uni.UNIA9C3C07.ui.dialog.PhotoBottomShowDigital

class AddFileActivity : BaseActivity() {

    /**
     * Filled from the launching intent in initData; taskId and inputType go out with every submit.
     */
    lateinit var taskId: String
    lateinit var inputType: String
    lateinit var imageList: ArrayList<String>

    private lateinit var adapter: AddFileAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_file)
        // initData builds filePaths and the lateinit adapter, which the import handler, the picker
        // results and the delete handler all use, so it has to run before any of them fire.
        initView()
        initData()
        initListener()
    }

    private fun initListener() {
        tv_import.setOnClickListener {
            // Counters restart for each attempt, and the placeholder is removed so that every
            // index in the loop is a real image and matches the list that will be uploaded.
            _uiObject.showLoading()
            localPictureSize = 0
            httpSize = 0
            filePaths.remove("add")
            adapter.notifyDataSetChanged()
            for (position in 0 until filePaths.size) {
                // remote images are saved to local files before the upload starts
                if (filePaths[position].contains("http")) {
                    httpSize++
                    val itemView = imageRecycler.getChildAt(position)
                    val mImageView = itemView.findViewById<ImageView>(R.id.iv_video)
                    val drawable = mImageView.drawable
                    if (drawable == null) {
                        ToastUtils.show("请选择正确的图片")
                        _uiObject.hideLoading()
                        if (!filePaths.contains("add") && filePaths.size < 10) {
                            filePaths.add("add")
                        }
                        adapter.notifyDataSetChanged()
                        return@setOnClickListener
                    }
                    // The callback writes the saved file back into this same slot, so the upload
                    // order stays the grid order.
                    val mInt = position
                    Glide.with(this).asBitmap().load(filePaths[position])
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                val imageFileName =
                                    "temp_image" + System.currentTimeMillis() + ".jpg"
                                val imageFile = ImageFileUtils.saveBitmap(
                                    resource,
                                    AppConfig.cacheDir,
                                    imageFileName,
                                    50
                                )
                                filePaths.removeAt(mInt)
                                filePaths.add(mInt,imageFile.absolutePath)
                                // Each finished download moves one count from httpSize to
                                // localPictureSize, and the one that brings httpSize to zero
                                // starts loadCos. Example: [url, local, url] leaves httpSize 2 and
                                // localPictureSize 1 after the loop; after both callbacks httpSize
                                // is 0 and localPictureSize is 3, equal to the list size.
                                httpSize--
                                localPictureSize++
                                if (httpSize == 0) {
                                    loadCos(localPictureSize)
                                }
                            }

                            // The failed entry never decrements httpSize, so the other callbacks
                            // of this attempt cannot reach zero and start the upload; a new tap
                            // resets the counters.
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                ToastUtils.show("请重试！")
                                _uiObject.hideLoading()
                                if (!filePaths.contains("add") && filePaths.size < 10) {
                                    filePaths.add("add")
                                }
                                adapter.notifyDataSetChanged()
                            }
                        })
                } else {
                    // Local paths are counted at once; when every entry is local, the count
                    // reaches the list size on the last index and the upload starts without any
                    // download.
                    localPictureSize++
                    if (localPictureSize == filePaths.size) {
                        loadCos(localPictureSize)
                    } else {
                        _uiObject.hideLoading()
                    }
                }
            }
        }
    }

    /**
     * The uploaded image string, inputType, taskId and the session user's pid travel together in
     * one request map.
     */
    private fun uploadImageData(imageJson: StringBuffer) {
        val params = HashMap<String, Any>()
        params["images"] = imageJson.toString()
        params["inputType"] = inputType
        params["taskId"] = taskId
        params["pid"] = UserSession.global().userModel.pid.toString()

        ApiWrapper.input(this@AddFileActivity, params)
            .subscribe(object : BaseSubscriber<NullModel>() {
                override fun onSuccess(baseModel: BaseModel<NullModel>?) {
                    _uiObject.hideLoading()
                    ToastUtils.show("保存成功")
                    // Result code 1002 is returned to the launching screen before the page closes.
                    setResult(1002)
                    finish()
                }

                override fun onFailure(
                    e: Throwable?,
                    code: Int,
                    msg: String?,
                    cache: BaseModel<NullModel>?
                ) {
                    _uiObject.hideLoading()
                    ToastUtils.show(msg)
                    // Counters reset and the placeholder returns so the user can edit and try
                    // again; a 403 code also sends the user to HomeActivity through startIndex.
                    localPictureSize=0
                    httpSize=0
                    if (!filePaths.contains("add") && filePaths.size < 10) {
                        filePaths.add("add")
                    }
                    adapter.notifyDataSetChanged()
                    if(403==code){
                        HomeActivity.startIndex(this@AddFileActivity)
                    }
                }
            })
    }

    /**
     * Progress of one import: httpSize counts remote entries still downloading, localPictureSize
     * counts entries already on disk, and loadCos compares the latter with filePaths.size.
     */
    var localPictureSize = 0
    var httpSize = 0

    private fun loadCos(localSize: Int) {
        // The upload only goes ahead when every entry was counted as local; on a mismatch the
        // placeholder is restored and the user is asked to retry.
        if (filePaths.size != localSize) {
            ToastUtils.show("请重试！")
            _uiObject.hideLoading()
            if (!filePaths.contains("add") && filePaths.size < 10) {
                filePaths.add("add")
            }
            adapter.notifyDataSetChanged()
            return
        }
        val cos = CosUploadManager.getInstance()
        cos.uploadFiles(this, filePaths, object : ResultCallback<List<String>> {
            override fun onSuccess(sucMsg: List<String>?) {
                // Each returned string is followed by a comma, so ["a", "b"] becomes "a,b," with a
                // trailing comma.
                val imageJson = StringBuffer()
                for (str in sucMsg!!) {
                    imageJson.append(str + ",")
                }
                uploadImageData(imageJson)
            }

            override fun onFailure(code: Int, failMsg: String?) {
                // The failure path is posted to the UI thread before it touches the loading view
                // and the adapter.
                runOnUiThread {
                    _uiObject.hideLoading()
                    if (!filePaths.contains("add") && filePaths.size < 10) {
                        filePaths.add("add")
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    private fun initData() {
        // The image extra is optional; without it the grid starts with only the placeholder and
        // isImport leaves the button disabled.
        if (intent.hasExtra("image")) {
            imageList = intent.getStringArrayListExtra("image") as ArrayList<String>
        } else {
            imageList = arrayListOf<String>()
        }
        inputType = intent.getStringExtra("inputType")
        taskId = intent.getStringExtra("taskId")
        val path = arrayListOf<String>()
        loadData(imageRecycler, imageList)
        isImport(filePaths)
    }

    private fun initView() {
        llTitleBar.run {
            // An inputType of "2" selects one title and any other value the other.
            setCenterText(if (intent.getStringExtra("inputType") == "2") "安装信息录入" else "进场信息录入")
            setAction(object : TitleBarActionListener {
                override fun onLeftButtonClick() {
                    finish()
                }

                override fun onRightButtonClick() {

                }

            })
        }
    }

    private fun loadData(mRecyclerView: RecyclerView, path: List<String>) {
        // filePaths is rebuilt from the given paths, and the adapter is built on this same list,
        // so later edits only need notifyDataSetChanged.
        filePaths.clear()
        for (dto in path) {
            filePaths.add(dto)
        }
        setAdapter()
    }

    private fun setAdapter() {
        // The placeholder is appended only below ten entries, so a full list shows no add cell.
        if (filePaths.size < 10) {
            filePaths.add("add")
        }
        adapter = AddFileAdapter(R.layout.item_file_show_image_upload, filePaths)
        val layoutManager = GridLayoutManager(mContext, 4)
        imageRecycler.layoutManager = layoutManager
        imageRecycler.adapter = adapter
        adapter.run {
            setOnItemChildClickListener { adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int ->
                when (view!!.id) {
                    R.id.iv_video ->
                        if ((filePaths.size - 1) == position && filePaths.contains("add")) {
                            showChooseDialog()
                        } else {
                            ShowImageActivity.show(
                                this@AddFileActivity,
                                filePaths[position]
                            )
                        }
                    R.id.img_delete -> {
                        // After a deletion at most nine real images remain, so re-adding a missing
                        // placeholder keeps the list at ten or fewer; isImport then updates the
                        // button for the new size.
                        filePaths.removeAt(position)
                        if (!filePaths.contains("add")) {
                            filePaths.add("add")
                        }
                        isImport(filePaths)
                        adapter.notifyDataSetChanged()
                    }

                }
            }
        }
    }

    private fun showChooseDialog() {
        PhotoBottomShowDigital().run {
            setCallBackListener(object : CallBackListener<Int> {
                override fun onSuccess(it: Int) {
                    // The chosen value goes to requestPermission, where 1 opens the camera and 2
                    // the picker; any other value does nothing once permission is granted.
                    requestPermission(it)
                }
            })
            show(supportFragmentManager, "")
        }
    }

    private fun requestPermission(type: Int) {
        // All three permissions must be granted before either source opens; any denial only shows
        // a toast.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .request(object : RequestCallback {
                override fun onResult(
                    allGranted: Boolean,
                    grantedList: MutableList<String>,
                    deniedList: MutableList<String>
                ) {
                    if (allGranted) {
                        if (type == 1) {
                            takePhoto()
                        } else if (type == 2) {
                            photoPicker()
                        }
                    } else {
                        ToastUtils.show("此功能需要相机存储权限，请在设置-应用-数字众智中开启!")
                    }
                }

            })
    }

    val REQUEST_CODE_CHOOSE = 998
    val REQUEST_TAKE_PHOTO_CODE = 105
    private var uploadPictureActionSheetDialog: ImagePicker? = null
    var maxSize = 10
    var imageFile: File? = null
    // "add" is the placeholder entry that shows the add-picture cell
    private var filePaths = ArrayList<String>()
    var mImageUri: Uri? = null
    private fun takePhoto() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Nothing happens when no app handles ACTION_IMAGE_CAPTURE or when createImageFile returns
        // null.
        if (intent.resolveActivity(packageManager) != null) {
            imageFile = createImageFile()
            if (imageFile != null) {
                if (!filePaths.contains("add")) {
                    filePaths.add("add")
                }
                mImageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(
                        this,
                        "com.cyretec.app.partner.fileprovider",
                        imageFile!!
                    )
                } else {
                    Uri.fromFile(imageFile)
                }
                // The camera writes the full image to this URI; imageFile and mImageUri stay in
                // fields because onActivityResult reads them after the camera returns.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri)
                startActivityForResult(intent, REQUEST_TAKE_PHOTO_CODE)
            }
        }

    }

    private fun photoPicker() {
        // The picker limit is ten minus the real images. Example: [a, b, add] has size 3 with a
        // placeholder, so maxSize = 10 - 3 + 1 = 8; with ten real images and no placeholder it is
        // 0.
        if (filePaths.size > 0 && filePaths[filePaths.size - 1] == "add") {
            maxSize = 10 - filePaths.size + 1
        } else {
            maxSize = 10 - filePaths.size
        }
        Matisse.from(this)
            .choose(MimeType.ofImageOnlyJPEGAndPNG(), false)
            .countable(true)
            .theme(R.style.Matisse_Cyretec)
            .maxSelectable(maxSize)
            .gridExpectedSize(DensityUtil2.getScreenWidth(this) / 4)
            .restrictOrientation(1)
            .thumbnailScale(0.85F)
            .imageEngine(GlideLoadEngine())
            .forResult(REQUEST_CODE_CHOOSE)
    }

    private fun createImageFile(): File? {
        // The timestamp prefix plus createTempFile's own generated suffix gives a new name in the
        // cache directory; an IOException yields null.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        var image: File? = null
        try {
            image = File.createTempFile(imageFileName, ".jpg", File(AppConfig.cacheDir))
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return image
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        uploadPictureActionSheetDialog?.onActivityResult(requestCode, resultCode, data, 1080, 1080)
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val mSelectedPictureList = Matisse.obtainResult(data)
            // An empty selection returns early, which also skips the isImport call at the end.
            if (mSelectedPictureList.isEmpty()) {
                return
            }
            // The placeholder comes off, the picks go to the end, and it goes back on unless
            // exactly ten remain. Example: [a, b, add] plus three picks becomes [a, b, x, y, z,
            // add].
            filePaths.remove("add")
            for (detailsPictureVoBean in mSelectedPictureList) {
                filePaths.add(UriPathResolver.resolve(mContext, detailsPictureVoBean))
            }
            if (filePaths.size != 10) {
                filePaths.add("add")
            }
            adapter.notifyDataSetChanged()

        }
        if (requestCode == REQUEST_TAKE_PHOTO_CODE && resultCode == Activity.RESULT_OK) {
            try {
                // The full-size photo is decoded from the camera's URI, the temp file from
                // createImageFile is deleted, and a fresh copy is saved through
                // ImageFileUtils.saveBitmap with the argument 50.
                val mbitmap = contentResolver.openInputStream(
                    mImageUri!!
                ).use { BitmapFactory.decodeStream(it) }
                val imageFileName = "temp_image" + System.currentTimeMillis() + ".jpg"
                ImageFileUtils.deleteFile(imageFile!!.absolutePath)
                val filePhoto: File = ImageFileUtils.saveBitmap(
                    mbitmap,
                    AppConfig.cacheDir,
                    imageFileName,
                    50
                )
                filePaths.remove("add")
                filePaths.add(filePhoto.absolutePath)
                if (filePaths.size < 10) {
                    filePaths.add("add")
                }
                adapter.notifyDataSetChanged()
            } catch (e: FileNotFoundException) {
                // Only a missing file is caught; in that case the list and the grid stay as they
                // were.
                e.printStackTrace()
            }
        }
        // This runs for every result, cancelled ones included, so the import button always matches
        // the current list.
        isImport(filePaths)
    }

    private fun isImport(mFilePaths: ArrayList<String>) {
        // A size above one means at least one real image beside the placeholder: [path, add]
        // enables import, while [add] alone disables it.
        if (mFilePaths.size > 1) {
            tv_import.setBackgroundResource(R.drawable.bg_rectangle_0279ff_conner_22dp)
            tv_import.isEnabled = true
        } else {
            tv_import.setBackgroundResource(R.drawable.bg_rectangle_d8d8d8_conner_22dp)
            tv_import.isEnabled = false
        }
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    private fun startDpwnload(pathUrl: String) {
        Glide.with(this).asBitmap().load(pathUrl)
            .into(10000, 10000).get()
    }

}
