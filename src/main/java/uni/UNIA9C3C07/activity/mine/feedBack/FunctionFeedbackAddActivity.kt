/*
 * Collects a feedback text, a contact phone number and up to three images, uploads the images,
 * then posts a multipart form that carries their URLs. The shared state is filePaths, which holds
 * the chosen image paths followed by an "add" entry that the adapter shows as the add slot. Most
 * code that changes the list removes "add", edits it, then appends "add" again while fewer than
 * three images remain. Images arrive through a chooser dialog and a permission request, then
 * either Matisse gallery picking or a camera capture, and both come back in onActivityResult.
 * Submitting checks the input, removes "add", uploads the files through CosUploadManager and, on
 * success, sends the returned URLs to the feedback endpoint.
 */
package uni.UNIA9C3C07.activity.mine.feedBack

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pojo.message.HomeMessageModel
import com.tencent.live.R
import com.za.lib.ui.kit.BaseActivity
import com.zhihu.matisse.MimeType
import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel
import cyretec.utils.ImageLoader.GlideLoadEngine
import lib.common.ui.core.listener.TitleBarActionListener
import com.zhihu.matisse.Matisse
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import app.config2.AppConfig
import app.callback.ResultCallback
import app.util2.DensityUtil2
import app.util2.ImageFileUtils
import app.util2.ToastUtils
import app.util2.UriPathResolver
import app.upload.CosUploadManager
import app.session.UserSession
import app.imagepicker.ImagePicker
import kotlinx.android.synthetic.main.activity_function_feedback_add.*
import okhttp3.MultipartBody
import uni.UNIA9C3C07.adapter.feedBackAdapter.FunctionFeedBackAddAdapter
import uni.UNIA9C3C07.iface.CallBackListener
import uni.UNIA9C3C07.ui.dialog.PhotoBottomShow
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class FunctionFeedbackAddActivity : BaseActivity(), View.OnClickListener {
    private var adapter : FunctionFeedBackAddAdapter? = null
    /**
     * file1 to file3 are written only by photoPicker(picType), one for each value of photoType.
     */
    private var file1: File? = null
    private var file2: File? = null
    private var file3: File? = null
    /**
     * mImageUri and imageFile are set by takePhoto and read back when the camera result arrives,
     * so they must survive until onActivityResult.
     */
    var mImageUri: Uri? = null
    var imageFile: File? = null
    private var photoType = 0
    private var uploadPictureActionSheetDialog: ImagePicker? = null
    /**
     * Image paths in the order added, plus at most one "add" entry, which is kept last.
     */
    private var filePaths = arrayListOf<String>()
    val REQUEST_CODE_CHOOSE = 998  //图片选择
    val REQUEST_TAKE_PHOTO_CODE = 105
    /**
     * Recomputed by photoPicker() as the number of free slots before Matisse opens.
     */
    var maxSize = 3
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_function_feedback_add)
        initData()
        initListener()
    }

    private fun initData() {
        titleBar.setCenterText("新增软件功能意见反馈")
        filePaths.clear()
        // Starts with only the add slot, so the list first shows just the add button.
        filePaths.add("add")
        adapter = FunctionFeedBackAddAdapter(R.layout.item_add_function_feed_back, filePaths)
        imageRecycler.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        imageRecycler.adapter = adapter
    }

    private fun initListener() {

        titleBar.setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {

            }

        })
        btnSubmit.setOnClickListener(this)
        adapter!!.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_delect) {
                // Removing "add" from the end does not shift earlier positions, so position still
                // points at the tapped image. Example: [a, b, c] with position 0 becomes [b, c,
                // add].
                filePaths.remove("add")
                filePaths.removeAt(position)
                filePaths.add("add")
                adapter!!.notifyDataSetChanged()
            } else if (view.id == R.id.iv_pic) {//selectImage
                // With three images and no "add" the condition is false, so no dialog opens. Two
                // images plus "add" also has size 3 but still opens it.
                if (filePaths.contains("add") || filePaths.size != 3) {
                    showChooseDialog()
                }
            }

        }
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.btnSubmit -> requestData()
        }
    }

    private fun showChooseDialog() {
        val dialog = PhotoBottomShow()
        dialog.setCallBackListener(object : CallBackListener<Int> {
            // The dialog reports the chosen source as an Int, which requestPermission maps to
            // camera or gallery.
            override fun onSuccess(it: Int) {
                requestPermission(it)
            }
        })
        dialog.show(supportFragmentManager, "")
    }

    private fun requestPermission(type: Int) {
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .request(object : RequestCallback {
                    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
                        // Type 1 opens the camera and type 2 opens the gallery. Other values do
                        // nothing, and refusing any one of the three permissions shows the toast.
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

    private fun photoPicker() {
        filePaths.remove("add")
        // Example: [a, add] becomes [a], so maxSize is 3 - 1 = 2, and "add" is appended again
        // before Matisse opens. The selection returns under REQUEST_CODE_CHOOSE.
        maxSize = 3 - filePaths.size
        filePaths.add("add")
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .theme(R.style.Matisse_Cyretec)
                .maxSelectable(maxSize)
                .gridExpectedSize(DensityUtil2.getScreenWidth(this) / 4)
                .restrictOrientation(1)
                .thumbnailScale(0.85f)
                .imageEngine(GlideLoadEngine())
                .forResult(REQUEST_CODE_CHOOSE)
    }

    private fun takePhoto() {
        val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // 确保有相机存在
        if (takePhotoIntent.resolveActivity(packageManager) != null) {
            // 创建保存图片的文件
            imageFile = createImageFile()
            var photoFiles = imageFile

            // 确保保存图片的文件创建成功
            if (photoFiles != null) {
                if (!filePaths!!.contains("add")) {
                    filePaths!!.add("add")
                }
                // 获取保存图片文件的路径
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //如果在Android7.0以上,使用FileProvider获取Uri
                    mImageUri = FileProvider.getUriForFile(this, "com.cyretec.app.partner.fileprovider", photoFiles)
                } else {
                    mImageUri = Uri.fromFile(photoFiles)
                }
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri)
                startActivityForResult(takePhotoIntent, REQUEST_TAKE_PHOTO_CODE)
            }
        }
    }

    /**
     * Creates an empty temp file in AppConfig.dcimDir named JPEG_<yyyyMMdd_HHmmss>_ plus random
     * digits and .jpg. It returns null if an IOException occurs.
     */
    private fun createImageFile(): File? {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        var image: File? = null
        try {
            image = File.createTempFile(imageFileName, ".jpg", File(AppConfig.dcimDir))
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return image
    }

    /**
     * A separate ImagePicker flow in which picType chooses which of file1 to file3 receives the
     * saved bitmap. Each saved bitmap is recompressed at quality 50.
     */
    private fun photoPicker(picType: Int) {
        photoType = picType
        val imageViewListener: ImagePicker.BitmapCallback? = object : ImagePicker.BitmapCallback {
            override fun onBitmap(bitmap: Bitmap?) {
                val fileName = "temp_image" + System.currentTimeMillis() + ".jpg"
                when (photoType) {
                    0 -> {
                        file1 = ImageFileUtils.saveBitmap(bitmap, AppConfig.dcimDir, fileName, 50)
                        filePaths.remove("add")
                        filePaths.add(file1!!.absolutePath)
                        filePaths.add("add")
                        adapter!!.notifyDataSetChanged()
                    }
                    1 -> {
                        file2 = ImageFileUtils.saveBitmap(bitmap, AppConfig.dcimDir, fileName, 50)
                        filePaths.remove("add")
                        filePaths.add(file2!!.absolutePath)
                        filePaths.add("add")
                        adapter!!.notifyDataSetChanged()

                    }
                    // Slot 2 is the third image, so "add" is not appended again here.
                    2 -> {
                        file3 = ImageFileUtils.saveBitmap(bitmap, AppConfig.dcimDir, fileName, 50)
                        filePaths.remove("add")
                        filePaths.add(file3!!.absolutePath)
                        adapter!!.notifyDataSetChanged()
                    }
                }

            }
        }

        // The picker is created once and then reused, so it keeps the callback that was passed on
        // its first creation.
        if (uploadPictureActionSheetDialog == null) {
            uploadPictureActionSheetDialog = ImagePicker(this, imageViewListener)
        }
        uploadPictureActionSheetDialog!!.setUseBackground(false)
        uploadPictureActionSheetDialog!!.showPickerDialog(0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to the ImagePicker, if one exists, with 1080 x 1080 as the
        // size arguments, before the request codes below are checked.
        if (uploadPictureActionSheetDialog != null) {
            uploadPictureActionSheetDialog!!.onActivityResult(requestCode, resultCode, data, 1080, 1080)
        }
        //选择
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val mUriList = Matisse.obtainResult(data)
            filePaths.remove("add")
            // Each Matisse Uri is resolved to a file path, because the upload works on paths.
            for (it in mUriList) {
                filePaths.add(UriPathResolver.getPath(mContext, it))
            }
            // Example: one existing image plus two picked ones makes 3, so no add slot is
            // appended.
            if (filePaths.size != 3) {
                filePaths.add("add")
            }
            adapter!!.notifyDataSetChanged()
        }
        //拍照
        if (requestCode == REQUEST_TAKE_PHOTO_CODE && resultCode == Activity.RESULT_OK) {
            try {
                // Decodes the full image from the camera's output URI. Only FileNotFoundException
                // is caught here.
                var bitmap: Bitmap? = contentResolver.openInputStream(mImageUri!!)?.use { BitmapFactory.decodeStream(it) }
                val fileName = "temp_image" + System.currentTimeMillis() + ".jpg"
                // Deletes the original capture and keeps a copy recompressed at quality 50 under a
                // new name.
                ImageFileUtils.deleteFile(imageFile!!.absolutePath)
                var filePhoto = ImageFileUtils.saveBitmap(bitmap, AppConfig.dcimDir, fileName, 50)
                filePaths!!.remove("add")
                filePaths!!.add(filePhoto!!.absolutePath)
                if (filePaths!!.size < 3) {
                    filePaths.add("add")
                }
                adapter!!.notifyDataSetChanged()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Before uploading, the content must be non-blank and the phone must be 11 characters that
     * start with "1".
     */
    private fun requestData() {
        var content = etContent.text.toString()
        if (TextUtils.isEmpty(content.trim().toString())) {
            ToastUtils.show("反馈信息不能为空")
            return
        }
        if (TextUtils.isEmpty(etPhone.text.toString())) {
            ToastUtils.show("联系电话不能为空")
            return
        }
        var tel = etPhone.text.toString()
        if (!tel.startsWith("1") || tel.length!=11){
            ToastUtils.show("电话格式有误")
            return
        }
        _uiObject.showLoading()
        // Removes "add" so that only real image paths are handed to the uploader.
        filePaths.remove("add")
        CosUploadManager.getInstance().uploadFilesWithType(this, filePaths, object : ResultCallback<List<String>> {
            override fun onSuccess(data: List<String>?) {
                // The upload callbacks switch to the UI thread before touching views or filePaths.
                runOnUiThread(object : Runnable {
                    override fun run() {
                        loadUploadData(data)
                    }
                })

            }

            override fun onFailure(code: Int, failMsg: String?) {
                runOnUiThread(object : Runnable {
                    override fun run() {

                        // Removing before adding leaves one "add" entry at the end, which restores
                        // the add slot after a failed upload. With three images no add slot is
                        // restored.
                        if (filePaths.size < 3) {
                            filePaths.remove("add")
                            filePaths.add("add")
                        }
                        _uiObject.dismissLoading()
                        ToastUtils.show(failMsg)
                    }
                })
            }
        }, 3)
    }

    private fun loadUploadData(data: List<String>?) {
        val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("pid", UserSession.global().userModel.pid.toString())
                .addFormDataPart("id", "")
                .addFormDataPart("userName", UserSession.global().userModel.username)
                .addFormDataPart("content", etContent.text.toString())
                .addFormDataPart("contactInformation", etPhone.text.toString())
        // Every URL is followed by a comma. Example: [u1, u2] gives "u1,u2," and an empty list
        // gives "".
        var images = StringBuffer()
        data!!.forEach {
            images.append(it + ",")
        }
        multipartBody.addFormDataPart("imgUrl", images.toString())
        ApiWrapper
                .getFunctionFeedbackAdd(mContext, multipartBody.build())
                .subscribe(object : BaseSubscriber<HomeMessageModel>() {
                    override fun onSuccess(baseModel: BaseModel<HomeMessageModel>) {
                        _uiObject.dismissLoading()
                        ToastUtils.show("提交成功")
                        finish()
                    }

                    override fun onFailure(e: Throwable, code: Int, msg: String, cache: BaseModel<HomeMessageModel>?) {
                        // Restores the add slot in the same way as a failed upload, so the user
                        // can edit the images and submit again.
                        if (filePaths.size < 3) {
                            filePaths.remove("add")
                            filePaths.add("add")
                        }
                        _uiObject.dismissLoading()
                        ToastUtils.show(msg)
                    }
                })
    }

}
