/*
 * Shows another user's profile screen and the actions the viewer may take on it. initData reads
 * the target pid and optional avatar, name, group name and group id from the intent, and
 * requestData fills the views and decides which action buttons to show. Chat actions need both a
 * userSig and a logged-in V2TIM status; if either is missing, getUserSign runs and the flow
 * continues through the "IM_LOGIN_IN" EventBus event handled by Event. The remark text, with
 * mRemarkID and mRemarkContent, is shared by the keyboard listener, modifyRemark, deleteRemark and
 * EventAddFriend. When a group id is given, the group calls decide whether the mute switch is
 * shown.
 */
package uni.UNIA9C3C07.activity.homeMessage

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.pojo.organizationalStructure.EventAddFriendRemark
import com.pojo.organizationalStructure.ModifyRemarkBean
import com.pojo.organizationalStructure.StaffCompanyInfoBean
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.component.action.PopActionClickListener
import com.tencent.qcloud.tuicore.component.action.PopMenuAction
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo
import com.tencent.qcloud.tuikit.tuigroup.model.GroupInfoProvider
import com.tencent.qcloud.tuikit.tuigroup.presenter.GroupManagerPresenter
import com.tencent.qcloud.tuikit.tuigroup.ui.page.ReportActivity
import com.za.lib.ui.kit.BaseActivity

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel
import cyretec.utils.ImageLoader.ImageLoader

import app.util2.SoftKeyBoardListener
import common.util.LengthInputFilter
import app.util2.ToastUtils
import app.util2.ValidationUtils
import app.session.UserSession
import app.push.PushNavigator
import app.dialog2.BottomDialog
import ui.popmenu.PopMenu

import kotlinx.android.synthetic.main.activity_contact_info.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.HomeActivity
import uni.UNIA9C3C07.activity.home.RealNameSelectActivity
import uni.UNIA9C3C07.activity.live.ShowImageActivity
import uni.UNIA9C3C07.adapter.message.CommonCompanyRecycAdapter
import uni.UNIA9C3C07.iface.CallBackListener

/**
 * 个人资料
 */
class CommonCompanyActivity : BaseActivity(), View.OnClickListener {

    /**
     * Company entries shown by recyclerView, appended only in requestData. The complaint menu
     * reads the first entry's company and the first item of its inner list.
     */
    val mList = ArrayList<StaffCompanyInfoBean.ListBean>()
    /**
     * Built over mList in initView, so requestData only has to append and call
     * notifyDataSetChanged.
     */
    var adapter: CommonCompanyRecycAdapter? = null
    /**
     * Stays empty unless the intent has "groupId". The mute switch listener returns early while it
     * is empty.
     */
    private var groupId = ""
    /**
     * The viewed user's pid, taken from the "pidC" extra. It is sent as friendPid, targetPid, the
     * report id and the chat target.
     */
    private var pid: String? = ""
    /**
     * Set first from the "name" extra and then replaced by the server's info.name. It is used as
     * the report name, the default reMark and the chat title.
     */
    private var name: String? = ""
    /**
     * Request map reused by getCommonCompanyResult, which clears it before filling it.
     */
    private val params: HashMap<String, Any?> = HashMap()
    /**
     * Avatar URL, first from the intent and then from info.headImg. It is passed to
     * ShowImageActivity as "images".
     */
    private var headUrl: String = ""
    /**
     * Holds pid when "pidC" was present and is the list passed to deleteFromFriendList.
     */
    var mUserPIDs: ArrayList<String> = ArrayList()
    /**
     * Used for muteGroupMember and loadGroupInfo. It is created in initData before any group call.
     */
    private var mPresenter: GroupInfoProvider? = null
    /**
     * Server id of the saved remark. It is sent as "id" only when non-empty, and it is refreshed
     * from each modifyRemark response.
     */
    private var mRemarkID = ""
    /**
     * Last remark the server accepted. It fills reMark for AddFriendActivity and is written back
     * into et_remark when a save fails.
     */
    private var mRemarkContent = ""
    /**
     * Used only to load the group's muted members.
     */
    private var presenter: GroupManagerPresenter? = null
    /**
     * Set in requestData, and true only for friendType 1. setContactMenu adds the delete entry
     * only when it is true.
     */
    private var isCanDelFriend = false
    /**
     * From the "groupName" extra. When non-empty, the add-friend bundle gets addWording and
     * reMark.
     */
    private var mGroupName: String = ""
    /**
     * Rebuilt on every right-icon tap. The shared click listener dismisses it after handling an
     * action.
     */
    private lateinit var menu: PopMenu

    /**
     * Real-name dialog, replaced each time showRelaNameDialog runs.
     */
    private var dialog: Dialog? = null

    /**
     * Views are set up before listeners and data. EventBus is registered in initView, so Event can
     * receive "IM_LOGIN_IN" from any later action.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_info)
        initView()
        initlistener()
        initData()
    }

    private fun initView() {
        // Vertical list bound to mList, so the adapter sees later additions once notified.
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter =
            CommonCompanyRecycAdapter(
                R.layout.layout_common_company_item,
                mList
            )
        recyclerView.adapter = adapter
        titleBar.setRightIcon(R.mipmap.icon_point_h)
        // Alpha 0 makes the title bar background fully transparent.
        titleBar.setBackgroundColor(0x00000000)
        titleBar.setTitle("个人资料", ITitleBarLayout.Position.MIDDLE)
        // Paired with unregister in onDestroy. Event and EventAddFriend receive posts only between
        // the two calls.
        EventBus.getDefault().register(this)
    }

    private fun initlistener() {
        titleBar.leftIcon.setOnClickListener { finish() }
        // Each tap builds a new PopMenu from the current isCanDelFriend.
        titleBar.rightIcon.setOnClickListener { setContactMenu() }
        tvSendMessage.setOnClickListener(this)
        ivAvatar.setOnClickListener(this)
        tvAddFriend.setOnClickListener(this)
        ll_phone.setOnClickListener(this)
        ll_phone.setOnClickListener(this)
        iv_del_remark.setOnClickListener(this)
        // Limits remark entry through LengthInputFilter(15).
        et_remark.filters = arrayOf(LengthInputFilter(15))
        // Saving the remark is tied to the keyboard. Showing it focuses et_remark, and hiding it
        // sends the text to modifyRemark.
        SoftKeyBoardListener.register(this, object :
            SoftKeyBoardListener.KeyBoardListener {
            override fun keyBoardShow(height: Int) {
                et_remark.requestFocus()
                // With text present, the icon becomes the clear icon, so a tap on iv_del_remark
                // empties the field.
                if (!TextUtils.isEmpty(et_remark.text.toString())) {
                    iv_del_remark.setImageResource(R.drawable.ic_del_search_icon)
                } else {
                    iv_del_remark.setImageResource(R.drawable.ic_edit_remark_icon)
                }
            }

            override fun keyBoardHide(height: Int) {
                et_remark.clearFocus()
                iv_del_remark.setImageResource(R.drawable.ic_edit_remark_icon)
                // Empty text is never sent. Clearing the field and closing the keyboard therefore
                // leaves the server remark unchanged.
                if (et_remark.text.isNullOrEmpty()) return
                modifyRemark(et_remark.text.toString())
            }
        })

        et_remark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Keeps the icon in step with the text, including text set by code from requestData,
            // modifyRemark failures and EventAddFriend.
            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(s)) {
                    iv_del_remark.setImageResource(R.drawable.ic_edit_remark_icon)
                } else {
                    iv_del_remark.setImageResource(R.drawable.ic_del_search_icon)
                }
            }

        })
    }

    /**
     * Builds the menu actions. "删除好友" is added only when isCanDelFriend is true, and "投诉" is
     * always added; both share one listener that dispatches on actionName. Example: friendType 1
     * gives delete then complaint, and any other friendType gives complaint only.
     */
    fun setContactMenu() {
        menu = PopMenu(this, titleBar.rightIcon)
        val menuActionList: MutableList<PopMenuAction> = ArrayList(3)
        val popActionClickListener: PopActionClickListener =
            object : PopActionClickListener {
                override fun onActionClick(
                    position: Int,
                    data: Any?
                ) {
                    // The cast holds because this listener is attached only to the PopMenuAction
                    // items built below.
                    val action =
                        data as PopMenuAction
                    if (TextUtils.equals(
                            action.actionName,
                            "投诉"
                        )
                    ) {
                        val intent = Intent(
                            this@CommonCompanyActivity,
                            ReportActivity::class.java
                        )
                        intent.putExtra("by_report", 1)
                        intent.putExtra("by_report_name", name)
                        intent.putExtra("by_repord_id", pid)
                        // Company is added only when mList has entries, and position and
                        // department only when the first entry's list is non-empty. Otherwise
                        // ReportActivity gets only the name and id.
                        if (mList.size > 0) {
                            intent.putExtra(
                                "by_report_company",
                                mList[0].companyName
                            )
                            if (mList[0].list != null) {
                                if (mList[0].list.size > 0) {
                                    intent.putExtra(
                                        "by_report_position",
                                        mList[0]
                                            .list[0].positionName
                                    )
                                    intent.putExtra(
                                        "by_report_department",
                                        mList[0]
                                            .list[0]
                                            .departmentName
                                    )
                                }
                            }
                        }
                        startActivity(intent)
                    }
                    if (TextUtils.equals(
                            action.actionName,
                            "删除好友"
                        )
                    ) {
                        delFriend()
                    }
                    // Runs after either action, so the menu closes whichever entry was picked.
                    menu.dismiss()
                }
            }
        if (isCanDelFriend) {
            val delFriend = PopMenuAction()
            delFriend.actionName = "删除好友"
            delFriend.iconResId = R.mipmap.icon_delfriend
            delFriend.actionClickListener =
                popActionClickListener
            menuActionList.add(delFriend)
        }
        val tousu = PopMenuAction()
        tousu.actionName = "投诉"
        tousu.iconResId = R.mipmap.icon_toushu
        tousu.actionClickListener =
            popActionClickListener
        menuActionList.add(tousu)
        menu.setActions(menuActionList)
        menu.show()
    }

    override fun onClick(v: View?) {
        // The tv_cancel branch is matched here too.
        when (v!!.id) {
            R.id.tvSendMessage -> {
                // Without a user model the tap does nothing. faceRealStatus 1 is the only value
                // that proceeds; any other value opens the real-name dialog.
                if (UserSession.global().userModel == null) return
                val faceRealStatus: Int = UserSession
                    .global()
                    .userModel.faceRealStatus
                if (faceRealStatus != 1) {
                    showRelaNameDialog(
                        faceRealStatus
                    )
                } else {
                    // Server-side add with force, followed by the chat once IM is ready.
                    addFriend()
                }
            }
            R.id.ivAvatar -> {
                val intent = Intent(
                    this,
                    ShowImageActivity::class.java
                )
                intent.putExtra("images", headUrl)
                intent.putExtra("longClickSaveImg", true)
                startActivity(intent)
            }
            R.id.tvAddFriend -> {
                if (UserSession.global().userModel == null) return
                val faceRealStatus: Int = UserSession
                    .global()
                    .userModel.faceRealStatus
                if (faceRealStatus != 1) {
                    showRelaNameDialog(
                        faceRealStatus
                    )
                } else {
                    // IM readiness check: a missing userSig or a status other than LOGINED both go
                    // through getUserSign. Only a signed-in session opens AddFriendActivity.
                    if (TextUtils.isEmpty(UserSession.global().userModel.userSig)) {
                        getUserSign()
                    } else {
                        if (V2TIMManager.getInstance()
                                .loginStatus != V2TIMManager.V2TIM_STATUS_LOGINED
                        ) {
                            getUserSign()
                        } else {
                            val bundle = Bundle()
                            bundle.putString("pid", pid!!)
                            // Only when opened from a group is a greeting built. Example: group
                            // "A" and username "B" give 我是群聊"A"的B. reMark falls back to name when
                            // no remark has been saved.
                            if (!mGroupName.isNullOrEmpty()) {
                                bundle.putString(
                                    "addWording",
                                    "我是群聊\"" + mGroupName + "\"的" + UserSession.global().userModel!!.username
                                )
                                if (TextUtils.isEmpty(mRemarkContent)) {
                                    bundle.putString("reMark", name)
                                } else {
                                    bundle.putString("reMark", mRemarkContent)
                                }
                            }
                            PushNavigator.startActivityByName("AddFriendActivity", bundle)
                        }
                    }
                }
            }
            R.id.iv_del_remark -> {
                // Clearing fires afterTextChanged, which switches back to the edit icon.
                if (et_remark.text.toString().isNotEmpty()) {
                    et_remark.setText("")
                }
            }
            R.id.ll_phone -> {
                // Numbers that fail isChinaMobile get no dial dialog.
                if (!ValidationUtils.isChinaMobile(tv_phone.text.toString())) return
                callPhone(tv_phone.text.toString())
            }
            R.id.tv_cancel -> finish()
        }
    }

    /**
     * 显示实名弹窗
     * @param status 实名认证状态
     */
    fun showRelaNameDialog(status: Int) {
        // Dialog content depends on status. Statuses 0, 2 and 3 set their own image, title, text
        // and button label, and any other value keeps the layout's defaults.
        dialog = Dialog(this, R.style.dialogNoAnimation)
        val dialogShowLoginOut: View =
            LayoutInflater.from(this)
                .inflate(
                    R.layout.dialog_real_name_tip,
                    null
                )
        val iv_head = dialogShowLoginOut
            .findViewById<ImageView>(R.id.civ_head)
        val tv_title = dialogShowLoginOut
            .findViewById<TextView>(R.id.tv_title)
        val tv_content = dialogShowLoginOut
            .findViewById<TextView>(R.id.tv_content)
        val btn_realName = dialogShowLoginOut
            .findViewById<Button>(R.id.btn_real_name)
        val iv_cancle =
            dialogShowLoginOut.findViewById<ImageView>(R.id.iv_cancle)
        if (status == 0) {
            ImageLoader.load(
                iv_head,
                R.mipmap.ic_realname_0
            )
            tv_title.text = getString(R.string.dialog_realname_title_status_0)
            tv_content.text =
                getString(R.string.dialog_realname_content_status_0)
            btn_realName.text =
                getString(R.string.dialog_realname_btn_status_0)
        } else if (status == 2) {
            ImageLoader.load(
                iv_head,
                R.mipmap.ic_realname_2
            )
            tv_title.text = getString(R.string.dialog_realname_title_status_2)
            tv_content.text =
                getString(R.string.dialog_realname_content_status_2)
            btn_realName.text =
                getString(R.string.dialog_realname_btn_status_2_3)
        } else if (status == 3) {
            ImageLoader.load(
                iv_head,
                R.mipmap.ic_realname_3
            )
            tv_title.text = getString(R.string.dialog_realname_title_status_3)
            tv_content.text =
                getString(R.string.dialog_realname_content_status_3)
            btn_realName.text =
                getString(R.string.dialog_realname_btn_status_2_3)
        }
        // Status 0 opens RealNameSelectActivity. Any other status posts
        // "PERSONAL_CERTIFICATION_SELECT_TABLE" and then opens HomeActivity.
        btn_realName.setOnClickListener {
            dialog!!.dismiss()
            if (status == 0) {
                RealNameSelectActivity.start(this)
            } else {
                EventBus.getDefault().post("PERSONAL_CERTIFICATION_SELECT_TABLE")
                HomeActivity.start(this)
            }
        }
        iv_cancle.setOnClickListener { dialog!!.dismiss() }
        // Outside touches don't close it, so only the button or iv_cancle dismiss it.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setContentView(dialogShowLoginOut)
        dialog!!.show()
    }

    private fun callPhone(phone: String?) {
        // Empty numbers return before any dialog is built.
        if (TextUtils.isEmpty(phone)) return
        val dialog =
            BottomDialog(this, R.style.BottomDialog)
        dialog.setTitleText("拨打电话")
        dialog.setMessageText(phone)
        dialog.setMessageColor(resources.getColor(R.color.color_0279FF))
        dialog.setIconVisibility(0)
        // On confirmation, ACTION_DIAL opens the dialer with the number filled in, for example
        // "tel:" followed by the digits; it does not place the call.
        dialog.setCallback(
            object : CallBackListener<Int> {
                override fun onSuccess(data: Int) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    //指定想要打电话的号码
                    intent.data = Uri.parse("tel:$phone")
                    //开启系统拨号器
                    startActivity(intent)
                }
            })
        dialog.show()
    }

    /**
     * Asks for confirmation before removing the friend.
     */
    private fun delFriend() {
        val dialog =
            BottomDialog(this, R.style.BottomDialog)
        dialog.setTitleText("将联系人从好友列表删除")
        dialog.setMessageText("删除")
        dialog.setMessageColor(resources.getColor(R.color.fe3b30))
        dialog.setCallback(
            object : CallBackListener<Int> {
                override fun onSuccess(data: Int) {
                    // FRIEND_TYPE_BOTH removes the relation on both sides for every pid in
                    // mUserPIDs.
                    V2TIMManager.getFriendshipManager()
                        .deleteFromFriendList(
                            mUserPIDs,
                            V2TIMFriendInfo
                                .V2TIM_FRIEND_TYPE_BOTH,
                            object :
                                V2TIMValueCallback<List<V2TIMFriendOperationResult>> {
                                override fun onSuccess(v2TIMFriendOperationResults: List<V2TIMFriendOperationResult>?) {
                                    // Other subscribers learn of the deletion first. Then the
                                    // remark delete is sent and the screen closes; that request's
                                    // result is ignored by DeleteRemarkSubscriber.
                                    EventBus.getDefault().post("DELETE_FRIEND_SUCCESS")
                                    deleteRemark(et_remark.text.toString())
                                    finish()
                                }

                                override fun onError(code: Int, desc: String?) {
                                    // On failure the screen stays open and shows the SDK's
                                    // description.
                                    ToastUtils.show(desc)
                                }
                            })
                }
            })
        dialog.show()
    }

    private fun initData() {
        // Both presenters exist before the group calls and the mute switch listener below use
        // them.
        presenter = GroupManagerPresenter()
        mPresenter = GroupInfoProvider()
        if (intent.hasExtra("pidC")) {
            pid = intent.getStringExtra("pidC")
            mUserPIDs.add(pid!!)
            // Only with "pidC" is the profile request started, and pid is added to mUserPIDs.
            requestData(pid.toString())
        }
        if (intent.hasExtra("headUrl")) {
            headUrl = intent.getStringExtra("headUrl")!!
            // The avatar from the intent shows at once. requestData later reloads it from
            // info.headImg.
            if (TextUtils.isEmpty(headUrl)) {
                ivAvatar.setImageResource(R.drawable.icon_default_face)
            } else {
                ivAvatar.setColorFilter(2)
                ImageLoader
                    .load(ivAvatar, headUrl)
            }
        }
        if (intent.hasExtra("name")) {
            name = intent.getStringExtra("name")
            tvName.text = name
        }
        if (intent.hasExtra("groupName")) {
            mGroupName = intent.getStringExtra("groupName")!!
        }
        // Without a group id the mute switch is hidden. With one, muted state and group roles are
        // loaded.
        if (intent.hasExtra("groupId")) {
            groupId = intent.getStringExtra("groupId")!!
            loadMutedMember()
            getGroupsInfo()
        } else {
            llTabooView.visibility = View.GONE
        }
        llTabooView.setCheckListener { buttonView, isChecked ->
            if (groupId.isEmpty()) return@setCheckListener
            // isPressed limits requests to user taps. setChecked(true) from loadMutedMember
            // therefore sends no mute call.
            if (buttonView.isPressed) {
                // 禁言时长一年（秒）
                val seconds = if (isChecked) 31536000 else 0
                // Unchecking sends 0 seconds. Results go to MuteMemberCallback, which only reports
                // errors.
                mPresenter!!.muteGroupMember(
                    groupId,
                    pid,
                    seconds,
                    MuteMemberCallback()
                )
            }
        }
    }

    /**
     * Checks the viewer's relation to pid. pidP and pid both carry the viewer's own pid. A true
     * result leads to the chat through the same IM readiness check, and a false result only hides
     * the loading.
     */
    private fun getCommonCompanyResult() {
        _uiObject.showLoading()
        params.clear()
        params["pidP"] = UserSession.global().userModel.pid.toString()
        params["pid"] = UserSession.global().userModel.pid.toString()
        params["pidC"] = pid.toString()
        ApiWrapper.getCommomCompnayResult(mContext, params).subscribe(object :
            BaseSubscriber<Boolean>() {
            override fun onSuccess(baseModel: BaseModel<Boolean>) {
                _uiObject.hideLoading()
                if (baseModel.data!!) {
                    if (TextUtils.isEmpty(UserSession.global().userModel.userSig)) {
                        getUserSign()
                    } else {
                        if (V2TIMManager.getInstance()
                                .loginStatus != V2TIMManager.V2TIM_STATUS_LOGINED
                        ) {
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
                _uiObject.hideLoading()
            }
        })
    }

    /**
     * Stores the returned signature in the session and posts "IM_LOGIN_IN". On the success path,
     * the _uiObject.hideLoading() that matches the showLoading() here is called in the Event handler, not here.
     */
    private fun getUserSign() {
        // Requested with appId 1 and the viewer's pid.
        _uiObject.showLoading()
        val params: HashMap<String, Any?> = HashMap()
        params["appId"] = 1
        params["pid"] = UserSession.global().userModel.pid.toString()
        ApiWrapper.getUserSign(mContext,params).subscribe(object : BaseSubscriber<String>() {

            override fun onSuccess(result: BaseModel<String>) {
                // An empty signature is treated like a failure: hide loading and toast.
                if (!TextUtils.isEmpty(result.data)) {
                    UserSession.global().userModel.userSig = result.data
                    loginIm()
                } else {
                    _uiObject.hideLoading()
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

    /**
     * Fills the profile from staffCompanyInfo for the viewer and pidF, and decides which buttons
     * appear.
     */
    private fun requestData(pidF: String) {
        _uiObject.showLoading()
        val params: HashMap<String, Any> = HashMap()
        params["pid"] = UserSession.global().userModel.pid
        params["friendPid"] = pidF
        ApiWrapper.staffCompanyInfo(this, params).subscribe(object :
            BaseSubscriber<StaffCompanyInfoBean>() {
            override fun onSuccess(baseModel: BaseModel<StaffCompanyInfoBean>?) {
                _uiObject.hideLoading()
                val info = baseModel!!.data
                // With company entries, the tips and list show. Without them both are hidden, and
                // tvLine is hidden only for friendType 3.
                if (info!!.list != null && info.list.size > 0) {
                    tvTips.visibility = View.VISIBLE
                    recyclerView.visibility = View.VISIBLE
                    // Appends to mList, so the adapter shows every entry received so far.
                    mList.addAll(info.list)
                    adapter!!.notifyDataSetChanged()
                } else {
                    tvTips.visibility = View.GONE
                    recyclerView.visibility = View.GONE
                    if (info.friendType == 3) {
                        tvLine.visibility = View.GONE
                    } else {
                        tvLine.visibility = View.VISIBLE
                    }
                }
                // Server values replace the name and avatar passed in the intent.
                name = info.name
                val userPCStatus = info.userPCStatus
                val status = userPCStatus.name
                val url = userPCStatus.imgUrl
                headUrl = info.headImg
                // A stored remark fills mRemarkID, mRemarkContent and the field. setText only
                // swaps the icon and does not save, because saving happens on keyboard hide.
                if (info.partnerRel != null) {
                    val partnerRel = info.partnerRel
                    mRemarkID = partnerRel.id
                    mRemarkContent = partnerRel.remark
                    et_remark.setText(mRemarkContent)
                }
                tvName.text = name
                if (TextUtils.isEmpty(headUrl)) {
                    ivAvatar.setImageResource(R.drawable.icon_default_face)
                } else {
                    ivAvatar.setColorFilter(2)
                    ImageLoader
                        .load(ivAvatar, headUrl)
                }
                if (!TextUtils.isEmpty(url)) {
                    ImageLoader.load(
                        ivState,
                        url
                    )
                }
                if (!TextUtils.isEmpty(status)) {
                    tvState.text = status
                }
                tv_phone.text = info.mobile
                val model = UserSession.global().userModel
                // Tag 2 is labelled "外部" with the orange background, and every other tag value is
                // labelled "内部".
                if (info.tag == 2) {
                    tv_tag.setBackgroundResource(R.drawable.bg_rectangle_ffe0c9_ff9645_stroke_0_5)
                    tv_tag.text = "外部"
                } else {
                    tv_tag.setBackgroundResource(R.drawable.bg_rectangle_b1cffa_stroke_0_5)
                    tv_tag.text = "内部"
                }
                // Only when both viewer and target have tag 2 is the label hidden. Example: viewer
                // tag 1 and target tag 2 shows it.
                if (model.tag == 2) {
                    if (info.tag == 2) {
                        tv_tag.visibility = View.GONE
                    } else {
                        tv_tag.visibility = View.VISIBLE
                    }
                } else {
                    tv_tag.visibility = View.VISIBLE
                }

                // Boss or lead viewers always get the remark row, and tag 2 targets also show the
                // phone row. friendType 3 shows add friend for tag 2 and send message otherwise.
                // Other friend types show send message, and only type 1 allows delete.
                if (model.isBoss || model.isLead) {
                    rl_remark.visibility = View.VISIBLE
                    if (info.tag == 2) {
                        v_line.visibility = View.VISIBLE
                        ll_phone.visibility = View.VISIBLE
                    }
                    if (info.friendType == 3) {
                        if (info.tag == 2) {
                            tvAddFriend.visibility = View.VISIBLE
                        } else {
                            tvSendMessage.visibility = View.VISIBLE
                        }
                    } else {
                        isCanDelFriend = info.friendType == 1
                        tvSendMessage.visibility = View.VISIBLE
                    }
                } else {
                    // Regular viewers always get the remark row as well.
                    rl_remark.visibility = View.VISIBLE
                    if (info.tag == 2) {
                        ll_phone.visibility = View.VISIBLE
                        v_line.visibility = View.VISIBLE
                    }
                    // friendType 3 shows add friend only when the target has tag 2 and the
                    // viewer's tag is 1 or 2. Example: target tag 1 shows no action button.
                    if (info.friendType == 3) {
                        if (model.tag == 1 && info.tag == 2) {
                            tvAddFriend.visibility = View.VISIBLE
                            return
                        }
                        if (model.tag == 2 && info.tag == 2) {
                            tvAddFriend.visibility = View.VISIBLE
                        }
                    } else if (info.friendType == 1) {
                        tvSendMessage.visibility = View.VISIBLE
                        //删除好友开关 (好友才有删除)
                        isCanDelFriend = true
                    } else {
                        if (!info.isBoss) {
                            tvSendMessage.visibility = View.VISIBLE
                        }
                    }
                }
            }

            override fun onFailure(
                e: Throwable?,
                code: Int,
                msg: String?,
                cache: BaseModel<StaffCompanyInfoBean>?
            ) {
                ToastUtils.show(msg)
                _uiObject.hideLoading()
                // Failure also hides the mute switch, whatever the group calls decide.
                llTabooView.visibility = View.GONE
            }
        })
    }

    /**
     * 加载群禁言成员
     */
    private fun loadMutedMember() {
        // Pre-checks the switch when pid is among the group's muted members. The loop stops at the
        // first match.
        presenter!!.loadMutedMembers(
            groupId,
            object :
                IUIKitCallback<List<GroupMemberInfo?>?>() {
                override fun onSuccess(groupMemberinfos: List<GroupMemberInfo?>?) {
                    if (null != groupMemberinfos) {
                        for (groupMemberInfo in groupMemberinfos) {
                            if (null != groupMemberInfo) {
                                val account =
                                    groupMemberInfo.account
                                if (pid != null && pid == account) {
                                    // A code change to the switch. The isPressed check keeps it
                                    // from sending a mute request.
                                    llTabooView.setChecked(true)
                                    break
                                }
                            }
                        }
                    }
                }

                override fun onError(
                    module: String,
                    errCode: Int,
                    errMsg: String
                ) {
                    ToastUtil.toastLongMessage("loadMutedMembers failed:$module,$errCode,$errMsg")
                }
            })
    }

    /**
     * 根据群信息决定禁言开关的显示
     */
    private fun getGroupsInfo() {
        // Looks up only groupId, so the first result is read directly.
        val list: MutableList<String> =
            ArrayList()
        list.add(groupId)
        V2TIMManager.getGroupManager()
            .getGroupsInfo(
                list,
                object :
                    V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
                    override fun onSuccess(v2TIMGroupInfoResults: List<V2TIMGroupInfoResult>) {
                        val v2TIMGroupInfoResult = v2TIMGroupInfoResults[0]
                        val groupInfo = v2TIMGroupInfoResult.groupInfo
                        //是否全员禁言 isAllMuted
                        val isAll = groupInfo.isAllMuted
                        //获取自己的角色
                        val role = groupInfo.role
                        val groupType = groupInfo.groupType
                        var isManagerAdmin = false
                        // Owner or admin role, or group type "Work", counts as a manager.
                        if (role == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER || role == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN || groupType == "Work") {
                            isManagerAdmin = true
                        }
                        // Of the four combinations, only a manager in a group not all-muted goes
                        // on to lodMember; the other three hide the switch.
                        if (isAll && isManagerAdmin) {
                            llTabooView.visibility = View.GONE
                        } else if (!isManagerAdmin && isAll) {
                            llTabooView.visibility = View.GONE
                        } else if (isManagerAdmin && !isAll) {
                            lodMember()
                        } else if (!isManagerAdmin && !isAll) {
                            llTabooView.visibility = View.GONE
                        }
                    }

                    // Errors leave the switch as initData set it.
                    override fun onError(code: Int, desc: String) {}
                })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun Event(event: String?) {
        when (event) {
            "IM_LOGIN_IN" -> {
                _uiObject.hideLoading()
                goChatActivity()
            }
            "IM_LOGIN_FAIL" -> {
                _uiObject.hideLoading()
                ToastUtils.show("IM登录失败")
            }
        }
    }

    /**
     * 发送加好友的备注
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun EventAddFriend(event: EventAddFriendRemark) {
        if (!event.addFriendReMark.isNullOrEmpty()) {
            et_remark.setText(event.addFriendReMark)
            et_remark.setSelection(et_remark.text.length)
            modifyRemark(event.addFriendReMark!!)
        }
        apply_tips.visibility = View.VISIBLE
        apply_tips.text = "已发送好友申请"
        tvAddFriend.visibility = View.GONE

    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register in initView, so no posts arrive after the screen is gone.
        EventBus.getDefault().unregister(this)
    }

    /**
     * No SDK login call is made here. The posted event reaches Event, which hides loading and
     * opens the chat.
     */
    private fun loginIm() {
        EventBus.getDefault().post("IM_LOGIN_IN")
    }

    /**
     * 加载群成员，决定禁言开关的显示
     */
    private fun lodMember() {
        // Loads the group and its members, then walks them until it finds pid. Non-matching
        // members hide the switch as the loop passes them, so a pid that is not in the group
        // leaves it hidden.
        if (mPresenter != null) mPresenter!!.loadGroupInfo(
            groupId,
            0,
            object :
                IUIKitCallback<GroupInfo?>() {
                override fun onSuccess(data: GroupInfo?) {
                    if (null != data) {
                        val groupMemberInfos = data.memberDetails
                        if (null != groupMemberInfos) {
                            for (groupMemberInfo in groupMemberInfos) {
                                if (null != groupMemberInfo) {
                                    val account =
                                        groupMemberInfo.account
                                    if (pid != null && pid == account) {
                                        // A target who owns the group is hidden. If the viewer is
                                        // the owner, the switch shows. Otherwise it shows unless
                                        // the target's memberType is 300. Example: viewer not
                                        // owner, target memberType 300 gives a hidden switch.
                                        if (pid == data.owner) {
                                            llTabooView.visibility =
                                                View.GONE
                                            return
                                        } else if (UserSession.global().userModel.pid
                                                .toString() == data.owner
                                        ) {
                                            llTabooView.visibility =
                                                View.VISIBLE
                                            v_line.visibility =
                                                View.VISIBLE
                                        } else {
                                            if (groupMemberInfo.memberType == 300) {
                                                llTabooView.visibility =
                                                    View.GONE
                                            } else {
                                                llTabooView.visibility =
                                                    View.VISIBLE
                                                v_line.visibility =
                                                    View.VISIBLE
                                            }
                                        }
                                        return
                                    } else {
                                        llTabooView.visibility =
                                            View.GONE
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onError(
                    module: String,
                    errCode: Int,
                    errMsg: String
                ) {
                    ToastUtil.toastLongMessage(errMsg)
                }
            })
    }

    /**
     * 修改用户备注
     */
    private fun modifyRemark(remark: String) {

        // The first save has no id. The id from the response is stored, so later saves carry it.
        val params: HashMap<String, Any> = HashMap()
        if (!TextUtils.isEmpty(mRemarkID)) {
            params["id"] = mRemarkID
        }
        params["remark"] = remark
        params["sourcePid"] = UserSession.global().userModel.pid
        params["targetPid"] = pid!!
        ApiWrapper.setModifyRemark(mContext,params).subscribe(object :
            BaseSubscriber<ModifyRemarkBean>() {

            public override fun onSuccess(baseModel: BaseModel<ModifyRemarkBean>?) {
                val modifyRemarkBean = baseModel!!.data
                mRemarkID = modifyRemarkBean.id
                mRemarkContent = modifyRemarkBean.remark
            }

            override fun onFailure(
                e: Throwable?,
                code: Int,
                msg: String?,
                cache: BaseModel<ModifyRemarkBean>?
            ) {
                ToastUtils.show(msg)
                // On failure, the field goes back to the last accepted remark.
                et_remark.setText(mRemarkContent)
            }
        })
    }

    /**
     * 删除用户备注
     */
    private fun deleteRemark(remark: String) {

        // Same fields as modifyRemark, sent to deleteUserRemark. The outcome is ignored.
        val params: HashMap<String, Any> = HashMap()
        if (!TextUtils.isEmpty(mRemarkID)) {
            params["id"] = mRemarkID
        }
        params["remark"] = remark
        params["sourcePid"] = UserSession.global().userModel.pid
        params["targetPid"] = pid!!
        ApiWrapper.deleteUserRemark(mContext,params).subscribe(DeleteRemarkSubscriber())
    }

    /**
     * 添加好友
     */
    private fun addFriend() {
        // Server-side add with force 1 and Add_Type_Both. No loading indicator is shown. On
        // success the same IM readiness check leads either to the chat or to getUserSign.
        val params: HashMap<String, Any?> = HashMap<String, Any?>()
        params["sourcePid"] = UserSession.global().userModel.pid
        params["targetPid"] = pid!!
        params["addSource"] = "AddSource_Type_Android"
        params["addType"] = "Add_Type_Both"
        params["force"] = 1
        ApiWrapper.addFriend(mContext,params).subscribe(object : BaseSubscriber<String?>() {
            override fun onSuccess(baseModel: BaseModel<String?>?) {
                if (TextUtils.isEmpty(UserSession.global().userModel.userSig)) {
                    getUserSign()
                } else {
                    if (V2TIMManager.getInstance()
                            .loginStatus != V2TIMManager.V2TIM_STATUS_LOGINED
                    ) {
                        getUserSign()
                    } else {
                        goChatActivity()
                    }
                }
            }

            override fun onFailure(e: Throwable?, code: Int, msg: String?, data: BaseModel<String?>?) {
                ToastUtils.show(msg)
            }
        })
    }

    private fun goChatActivity() {
        // Opens the chat with pid as target and name as title.
        PushNavigator.startChatActivity(pid, name, 1)
    }

}
