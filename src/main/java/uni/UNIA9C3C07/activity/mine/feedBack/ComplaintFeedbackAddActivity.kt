/*
 * Lets a signed-in user file a complaint against a company, with one to three screenshots, and
 * submits it once the pictures are uploaded. Image paths live in filePaths, where a trailing "add"
 * string marks the slot for another picture. Each flow (delete, album pick, camera shot, submit
 * and its failures) removes that marker, changes the list, puts the marker back while fewer than
 * three images are held, and refreshes the adapter. The camera flow keeps its target file and Uri
 * in fields saved across recreation, and onActivityResult routes each result by its request code.
 * Submitting validates through checkInfo, uploads the files through CosUploadManager, and only
 * then posts the multipart form with the returned URLs.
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

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.session.UserSession
import app.dialog2.AreaPickerDialog
import app.imagepicker.ImagePicker

import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import com.pojo.message.HomeMessageModel
import com.za.lib.ui.kit.BaseActivity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

import app.callback.ResultCallback
import app.config2.AppConfig
import app.util2.ImageFileUtils
import app.util.ScreenUtils
import app.util2.ToastUtils
import app.util2.UriPathResolver
import app.upload.CosUploadManager

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel
import cyretec.pojo.sys.PersonalAreaModel
import cyretec.pojo.sys.PersonalCityModel
import cyretec.pojo.sys.PersonalProvinceModel
import cyretec.utils.ImageLoader.GlideLoadEngine

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_complaint_feedback_add.*

import lib.common.ui.core.listener.TitleBarActionListener

import okhttp3.MultipartBody

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.adapter.feedBackAdapter.FunctionFeedBackAddAdapter
import uni.UNIA9C3C07.iface.CallBackListener
import uni.UNIA9C3C07.ui.dialog.PhotoBottomShow

class ComplaintFeedbackAddActivity : BaseActivity() {
    /**
     * Created on the first photoPicker(Int) call and reused after that; onActivityResult forwards
     * every result to it once it exists.
     */
    private var uploadPictureActionSheetDialog: ImagePicker? = null
    /**
     * The file and Uri the camera writes to are saved in onSaveInstanceState, because the activity
     * can be destroyed while the camera app is in front and the result must still find the photo.
     */
    var imageFile: File? = null
    var mImageUri: Uri? = null
    /**
     * The adapter is given this same list instance, so every change here must be followed by
     * notifyDataSetChanged for the grid to match.
     */
    private var filePaths = ArrayList<String>()
    /**
     * The ImagePicker callback reads this field when the bitmap arrives, not when the picker
     * opens, to choose which of file1, file2 or file3 receives it.
     */
    private var photoType: Int = 0
    val REQUEST_CODE_CHOOSE = 998
    val REQUEST_TAKE_PHOTO_CODE = 105
    /**
     * Recomputed just before the album opens as three minus the images already held.
     */
    var maxSize = 3
    private var file1: File? = null
    private var file2: File? = null
    private var file3: File? = null
    /**
     * Names from the last area picker selection, sent as the province, city and street form parts.
     */
    private var provinceName: String? = null
    private var cityName: String? = null
    private var areaName: String? = null
    private lateinit var adapter: FunctionFeedBackAddAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complaint_feedback_add)
        if (savedInstanceState != null) {
            savedInstanceState.getString("imageFile")?.let { imageFile = File(it) }
            mImageUri = savedInstanceState.getParcelable("mImageUri")
        }
        initData()
        initListener()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        imageFile?.let { outState.putString("imageFile", it.absolutePath) }
        outState.putParcelable("mImageUri", mImageUri)
    }

    private fun initData() {
        titleBar.setCenterText("新增投诉反馈")
        filePaths.clear()
        // The list starts with only the marker, so a fresh form shows a single entry to tap.
        filePaths.add("add")
        adapter = FunctionFeedBackAddAdapter(R.layout.item_function_feed_back_image, filePaths)
        imageRecycler.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        imageRecycler.adapter = adapter
    }

    private fun initListener() {
        llAddress.setOnClickListener {
            chooseArea()
        }
        //提交
        btnSubmit.setOnClickListener {
            requestData()
        }
        titleBar.setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {
            }
        })
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_delect) {
                // The marker is always last, so removing it first leaves the earlier indices
                // unchanged. Example: [a, b, "add"] and delete at 1 gives [a, b], then [a], then
                // [a, "add"].
                filePaths.remove("add")
                filePaths.removeAt(position)
                filePaths.add("add")
                adapter.notifyDataSetChanged()
            } else if (view.id == R.id.iv_pic && (filePaths.contains("add") || filePaths.size != 3)) {
                // Runs when the marker is present or the list does not hold exactly three entries;
                // with three images and no marker, tapping a picture does nothing.
                showChooseDialog()
            }
        }
    }

    private fun photoPicker(picType: Int) {
        photoType = picType
        val imageViewListener: ImagePicker.BitmapCallback = object : ImagePicker.BitmapCallback {
            override fun onBitmap(it: Bitmap?) {
                // Each save gets a millisecond timestamp in its name, so repeated picks do not
                // overwrite earlier files.
                val fileName = "temp_image" + System.currentTimeMillis() + ".jpg"
                when (photoType) {
                    0 -> {
                        file1 = ImageFileUtils.saveBitmap(it, AppConfig.dcimDir, fileName, 50)
                        filePaths.remove("add")
                        filePaths.add(file1!!.absolutePath)
                        filePaths.add("add")
                        adapter.notifyDataSetChanged()
                    }
                    1 -> {
                        file2 = ImageFileUtils.saveBitmap(it, AppConfig.dcimDir, fileName, 50)
                        filePaths.remove("add")
                        filePaths.add(file2!!.absolutePath)
                        filePaths.add("add")
                        adapter.notifyDataSetChanged()
                    }
                    2 -> {
                        // This third-slot branch adds the path without putting the marker back.
                        file3 = ImageFileUtils.saveBitmap(it, AppConfig.dcimDir, fileName, 50)
                        filePaths.remove("add")
                        filePaths.add(file3!!.absolutePath)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        // Because the dialog is built once, it keeps the callback from the first call; this still
        // works because the callback reads photoType, which is updated on each call.
        if (uploadPictureActionSheetDialog == null) {
            uploadPictureActionSheetDialog = ImagePicker(this, imageViewListener)
        }
        uploadPictureActionSheetDialog!!.setUseBackground(false)
        uploadPictureActionSheetDialog!!.showPickerDialog(0)
    }

    /**
     * 显示相机和相册选择弹窗
     */
    private fun showChooseDialog() {
        val photoBottomShow = PhotoBottomShow()
        photoBottomShow.setCallBackListener(object : CallBackListener<Int> {
            override fun onSuccess(it: Int) {
                // The chosen option is passed on as the request type: 1 opens the camera and 2
                // opens the album.
                requestPermission(it)
            }
        })
        photoBottomShow.show(supportFragmentManager, "")
    }

    /**
     * 申请权限
     */
    private fun requestPermission(type: Int) {
        // All three permissions must be granted; if any is denied, a toast is shown and neither
        // camera nor album opens.
        PermissionX.init(this).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(object : RequestCallback {
                    override fun onResult(allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>) {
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

    /**
     * 相册选择
     */
    private fun photoPicker() {
        // The marker is dropped first so that size counts only images. Example: [a, "add"] becomes
        // [a], so maxSize is 2. It stays off until onActivityResult handles the album result.
        filePaths.remove("add")
        maxSize = 3 - filePaths.size
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .theme(com.tencent.live.R.style.Matisse_Cyretec)
                .maxSelectable(maxSize)
                .gridExpectedSize(ScreenUtils.getDisplayWidth(this) / 4)
                .restrictOrientation(1)
                .thumbnailScale(0.85f)
                .imageEngine(GlideLoadEngine())
                .forResult(REQUEST_CODE_CHOOSE)
    }

    /**
     * 拍照
     */
    private fun takePhoto() {
        val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takePhotoIntent.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go
            imageFile = createImageFile()

            // The marker goes back before launching, so a cancelled shot leaves the grid as it
            // was; a successful shot removes and re-adds it in onActivityResult.
            if (!filePaths.contains("add")) {
                filePaths.add("add")
            }
            // If createImageFile returned null, the camera is not started.
            if (imageFile != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mImageUri = FileProvider.getUriForFile(this@ComplaintFeedbackAddActivity, "com.example.app.partner.fileprovider", imageFile!!)
                } else {
                    mImageUri = Uri.fromFile(imageFile);
                }
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri)
                startActivityForResult(takePhotoIntent, REQUEST_TAKE_PHOTO_CODE);
            }
        }
    }

    /**
     * 创建文件
     */
    private fun createImageFile(): File? {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        var image: File? = null
        try {
            // createTempFile inserts generated characters between prefix and suffix, so two shots
            // within the same second still get distinct files. An IOException is printed and null
            // is returned.
            image = File.createTempFile(
                    imageFileName, /* prefix */
                    ".jpg", /* suffix */
                    File(AppConfig.dcimDir) /* directory */
            )

        } catch (e: IOException) {
            e.printStackTrace()
        }

        return image
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (uploadPictureActionSheetDialog != null) {
            // The result is passed along with 1080 and 1080 for every request code, including the
            // album and camera codes handled below.
            uploadPictureActionSheetDialog!!.onActivityResult(requestCode, resultCode, data, 1080, 1080)
        }
        // An album pick that is not OK leaves the list without the marker removed in
        // photoPicker(), so it is restored here.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode != Activity.RESULT_OK && !filePaths.contains("add")) {
            filePaths.add("add")
            adapter.notifyDataSetChanged()
        }
        // Example: [a] after the earlier removal plus two selected images gives [a, b, c]; size is
        // 3, so no marker is added.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val mSelected = Matisse.obtainResult(data)
            filePaths.remove("add")
            mSelected.forEach {
                filePaths.add(UriPathResolver.getPath(mContext, it))
            }
            if (filePaths.size != 3) {
                filePaths.add("add")
            }
            adapter.notifyDataSetChanged()
        }
        if (requestCode == REQUEST_TAKE_PHOTO_CODE && resultCode == Activity.RESULT_OK) {
            try {
                // The full-size shot is decoded from mImageUri and the camera's file is deleted.
                // The bitmap is then saved again through saveBitmap with 50, and only that new
                // file goes into the list. Only FileNotFoundException from opening the stream is
                // caught.
                val bitmap = contentResolver.openInputStream(mImageUri)?.use { BitmapFactory.decodeStream(it) }
                val fileName = "temp_image" + System.currentTimeMillis() + ".jpg"
                ImageFileUtils.deleteFile(imageFile!!.absolutePath)
                val filePhoto = ImageFileUtils.saveBitmap(bitmap, AppConfig.dcimDir, fileName, 50)
                filePaths.remove("add")
                filePaths.add(filePhoto!!.absolutePath)
                if (filePaths.size < 3) {
                    filePaths.add("add")
                }
                adapter.notifyDataSetChanged()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 选择省市区
     */
    private fun chooseArea() {
        val areaPopupwindo = AreaPickerDialog(mContext,
                object : AreaPickerDialog.AreaSelectListener {
                    override fun onAreaSelected(province: PersonalProvinceModel, city: PersonalCityModel, area: PersonalAreaModel) {
                        tvAddress.text = province.name + city.name + area.name
                        // The province is replaced only when it differs. City and area are
                        // replaced only when non-null, so a null name keeps the earlier value.
                        if (province.name != provinceName) {
                            provinceName = province.name
                        }
                        if (city.name != null) {
                            cityName = city.name
                        }
                        if (area.name != null) {
                            areaName = area.name
                        }
                    }
                }, false)
        // The picker receives the current provinceName and an empty string.
        areaPopupwindo!!.showWithSelection(tvAddress, provinceName, "")
    }

    /**
     * Checks the fields in order, shows a toast and returns null at the first rule that fails. On
     * success it returns a form without the image URLs and leaves filePaths without the marker,
     * which requestData relies on because the upload sends that list as it stands.
     */
    private fun checkInfo(): MultipartBody.Builder? {
        val address = tvAddress.text.toString()
        val company = etCompany.text.toString()
        val name = etName.text.toString()
        val phone = etPhone.text.toString()
        val subject = etSubject.text.toString()
        val content = etContent.text.toString()
        // The address is checked only for emptiness, not trimmed, unlike the company, subject and
        // content checks below.
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show("投诉公司所在地不能为空")
            return null
        }
        if (TextUtils.isEmpty(company) || TextUtils.isEmpty(company.trim())) {
            ToastUtils.show("投诉公司不能为空")
            return null
        }
        // The phone is optional, but if entered it must start with "1" and be 11 characters long.
        // For example, "13800000000" passes, while "2380000000" fails on both counts.
        if (!TextUtils.isEmpty(phone)) {
            if (!phone.startsWith("1") || phone.length != 11) {
                ToastUtils.show("手机号格式有误")
                return null
            }
        }
        if (TextUtils.isEmpty(subject) || TextUtils.isEmpty(subject.trim())) {
            ToastUtils.show("投诉简述不能为空")
            return null
        }
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
            ToastUtils.show("投诉内容不能为空")
            return null
        }
        // The marker is removed before counting, so a list holding only "add" counts as zero
        // images and is rejected.
        filePaths.remove("add")
        if (filePaths.size < 1) {
            // Nothing is sent, so the "add" tile goes back where the grid still shows it.
            filePaths.add("add")
            ToastUtils.show("至少上传1张问题截图")
            return null
        }
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // The reporter id comes from the pid of the global session's user model.
        builder.addFormDataPart("informId", UserSession.global().userModel.pid.toString())
        builder.addFormDataPart("beInformName", name)
        builder.addFormDataPart("beInformPhone", phone)
        builder.addFormDataPart("province", provinceName)
        builder.addFormDataPart("city", cityName)
        builder.addFormDataPart("street", areaName)
        builder.addFormDataPart("beInformCompany", company)
        builder.addFormDataPart("compendium", subject)
        builder.addFormDataPart("content", content)
        return builder
    }

    /**
     * 上传图片并提交投诉反馈
     */
    private fun requestData() {
        // This first call only validates and strips the marker; its builder is discarded, and a
        // new one is built after the upload.
        if (checkInfo() == null)
            return
        _uiObject.showLoading()
        // Uploads filePaths, which now hold only image paths. The value 4 is passed through as the
        // upload type. Both callbacks hop to the UI thread before touching the list or views.
        CosUploadManager.getInstance().uploadFilesWithType(this@ComplaintFeedbackAddActivity, filePaths, object : ResultCallback<MutableList<String>> {
            override fun onFailure(code: Int, failMsg: String?) {
                //如果有错误信息
                runOnUiThread(object : Runnable {
                    override fun run() {
                        // The marker is restored only while fewer than three images remain,
                        // matching the rule used when adding pictures.
                        if (filePaths.size < 3 && !filePaths.contains("add")) {
                            filePaths.add("add")
                        }
                        adapter.notifyDataSetChanged()
                        _uiObject.hideLoading()
                        ToastUtils.show(failMsg)
                    }
                })
            }

            override fun onSuccess(data: MutableList<String>?) {
                runOnUiThread(object : Runnable {
                    override fun run() {
                        // The URLs are joined with a comma after each one, trailing comma
                        // included. For example, two uploads give "u1,u2,".
                        val images: StringBuffer = StringBuffer()
                        data!!.forEach {
                            images.append(it + ",")
                        }
                        // checkInfo runs again to rebuild the form from the current fields. The
                        // non-null assertion assumes the fields still pass the same checks they
                        // passed before the upload.
                        val builder = checkInfo()
                        builder!!.addFormDataPart("imgUrl", images.toString())
                        ApiWrapper.getComplaintFeedbackAdd(mContext, builder.build())
                                .subscribe(object : BaseSubscriber<HomeMessageModel>() {
                                    override fun onSuccess(baseModel: BaseModel<HomeMessageModel>) {
                                        _uiObject.hideLoading()
                                        ToastUtils.show("提交成功")
                                        finish()
                                    }

                                    override fun onFailure(e: Throwable, code: Int, msg: String, cache: BaseModel<HomeMessageModel>?) {
                                        // Removing before adding keeps exactly one trailing marker
                                        // when fewer than three images are held.
                                        if (filePaths.size <3) {
                                            filePaths.remove("add")
                                            filePaths.add("add")
                                        }
                                        _uiObject.hideLoading()
                                        ToastUtils.show(msg)
                                    }
                                })
                    }
                })
            }
        }, 4)
    }
}
