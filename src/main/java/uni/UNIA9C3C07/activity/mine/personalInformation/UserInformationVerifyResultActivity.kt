/*
 * Shows the result of a two-stage personal-information audit (admin first, then head office) for
 * one staff record, with the full record below it. onCreate reads a VerifyDtoListBean from the
 * "data" extra and runs initView, which wires the toolbar and the scroll-driven title fade. It
 * then runs loadData, which requests the record. On success, initVerifyResult fills the header and
 * both audit panels from auditDto. loadView then inflates seven section layouts into
 * linearlayout_father in a fixed order, and each section is filled by its own helper. The header
 * color set on success becomes the title background that the scroll listener later fades.
 */
package uni.UNIA9C3C07.activity.mine.personalInformation

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.SkipDialog
import app.session.UserSession
import app.util2.DateUtils
import app.util2.DensityUtil2
import app.util2.RsaUtils
import app.util2.ToastUtils
import app.util2.ValidationUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.mine.StaffInfoModel
import com.pojo.mine.VerifyDtoListBean
import com.za.lib.ui.kit.BaseActivity
import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel
import cyretec.utils.ImageLoader.ImageLoadConfig
import cyretec.utils.ImageLoader.ImageLoader
import java.text.ParseException
import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.HomeActivity
import uni.UNIA9C3C07.activity.live.ShowImageActivity
import uni.UNIA9C3C07.adapter.mine.information.SocailPhotoInfoAdapter

/**
 * 目前的 审核不通过/成功的 接口是需要 informationId（人员信息id） 和 auditId （审核id）的，
 */
class UserInformationVerifyResultActivity : BaseActivity() {
    /**
     * Holds the record from the last successful load. It is assigned only in onSuccess, so reading
     * it before a load completes throws UninitializedPropertyAccessException.
     */
    private lateinit var mData: StaffInfoModel
    /**
     * Request parameters supplied by the starting activity. loadData reads informationId and
     * auditId from it unconditionally, so the "data" extra is a precondition of this screen.
     */
    private lateinit var paramData: VerifyDtoListBean
    /**
     * The layout must be set before initView and loadData look up views. paramData must be filled
     * before loadData, because the request is built from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_information_verify_result)
        // When the extra is absent, paramData stays uninitialized, and the first read in loadData
        // throws.
        if (intent.hasExtra("data")){
            paramData = intent.getSerializableExtra("data") as VerifyDtoListBean
        }
        initView()
        loadData()
    }

    /**
     * Wires the three toolbar actions and the title fade. None of this depends on loaded data, so
     * it can safely run before the request returns.
     */
    private fun initView() {
        // 返回按钮的点击事件
        findViewById<ImageButton>(R.id.imgBtnback).setOnClickListener {
            // Result code 101 goes back to whichever activity started this one for a result; then
            // the screen closes.
            setResult(101)
            finish()
        }

        // 更多按钮的点击事件
        findViewById<ImageView>(R.id.ivMore).setOnClickListener {
        // A new full-screen SkipDialog is built and shown on each tap of the more button.
        val dialog = SkipDialog(mContext, R.style.Dialog_FullScreen)
        dialog.setDialogData("组织架构", R.drawable.user_renzheng_jigou, 8)
        dialog.show()
        }

        //关闭按钮的点击事件
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { HomeActivity.start(this@UserInformationVerifyResultActivity) }

        //标题设置透明度渐变
        var mScrollY: Float = 0f
        // The fade distance depends on laid-out positions, so it is measured inside post, after
        // layout. Until then mScrollY is 0, every scrollY is >= 0, and early scroll events give a
        // fully opaque title. Example: tv_verify_state top 300px, height 40px, and 44dp at 3x
        // density (132px) give 300 + 20 - 132 = 188.
        findViewById<TextView>(R.id.tv_verify_state).apply {
            post {
                //渐变的高度为现在状态显示审核的textView的中点到标题的中点
                mScrollY = (findViewById<TextView>(R.id.tv_verify_state).top + findViewById<TextView>(
                    R.id.tv_verify_state
                ).height / 2 - DensityUtil2.dp2px(44f)).toFloat()
            }
        }
        // State shared by all scroll callbacks: alpha is recomputed on each event, alpha16 holds
        // its hex form, and sb is cleared and reused to build the color string.
        var alpha = 255f
        var alpha16 = "FF"
        val sb: StringBuilder = StringBuilder()
        findViewById<NestedScrollView>(R.id.scrollview).setOnScrollChangeListener(object :
            NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView?,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Alpha rises linearly from 0 at the top to 255 at mScrollY and is capped there.
                // With mScrollY 188 and scrollY 94, alpha is 127.5, which is applied as 127.
                if (scrollY >= mScrollY) {
                    alpha = 255f
                } else {
                    alpha = scrollY / mScrollY * 255
                }
                //标题背景透明
                findViewById<RelativeLayout>(R.id.layout_title_bg).background.setAlpha(alpha.toInt())
                //刷新标题文字颜色
                sb.apply {
                    // Builds an #AARRGGBB string for white title text whose alpha matches the
                    // background's alpha.
                    clear()
                    append("#")
                    alpha16 = Integer.toHexString(alpha.toInt())
                    // Single-digit hex values are left-padded so parseColor gets eight digits.
                    // Alpha 4 gives "4", padded to "#04FFFFFF"; alpha 127 gives "#7fFFFFFF".
                    if (alpha16.length < 2) {
                        append("0")
                    }
                    append(alpha16).append("FFFFFF")
                    findViewById<TextView>(R.id.tv_title).setTextColor(Color.parseColor(sb.toString()))
                }
            }
        })

    }

    /**
     * Sends the current user's pid with the record's informationId, and sends the audit id under
     * the key verifyId. The loading indicator is shown before subscribing and dismissed in both
     * callbacks, so it never stays up after a response.
     */
    private fun loadData() {
        val param = HashMap<String, Any>()
        param["pid"] = UserSession.global().userModel.pid
        param["informationId"] = paramData.informationId
        param["verifyId"] = paramData.auditId

        _uiObject.showLoading()
        ApiWrapper.getVerifyInfo(this, param).subscribe(object : BaseSubscriber<StaffInfoModel>() {
            override fun onSuccess(baseModel: BaseModel<StaffInfoModel>?) {
                _uiObject.dismissLoading()
                // A success response must carry data. A null model or null data throws
                // NullPointerException here, after the indicator is dismissed and before any view
                // is filled.
                mData = baseModel!!.data!!
                //渲染审核状态信息
                initVerifyResult(baseModel.data!!)
                //展示
                showSuccessPage(baseModel)
            }

            override fun onFailure(
                e: Throwable?,
                code: Int,
                msg: String?,
                cache: BaseModel<StaffInfoModel>?
            ) {
                _uiObject.dismissLoading()
                // The server message is toasted for every failure. Only code 2000 also closes the
                // screen; other codes leave it open showing the layout defaults.
                ToastUtils.show(msg)
                if (code == 2000) finish()
            }
        })
    }

    /**
     * Derives the header from both audit statuses, then fills the admin panel and the head-office
     * panel in turn. Going by the texts each case shows, the handled status values are 0 (in
     * progress), 1 (rejected) and 2 (passed). Any other value matches no when branch and leaves
     * those views as the layout declares them.
     */
    private fun initVerifyResult(mStaffInfoModel: StaffInfoModel) {
        //设置姓名
        findViewById<TextView>(R.id.tv_name).text = mStaffInfoModel.staffBaseDto!!.informationName

        // Header precedence: success only when both stages are 2; otherwise a 1 at either stage
        // means failure; anything else counts as in progress. Example: admin 2 with head office 0
        // gives the blue in-progress header; admin 0 with head office 1 gives the red failure
        // header.
        val titleText: String
        val titleBgRGB: String
        //设置头部的审核文字状态--文字颜色--图片颜色--标题渐变色的颜色
        if (mStaffInfoModel.auditDto.auditStatusAdmin == 2 && mStaffInfoModel.auditDto.auditStatusHq == 2) {
            titleText = "个人信息审核成功"
            titleBgRGB = "#00CC91"
            findViewById<RelativeLayout>(R.id.rl_first).setBackgroundResource(R.drawable.share_bg_sucess)
        } else if (mStaffInfoModel.auditDto.auditStatusAdmin == 1 || mStaffInfoModel.auditDto.auditStatusHq == 1) {
            // Both sides of this split set identical text, color and background, so a rejection at
            // either stage produces the same header.
            if (mStaffInfoModel.auditDto.auditStatusAdmin == 1) {
                titleText = "个人信息审核失败"
                titleBgRGB = "#E94747"
                findViewById<RelativeLayout>(R.id.rl_first).setBackgroundResource(R.drawable.share_bg_fail)
            } else {
                titleText = "个人信息审核失败"
                titleBgRGB = "#E94747"
                findViewById<RelativeLayout>(R.id.rl_first).setBackgroundResource(R.drawable.share_bg_fail)
            }
        } else {
            titleText = "个人信息审核中"
            titleBgRGB = "#0279FF"
            findViewById<RelativeLayout>(R.id.rl_first).setBackgroundResource(R.drawable.share_bg_review)
        }
        // The same text goes to both the toolbar title and the large status label. The header
        // color becomes the title background whose alpha the scroll listener changes afterwards.
        findViewById<TextView>(R.id.tv_title).text = titleText
        findViewById<RelativeLayout>(R.id.layout_title_bg)
            .setBackgroundColor(Color.parseColor(titleBgRGB))
        findViewById<TextView>(R.id.tv_verify_state).text = titleText


        //设置管理员的审核信息
        when (mStaffInfoModel.auditDto.auditStatusAdmin) {
            // Admin rejected: the rejection reason rows become visible alongside auditor and end
            // time, and the connector line to the head-office step is hidden.
            1 -> {
                //设置管理员审核的状态文字、图标
                findViewById<ImageView>(R.id.iv_verify_admin)
                    .setBackgroundResource(R.drawable.icon_personal_information_audit_no)
                findViewById<TextView>(R.id.tv_verify_admin).text = "管理员审核未通过"
                findViewById<TextView>(R.id.tv_admin_is_pass).text = "未通过"
                findViewById<TextView>(R.id.tv_admin_is_pass)
                    .setTextColor(Color.parseColor("#ED4C4C"))
                //显示管理员个人审核信息
                findViewById<TextView>(R.id.tv_admin_auditor).text =
                    mStaffInfoModel.auditDto.adminName
                findViewById<TextView>(R.id.tv_admin_verify_time).text =
                    mStaffInfoModel.auditDto.endTimeAdmin
                findViewById<TextView>(R.id.tv_admin_verify_fail).text =
                    mStaffInfoModel.auditDto.auditCauseAdmin
                findViewById<View>(R.id.layout_admin).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_admin_verify_fail_text).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_admin_verify_fail).visibility = View.VISIBLE
                //管理员未通过，总部不用显示
                findViewById<ImageView>(R.id.iv_verify_head_office).visibility = View.GONE
                findViewById<TextView>(R.id.tv_verify_head_office).visibility = View.GONE
                findViewById<View>(R.id.view_line).visibility = View.GONE

            }
            // Admin passed: the reason rows are hidden and the head-office step is made visible.
            // The admin step icon then depends on the head-office status rather than staying a
            // plain pass.
            2 -> {
                //设置管理员审核的状态文字
                findViewById<TextView>(R.id.tv_verify_admin).text = "管理员审核通过"
                findViewById<TextView>(R.id.tv_admin_is_pass).text = "通过"
                findViewById<TextView>(R.id.tv_admin_is_pass)
                    .setTextColor(Color.parseColor("#01B27F"))
                //显示管理员个人审核信息
                findViewById<TextView>(R.id.tv_admin_auditor).text =
                    mStaffInfoModel.auditDto.adminName
                findViewById<TextView>(R.id.tv_admin_verify_time).text =
                    mStaffInfoModel.auditDto.endTimeAdmin
                findViewById<TextView>(R.id.tv_admin_verify_fail).text =
                    mStaffInfoModel.auditDto.auditCauseAdmin
                findViewById<View>(R.id.layout_admin).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_admin_verify_fail_text).visibility = View.GONE
                findViewById<TextView>(R.id.tv_admin_verify_fail).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_verify_head_office).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_verify_head_office).visibility = View.VISIBLE

                //管理员图标随总部审核状态变化
                if (mStaffInfoModel.auditDto.auditStatusHq == 2) {
                    findViewById<ImageView>(R.id.iv_verify_admin)
                        .setBackgroundResource(R.drawable.icon_personal_information_audit_pass)
                } else {
                    // A head-office rejection gets its own admin icon. Any head-office status
                    // other than 1 or 2 uses the pending icon and hides the connector line between
                    // the two steps.
                    if (mStaffInfoModel.auditDto.auditStatusHq == 1) {
                        findViewById<ImageView>(R.id.iv_verify_admin)
                            .setBackgroundResource(R.drawable.icon_personal_information_audit_no_on)
                    } else {
                        findViewById<ImageView>(R.id.iv_verify_admin)
                            .setBackgroundResource(R.drawable.icon_personal_information_audit_pass_pending)
                        findViewById<View>(R.id.view_line).visibility = View.GONE
                    }
                }
            }
            // Admin still in progress: the admin detail panel and the whole head-office step are
            // hidden. The head-office when below still runs and may set text or icons on those
            // hidden views.
            0->{
                //设置管理员审核的状态文字、图标
                findViewById<ImageView>(R.id.iv_verify_admin)
                    .setBackgroundResource(R.drawable.icon_personal_information_audit_underway)
                findViewById<TextView>(R.id.tv_verify_admin).text = "管理员审核中"
                findViewById<View>(R.id.layout_admin).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_verify_head_office).visibility = View.GONE
                findViewById<TextView>(R.id.tv_verify_head_office).visibility = View.GONE
                findViewById<View>(R.id.view_line).visibility = View.GONE


            }
        }

        // 设置总部的审核信息
        when (mStaffInfoModel.auditDto.auditStatusHq) {
            // Head office rejected: its detail panel shows reason, auditor and end time, mirroring
            // the admin rejection case.
            1 -> {
                findViewById<ImageView>(R.id.iv_verify_head_office)
                    .setBackgroundResource(R.drawable.icon_personal_information_audit_no)
                findViewById<TextView>(R.id.tv_verify_head_office).text = "总部审核未通过"
                findViewById<View>(R.id.layout_head_office).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_head_office_verify_fail_text).visibility =
                    View.VISIBLE
                findViewById<TextView>(R.id.tv_head_office_verify_fail).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_head_office_is_pass).text = "未通过"
                findViewById<TextView>(R.id.tv_head_office_is_pass)
                    .setTextColor(Color.parseColor("#ED4C4C"))
                findViewById<TextView>(R.id.tv_head_office_auditor).text =
                    mStaffInfoModel.auditDto.auditNameHq
                findViewById<TextView>(R.id.tv_head_office_verify_time).text =
                    mStaffInfoModel.auditDto.endTimeHq
                findViewById<TextView>(R.id.tv_head_office_verify_fail).text =
                    mStaffInfoModel.auditDto.auditCauseHq
            }
            // Head office passed: same panel and fields as the rejection case, with the reason
            // rows hidden.
            2 -> {
                findViewById<ImageView>(R.id.iv_verify_head_office)
                    .setBackgroundResource(R.drawable.icon_personal_information_audit_pass)
                findViewById<TextView>(R.id.tv_verify_head_office).text = "总部审核通过"
                findViewById<View>(R.id.layout_head_office).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_head_office_verify_fail_text).visibility =
                    View.GONE
                findViewById<TextView>(R.id.tv_head_office_verify_fail).visibility = View.GONE
                findViewById<TextView>(R.id.tv_head_office_is_pass).text = "通过"
                findViewById<TextView>(R.id.tv_head_office_is_pass)
                    .setTextColor(Color.parseColor("#01B27F"))
                findViewById<TextView>(R.id.tv_head_office_auditor).text =
                    mStaffInfoModel.auditDto.auditNameHq
                findViewById<TextView>(R.id.tv_head_office_verify_time).text =
                    mStaffInfoModel.auditDto.endTimeHq
                findViewById<TextView>(R.id.tv_head_office_verify_fail).text =
                    mStaffInfoModel.auditDto.auditCauseHq
            }
            // Head office pending hides only its detail panel. The step icon and label visibility
            // stay as the admin branch left them.
            0->{
                findViewById<ImageView>(R.id.iv_verify_head_office)
                    .setBackgroundResource(R.drawable.icon_personal_information_audit_underway)
                findViewById<TextView>(R.id.tv_verify_head_office).text = "总部审核中"
                findViewById<View>(R.id.layout_head_office).visibility = View.GONE
            }
        }
    }

    /**
     * Only renders the record sections; the audit header is handled separately by
     * initVerifyResult.
     */
    private fun showSuccessPage(baseModel: BaseModel<StaffInfoModel>?) {
        loadView(baseModel)
    }

    /**
     * Appends seven sections to linearlayout_father in this order: base, social security,
     * attendance photo, education, work, family, emergency contact. Each layout is inflated with
     * the parent only for layout params and is then added explicitly. The container is never
     * cleared, so every call appends another full set. baseModel and its data must be non-null.
     */
    @SuppressLint("InflateParams")
    private fun loadView(baseModel: BaseModel<StaffInfoModel>?) {
        //展示基本信息
        val inflate_base =
            LayoutInflater.from(this).inflate(R.layout.include_item_base_message, findViewById(R.id.linearlayout_father),false)
        findViewById<LinearLayout>(R.id.linearlayout_father).addView(inflate_base)
        findViewIdBase(inflate_base, baseModel!!.data!!.staffBaseDto)
        //展示社保信息
        val inflate_socail =
            LayoutInflater.from(this).inflate(R.layout.include_item_socailsecurity, findViewById(R.id.linearlayout_father), false)
        findViewById<LinearLayout>(R.id.linearlayout_father).addView(inflate_socail)
        findViewIdSocail(inflate_socail, baseModel.data!!.partnerStaffInformationDto)
        //展示考勤照片
        val inflate_attendance =
            LayoutInflater.from(this).inflate(R.layout.include_item_attendance, findViewById(R.id.linearlayout_father), false)
        findViewById<LinearLayout>(R.id.linearlayout_father).addView(inflate_attendance)
        findViewIdAttendance(inflate_attendance, baseModel.data!!.staffBaseDto.workImgUrl)

        //展示教育信息
        val inflate_education =
            LayoutInflater.from(this).inflate(R.layout.include_item_educational_experience, findViewById(R.id.linearlayout_father), false)
        findViewById<LinearLayout>(R.id.linearlayout_father).addView(inflate_education)
        findViewIdEdu(
            inflate_education,
            baseModel.data!!.educationDto,
            baseModel.data!!.studyDtoList
        )
        //展示工作信息
        val inflate_work =
            LayoutInflater.from(this).inflate(R.layout.include_item_work_experience, findViewById(R.id.linearlayout_father), false)
        // The work section is filled before it is added, unlike the others. The order does not
        // change the result, because the helper only looks inside the inflated view.
        findVIewIdWork(inflate_work, baseModel.data?.workDtoList)
        findViewById<LinearLayout>(R.id.linearlayout_father).addView(inflate_work)
        //展示家庭信息
        val inflate_family =
            LayoutInflater.from(this).inflate(R.layout.include_item_family, findViewById(R.id.linearlayout_father), false)
        findViewById<LinearLayout>(R.id.linearlayout_father).addView(inflate_family)
        findVIewIdFamily(inflate_family, baseModel.data?.familyDtoList)
        //展示紧急联系人信息
        val inflate_contact =
            LayoutInflater.from(this).inflate(R.layout.include_item_emergency_contact, findViewById(R.id.linearlayout_father), false)
        findViewById<LinearLayout>(R.id.linearlayout_father).addView(inflate_contact)
        findViewIdContact(inflate_contact, baseModel.data!!.contactDto)
    }


    /**
     * Adds one include_item_family_info row per family member to linearlayout_family. A null or
     * empty list adds a single row left as the layout declares it, so the section always has at
     * least one row. Relation codes "1", "2" and "3" map to parent, child and spouse texts; any
     * other code shows an empty string.
     */
    @SuppressLint("SetTextI18n")
    private fun findVIewIdFamily(
        inflate_family: View,
        familyDtoList: List<StaffInfoModel.FamilyDtoListBean>?
    ) {
        val linearlayout_family = (inflate_family.findViewById<View>(R.id.linearlayout_family)) as LinearLayout
        if (familyDtoList != null && familyDtoList.size > 0) {
            val size = familyDtoList.size
            for (i in 0 until size) {
                val inflate =
                    LayoutInflater.from(this).inflate(R.layout.include_item_family_info, linearlayout_family,false)
                linearlayout_family.addView(inflate)
                val tv_content_name = inflate.findViewById<TextView>(R.id.tv_content_name)
                val tv_content_relation =
                    inflate.findViewById<TextView>(R.id.tv_content_relation)
                val tv_content_phone = inflate.findViewById<TextView>(R.id.tv_content_phone)
                val tv_content_workUnit =
                    inflate.findViewById<TextView>(R.id.tv_content_workUnit)
                tv_content_workUnit.text = familyDtoList[i].familyWorkUnit
                tv_content_name.text = familyDtoList[i].familyName
                var familyRelationText = ""
                when (familyDtoList[i].familyRelation) {
                    "1" -> familyRelationText = "父母"
                    "2" -> familyRelationText = "子女"
                    "3" -> familyRelationText = "配偶"
                }
                tv_content_relation.text = familyRelationText
                tv_content_phone.text = familyDtoList[i].familyPhone
            }
        } else {
            val inflate =
                LayoutInflater.from(this).inflate(R.layout.include_item_family_info, linearlayout_family,false)
            linearlayout_family.addView(inflate)
        }
    }

    /**
     * Fills the social-security section. The start time is set only when non-empty. The pay period
     * joins year and month with the 年/月 suffixes, so year 3 and month 6 give "3年6月". The photos
     * from path are listed in a horizontal RecyclerView.
     */
    @SuppressLint("SetTextI18n")
    private fun findViewIdSocail(
        inflate_socail: View,
        staffBaseDto: StaffInfoModel.PartnerStaffInformationDtoBean
    ) {
        val tv_socailStart = inflate_socail.findViewById<TextView>(R.id.tv_content_socailStart)
        val tv_socailPayTime = inflate_socail.findViewById<TextView>(R.id.tv_content_socailPayTime)
        val imageRecycler = inflate_socail.findViewById<RecyclerView>(R.id.tv_content_imageRecycler)
        if (!TextUtils.isEmpty(staffBaseDto.getSocialPayStartTime())) {
            tv_socailStart.text = staffBaseDto.getSocialPayStartTime()
        }
        tv_socailPayTime.text = staffBaseDto.socialPayYear.toString() + "年" + staffBaseDto.socialPayMonth + "月"

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        imageRecycler.layoutManager = linearLayoutManager
        val path = staffBaseDto.path
        val socailPhotoInfoAdapter = SocailPhotoInfoAdapter(R.layout.item_image, path)
        imageRecycler.adapter = socailPhotoInfoAdapter
        // A child click opens the full image for the clicked entry, looked up by adapter position
        // in the same path list the adapter was built from.
        socailPhotoInfoAdapter.setOnItemChildClickListener { adapter, view, position ->
            ShowImageActivity.show(
                this,
                staffBaseDto.path[position].path
            )
        }
    }
    /**
     * Copies the single emergency contact's name, relation, phone and work unit straight into the
     * views. Relation is shown as received, with none of the code mapping used for family rows.
     */
    @SuppressLint("SetTextI18n")
    private fun findViewIdContact(
        inflate_contact: View,
        contactDto: StaffInfoModel.ContactDtoBean
    ) {
        val tv_content_name_contact =
            inflate_contact.findViewById<TextView>(R.id.tv_content_name_contact)
        val tv_content_relation =
            inflate_contact.findViewById<TextView>(R.id.tv_content_relation)
        val tv_content_phone_contact =
            inflate_contact.findViewById<TextView>(R.id.tv_content_phone_contact)
        val tv_content_workUnit_contact =
            inflate_contact.findViewById<TextView>(R.id.tv_content_workUnit_contact)
        tv_content_name_contact.text = contactDto.name
        tv_content_relation.text = contactDto.relation
        tv_content_phone_contact.text = contactDto.phone
        tv_content_workUnit_contact.text = contactDto.workUnit
    }
    /**
     * Same pattern as the family section: one include_item_work_experience_info row per entry, or
     * one row left as the layout declares it when the list is null or empty.
     */
    @SuppressLint("SetTextI18n")
    private fun findVIewIdWork(
        inflate_work: View,
        workDtoList: List<StaffInfoModel.WorkDtoListBean>?
    ) {
        val linearlayout_work = (inflate_work.findViewById<View>(R.id.linearlayout_work)) as LinearLayout
        if (workDtoList != null && workDtoList.size > 0) {
            val size = workDtoList.size
            for (i in 0 until size) {
                //获取基础的布局
                val inflate = LayoutInflater.from(this).inflate(R.layout.include_item_work_experience_info, linearlayout_work,false)
                //添加到列表布局中
                linearlayout_work.addView(inflate)
                //获取子控件
                val tv_content_workUnit = inflate.findViewById<TextView>(R.id.tv_content_workUnit)
                val tv_content_startTime_work =inflate.findViewById<TextView>(R.id.tv_content_startTime_work)
                val tv_content_endTime = inflate.findViewById<TextView>(R.id.tv_content_endTime)
                val tv_content_position = inflate.findViewById<TextView>(R.id.tv_content_position)
                val tv_content_mainwork = inflate.findViewById<TextView>(R.id.tv_content_mainwork)
                tv_content_workUnit.text = workDtoList[i].workUnit
                tv_content_startTime_work.text = workDtoList[i].startTime
                tv_content_endTime.text = workDtoList[i].endTime
                tv_content_position.text = workDtoList[i].position
                tv_content_mainwork.text = workDtoList[i].mainWork
            }
        } else {
            val inflate = LayoutInflater.from(this).inflate(R.layout.include_item_work_experience_info, linearlayout_work,false)
            linearlayout_work.addView(inflate)
        }
    }
    /**
     * Shows the attendance photo from url. When url is null or empty, it shows a placeholder
     * drawable and hides the view link instead. The click listener checks url again before opening
     * the image viewer.
     */
    private fun findViewIdAttendance(inflate_attendance: View, url: String?) {
        val ivAttendance = inflate_attendance.findViewById<ImageView>(R.id.iv_attendance)
        val tvLookAttendance = inflate_attendance.findViewById<TextView>(R.id.tv_look_attendance)
        tvLookAttendance.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                //展示图片
                if (!TextUtils.isEmpty(url)) {
                    ShowImageActivity.show(mContext, url)
                }
            }
        })
        if (TextUtils.isEmpty(url)) {
            ivAttendance.setImageResource(R.drawable.attendance_phono)
            tvLookAttendance.visibility = View.GONE

        } else {
            tvLookAttendance.visibility = View.VISIBLE
            //加载显示图片的配置
            val config = ImageLoader.getImageLoadConfig(R.drawable.attendance_phono, 1)
            // Loads url into the image view with a config built from the same drawable that is
            // used for the empty case.
            ImageLoader.load(ivAttendance, url, 4, config)

        }
    }
    /**
     * Adds one row per study entry to linearlayout_edu, or a single row left as declared when
     * studyDtoList is empty. It then fills the educationDto fields, which live outside the rows.
     * Qualification and training record are made visible only when non-empty; otherwise they keep
     * their layout visibility.
     */
    @SuppressLint("SetTextI18n")
    private fun findViewIdEdu(
        inflate_education: View,
        educationDto: StaffInfoModel.EducationDtoBean,
        studyDtoList: List<StaffInfoModel.StudyDtoListBean>
    ) {

        val linearlayout_edu = (inflate_education.findViewById<View>(R.id.linearlayout_edu)) as LinearLayout
        if (studyDtoList != null && studyDtoList.size > 0) {
            val size = studyDtoList.size
            for (i in 0 until size) {
                //获取基础的布局
                val inflate =
                    LayoutInflater.from(this).inflate(R.layout.include_item_educational_experience_info, linearlayout_edu,false)
                //添加到列表布局中
                linearlayout_edu.addView(inflate)
                //获取子控件
                val tv_content_schoolName =inflate.findViewById<TextView>(R.id.tv_content_schoolName)
                val tv_content_startTime =inflate.findViewById<TextView>(R.id.tv_content_startTime)
                val tv_content_endTime = inflate.findViewById<TextView>(R.id.tv_content_endTime)
                val tv_content_major = inflate.findViewById<TextView>(R.id.tv_content_major)
                val tv_content_education =inflate.findViewById<TextView>(R.id.tv_content_education)

                tv_content_schoolName.text = studyDtoList[i].schoolName
                tv_content_education.text = studyDtoList[i].education
                tv_content_startTime.text = studyDtoList[i].startTime
                tv_content_endTime.text = studyDtoList[i].endTime
                tv_content_major.text = studyDtoList[i].major
            }
        } else {
            val inflate =
                LayoutInflater.from(this).inflate(R.layout.include_item_educational_experience_info, linearlayout_edu,false)
            linearlayout_edu.addView(inflate)

        }
        val tv_content_language = inflate_education.findViewById<TextView>(R.id.tv_content_language)
        val tv_content_language_leavel =inflate_education.findViewById<TextView>(R.id.tv_content_language_leavel)
        val tv_content_companyLevel = inflate_education.findViewById<TextView>(R.id.tv_content_companyLevel)
        val tv_content_qualification =inflate_education.findViewById<TextView>(R.id.tv_content_qualification)
        val tv_content_trainingRecord =inflate_education.findViewById<TextView>(R.id.tv_content_trainingRecord)
        tv_content_language.text = educationDto.language
        tv_content_language_leavel.setText(educationDto.languageId)
        tv_content_companyLevel.text = educationDto.companyLevel
        val qualification = educationDto.qualification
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
     * Fills the base-information section. Coded fields are mapped to text with no default branch,
     * so an unknown or null code leaves that view as the layout declares it. The four sensitive
     * fields are decrypted and then masked before display.
     */
    @SuppressLint("SetTextI18n")
    private fun findViewIdBase(inflate_base: View, staffBaseDto: StaffInfoModel.StaffBaseDtoBean) {
        //id的获取 展示值
        val tv_name = inflate_base.findViewById<TextView>(R.id.tv_content_name)
        val tv_sex = inflate_base.findViewById<TextView>(R.id.tv_content_sex)
        val tv_dateBirth = inflate_base.findViewById<TextView>(R.id.tv_content_dateBirth)
        val tv_politicsStatus = inflate_base.findViewById<TextView>(R.id.tv_content_politicsStatus)
        val tv_role = inflate_base.findViewById<TextView>(R.id.tv_content_role)
        val tv_informationIntegrity =inflate_base.findViewById<TextView>(R.id.tv_content_informationIntegrity)
        val tv_idCard = inflate_base.findViewById<TextView>(R.id.tv_content_idCard)
        val tv_responsibility = inflate_base.findViewById<TextView>(R.id.tv_content_responsibility)
        val tv_idType = inflate_base.findViewById<TextView>(R.id.tv_content_idType)
        val tv_phone = inflate_base.findViewById<TextView>(R.id.tv_content_phone)
        val tv_address = inflate_base.findViewById<TextView>(R.id.tv_content_address)
        val tv_nativePlace = inflate_base.findViewById<TextView>(R.id.tv_content_nativePlace)
        val tv_residenceAddress =inflate_base.findViewById<TextView>(R.id.tv_content_residenceAddress)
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
        // Age is computed from dateBirth. A ParseException is logged and leaves the age view
        // unchanged, and the rest of the section is still filled.
        try {
            tv_age.text = DateUtils.getAge(staffBaseDto.dateBirth).toString()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        tv_bankOpen.text = staffBaseDto.bankOpen
        tv_salaryCard.text = staffBaseDto.salaryCard
        tv_idCardStart.text = staffBaseDto.idStartTime
        tv_idCardEnd.text = staffBaseDto.idEndTime
        // Only an exact match of the long-term validity text shows 是. Any other end date,
        // including null, shows 否.
        if (staffBaseDto.idEndTime =="长期有效") {
            tv_idFlag.text = "是"
        } else {
            tv_idFlag!!.text = "否"
        }
        tv_email.text = staffBaseDto.email
        // Household codes "1" to "4" map to local urban, local agricultural, out-of-town urban and
        // out-of-town agricultural texts. Any other value sets nothing.
        when (staffBaseDto.householdCategory) {
            "1" -> tv_householdCategory.text = "本市城镇"
            "2" -> tv_householdCategory.text = "本市农业"
            "3" -> tv_householdCategory.text = "外阜城镇"
            "4" -> tv_householdCategory.text = "外阜农业"
        }
        tv_contractStartTime.text = staffBaseDto.contractStartTime
        tv_contractEndTime.text = staffBaseDto.contractEndTime
        tv_payFormalTime.text = staffBaseDto.payFormalTime
        tv_name.text = staffBaseDto.informationName
        // sex 1 shows male and 2 shows female. Null or any other value leaves the view unchanged.
        val sex = staffBaseDto.sex
        if (null != sex && 1 == sex) {
             tv_sex.text = "男"
         } else if (null != sex && 2 == sex) {
             tv_sex.text = "女"
         }
        tv_dateBirth.text = staffBaseDto.dateBirth
        // Politics status 0, 1 and 2 each map to a fixed text. Null or any other value sets
        // nothing.
        val politicsStatus = staffBaseDto.politicsStatus
        if (null != politicsStatus && politicsStatus == 0) {
             tv_politicsStatus.text = "群众"
         } else if (null != politicsStatus && politicsStatus == 1) {
             tv_politicsStatus.text = "团员"
         } else if (null != politicsStatus && politicsStatus == 2) {
             tv_politicsStatus.text = "党员"
         }
        // Going by the texts, marriage code "0" shows married and "1" shows unmarried. Null and
        // other codes set nothing.
        val role = staffBaseDto.marriage
        if (null != staffBaseDto.marriage) {
             when (role) {
                 "0" -> tv_role.text = "已婚"
                 "1" -> tv_role.text = "未婚"
             }
         }
        // ID type 0, 1 and 2 select string resources. Null or any other value leaves the view
        // unchanged.
        val idType = staffBaseDto.idType
        if (null != idType && idType == 0) {
             tv_idType.setText(R.string.activity_personal_information_audit_first_jcxx_zjlx_0)
         } else if (null != idType && idType == 1) {
             tv_idType.setText(R.string.activity_personal_information_audit_first_jcxx_zjlx_1)
         } else if (null != idType && idType == 2) {
             tv_idType.setText(R.string.activity_personal_information_audit_first_jcxx_zjlx_2)
         }
        // The view named for information integrity receives the nationality field.
        tv_informationIntegrity.text = staffBaseDto.nationality
        //敏感信息先解密再脱敏展示
        tv_idCard.text =ValidationUtils.maskIdNumber(RsaUtils.decrypt(staffBaseDto.idCard, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB"))
        // Each sensitive value passes through RsaUtils.decrypt with the same constant second
        // argument, then through a masking helper. ID number and phone use their own maskers, and
        // both addresses use maskSensitiveText.
        tv_phone.text =ValidationUtils.maskPhoneNumber(RsaUtils.decrypt(staffBaseDto.contactWay, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB"))
        tv_address.text =ValidationUtils.maskSensitiveText(RsaUtils.decrypt(staffBaseDto.address, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB"))
        tv_residenceAddress.text =ValidationUtils.maskSensitiveText(RsaUtils.decrypt(staffBaseDto.residenceAddress, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB"))
        tv_nativePlace.text = staffBaseDto.nativePlace
        tv_company.text = staffBaseDto.company
        tv_entryTime.text = staffBaseDto.entryTime
        tv_end.text = staffBaseDto.probationEndTime
        tv_time.text = staffBaseDto.formalTime
        tv_positionPost.text = staffBaseDto.positionPost
        tv_positionPay.text = staffBaseDto.positionPay
        // Responsibility is revealed only when non-empty; otherwise the view keeps its layout
        // visibility.
        if (!TextUtils.isEmpty(staffBaseDto.responsibility)) {
            tv_responsibility.visibility = View.VISIBLE
            tv_responsibility.text = staffBaseDto.responsibility
        }
    }
}
