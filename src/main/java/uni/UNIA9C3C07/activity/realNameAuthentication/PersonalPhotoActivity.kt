/*
 * Runs the face-photo step of real-name verification. It reads the name, ID number, certificate
 * type, method and two certificate image paths from the launching intent, asks for camera and
 * storage permissions, then starts the camera writing into a temp file. When the camera returns,
 * onActivityResult decodes, rotates, shows and compresses the photo. For the Artificial method it
 * uploads the face photo, then the two certificate images, then posts a form with the
 * RSA-encrypted name and ID number and the returned URLs. The imageFile and mImageUri fields carry
 * the photo across the camera round trip, and systemVerify instead sends the photo file itself in
 * one request.
 */
package uni.UNIA9C3C07.activity.realNameAuthentication

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.FileProvider

import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import com.pojo.message.HomeMessageModel
import com.za.lib.ui.kit.BaseActivity
import com.za.lib.ui.kit.TitleBar2ButtonsView

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel

import lib.common.ui.core.listener.TitleBarActionListener

import app.config2.AppConfig
import app.callback.ResultCallback
import app.util2.ImageFileUtils
import app.util2.RsaUtils
import app.util2.ToastUtils
import app.upload.CosUploadManager
import app.session.UserSession

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.HomeActivity
import uni.UNIA9C3C07.adapter.partyConstructionWeekly.WeeklyMagazineAdapter

class PersonalPhotoActivity : BaseActivity() {

    /**
     * Filled once in initData from intent extras and passed unchanged to RsaUtils.encrypt and the
     * identifyType mapping; each stays null when its extra is absent.
     */
    private var realName: String? = null
    private var identificationNumber: String? = null
    private var certificatesType: String? = null
    var adapter: WeeklyMagazineAdapter? = null
    /**
     * Certificate image paths from the intent, empty when the extra is missing; they are uploaded
     * front first, then back.
     */
    private var fileFrontPath: String = ""
    private var fileBackPath: String = ""
    /**
     * Holds the first URL returned by the face-photo upload, later sent as the faceFiles form
     * field.
     */
    private var faceUrl: String = ""
    /**
     * Temp file the camera writes into; onActivityResult reads it back by path, so takePhoto must
     * set it before the result arrives.
     */
    var imageFile: File? = null
    /**
     * onActivityResult matches against this code so results of other requests are ignored.
     */
    val REQUEST_TAKE_PHOTO_CODE = 105
    var mImageUri: Uri? = null
    private var authenticationType: String? = null
    /**
     * Rebuilt on each successful face upload; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var filePaths: MutableList<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_realname_personal_photo)
        initData()
        initListener()
    }

    private fun initData() {
        realName = intent.getStringExtra("realName")
        identificationNumber = intent.getStringExtra("identificationNumber")
        certificatesType = intent.getStringExtra("certificatesType")
        authenticationType = intent.getStringExtra("authenticationType")
        fileFrontPath = intent.getStringExtra("fileFront") ?: ""
        fileBackPath = intent.getStringExtra("fileBack") ?: ""
        // Any other value, including null, leaves the title from the layout.
        when (authenticationType) {
            "Artificial" -> {
                findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).setCenterText("人工实名方式")
            }
            "System" -> {
                findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).setCenterText("系统实名方式")
            }
        }
    }

    private fun initListener() {
        findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).setAction(object : TitleBarActionListener {
            override fun onRightButtonClick() {

            }

            override fun onLeftButtonClick() {
                finish()
            }

        })
        // The camera is reached only through the permission request, never directly.
        findViewById<Button>(R.id.btnTakePhoto).setOnClickListener {
            requestPermission()
        }

    }

    private fun requestPermission() {
        PermissionX.init(this)
            .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .request(object : RequestCallback {
                // The camera starts only when camera, write and read storage are all granted; if
                // any is denied, a toast tells the user to enable them in settings.
                override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
                    if (allGranted) {
                        takePhoto()
                    } else {
                        ToastUtils.show("此功能需要相机存储权限，请在设置-应用-示例应用中开启!")
                    }
                }

            })
    }

    private fun takePhoto() {
        val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // resolveActivity is null when no app handles image capture; then nothing happens and no
        // temp file is made.
        if (takePhotoIntent.resolveActivity(packageManager) != null) {
            imageFile = createImageFile()
            // createImageFile returns null on an I/O error, which skips the camera launch.
            imageFile?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mImageUri = FileProvider.getUriForFile(this, "com.example.app.fileprovider", it)
                } else {
                    mImageUri = Uri.fromFile(it)
                }
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri)
                startActivityForResult(takePhotoIntent, REQUEST_TAKE_PHOTO_CODE)
            }
        }
    }

    private fun createImageFile(): File? {
        // The prefix looks like JPEG_yyyyMMdd_HHmmss_; createTempFile adds a unique random part
        // before .jpg, so two shots in the same second still get different files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        var imageFile: File? = null
        try {

            // Throws IOException when AppConfig.cacheDir cannot hold the file; the catch below
            // then leaves the result null.
            imageFile = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",  /* suffix */
                File(AppConfig.cacheDir)
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return imageFile
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled capture or another request code is ignored and the temp file stays in the
        // cache directory.
        if (requestCode == REQUEST_TAKE_PHOTO_CODE && resultCode == RESULT_OK) {
            try {
                val fileName = "temp_image" + System.currentTimeMillis() + ".jpg"
                // The photo is decoded sampled to fit 480 by 800, then rotated by the degree
                // readPictureDegree reports, so the preview and the upload share the same
                // orientation.
                val bitmap = ImageFileUtils.decodeSampledBitmap(imageFile?.absolutePath, 480, 800)
                var degree = ImageFileUtils.readPictureDegree(imageFile?.absolutePath)
                val bitmap1 = ImageFileUtils.rotateBitmap(degree, bitmap)
                findViewById<ImageView>(R.id.ivPhoto).setImageBitmap(bitmap1)
                // Compressed at quality 40 into a new timestamped file in the cache directory;
                // this file, not imageFile, is what gets uploaded.
                val filePhoto = ImageFileUtils.compressToFile(bitmap1, AppConfig.cacheDir, fileName, 40)
                if ("Artificial" == authenticationType) {
                    submitArtificialVerifyInfo(filePhoto)
                } else if ("System" == authenticationType) {
                }
            } catch (e: FileNotFoundException) {
                // Only FileNotFoundException is caught here; other exceptions from decoding or
                // rotating propagate.
                e.printStackTrace()
            }

        }

    }

    private fun submitArtificialVerifyInfo(filePhoto: File) {
        // Each failure callback and the final server response dismiss this loading view, whichever
        // path ends the flow.
        _uiObject.showLoading()
        CosUploadManager.getInstance().uploadFile(this, filePhoto.absolutePath, object : ResultCallback<List<String>> {
            override fun onSuccess(data: List<String>) {
                // Only the first URL is kept, so the upload must return at least one.
                faceUrl = data[0]
                filePaths = arrayListOf()
                filePaths.add(fileFrontPath)
                filePaths.add(fileBackPath)
                // Nested in the face upload's success so certificate images are sent only after
                // the face URL is known.
                CosUploadManager.getInstance().uploadFilesWithType(this@PersonalPhotoActivity, filePaths, object : ResultCallback<List<String>> {
                    override fun onSuccess(data: List<String>) {

                        try {
                            // Certificate type mapped to the server's identifyType code
                            var identifyType:String="0"
                            // Mainland maps to 0, SAR to 1 and Taiwan to 2; any other value or
                            // null keeps 0.
                            when(certificatesType){
                                "Mainland" -> {
                                    identifyType = "0"
                                }
                                "SAR" -> {
                                    identifyType = "1"
                                }
                                "Taiwan" -> {
                                    identifyType = "2"
                                }
                            }
                            val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                            multipartBuilder.addFormDataPart("identifyType", identifyType.toString())
                            multipartBuilder.addFormDataPart("pid", UserSession.global().getUserModel().getPid().toString())
                            // Name and ID number are encrypted with RsaUtils using a public key
                            // parsed from the string given here; systemVerify passes the same
                            // string.
                            multipartBuilder.addFormDataPart("identifyNumber", RsaUtils.encrypt(identificationNumber, RsaUtils.getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB")))
                            multipartBuilder.addFormDataPart("userName", RsaUtils.encrypt(realName, RsaUtils.getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB")))
                            // Each URL is followed by a comma, so URLs a and b become "a,b," with
                            // the trailing comma sent as is.
                            var images: StringBuffer? = StringBuffer()
                            for (it in data) {
                                images?.append("$it,")
                            }
                            multipartBuilder.addFormDataPart("faceFiles", faceUrl)
                            multipartBuilder.addFormDataPart("identifyFiles", images.toString())
                            val body = multipartBuilder.build()
                            // On success HomeActivity is started with FLAG_ACTIVITY_NEW_TASK; this
                            // activity does not call finish, so it stays behind it.
                            ApiWrapper.submitArtificialVerifyInfo(mContext, body).subscribe(object : BaseSubscriber<HomeMessageModel>() {

                                override fun onSuccess(baseModel: BaseModel<HomeMessageModel>?) {
                                    _uiObject.dismissLoading()
                                    val intent = Intent(mContext, HomeActivity::class.java)
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    startActivity(intent)
                                }

                                override fun onFailure(e: Throwable?, code: Int, msg: String?, cache: BaseModel<HomeMessageModel>?) {
                                    _uiObject.dismissLoading()
                                    ToastUtils.show(msg)
                                }

                            })
                        } finally {
                        }
                    }

                    override fun onFailure(code: Int, failMsg: String?) {
                        // UI work is wrapped in runOnUiThread so it runs on the main thread
                        // whatever thread the upload manager calls back on.
                        runOnUiThread {
                            _uiObject.dismissLoading()
                            ToastUtils.show(failMsg)
                        }

                    }
                }, 6)
            }

            override fun onFailure(code: Int, failMsg: String?) {
                runOnUiThread {
                    _uiObject.dismissLoading()
                    ToastUtils.show(failMsg)
                }

            }
        }, 6)
    }

    /**
     * Sends everything in one request: the compressed photo goes as an octet-stream part named
     * files, the ID number as idcard, and no identifyType is sent.
     */
    private fun systemVerify(filePhoto: File) {
        _uiObject.showLoading()
        val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        multipartBuilder.addFormDataPart("userName", RsaUtils.encrypt(realName, RsaUtils.getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB")))
        multipartBuilder.addFormDataPart("pid", UserSession.global().getUserModel().getPid().toString())
        multipartBuilder.addFormDataPart("idcard", RsaUtils.encrypt(identificationNumber, RsaUtils.getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB")))
        multipartBuilder.addFormDataPart("files", filePhoto.name, RequestBody.create(MediaType.parse("application/octet-stream"), filePhoto))
        val body = multipartBuilder.build()
        ApiWrapper.autoVerify(mContext, body).subscribe(object : BaseSubscriber<HomeMessageModel>() {

            override fun onSuccess(baseModel: BaseModel<HomeMessageModel>) {
                _uiObject.dismissLoading()
                ToastUtils.show("实名认证成功")
                val intent = Intent(mContext, HomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }

            // On failure the button is relabelled for a retake and the server message is shown in
            // tvFailReason; pressing it reruns the permission and camera flow.
            override fun onFailure(e: Throwable, code: Int, msg: String, cache: BaseModel<HomeMessageModel>?) {
                _uiObject.dismissLoading()
                findViewById<Button>(R.id.btnTakePhoto).text = "重新人脸拍摄"
                findViewById<TextView>(R.id.tvFailReason).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvFailReason).text = msg
            }

        })
    }

}
