/*
 * Shows one staff member's details, fetched from the server on every resume using the staffId,
 * companyId and pid extras from the launching intent. The response fills the avatar, the name, the
 * company and a list of job rows through EmployeeJobAdapter, and it decides which edit, delete,
 * review-state and send-message controls are visible. Edit and delete each run a chain of checks
 * on the loaded bean before they open the update screen or a confirm dialog that calls the delete
 * API. Sending a message may add a friend first, then makes sure a user signature and IM login
 * exist, and opens chat either directly or through a String event on EventBus. employeeDetailBean
 * is set only when a load succeeds, so the click handlers that read it need that load to have
 * finished.
 */
package uni.UNIA9C3C07.activity.organizationalStructure

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.pojo.organizationalStructure.EmployeeDetailBean
import com.tencent.imsdk.v2.V2TIMManager
import com.za.lib.ui.kit.BaseActivity
import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel
import cyretec.pojo.sys.UserModel
import cyretec.utils.ImageLoader.ImageLoader
import app.util2.ToastUtils
import app.session.UserSession
import app.push.PushNavigator
import app.dialog2.SkipDialog
import app.dialog2.TwoButtonDialog
import kotlinx.android.synthetic.main.activity_employee_info_detail.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.HomeActivity
import uni.UNIA9C3C07.adapter.organizationalStructure.EmployeeJobAdapter

class EmployeeInfoDetailActivity : BaseActivity(), View.OnClickListener {

    /**
     * Shared request map reused by requestData, deleteStaff and getCommonCompanyResult, each of
     * which clears it before filling it; addFriend and getUserSign build their own local maps
     * instead.
     */
    private val params: HashMap<String, Any> = HashMap()
    /**
     * companyId, staffId and pid are filled from intent extras in requestData; deleteStaff reuses
     * pid and companyId, and pid is also the target of addFriend.
     */
    private var companyId: String = ""
    private var staffId: String = ""
    private var pid: String = ""

    /**
     * Read from the "companyName" extra in initData, not from the server response, and copied onto
     * the bean before it is handed to the edit screen.
     */
    private var companyName: String? = null
    /**
     * Assigned only in initData after a successful load; the edit, delete, chat and common-company
     * code all read it, so they need a finished load.
     */
    private lateinit var employeeDetailBean: EmployeeDetailBean
    /**
     * Copied from the bean in initData; a value of 1 lets send-message skip addFriend, and any
     * other value adds a friend first.
     */
    private var friendType = 0

    //职务
    val list = ArrayList<EmployeeDetailBean.DtoListBean>()
    /**
     * Backed by list, so clearing or refilling list and then calling notifyDataSetChanged
     * refreshes the rows.
     */
    private lateinit var adapter: EmployeeJobAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_employee_info_detail)
        initListener()
        // initView also registers this activity with EventBus, so Event can receive login results;
        // onDestroy undoes that registration.
        initView()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means that returning from the edit screen shows the updated
        // review state.
        requestData()
    }

    private fun initView() {

        // The adapter keeps a reference to list itself, and initData later changes that list in
        // place.
        adapter = EmployeeJobAdapter(R.layout.item_employee_job, list)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        EventBus.getDefault().register(this)
    }

    /**
     * Stores the bean, then sets up the visible fields and which buttons show; each later step can
     * override the visibility set by an earlier one.
     */
    @SuppressLint("SetTextI18n")
    private fun initData(bean: EmployeeDetailBean) {

        employeeDetailBean = bean

        if (TextUtils.isEmpty(employeeDetailBean.headPic)) {
            ivAvatar.setImageResource(R.mipmap.icon_defaulte_avatar)
        } else {

            ivAvatar.setColorFilter(2)
            ImageLoader.load(ivAvatar, employeeDetailBean.headPic)
        }

        tvNme.text = bean.name
        // The company name shown comes from the launching intent, so it stays the same across
        // reloads.
        companyName = intent.getStringExtra("companyName")
        tvCompanyNme.text = companyName

        //职务

        if (bean.dtoList != null && bean.dtoList.size > 0) {
            // Rows are replaced only when dtoList has at least one entry; a null or empty list
            // leaves the previous rows on screen.
            list.clear()
            list.addAll(bean.dtoList)
            adapter.notifyDataSetChanged()
        }


        //type为sendMessage时，不显示编辑，删除，审核状态
        if (intent.hasExtra("type") && intent.getStringExtra("type") == "sendMessage") {
            // In sendMessage mode, every management control is hidden and the review and
            // selfStatus logic below is skipped.
            rlApplets.visibility = View.GONE
            tvReviewState.visibility = View.GONE
            tvReviewFailReason.visibility = View.GONE
            tvDelete.visibility = View.GONE
            tvEdit.visibility = View.GONE
        } else {
            // Only "0" and "1" show the review badge; any other value, or null, hides it.
            val editPositionStatus: String? = bean.editPositionStatus
            //提交状态	0:审核中,1:审核失败
            if (editPositionStatus != null) {
                when (editPositionStatus) {
                    //审核中
                    "0" -> {
                        tvReviewState.visibility = View.VISIBLE
                        tvReviewState.text = "审核中"
                        tvReviewFailReason.visibility = View.GONE
                        tvEdit.text = "编辑资料"
                        tvReviewState.setBackgroundResource(R.drawable.shape_review_ing)
                    }

                    //审核失败
                    "1" -> {
                        tvReviewState.visibility = View.VISIBLE
                        tvReviewState.text = "审核失败"
                        tvReviewState.setBackgroundResource(R.drawable.shape_review_fail)
                        tvReviewFailReason.visibility = View.VISIBLE
                        tvReviewFailReason.text = "信息审核失败，请重新编辑提交"
                        tvEdit.text = "重新编辑"
                    }

                    else -> {
                        tvReviewState.visibility = View.GONE
                    }
                }
            } else {
                tvReviewState.visibility = View.GONE

            }
            // This check runs after the review switch and overrides it. For example,
            // editPositionStatus "1" with selfStatus "0" ends with edit, delete and both review
            // views hidden.
            if (employeeDetailBean.selfStatus != "1") {
                tvEdit.visibility = View.GONE
                tvDelete.visibility = View.GONE
                tvReviewState.visibility = View.GONE
                tvReviewFailReason.visibility = View.GONE
            } else {
                tvEdit.visibility = View.VISIBLE
                tvDelete.visibility = View.VISIBLE
            }
        }


        // The viewer is the session user, while bean describes the person being viewed.
        val userModel: UserModel = UserSession.getInstance().getUser();
        friendType = bean.friendType;

        // The first matching branch wins. A boss or lead viewer, or a viewer looking at their own
        // record, always sees the button. Otherwise it is hidden only when the viewed person is a
        // boss and friendType is not 1; for example, an ordinary viewer with bean.isBoss true and
        // friendType 0 gets GONE.
        when {

            //当前用户是老板或领导，显示发消息按钮
            userModel.isBoss || userModel.isLead -> {
                tvSendMessage.visibility = View.VISIBLE
            }

            //如果是本人，显示发消息按钮
            employeeDetailBean.staffPid == UserSession.getInstance().user.pid.toString() -> {
                tvSendMessage.visibility = View.VISIBLE
            }

            else -> {
                if (bean.isBoss) {
                    if (friendType == 1) {
                        tvSendMessage.visibility = View.VISIBLE
                    } else {
                        tvSendMessage.visibility = View.GONE
                    }

                } else {
                    tvSendMessage.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Registers this activity as the click listener for the header and action views, and fades the
     * header in as the page scrolls.
     */
    private fun initListener() {
        ivFinish.setOnClickListener(this)
        ivMore.setOnClickListener(this)
        ivClose.setOnClickListener(this)
        tvDelete.setOnClickListener(this)
        tvEdit.setOnClickListener(this)
        tvSendMessage.setOnClickListener(this)
        //滑动时渐变顶部背景并控制标题显示
        val flHeader: FrameLayout = findViewById(R.id.flHeader)
        //初始全透明
        val start: Drawable = flHeader.background.mutate()
        // mutate() gives this view its own drawable state, so changing the alpha does not change
        // other views that share the same background resource.
        start.alpha = 0
        // Scroll distance in pixels at which the header becomes fully opaque.
        val heigth = 200f //滑动多高的时候完全不透明

        scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView?,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Alpha grows in proportion to scroll. For example, scrollY 100 gives scale 0.5
                // and alpha 127.5, which becomes 127; at 200 or more the header is opaque and the
                // title is shown.
                if (scrollY < heigth) {
                    val scale = scrollY / heigth
                    val alpha = 255 * scale

                    flHeader.background.mutate().alpha = alpha.toInt()

                    tvTitle.visibility = View.GONE
                } else {
                    flHeader.background.mutate().alpha = 255
                    tvTitle.visibility = View.VISIBLE
                }
            }

        })
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View?) {
        // v is force-unwrapped, so a null view throws here.
        when (v!!.id) {
            //重新加载
            R.id.tvRetry -> {
                // Opens the organization SkipDialog through reload.
                reload()
            }
            //返回
            R.id.ivFinish -> {
                finish()
            }

            //叉号
            R.id.ivClose -> {
                // Starts the home screen without calling finish on this one.
                HomeActivity.start(this)            //返回到首页
            }

            //编辑
            R.id.tvEdit -> {
                // Edit works only when selfStatus is "1". The checks then run in order (the viewer
                // is self, role "1", editPositionStatus "0", auditStatus "2" or "4"), and the
                // first one that matches shows its toast and returns.
                if (employeeDetailBean.selfStatus == "1") {

                    if (employeeDetailBean.isSelf) {
                        ToastUtils.show("管理员不能编辑自己")
                        return
                    }
                    if (employeeDetailBean.role == "1") {
                        ToastUtils.show("此用户为管理员不可编辑")
                        return
                    }
                    if (employeeDetailBean.editPositionStatus == "0") {
                        ToastUtils.show("信息审核中暂不可编辑")
                        return
                    }

                    if (employeeDetailBean.auditStatus == "2" || employeeDetailBean.auditStatus == "4") {
                        ToastUtils.show("个人信息审核中暂不可编辑")
                        return
                    }

                    val intent = Intent(this, UpdateEmployeeActivity::class.java)
                    // companyName is written onto the bean so the edit screen receives it inside
                    // the "employeeInfo" extra.
                    employeeDetailBean.companyName = companyName
                    intent.putExtra("employeeInfo", employeeDetailBean)
                    startActivity(intent)
                }
            }
            //删除
            R.id.tvDelete -> {
                // Same gate chain as edit, but passing it opens the confirm dialog instead of
                // deleting right away.
                if (employeeDetailBean.selfStatus == "1") {
                    if (employeeDetailBean.isSelf) {
                        ToastUtils.show("管理员不能删除自己")
                        return
                    }
                    if (employeeDetailBean.role == "1") {
                        ToastUtils.show("此用户为管理员不可删除")
                        return
                    }

                    if (employeeDetailBean.editPositionStatus == "0") {
                        ToastUtils.show("信息审核中暂不可删除")
                        return
                    }
                    if (employeeDetailBean.auditStatus == "2" || employeeDetailBean.auditStatus == "4") {
                        ToastUtils.show("信息审核中暂不可删除")
                        return
                    }

                    deleteStaffDialog()
                }
            }
            //发消息

            R.id.tvSendMessage -> {

                // When friendType is not 1, addFriend runs first, and its success handler performs
                // the same signature and login check as the branch below.
                if (friendType != 1) {
                    addFriend()
                } else {

                    // Chat opens at once only when a userSig is cached and the IM SDK reports a
                    // logged-in state; otherwise getUserSign starts the signature and login path.
                    if (TextUtils.isEmpty(UserSession.getInstance().user.userSig)) {
                        getUserSign()
                    } else {
                        val loginStatus: Int = V2TIMManager.getInstance().loginStatus
                        if (loginStatus != V2TIMManager.V2TIM_STATUS_LOGINED) {
                            getUserSign()
                        } else {
                            goChatActivity()
                        }
                    }

                }

            }

        }
    }

    /**
     * Sends a friend request from the session user's pid to the viewed pid, using a local map so
     * the shared params are not disturbed.
     */
    private fun addFriend() {

        val params = HashMap<String, Any>()

        params["sourcePid"] = UserSession.getInstance().getUser().pid

        params["targetPid"] = pid

        params["addSource"] = "AddSource_Type_Android"

        params["addType"] = "Add_Type_Both"

        params["force"] = 1

        ApiWrapper.addFriend(mContext, params)
            .subscribe(object : BaseSubscriber<String>() {
                override fun onSuccess(baseModel: BaseModel<String>?) {
                    // Same three-way check as the send-message click: a missing signature or a
                    // missing login leads to getUserSign, and having both leads to chat.
                    val userModel: UserModel = UserSession.getInstance().getUser();

                    if (TextUtils.isEmpty(userModel.userSig)) {
                        getUserSign()
                    } else {
                        val loginStatus: Int = V2TIMManager.getInstance().loginStatus
                        if (loginStatus != V2TIMManager.V2TIM_STATUS_LOGINED) {
                            getUserSign()
                        } else {
                            goChatActivity()
                        }
                    }

                }

                // A failure shows the server's message; the chat does not open.
                override fun onFailure(
                    e: Throwable?,
                    code: Int,
                    msg: String?,
                    cache: BaseModel<String>?
                ) {
                    // msg is nullable in this callback, so the toast appears only when a message
                    // exists.
                    msg?.let { ToastUtils.show(it) }
                }

            })

    }

    private fun goChatActivity() {

        // Chat is keyed by the viewed staffPid and shows the bean's name.
        PushNavigator.startChatActivity(employeeDetailBean.staffPid, employeeDetailBean.name, 1)
        // Finishing here means that backing out of chat skips this detail screen.
        finish();
    }

    //删除成员二次弹窗提示
    private fun deleteStaffDialog() {
        // The left button confirms and the right button cancels, and only the left one calls
        // deleteStaff; touching outside the dialog dismisses it without deleting.
        val builder =
            TwoButtonDialog.TwoButtonBuilder(this)
        builder.setCancelOnTouchOutside(true)
        builder.setTitleText("确定删除此成员？")
        builder.setContentText("删除后不可恢复，请谨慎操作")

        //确认
        builder.setLeftText("确认")
        builder.setRightText("取消")

        builder.setLeftTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
        builder.setRightTextColor(ContextCompat.getColor(mContext, R.color.color_fb4c4b))

        builder.setListener(object : TwoButtonDialog.TwoButtonListener {
            override fun onLeftClick(dialog: Dialog?) {
                dialog!!.dismiss()
                deleteStaff()
            }

            override fun onRightClick(dialog: Dialog?) {
                dialog!!.dismiss()
            }
        })
        builder.create().show()
    }


    /**
     * Shows the organization SkipDialog; this method only displays it and does not refetch any
     * data.
     */
    private fun reload() {
        var dialog: SkipDialog =
            SkipDialog(mContext, R.style.ActionSheetDialogStyle)
        dialog.setDialogData("组织架构", R.mipmap.icon_organization_small, 8)
        dialog.show()
    }

    //获取人员详情
    private fun requestData() {

        // The extras are force-unwrapped, so a launch without staffId, companyId or pid throws
        // here.
        staffId = intent.getStringExtra("staffId")!!

        companyId = intent.getStringExtra("companyId")!!

        pid = intent.getStringExtra("pid")!!

        // The loading indicator is hidden in both the success and the failure callback.
        _uiObject.showLoading()

        params.clear()

        params["pid"] = pid

        params["staffId"] = staffId

        params["companyId"] = companyId

        // companyName is sent only when the extra is present.
        intent.getStringExtra("companyName")?.let { params["companyName"] = it }

        ApiWrapper.getStaffPartInfo(mContext, params)
            .subscribe(object : BaseSubscriber<EmployeeDetailBean>() {

                override fun onSuccess(baseModel: BaseModel<EmployeeDetailBean>) {

                    _uiObject.hideLoading()
                    // Null data hides the loader but leaves the screen as it was.
                    if (baseModel.data != null) {
                        initData(baseModel.data!!)
                    }

                }

                override fun onFailure(
                    e: Throwable,
                    code: Int,
                    msg: String,
                    cache: BaseModel<EmployeeDetailBean>?
                ) {
                    _uiObject.hideLoading()
                    ToastUtils.show(msg)

                    // A failure code of 2000 closes the screen after the toast; any other code
                    // keeps it open.
                    if (code == 2000) {
                        finish()
                    }
                }
            })
    }

    //删除成员
    private fun deleteStaff() {
        // Only staffId is read again; pid and companyId come from the last requestData, which
        // onResume has already run.
        staffId = intent.getStringExtra("staffId")!!

        _uiObject.showLoading()

        params.clear()

        params["pid"] = pid

        params["staffId"] = staffId

        params["companyId"] = companyId

        ApiWrapper.deleteStaff(mContext, params)
            .subscribe(object : BaseSubscriber<String>() {

                override fun onSuccess(baseModel: BaseModel<String>) {
                    _uiObject.hideLoading()
                    // A successful delete closes the screen, since the member no longer exists.
                    finish()
                }

                override fun onFailure(
                    e: Throwable,
                    code: Int,
                    msg: String,
                    cache: BaseModel<String>?
                ) {
                    _uiObject.hideLoading()
                    ToastUtils.show(msg)
                }
            })
    }

    /**
     * Sends the session pid as both pidP and pid and the viewed staffPid as pidC. A true result
     * runs the signature and login check; false does nothing, and null data throws on the
     * force-unwrap.
     */
    private fun getCommonCompanyResult() {
        params.clear()
        params["pidP"] = UserSession.getInstance().getUser().pid.toString()
        params["pid"] = UserSession.getInstance().getUser().pid.toString()
        params["pidC"] = employeeDetailBean.staffPid
        ApiWrapper.getCommomCompnayResult(mContext, params)
            .subscribe(object : BaseSubscriber<Boolean>() {
                override fun onSuccess(baseModel: BaseModel<Boolean>) {
                    if (baseModel.data!!) {

                        val userModel: UserModel = UserSession.getInstance().getUser();

                        if (TextUtils.isEmpty(userModel.userSig)) {
                            getUserSign()
                        } else {
                            val loginStatus: Int = V2TIMManager.getInstance().loginStatus
                            if (loginStatus != V2TIMManager.V2TIM_STATUS_LOGINED) {
                                getUserSign()
                            } else {
                                goChatActivity()
                            }
                        }
                    }
                }

                override fun onFailure(
                    e: Throwable,
                    code: Int,
                    msg: String,
                    cache: BaseModel<Boolean>?
                ) {
                    ToastUtils.show(msg)
                }
            })
    }

    /**
     * Fetches an IM signature for the session pid with appId 1; on success it stores the signature
     * and moves on to loginIm.
     */
    private fun getUserSign() {
        _uiObject.showLoading()

        val params: HashMap<String, Any> = HashMap()
        params["appId"] = 1
        params["pid"] = UserSession.getInstance().user.pid.toString()

        ApiWrapper.getUserSign(mContext, params)
            .subscribe(object : BaseSubscriber<String>() {
                override fun onSuccess(baseModel: BaseModel<String>) {
                    _uiObject.hideLoading()
                    if (!TextUtils.isEmpty(baseModel.data)) {
                        // Caching the signature on the session user lets later send-message clicks
                        // skip this request.
                        UserSession.getInstance().user.userSig = baseModel.data

                        loginIm()
                    } else {
                        // An empty signature stops the flow with a toast, so chat does not open.
                        ToastUtils.show("获取签名失败")
                    }

                }

                override fun onFailure(
                    e: Throwable,
                    code: Int,
                    msg: String,
                    cache: BaseModel<String>
                ) {
                    _uiObject.hideLoading()
                    ToastUtils.show(msg)
                }

            })
    }

    //接收IM登录结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(event: String?) {
        // Handles String events on the main thread. "IM_LOGIN_IN" opens chat and "IM_LOGIN_FAIL"
        // shows a toast; any other string, or null, is ignored.
        when (event) {
            "IM_LOGIN_IN" -> {
                _uiObject.hideLoading()
                goChatActivity()                                            //登录成功
            }

            "IM_LOGIN_FAIL" -> {
                _uiObject.hideLoading()
                ToastUtils.show("IM登录失败")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering matches the registration in initView, so events stop reaching this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    private fun loginIm() {
        // The posted string reaches Event on this same activity, which hides the loader and calls
        // goChatActivity.
        EventBus.getDefault().post("IM_LOGIN_IN")
    }

}
