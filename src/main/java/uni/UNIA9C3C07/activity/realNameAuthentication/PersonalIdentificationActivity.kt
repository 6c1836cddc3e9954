/*
 * Collects a person's real name, document number and front and back photos of an identity
 * document, then sends them down one of two verification routes. Each picture goes from a bottom
 * dialog to a permission request, then to the camera or the album, and back through
 * onActivityResult into showSelectPicture. There, photoType (set when a frame was tapped) decides
 * whether it fills fileFront or fileBack. Pressing Next validates the fields in order and then
 * routes by authenticationType: Artificial passes everything to PersonalPhotoActivity, while
 * System uploads both photos and posts their URLs. The flag extra then either opens
 * PersonalPhotoActivity or fetches a token, runs face verification and saves its result.
 * photoType, imageFile and mImageUri are fields because they must survive between launching the
 * picker or camera and receiving its result.
 */
package uni.UNIA9C3C07.activity.realNameAuthentication

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider

import com.pojo.NullModel
import com.pojo.message.HomeMessageModel
import com.pojo.realNameAuthentication.TencentModel
import com.webank.facelight.api.WbCloudFaceVerifySdk
import com.webank.facelight.process.FaceVerifyStatus
import com.za.lib.ui.kit.BaseActivity
import com.za.lib.ui.kit.TitleBar2ButtonsView
import com.zhihu.matisse.MimeType

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel
import cyretec.utils.ImageLoader.GlideLoadEngine
import cyretec.utils.ImageLoader.ImageLoader

import lib.common.ui.core.listener.TitleBarActionListener
import com.permissionx.guolindev.callback.RequestCallback

import app.util2.DensityUtil2
import app.util2.ImageFileUtils
import app.util2.RsaUtils
import app.util2.ToastUtils
import app.util2.UriPathResolver
import app.util2.ValidationUtils
import app.context.AppContextHolder
import app.upload.CosUploadManager
import app.session.UserSession
import app.imagepicker.ImagePicker
import app.config2.AppConfig
import app.callback.ResultCallback

import okhttp3.MultipartBody

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.HomeActivity
import uni.UNIA9C3C07.iface.CallBackListener
import uni.UNIA9C3C07.ui.dialog.PhotoBottomShow

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import org.greenrobot.eventbus.EventBus

/**
 * Acts as its own click listener, so onClick dispatches on view id; the intent extras read in
 * initData drive the labels, the number validator and the route Next takes.
 */
class PersonalIdentificationActivity: BaseActivity(), View.OnClickListener {

    /**
     * A null value means no picture is chosen for that side; Next refuses to continue until both
     * are set, and the delete icons set them back to null.
     */
    var fileFront: File?= null
    var fileBack: File?= null
    private var photoType : Int = 0       // 1为证件正面  2为证件背面
    private var uploadPictureActionSheetDialog: ImagePicker? = null
    private var compressBitmapUtils: AppContextHolder? = null

    /**
     * These two request codes let onActivityResult tell an album pick (998) from a camera capture
     * (105).
     */
    val REQUEST_CODE_CHOOSE: Int = 998
    val REQUEST_TAKE_PHOTO_CODE: Int = 105
    /**
     * takePhoto sets imageFile and mImageUri before launching the camera; the camera writes into
     * mImageUri, and onActivityResult reads both back, so they must not be cleared in between.
     */
    var imageFile: File?= null
    var mImageUri: Uri?=null
    /**
     * Stays "Mainland" when the certificatesType extra is missing.
     */
    private var certificatesType: String = "Mainland"
    private var authenticationType: String?= null
    /**
     * Only read after the ID images upload succeeds on the System route.
     */
    private var flag: String?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_identification)
        initData()
        initListener()
    }

    private fun initData(){
        compressBitmapUtils = AppContextHolder(mContext)
        // The elvis keeps the "Mainland" default when the extra is absent.
        certificatesType = intent.getStringExtra("certificatesType") ?: certificatesType
        authenticationType = intent.getStringExtra("authenticationType")
        flag = intent.getStringExtra("flag")

        // A null or unrecognised authenticationType leaves the title as the layout defines it.
        when (authenticationType) {
            "System" ->findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).setCenterText("系统实名方式")
            "Artificial" ->findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).setCenterText("人工实名方式")
        }
        // An unrecognised type keeps the layout's default labels and images, and onClick then
        // applies no number format check.
        when (certificatesType) {
            "Mainland" -> {
                findViewById<TextView>(R.id.tvTips).text = "请填写您的基本信息并上传身份证照片"
                findViewById<TextView>(R.id.tvIdentificationNumber).text = "身份证号"
                findViewById<EditText>(R.id.etIdentificationNumber).hint = "请输入18位身份证号码"
                findViewById<TextView>(R.id.tvIdentificationTips).text = "上传身份证照片"
                findViewById<TextView>(R.id.tvIdentificationPictureTipsBack).text = "点击拍摄/上传国徽面"
                // Only the Mainland branch installs a length limit (18 characters); the other
                // types accept numbers of any length.
                findViewById<EditText>(R.id.etIdentificationNumber).filters = arrayOf(InputFilter.LengthFilter(18))
            }
            "Taiwan" -> {
                findViewById<TextView>(R.id.tvTips).text = "请填写您的基本信息并上传台湾居民来往内地通行证照"
                findViewById<TextView>(R.id.tvIdentificationNumber).text = "证件号码"
                findViewById<EditText>(R.id.etIdentificationNumber).hint = "请输入证件号码"
                findViewById<TextView>(R.id.tvIdentificationTips).text = "上传台湾居民来往大陆通行证照片"
                findViewById<TextView>(R.id.tvIdentificationPictureTipsBack).text = "点击拍摄/上传背面"
                findViewById<ImageView>(R.id.ivIdentificationFront).setImageResource(R.mipmap.tw_front)
                findViewById<ImageView>(R.id.ivIdentificationBack).setImageResource(R.mipmap.ic_permit_back)
            }
            "SAR" -> {
                findViewById<TextView>(R.id.tvTips).text = "请填写您的基本信息并上传港澳居民来往内地通行证照"
                findViewById<TextView>(R.id.tvIdentificationNumber).text = "证件号码"
                findViewById<EditText>(R.id.etIdentificationNumber).hint = "请输入证件号码"
                findViewById<TextView>(R.id.tvIdentificationTips).text = "上传港澳居民来往内地通行证照片"
                findViewById<TextView>(R.id.tvIdentificationPictureTipsBack).text = "点击拍摄/上传背面"
                findViewById<ImageView>(R.id.ivIdentificationFront).setImageResource(R.mipmap.img_hxz)
                findViewById<ImageView>(R.id.ivIdentificationBack).setImageResource(R.mipmap.ic_permit_back)
            }
        }
    }

    private fun initListener(){
        findViewById<FrameLayout>(R.id.flIdentificationFront).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivFrontDelete).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.flIdentificationBack).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivBackDelete).setOnClickListener(this)
        findViewById<Button>(R.id.btnNext).setOnClickListener(this)

        // The left button closes the screen; the right button has no action.
        findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {}
        })
    }

    override fun onClick(v: View?) {
        // The !! throws if a null view ever arrives; every registered view has one of the ids
        // below.
        when(v!!.id){
            R.id.flIdentificationFront ->{
                // Recording the side before the dialog opens is what lets showSelectPicture, much
                // later, put the result into the right field.
                photoType = 1
                showChooseDialog()
            }
            R.id.flIdentificationBack ->{
                photoType = 2
                showChooseDialog()
            }
            R.id.btnNext ->{
                var realName = findViewById<EditText>(R.id.etRealNameTips).text.toString()
                // The trimmed check rejects input that is only whitespace, but isChineseName
                // receives the untrimmed text, so leading or trailing spaces reach that validator.
                if(TextUtils.isEmpty(realName.trim())){
                    ToastUtils.show("请输入真实姓名")
                    return
                }
                if(!ValidationUtils.isChineseName(realName)){
                    ToastUtils.show("请输入真实姓名")
                    return
                }

                val idCard = findViewById<EditText>(R.id.etIdentificationNumber).text.toString()
                if(TextUtils.isEmpty(idCard.trim())){
                    ToastUtils.show("请输入证件号")
                    return
                }
                // Each document type has its own validator, e.g. Mainland uses isIdCard and Taiwan
                // uses isPassportNumber; any other type skips the format check.
                if(certificatesType == "Mainland"){
                    if(!ValidationUtils.isIdCard(idCard)) {
                        ToastUtils.show("身份证号格式不正确")
                        return
                    }
                }else if(certificatesType == "SAR"){
                    if(!ValidationUtils.isHkMacauPermit(idCard)){
                        ToastUtils.show("请输入正确证件号")
                        return
                    }
                }else if(certificatesType == "Taiwan"){
                    if(!ValidationUtils.isPassportNumber(idCard)){
                        ToastUtils.show("请输入正确证件号")
                        return
                    }
                }

                // Photos are checked only after the text fields pass, so the user sees one toast
                // at a time, for the first failing check.
                if(fileFront == null){
                    ToastUtils.show("请上传证件照正面")
                    return
                }
                if(fileBack == null){
                    ToastUtils.show("请上传证件照背面")
                    return
                }

                // If authenticationType is neither "Artificial" nor "System", every check passes
                // and nothing further happens.
                if(authenticationType == "Artificial"){         //人工实名
                    // Texts are read again from the fields and the photos are sent as absolute
                    // paths; this activity is not finished, so Back returns here.
                    val intent = Intent(mContext, PersonalPhotoActivity::class.java)
                    intent.putExtra("realName", findViewById<EditText>(R.id.etRealNameTips).text.toString())
                    intent.putExtra("identificationNumber", findViewById<EditText>(R.id.etIdentificationNumber).text.toString())
                    intent.putExtra("certificatesType", certificatesType)
                    intent.putExtra("authenticationType", authenticationType)
                    intent.putExtra("fileFront", fileFront!!.absolutePath)
                    intent.putExtra("fileBack", fileBack!!.absolutePath)
                    startActivity(intent)
                }else if (authenticationType == "System"){          //系统实名
                    // upload reads fileFront and fileBack with !!, which is safe here only because
                    // the null checks above returned earlier.
                    upload()
                }
            }
            R.id.ivFrontDelete ->{
                // Restores the empty-state placeholder and camera hint, and nulls the file so Next
                // asks for this side again.
                findViewById<ImageView>(R.id.ivFrontDelete).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llCameraFront).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivIdentificationFront).setImageResource(R.mipmap.ic_idcard_front)
                // Resource id 0 removes the frame background that showSelectPicture set when a
                // picture was chosen.
                findViewById<FrameLayout>(R.id.flIdentificationFront).setBackgroundResource(0)
                fileFront = null
            }
            R.id.ivBackDelete ->{
                findViewById<ImageView>(R.id.ivBackDelete).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llCameraBack).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivIdentificationBack).setImageResource(R.mipmap.ic_idcard_back)
                findViewById<FrameLayout>(R.id.flIdentificationBack).setBackgroundResource(0)
                fileBack = null
            }
        }
    }

    private fun showChooseDialog() {
        val photoBottomShow = PhotoBottomShow()
        // The dialog reports the picked option, and it is passed straight on as the type that
        // requestPermission interprets.
        photoBottomShow.setCallBackListener(object : CallBackListener<Int>{
            override fun onSuccess(pickType: Int) {
                requestPermission(pickType)
            }
        })
        photoBottomShow.show(supportFragmentManager, "")
    }

    // 申请相机及存储权限，通过后 1 拍照，2 从相册选择
    private fun requestPermission(type: Int){
        // All three permissions must be granted; any partial grant falls through to the toast that
        // points the user to system settings.
        com.permissionx.guolindev.PermissionX.init(this)
            .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .request(object : RequestCallback{
                override fun onResult(allGranted: Boolean, grantedList: List<String?>, deniedList: List<String?>) {
                    if(allGranted) {
                        // With every permission granted, a type other than 1 or 2 does nothing.
                        if(type == 1)
                            takePhoto()
                        else if(type == 2)
                            photoPicker()
                    } else {
                        ToastUtils.show("此功能需要相机存储权限，请在设置-应用-数字众智中开启!")
                    }
                }

            })
    }

    // 打开相册选择一张图片
    private fun photoPicker(){
        // Allows exactly one image. The grid cell width is a quarter of the screen, e.g. 1080 px
        // wide gives 270 px cells.
        val creator = com.zhihu.matisse.Matisse.from(this)
            .choose(MimeType.ofImage(),false)
            .countable(true)
            .theme(com.tencent.live.R.style.Matisse_Cyretec)
            .maxSelectable(1)
            .gridExpectedSize(DensityUtil2.getScreenWidth(this)/4)
            .restrictOrientation(1)
            .thumbnailScale(0.85f)
            .imageEngine(GlideLoadEngine())
        // The chosen image comes back to onActivityResult under request code 998.
        creator.forResult(REQUEST_CODE_CHOOSE)
    }

    private fun takePhoto(){
        val takePhotoIntent = Intent("android.media.action.IMAGE_CAPTURE")
        // With no app able to handle the capture intent, the method returns without any message to
        // the user.
        if(takePhotoIntent.resolveActivity(packageManager) != null) { // 确保有相机
            imageFile = createImageFile()
            if (imageFile != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mImageUri = FileProvider.getUriForFile(this, "com.cyretec.app.partner.fileprovider", imageFile!!)
                }else{
                    mImageUri = Uri.fromFile(imageFile!!)
                }
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri)
                // The result arrives under code 105; the photo itself is written to mImageUri, not
                // returned in the intent.
                startActivityForResult(takePhotoIntent, REQUEST_TAKE_PHOTO_CODE)
            }
        }
    }

    private fun createImageFile(): File? {
        // The name is "JPEG_", then the time in yyyyMMdd_HHmmss form, then "_"; createTempFile
        // adds generated characters and the ".jpg" suffix, so repeated shots in the same second do
        // not collide.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        var imageFile: File ?= null
        try {
            // On IOException the method returns null, and takePhoto then skips launching the
            // camera.
            imageFile = File.createTempFile(imageFileName, ".jpg", File(AppConfig.cacheDir))
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return imageFile
    }

    private fun photoPicker2(picType: Int) {
        photoType = picType
        val imageViewListener = object : ImagePicker.BitmapCallback {
            override fun onBitmap(bitmap: Bitmap) {
                val fileName = "temp_image" + System.currentTimeMillis() + ".jpg"
                when (photoType) {
                    1 -> {
                        fileFront = ImageFileUtils.saveBitmapToFile(bitmap, AppConfig.cacheDir, fileName, 30)
                        findViewById<LinearLayout>(R.id.llCameraFront).visibility = View.GONE
                        findViewById<ImageView>(R.id.ivFrontDelete).visibility = View.VISIBLE
                        ImageLoader.load(findViewById<ImageView>(R.id.ivIdentificationFront), fileFront, 12)
                        findViewById<FrameLayout>(R.id.flIdentificationFront).setBackgroundResource(R.drawable.bg_pkuang)
                    }
                    2 -> {
                        fileBack = ImageFileUtils.saveBitmapToFile(bitmap, AppConfig.cacheDir, fileName, 30)
                        findViewById<LinearLayout>(R.id.llCameraBack).visibility = View.GONE
                        findViewById<ImageView>(R.id.ivBackDelete).visibility = View.VISIBLE
                        ImageLoader.load(findViewById<ImageView>(R.id.ivIdentificationBack), fileBack, 12)
                        findViewById<FrameLayout>(R.id.flIdentificationBack).setBackgroundResource(R.drawable.bg_pkuang)
                    }
                }
            }
        }

        if (uploadPictureActionSheetDialog == null) {
            uploadPictureActionSheetDialog = ImagePicker(this, imageViewListener)
        }
        uploadPictureActionSheetDialog!!.setUseBackground(false)
        uploadPictureActionSheetDialog!!.showPickerDialog(0)
    }

    private fun showSelectPicture(filePath: String){
        // photoType values other than 1 or 2 are ignored, so nothing is shown or stored.
        when (photoType) {
            1 -> {
                // Replaces any earlier front picture; only the newest path is kept for upload or
                // hand-off.
                fileFront = File(filePath)
                findViewById<LinearLayout>(R.id.llCameraFront).visibility = View.GONE
                findViewById<ImageView>(R.id.ivFrontDelete).visibility = View.VISIBLE
                ImageLoader.load(findViewById<ImageView>(R.id.ivIdentificationFront), fileFront, 8)
                findViewById<FrameLayout>(R.id.flIdentificationFront).setBackgroundResource(R.drawable.bg_pkuang)
            }
            2 -> {
                fileBack = File(filePath)
                findViewById<LinearLayout>(R.id.llCameraBack).visibility = View.GONE
                findViewById<ImageView>(R.id.ivBackDelete).visibility = View.VISIBLE
                ImageLoader.load(findViewById<ImageView>(R.id.ivIdentificationBack), fileBack, 8)
                findViewById<FrameLayout>(R.id.flIdentificationBack).setBackgroundResource(R.drawable.bg_pkuang)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The two checks are independent; a cancelled result (resultCode not RESULT_OK) leaves
        // every field unchanged.
        if(requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK){
            // Only the first URI is used, which matches maxSelectable(1) in photoPicker.
            val list: List<Uri> = com.zhihu.matisse.Matisse.obtainResult(data)
            val path = UriPathResolver.getPath(mContext, list[0])
            // When the URI cannot be resolved to a file path, the user sees a toast and no picture
            // is stored.
            if (path == null) ToastUtils.showToast("选择图片失败") else showSelectPicture(path)
        }
        if (requestCode == REQUEST_TAKE_PHOTO_CODE && resultCode == RESULT_OK) {
            try {
                // mImageUri is only set by takePhoto, so a null here means there is no capture to
                // read.
                if (mImageUri == null)
                    return
                val cr = contentResolver
                // use closes the input stream after decoding, even if decoding throws.
                val bitmapTemp = cr.openInputStream(mImageUri).use { BitmapFactory.decodeStream(it) }
                val fileName = "temp_image" + System.currentTimeMillis() + ".jpg"
                // The rotation angle is read from the file the camera wrote, and rotateBitmap
                // applies it to the decoded bitmap before saving.
                val degressAngle = ImageFileUtils.getBitmapDegree(imageFile!!.absolutePath)
                val bitmapRotated = ImageFileUtils.rotateBitmap(degressAngle, bitmapTemp)

                // The rotated bitmap is saved under a new temp_image name, so fileFront or
                // fileBack point to this copy, not to the file the camera wrote.
                val filePhoto = ImageFileUtils.saveBitmapToFile(bitmapRotated, AppConfig.cacheDir, fileName, 50)
                val imagePhotoPath = filePhoto.absolutePath

                showSelectPicture(imagePhotoPath)

            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }

        }
    }

    lateinit var filePaths: MutableList<String>       //文件路径

    /**
     * Shows the loading indicator here; it is hidden only by the terminal callbacks below, some of
     * them inside openCloudFaceService.
     */
    private fun upload(){
        _uiObject.showLoading()
        // A fresh list is built on every call with the front path first and the back path second,
        // so the URLs returned keep that order.
        filePaths = ArrayList()
        filePaths.add(fileFront!!.absolutePath)
        filePaths.add(fileBack!!.absolutePath)

        CosUploadManager.getInstance().uploadFilesWithType(this, filePaths,object : ResultCallback<List<String>> {
            override fun onSuccess(data: List<String>?) {
                val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                builder.addFormDataPart("pid", UserSession.global().userModel.pid.toString())
                var images = StringBuffer()
                // Each URL is followed by a comma, so ["a","b"] becomes "a,b," with a trailing
                // comma, and that is the imgUrl value sent.
                data!!.forEach {
                    images.append(it + ",")
                }
                builder.addFormDataPart("imgUrl", images.toString())

                // Posts a form with the user's pid and the joined image URLs.
                ApiWrapper.uploadIDCardImg(mContext,builder.build())
                    .subscribe(object : BaseSubscriber<HomeMessageModel>() {
                        @Override
                        override fun onSuccess(baseModel: BaseModel<HomeMessageModel>) { //跳转选择人脸方式界面
                            // Opens PersonalPhotoActivity with the same extras as the Artificial
                            // route in onClick.
                            if("baiduyun".equals(flag)) {
                                _uiObject.hideLoading()
                                val intent = Intent(mContext, PersonalPhotoActivity::class.java)
                                intent.putExtra("realName", findViewById<EditText>(R.id.etRealNameTips).text.toString())
                                intent.putExtra("identificationNumber", findViewById<EditText>(R.id.etIdentificationNumber).text.toString())
                                intent.putExtra("certificatesType", certificatesType)
                                intent.putExtra("authenticationType", authenticationType)
                                intent.putExtra("fileFront", fileFront!!.absolutePath)
                                intent.putExtra("fileBack", fileBack!!.absolutePath)
                                startActivity(intent)
                            }else if("tengxunyun".equals(flag)){
                                val params = hashMapOf<String,Any>()
                                params.put("idCard",RsaUtils.encrypt(findViewById<EditText>(R.id.etIdentificationNumber).text.toString(),RsaUtils.parsePublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB")))
                                params.put("userName",RsaUtils.encrypt(findViewById<EditText>(R.id.etRealNameTips).text.toString(),RsaUtils.parsePublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB")))
                                params.put("userId",UserSession.global().userModel.pid.toString())
                                ApiWrapper.getToken(mContext,params)
                                    .subscribe(object : BaseSubscriber<TencentModel>(){
                                        override fun onSuccess(baseModel: BaseModel<TencentModel>?) {
                                            // Passes a fixed literal as appId and the token
                                            // response fields in the order of the
                                            // openCloudFaceService parameters; a null body or data
                                            // throws at the !!.
                                            openCloudFaceService(FaceVerifyStatus.Mode.GRADE,"IDAEHdHc",baseModel!!.data.orderNo,baseModel.data.sign,baseModel.data.faceId,baseModel.data.apiVersion,baseModel.data.nonce,baseModel.data.ticket)
                                        }

                                        override fun onFailure(e: Throwable?, code: Int, msg: String?, cache: BaseModel<TencentModel>?) {
                                            _uiObject.hideLoading()
                                            ToastUtils.show(msg)
                                        }

                                    })
                            }else{
                                _uiObject.hideLoading()
                            }
                        }

                        override fun onFailure(e: Throwable, code: Int, msg: String, cache: BaseModel<HomeMessageModel>?) {
                            // Only this failure handler posts its UI work through runOnUiThread;
                            // the other callbacks touch the UI directly.
                            runOnUiThread {
                                _uiObject.hideLoading()
                                ToastUtils.show(msg)
                            }
                        }

                    })
            }

            // An upload failure hides loading and shows the failure message; no server request is
            // made.
            override fun onFailure(code: Int, failMsg: String?) {
                _uiObject.hideLoading()
                ToastUtils.show(failMsg)
            }
        }, 6)
    }

    /**
     * 打开刷脸SDK
     *
     * @param mode       Mode标识，正常模式和动作活体
     * @param appId      appId
     * @param order      订单号
     * @param sign       签名
     * @param faceId     人脸比对库的标识
     * @param version    版本号
     * @param nonce      随机数
     * @param ticket     票据，刷脸成功后随结果一起保存
     */
    fun openCloudFaceService(mode: FaceVerifyStatus.Mode?, appId: String?, order: String?, sign: String?, faceId: String?, version: String?, nonce: String?, ticket:String) {
        // Runs after the token request succeeds. SDK login comes first, and verification is
        // started only from onLoginSuccess.
        Log.d("===", "openCloudFaceService")
        // initSdk reads both the inputData and the display options from this Bundle.
        val data = Bundle()
        // sdk接口所需必要参数
        val inputData = WbCloudFaceVerifySdk.InputData(
            faceId,      //用户faceID
            order,       //订单号
            appId,      //app_id
            version,    //版本号
            nonce,    //nonce
            UserSession.global().userModel.pid.toString(),   //用户ID
            sign,         //sign
            mode,       //验证模式 GRADE/ACTION
            "kyJ6MtQmMUnwilIDIyIfS4MLHD62xt+Wg1MvSFDepKlLcZsQ6dPTxPnlwpxaF0h0vhWY6Ws9rCMoiwhrr/lMprRY6Xh5+P3B59Q/puoWVlL8dN+xkN9WMt7uvZn3XVcJmzicIcBGt4CUBECUzoC7iwjWIY2fgtUQgrKeuC+pafFC38bJwTw4cu0d0CX12Ks7WuqfkiboXHjyhO2QR7PIp96iszfMODbpxUN4qxlrVpegWAcpFxW42zoIytjOxILTBuZCI50pE93sRtm7ycxRMxikLH+Ih05vsPSZYLxpgFC/a37EL9soUZiFZr+n+c8kkD/OE5VDV0EGKIINKx6CHQ=="
        )
        // Stored under the "inputData" key; the user id inside it is the session pid, the same
        // value sent as userId when the token was requested.
        data.putSerializable("inputData", inputData)
        // With both SDK result pages turned off, the only feedback the user gets is the toasts in
        // the listeners below.
        data.putBoolean("showSuccessPage", false) // 是否显示刷脸结果页（SDK自带的成功或者失败页面）
        data.putBoolean("showFailPage", false) // 是否显示刷脸结果页（SDK自带的成功或者失败页面）
        data.putString("colorMode", "white") //是否设置屏幕为白色高亮
        data.putBoolean("videoUpload", false) //是否上传视频
        data.putBoolean("playVoice", false) //是否开启语音播报
        data.putString("compareType", "idCard") // 活体人脸对比类型 idCard证件照对比（身份证or居住证）  photo人像照对比（自拍照等）
        data.putBoolean("isEnableLog", true)
        Log.d("===", "WbCloudFaceVerifySdk initSdk")
        // 初始化SDK，登录成功后开始刷脸
        WbCloudFaceVerifySdk.getInstance().initSdk(this, data,object : com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener{
            // Hides the loading shown since upload, then starts the verification screen.
            override fun onLoginSuccess() {
                Log.i("===", "onLoginSuccess")
                _uiObject.hideLoading()
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(this@PersonalIdentificationActivity, object : com.webank.facelight.api.listeners.WbCloudFaceVerifyResultListener{
                    override fun onFinish(result: com.webank.facelight.api.result.WbFaceVerifyResult?) {
                        // A null result is only logged; the user sees no message and stays on this
                        // screen.
                        if(null == result) {
                            Log.e("===","sdk返回结果为空！")
                        } else {
                            if(result.isSuccess()){
                                // 刷脸成功
                                val hashMap = hashMapOf<String,Any>()
                                // The ticket and order number come from the token response;
                                // order.toString() turns a null order into the text "null".
                                hashMap.put("pid", UserSession.global().userModel.pid.toString())
                                hashMap.put("ticket",ticket)
                                hashMap.put("orderNo",order.toString())

                                // Loading is shown again while the result is saved.
                                _uiObject.showLoading()
                                ApiWrapper.saveResult(this@PersonalIdentificationActivity,hashMap)
                                    .subscribe(object : BaseSubscriber<NullModel>(){
                                        override fun onSuccess(baseModel: BaseModel<NullModel>?) {
                                            _uiObject.hideLoading()
                                            // After a successful save, it opens the home screen,
                                            // posts the string event "UPDATEMINE" for subscribers,
                                            // and closes this screen.
                                            HomeActivity.start(this@PersonalIdentificationActivity)
                                            EventBus.getDefault().post("UPDATEMINE")
                                            finish()
                                        }

                                        // If the save fails, the message is shown and this screen
                                        // stays open.
                                        override fun onFailure(e: Throwable?, code: Int, msg: String?, cache: BaseModel<NullModel>?) {
                                            _uiObject.hideLoading()
                                            ToastUtils.show(msg)
                                        }

                                    })

                                Log.d("===", "刷脸成功! liveRate=" + result.getLiveRate().toString() + "; similarity=" + result.getSimilarity().toString())
                                // This toast follows the subscribe call, so it is shown whether or
                                // not saveResult succeeds.
                                Toast.makeText(this@PersonalIdentificationActivity, "刷脸成功", Toast.LENGTH_SHORT).show()
                            }else{
                                // 刷脸失败
                                val error = result.getError()
                                if (error != null) {
                                    Log.d("===", "刷脸失败！domain=" + error.getDomain().toString() + " ;code= " + error.getCode().toString() + " ;desc=" + error.getDesc().toString()+";reason=" + error.getReason())
                                    // Comparison-server failures also log the live rate and
                                    // similarity for diagnosis.
                                    if(error.getDomain().equals("WBFaceErrorDomainCompareServer")){
                                        Log.d("===", "对比失败，liveRate=" + result.getLiveRate().toString() + "; similarity=" + result.getSimilarity())
                                    }
                                    Toast.makeText(this@PersonalIdentificationActivity, "刷脸失败!" + error.getDesc(), Toast.LENGTH_LONG).show()
                                } else {
                                    Log.e("===","sdk返回error为空！")
                                }
                            }
                        }
                        // Logged after every result, whether success, failure or null.
                        Log.d("===", "更新userId")
                    }
                })
            }

            // Login failure hides the loading indicator kept on since upload; the user must press
            // Next again to retry.
            override fun onLoginFailed(error: com.webank.facelight.api.result.WbFaceError?) {
                Log.i("===", "onLoginFailed!")
                _uiObject.hideLoading()
                if (error != null) {
                    Log.d("===", "登录失败！domain=" + error.getDomain().toString() + " ;code= " + error.getCode().toString() + " ;desc=" + error.getDesc().toString()+";reason=" + error.getReason())
                    // Parameter errors get their own toast text; any other domain is reported as a
                    // login failure.
                    if(error.getDomain().equals("WBFaceErrorDomainParams")){
                        Toast.makeText(this@PersonalIdentificationActivity, "传入参数有误！" + error.getDesc(), Toast.LENGTH_SHORT).show()
                    }else{
                        Toast.makeText(this@PersonalIdentificationActivity, "登录刷脸sdk失败！" + error.getDesc(), Toast.LENGTH_SHORT).show()
                    }
                }else{
                    Log.e("===", "sdk返回error为空！")
                }
            }
        })
    }
}
