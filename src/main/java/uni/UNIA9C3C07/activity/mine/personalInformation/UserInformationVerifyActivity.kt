/*
 * Shows one staff member's submitted profile for a reviewer, who can then approve or reject it.
 * `onCreate` reads the `VerifyDtoListBean` extra into `paramData` and wires the title bar and
 * buttons, then `loadData` fetches a `StaffInfoModel` with it. On success, `loadView` inflates one
 * section per area of the profile, appends each to `linearlayout_father` and fills it through a
 * `findViewId…` helper. The pass and reject buttons open confirmation dialogs that end in
 * `verify`, which posts the decision and closes the screen with result 101 on success.
 */
package uni.UNIA9C3C07.activity.mine.personalInformation

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pojo.mine.StaffInfoModel
import com.pojo.mine.VerifyDtoListBean
import com.pojo.mine.VerifyModel
import com.za.lib.ui.kit.BaseActivity
import com.za.lib.ui.kit.TitleBar2ButtonsView
import app.session.UserSession
import app.dialog2.ReviewRejectDialog
import app.dialog2.SkipDialog
import app.dialog2.TwoButtonDialog
import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel
import cyretec.utils.ImageLoader.ImageLoader
import kotlinx.android.synthetic.main.activity_userinformation_verify.*
import app.util2.DateUtils
import app.util2.RsaUtils
import app.util2.ToastUtils
import lib.common.ui.core.listener.TitleBarActionListener
import java.text.ParseException
import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.HomeActivity
import uni.UNIA9C3C07.activity.live.ShowImageActivity
import uni.UNIA9C3C07.adapter.mine.information.SocailPhotoInfoAdapter

/**
 * Needs the "data" extra in its launching intent, because both network calls read
 * `paramData.informationId`. Implements `View.OnClickListener` only for the two review buttons
 * registered in `initView`.
 */
class UserInformationVerifyActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set only in `onCreate` when the intent has a "data" extra. Without it, the first read in
     * `loadData` throws `UninitializedPropertyAccessException`.
     */
    lateinit var paramData: VerifyDtoListBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_userinformation_verify)
        if (intent.hasExtra("data")) {
            // The cast throws `ClassCastException` if the extra is some other `Serializable` type.
            paramData = intent.getSerializableExtra("data") as VerifyDtoListBean
        }
        // `initView` runs before `loadData`, so the buttons are wired even though the profile
        // sections appear only after the request returns.
        initView()
        loadData()
    }

    private fun initView() {
        findViewById<TitleBar2ButtonsView>(R.id.titleBar).setCenterText("信息审核")
        findViewById<TitleBar2ButtonsView>(R.id.titleBar).setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                // Result code 101 is the same one `verify` sets on success and on failure code
                // 2007. The caller sees the same result whether the user backs out here or
                // finishes a review.
                setResult(101)
                finish()
            }

            // The right title-bar button is deliberately a no-op.
            override fun onRightButtonClick() {

            }

        })
        ivMore.setOnClickListener {
            val dialog = SkipDialog(mContext, R.style.DialogWhiteTransparent)
            dialog.setDialogData("组织架构", R.mipmap.img_home_dialgram, 8)
            dialog.show()
        }

        ivClose.setOnClickListener {
            // Starts the home screen without calling `finish`, so this activity stays on the back
            // stack.
            HomeActivity.start(this@UserInformationVerifyActivity)
        }
        tv_noPass.setOnClickListener(this)
        tv_pass.setOnClickListener(this)

    }

    private fun loadData() {
        val param = HashMap<String, Any>()
        // `pid` and `informationId` go into the map in their own types here, while `verify`
        // converts every value to a `String` before sending.
        val pid = UserSession.global().userModel.pid
        param["pid"] = pid
        param["informationId"] = paramData.informationId
        // Every path that calls _uiObject.showLoading() calls _uiObject.hideLoading() in both onSuccess and onFailure,
        // so the two stay paired.
        _uiObject.showLoading()
        ApiWrapper.getVerifyInfo(this, param).subscribe(object : BaseSubscriber<StaffInfoModel>() {
            override fun onSuccess(baseModel: BaseModel<StaffInfoModel>?) {
                _uiObject.hideLoading()
                // Only the success path builds the profile sections. On failure the screen keeps
                // just the title bar and the review buttons.
                showSuccessPage(baseModel)
            }

            override fun onFailure(e: Throwable?, code: Int, msg: String?, cache: BaseModel<StaffInfoModel>?) {
                _uiObject.hideLoading()
                ToastUtils.show(msg)
            }
        })
    }

    /**
     * `verifyStatus` is 1 when called from the reject dialog and 2 from the pass dialog.
     * `verifyContent` is the reject reason, or "" for a pass.
     */
    private fun verify(verifyStatus: Int, verifyContent: String) {
        val param = HashMap<String, Any>()
        val pid = UserSession.global().userModel.pid.toString()
        param["pid"] = pid
        param["informationId"] = paramData.informationId.toString()
        param["verifyStatus"] = verifyStatus.toString()
        param["verifyContent"] = verifyContent

        _uiObject.showLoading()
        ApiWrapper.getVerify(this, param).subscribe(object : BaseSubscriber<VerifyModel>() {
            override fun onSuccess(baseModel: BaseModel<VerifyModel>?) {
                _uiObject.hideLoading()
                // Assumes a non-null model on success, because `!!` throws if it is null.
                ToastUtils.show(baseModel!!.message)
                setResult(101)
                finish()
            }

            // After the toast, the error code picks the exit. Code 2000 finishes without setting a
            // result, code 2007 finishes with result 101, and any other code leaves the screen
            // open so the reviewer can retry.
            override fun onFailure(e: Throwable?, code: Int, msg: String?, cache: BaseModel<VerifyModel>?) {
                _uiObject.hideLoading()
                ToastUtils.show(msg)
                if (code == 2000) {
                    finish()
                } else if (code == 2007) {
                    setResult(101)
                    finish()
                }
            }
        })
    }

    /**
     * Kept as a separate step from `loadView`, which does all the work.
     */
    private fun showSuccessPage(baseModel: BaseModel<StaffInfoModel>?) {

        loadView(baseModel)
    }

    /**
     * Appends sections and never clears `linearlayout_father`, so a second call would add a second
     * full set. Every data field is read with `!!`, so a success response without data throws.
     */
    private fun loadView(baseModel: BaseModel<StaffInfoModel>?) {
        val inflate_base = LayoutInflater.from(this).inflate(R.layout.laytout_information_base, linearlayout_father, false)
        // Each layout is inflated with `attachToRoot = false` and then added explicitly. The order
        // of the `addView` calls fixes the on-screen order: base, education, social security,
        // attendance, work, family, contact.
        linearlayout_father.addView(inflate_base)
        val staffBaseDto = baseModel!!.data!!.staffBaseDto
        findViewIdBase(inflate_base, staffBaseDto)

        val inflate_education = LayoutInflater.from(this).inflate(R.layout.layout_information_educationtraining, linearlayout_father, false)
        linearlayout_father.addView(inflate_education)

        val inflate_socail = LayoutInflater.from(this).inflate(R.layout.layout_information_socailsecurity, linearlayout_father, false)
        linearlayout_father.addView(inflate_socail)
        val partnerStaffInformationDto = baseModel.data!!.partnerStaffInformationDto
        // The education section was added before the social-security one but is filled after it.
        // Only the `addView` order affects layout, so filling order does not matter.
        findViewIdSocail(inflate_socail, partnerStaffInformationDto)
        val educationDto = baseModel.data!!.educationDto
        val studyDtoList = baseModel.data!!.studyDtoList


        findViewIdEdu(inflate_education, educationDto, studyDtoList)


        val inflate_attendance = LayoutInflater.from(this).inflate(R.layout.layout_information_attendance, linearlayout_father, false)
        linearlayout_father.addView(inflate_attendance)
        val staffBaseDto1 = baseModel.data!!.staffBaseDto
        // Reads the same `staffBaseDto` again and passes only its `workImgUrl`.
        findViewIdAttendance(inflate_attendance, staffBaseDto1.workImgUrl)



        val inflate_work = LayoutInflater.from(this).inflate(R.layout.layout_information_workexperience, linearlayout_father, false)
        linearlayout_father.addView(inflate_work)

        val workDtoList = baseModel.data!!.workDtoList

        findVIewIdWork(inflate_work, workDtoList)


        val inflate_family = LayoutInflater.from(this).inflate(R.layout.layout_information_familyinformation, linearlayout_father, false)
        linearlayout_father.addView(inflate_family)
        val familyDtoList = baseModel.data!!.familyDtoList

        findVIewIdFamily(inflate_family, familyDtoList)

        val inflate_contact = LayoutInflater.from(this).inflate(R.layout.layout_information_emergence, linearlayout_father, false)
        linearlayout_father.addView(inflate_contact)
        val contactDto = baseModel.data!!.contactDto

        findViewIdContact(inflate_contact, contactDto)


    }

    /**
     * Fills the social-security section and a horizontal strip of its photos. Tapping a photo
     * opens it full screen.
     */
    private fun findViewIdSocail(inflate_socail: View, socailDto: StaffInfoModel.PartnerStaffInformationDtoBean) {
        val tv_socailStart = inflate_socail.findViewById<TextView>(R.id.tv_content_socailStart)


        val tv_socailPayTime = inflate_socail.findViewById<TextView>(R.id.tv_content_socailPayTime)

        val imageRecycler: RecyclerView = inflate_socail.findViewById(R.id.tv_content_imageRecycler)
        // An empty or null start time leaves whatever text the layout already declares.
        if (!TextUtils.isEmpty(socailDto.socialPayStartTime)) {
            tv_socailStart.text = socailDto.socialPayStartTime
        }
        // Joins year and month with unit characters, so year "3" and month "6" give "3年6月".
        tv_socailPayTime.setText(socailDto.socialPayYear + "年" + socailDto.socialPayMonth + "月")


        val linearLayoutManager = LinearLayoutManager(this)
        // Horizontal orientation makes the photos scroll sideways in one row.
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        imageRecycler.layoutManager = linearLayoutManager
        val path = socailDto.path

        val socailPhotoInfoAdapter = SocailPhotoInfoAdapter(R.layout.item_socailphoto, path)

        imageRecycler.adapter = socailPhotoInfoAdapter

        // `position` indexes the same `socailDto.path` list handed to the adapter, so the tapped
        // item's `path` is opened.
        socailPhotoInfoAdapter.setOnItemChildClickListener { adapter, view, position -> ShowImageActivity.show(this@UserInformationVerifyActivity, socailDto.path[position].path) }

    }

    /**
     * One row is inflated per family member. The row layout borrowed from the education-training
     * section must contain the four `tv_content_*` ids used below, otherwise setting `.text` on a
     * missing view throws.
     */
    private fun findVIewIdFamily(inflate_family: View, familyDtoList: List<StaffInfoModel.FamilyDtoListBean>) {

        /*
        家庭信息
         */

        val linearlayout_family = inflate_family.findViewById<LinearLayout>(R.id.linearlayout_family)
        // For an empty list, a single blank row is added instead (see the else branch), so the
        // section still shows its row template.
        if (familyDtoList.size > 0) {
            for (i1 in 0 until familyDtoList.size) {
                val inflate = LayoutInflater.from(this).inflate(R.layout.laytout_information_educationtraining_content, linearlayout_family, false)
                linearlayout_family.addView(inflate)

                val tv_content_name = inflate.findViewById<TextView>(R.id.tv_content_name)

                val tv_content_relation = inflate.findViewById<TextView>(R.id.tv_content_relation)

                val tv_content_phone = inflate.findViewById<TextView>(R.id.tv_content_phone)

                val tv_content_workUnit = inflate.findViewById<TextView>(R.id.tv_content_workUnit)
                tv_content_workUnit.text = familyDtoList[i1].familyWorkUnit
                tv_content_name.text = familyDtoList[i1].familyName


                // Starts empty so that a null or unknown relation code writes "" over the layout's
                // text instead of leaving it.
                var familyRelationText = ""

                val familyRelation = familyDtoList[i1].familyRelation
                if (familyRelation != null) {
                    // Codes "1", "2" and "3" map to the parents, children and spouse labels. Any
                    // other code, for example "4", stays "".
                    when (familyRelation) {
                        "1" -> familyRelationText = "父母"
                        "2" -> familyRelationText = "子女"
                        "3" -> familyRelationText = "配偶"
                    }
                }
                tv_content_relation.text = familyRelationText

                tv_content_phone.text = familyDtoList[i1].familyPhone
            }
        } else {

            // A blank placeholder row with no text set.
            val inflate = LayoutInflater.from(this).inflate(R.layout.laytout_information_educationtraining_content, linearlayout_family, false)
            linearlayout_family.addView(inflate)
        }

    }

    /**
     * Copies the four contact fields directly with no mapping or empty checks.
     */
    private fun findViewIdContact(inflate_contact: View, contactDto: StaffInfoModel.ContactDtoBean) {

        /*
        紧急联系人
         */

        val tv_content_name_contact = inflate_contact.findViewById<TextView>(R.id.tv_content_name_contact)

        val tv_content_relation = inflate_contact.findViewById<TextView>(R.id.tv_content_relation)

        val tv_content_phone_contact = inflate_contact.findViewById<TextView>(R.id.tv_content_phone_contact)

        val tv_content_workUnit_contact = inflate_contact.findViewById<TextView>(R.id.tv_content_workUnit_contact)

        tv_content_name_contact.text = contactDto.name
        tv_content_relation.text = contactDto.relation
        tv_content_phone_contact.text = contactDto.phone
        tv_content_workUnit_contact.text = contactDto.workUnit

    }

    /**
     * A null or empty `url` shows the placeholder image and hides the "look" link. Otherwise the
     * image loads with that same placeholder configured, and the link is shown.
     */
    private fun findViewIdAttendance(inflate_attendance: View, url: String?) {
        val ivAttendance = inflate_attendance.findViewById<ImageView>(R.id.ivAttendance)
        val tvLookAttendance = inflate_attendance.findViewById<TextView>(R.id.tvLookAttendance)
        tvLookAttendance.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Checks again inside the click handler, so the handler does nothing if it fires
                // while `url` is empty.
                if (!TextUtils.isEmpty(url)) {

                    ShowImageActivity.show(mContext, url)
                }
            }
        })
        if (TextUtils.isEmpty(url)) {
            ivAttendance.setImageResource(R.mipmap.pic_withoutpic)
            tvLookAttendance.visibility = View.GONE
        } else {
            tvLookAttendance.visibility = View.VISIBLE
            val config = ImageLoader.getImageLoadConfig(R.mipmap.pic_withoutpic, 1)
            ImageLoader.load(ivAttendance, url, 4, config)
        }

    }

    /**
     * Same pattern as the family section: one filled row per entry, or a single blank row when the
     * list is empty.
     */
    private fun findVIewIdWork(inflate_work: View, workDtoList: List<StaffInfoModel.WorkDtoListBean>) {

        /*
        工作经历
         */

        val linearlayout_work = inflate_work.findViewById<LinearLayout>(R.id.linearlayout_work)

        // Each row shows unit, start time, end time, position and main work as received, with no
        // formatting.
        if (workDtoList.size > 0) {
            for (i1 in 0 until workDtoList.size) {
                val inflate = LayoutInflater.from(this).inflate(R.layout.laytout_information_workexperience_content, linearlayout_work, false)
                linearlayout_work.addView(inflate)

                val tv_content_workUnit = inflate.findViewById<TextView>(R.id.tv_content_workUnit)

                val tv_content_startTime_work = inflate.findViewById<TextView>(R.id.tv_content_startTime_work)

                val tv_content_endTime = inflate.findViewById<TextView>(R.id.tv_content_endTime)

                val tv_content_position = inflate.findViewById<TextView>(R.id.tv_content_position)

                val tv_content_mainwork = inflate.findViewById<TextView>(R.id.tv_content_mainwork)


                tv_content_workUnit.text = workDtoList[i1].workUnit
                tv_content_startTime_work.text = workDtoList[i1].startTime
                tv_content_endTime.text = workDtoList[i1].endTime
                tv_content_position.text = workDtoList[i1].position
                tv_content_mainwork.text = workDtoList[i1].mainWork
            }
        } else {
            val inflate = LayoutInflater.from(this).inflate(R.layout.laytout_information_workexperience_content, linearlayout_work, false)
            linearlayout_work.addView(inflate)
        }
    }

    /**
     * Fills two parts of one section: a row per study entry in `linearlayout_edu` (or one blank
     * row when empty), then the training fields on the section view itself.
     */
    private fun findViewIdEdu(inflate_education: View, educationDto: StaffInfoModel.EducationDtoBean, studyDtoList: List<StaffInfoModel.StudyDtoListBean>) {
        val linearlayout_edu = inflate_education.findViewById<LinearLayout>(R.id.linearlayout_edu)

        // Study times and education level are shown as raw strings, with no date or code mapping.
        if (studyDtoList.size > 0) {
            for (i1 in 0 until studyDtoList.size) {
                val inflate = LayoutInflater.from(this).inflate(R.layout.laytout_information_educationtraining_edu, linearlayout_edu, false)

                linearlayout_edu.addView(inflate)
                val tv_content_schoolName = inflate.findViewById<TextView>(R.id.tv_content_schoolName)

                val tv_content_startTime = inflate.findViewById<TextView>(R.id.tv_content_startTime)

                val tv_content_endTime = inflate.findViewById<TextView>(R.id.tv_content_endTime)

                val tv_content_major = inflate.findViewById<TextView>(R.id.tv_content_major)

                val tv_content_education = inflate.findViewById<TextView>(R.id.tv_content_education)


                tv_content_schoolName.text = studyDtoList[i1].schoolName

                tv_content_education.text = studyDtoList[i1].education

                tv_content_startTime.text = studyDtoList[i1].startTime
                tv_content_endTime.text = studyDtoList[i1].endTime

                tv_content_major.text = studyDtoList[i1].major


            }
        } else {
            val inflate = LayoutInflater.from(this).inflate(R.layout.laytout_information_educationtraining_edu, linearlayout_edu, false)
            linearlayout_edu.addView(inflate)
        }


        /*
        培训经历
         */
        val tv_content_language = inflate_education.findViewById<TextView>(R.id.tv_content_language)

        val tv_content_companyLevel = inflate_education.findViewById<TextView>(R.id.tv_content_companyLevel)

        val tv_content_qualification = inflate_education.findViewById<TextView>(R.id.tv_content_qualification)

        val tv_content_trainingRecord = inflate_education.findViewById<TextView>(R.id.tv_content_trainingRecord)

        val tv_content_language_leavel = inflate_education.findViewById<TextView>(R.id.tv_content_language_leavel)

        // The language field shows `language`, and the level field shows `languageId` as received.
        tv_content_language.text = educationDto.language

        tv_content_language_leavel.text = educationDto.languageId

        tv_content_companyLevel.text = educationDto.companyLevel

        val qualification = educationDto.qualification
        // Qualification and training record are made `VISIBLE` only when non-empty. Otherwise
        // their visibility and text stay as the layout declares.
        if (!TextUtils.isEmpty(qualification)) {
            tv_content_qualification.visibility = View.VISIBLE
            tv_content_qualification.text = qualification
        }

        val trainingRecord = educationDto.trainingRecord
        if (!TextUtils.isEmpty(trainingRecord)) {
            tv_content_trainingRecord.visibility = View.VISIBLE
            tv_content_trainingRecord.text = trainingRecord
        }

    }

    /**
     * Fills the basic-information section. A few fields come straight from `staffBaseDto`, code
     * fields are mapped to labels, age is computed from the birth date, and four personal fields
     * pass through `RsaUtils.encrypt` first.
     */
    private fun findViewIdBase(inflate_base: View, staffBaseDto: StaffInfoModel.StaffBaseDtoBean) {
        /*
        基础信息
         */
        val tv_name = inflate_base.findViewById<TextView>(R.id.tv_content_name)

        val tv_sex = inflate_base.findViewById<TextView>(R.id.tv_content_sex)

        val tv_dateBirth = inflate_base.findViewById<TextView>(R.id.tv_content_dateBirth)

        val tv_politicsStatus = inflate_base.findViewById<TextView>(R.id.tv_content_politicsStatus)

        val tv_role = inflate_base.findViewById<TextView>(R.id.tv_content_role)

        val tv_informationIntegrity = inflate_base.findViewById<TextView>(R.id.tv_content_informationIntegrity)

        val tv_idCard = inflate_base.findViewById<TextView>(R.id.tv_content_idCard)

        val tv_responsibility = inflate_base.findViewById<TextView>(R.id.tv_content_responsibility)

        val tv_idType = inflate_base.findViewById<TextView>(R.id.tv_content_idType)

        val tv_phone = inflate_base.findViewById<TextView>(R.id.tv_content_phone)

        val tv_address = inflate_base.findViewById<TextView>(R.id.tv_content_address)

        val tv_nativePlace = inflate_base.findViewById<TextView>(R.id.tv_content_nativePlace)

        val tv_residenceAddress = inflate_base.findViewById<TextView>(R.id.tv_content_residenceAddress)

        val tv_company = inflate_base.findViewById<TextView>(R.id.tv_content_company)

        val tv_entryTime = inflate_base.findViewById<TextView>(R.id.tv_content_entryTime)

        val tv_positionPay = inflate_base.findViewById<TextView>(R.id.tv_content_positionPay)

        val tv_end = inflate_base.findViewById<TextView>(R.id.tv_content_end)

        val tv_time = inflate_base.findViewById<TextView>(R.id.tv_content_time)

        val tv_positionPost = inflate_base.findViewById<TextView>(R.id.tv_content_positionPost)

        val tv_bankOpen = inflate_base.findViewById<TextView>(R.id.tv_content_bankOpen)

        val tv_salaryCard = inflate_base.findViewById<TextView>(R.id.tv_content_salaryCard)

        val tv_idFlag = inflate_base.findViewById<TextView>(R.id.tv_content_idFlag)

        val tv_idCardStart = inflate_base.findViewById<TextView>(R.id.tv_content_idCardStart)

        val tv_idCardEnd = inflate_base.findViewById<TextView>(R.id.tv_content_idCardEnd)

        val tv_age = inflate_base.findViewById<TextView>(R.id.tv_content_age)

        val tv_email = inflate_base.findViewById<TextView>(R.id.tv_content_email)

        val tv_householdCategory = inflate_base.findViewById<TextView>(R.id.tv_content_householdCategory)

        val tv_contractStartTime = inflate_base.findViewById<TextView>(R.id.tv_content_contractStartTime)

        val tv_contractEndTime = inflate_base.findViewById<TextView>(R.id.tv_content_contractEndTime)

        val tv_payFormalTime = inflate_base.findViewById<TextView>(R.id.tv_content_payFormalTime)

        // Age is computed only for a non-null birth date. If `DateUtils.getAge` throws
        // `ParseException`, the trace is printed and the age field keeps its layout text.
        if (staffBaseDto.dateBirth != null) {
            try {
                tv_age.text = DateUtils.getAge(staffBaseDto.dateBirth).toString()
            } catch (e: ParseException) {
                e.printStackTrace()
            }

        }


        tv_bankOpen.text = staffBaseDto.bankOpen
        tv_salaryCard.text = staffBaseDto.salaryCard
        tv_idCardStart.text = staffBaseDto.idStartTime
        tv_idCardEnd.text = staffBaseDto.idEndTime
        // Only an exact match with the "长期有效" text sets the flag to "是". Any other end date,
        // including null, sets "否".
        if (staffBaseDto.idEndTime == "长期有效") {
            tv_idFlag.text = "是"
        } else {
            tv_idFlag.text = "否"
        }

        tv_email.text = staffBaseDto.email

        val householdCategory = staffBaseDto.householdCategory

        // Codes "1" to "4" map to the four household-category labels. Null or any other code
        // leaves the field's text unchanged.
        if (householdCategory != null) {
            when (householdCategory) {
                "1" -> tv_householdCategory.setText("本市城镇")
                "2" -> tv_householdCategory.setText("本市农业")
                "3" -> tv_householdCategory.setText("外阜城镇")
                "4" -> tv_householdCategory.setText("外阜农业")
            }
        }

        tv_contractStartTime.text = staffBaseDto.contractStartTime
        tv_contractEndTime.text = staffBaseDto.contractEndTime
        tv_payFormalTime.text = staffBaseDto.payFormalTime



        tv_name.text = staffBaseDto.informationName
        // Sex 1 and 2 map to the male and female labels. Any other value leaves the layout text.
        when (staffBaseDto.sex) {
            1 -> tv_sex.text = "男"
            2 -> tv_sex.text = "女"
        }


        tv_dateBirth.text = staffBaseDto.dateBirth
        // Political status 0, 1 and 2 each map to a label. Other values leave the field untouched.
        when (staffBaseDto.politicsStatus) {
            0 -> tv_politicsStatus.text = "群众"
            1 -> tv_politicsStatus.text = "团员"
            2 -> tv_politicsStatus.text = "党员"
        }

        // The local named `role` holds the marriage code, and it fills `tv_role`. "0" shows the
        // married label and "1" the unmarried label.
        val role = staffBaseDto.marriage
        if (role != null) {
            when (role) {
                "0" -> tv_role.text = "已婚"
                "1" -> tv_role.text = "未婚"
            }
        }

        // ID types 0 to 2 take their labels from string resources in the `com.tencent.live` R
        // class, not from this module's R.
        when (staffBaseDto.idType) {
            0 -> tv_idType.setText(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_zjlx_0)
            1 -> tv_idType.setText(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_zjlx_1)
            2 -> tv_idType.setText(com.tencent.live.R.string.activity_personal_information_audit_first_jcxx_zjlx_2)
        }
        // The field named `informationIntegrity` is filled with `nationality`.
        tv_informationIntegrity.text = staffBaseDto.nationality

        // The ID card number, phone, address and residence address are each passed with the same
        // fixed key string to `RsaUtils.encrypt`, and the returned text is what gets displayed.
        tv_idCard.text = RsaUtils.encrypt(staffBaseDto.idCard, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB")
        tv_phone.text = RsaUtils.encrypt(staffBaseDto.contactWay, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB")
        tv_address.text = RsaUtils.encrypt(staffBaseDto.address, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB")
        tv_residenceAddress.text = RsaUtils.encrypt(staffBaseDto.residenceAddress, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB")
        tv_nativePlace.text = staffBaseDto.nativePlace
        tv_company.text = staffBaseDto.company
        tv_entryTime.text = staffBaseDto.entryTime
        tv_end.text = staffBaseDto.probationEndTime
        tv_time.text = staffBaseDto.formalTime
        tv_positionPost.text = staffBaseDto.positionPost
        tv_positionPay.text = staffBaseDto.positionPay
        // Responsibility becomes visible only when non-empty, the same rule as the training
        // fields.
        if (!TextUtils.isEmpty(staffBaseDto.responsibility)) {
            tv_responsibility.visibility = View.VISIBLE
            tv_responsibility.text = staffBaseDto.responsibility
        }
    }

    /**
     * Handles only the two review buttons; any other view id falls through with no action.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_noPass -> {
                val dialog = ReviewRejectDialog(mContext, R.style.DialogWhiteTransparent)
                dialog.setListener(object : ReviewRejectDialog.ReasonListener<String> {
                    override fun onCancel(data: String?) {

                    }

                    // Confirming the reject dialog sends status 1 with the entered reason. A null
                    // reason throws at `!!`. Cancelling sends nothing.
                    override fun onConfirm(data: String?) {
                        verify(1, data!!)
                    }

                })
                dialog.show()
            }
            R.id.tv_pass -> {
                val b1 = TwoButtonDialog.TwoButtonBuilder(this)
                // Tapping outside the confirmation dialog cancels it without sending anything.
                b1.setCancelOnTouchOutside(true)
                b1.setTitleText("确定审核通过？")
                b1.setListener(object : TwoButtonDialog.TwoButtonListener {
                    override fun onLeftClick(dialog: Dialog?) {
                        dialog!!.dismiss()
                    }

                    override fun onRightClick(dialog: Dialog?) {
                        // The dialog is dismissed before `verify` starts, so only the loading
                        // indicator stays on screen during the request. Approval sends status 2
                        // with an empty reason.
                        dialog!!.dismiss()
                        verify(2,"")
                    }

                })
                b1.create().show()


            }
        }

    }
}
