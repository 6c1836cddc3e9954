/*
 * Builds the contacts tab: a title bar with a pop-up group menu, a search entry, five shortcut
 * rows, a list of contact entries fetched from the server, and an unread badge for friend
 * applications read from the Tencent IM SDK. Views are bound once in onCreateView, while initView
 * and onResume call getMainList and loadFriendApplicationList to fill the list and the badge.
 * Every shortcut row goes through onClick, which throttles taps and requires a user whose face
 * real-name status is 1; otherwise showRelaNameDialog explains the state. The organization row may
 * call loadData, which picks a dialog or screen from the staff verification status and hands
 * status 1 to loadDialog.
 */
package uni.UNIA9C3C07.fragment.homepage

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pojo.home.MessageBean
import com.pojo.mine.MineModel
import com.pojo.organizationalStructure.ContactsBean
import com.pojo.organizationalStructure.MyCompanyListBean
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.live.R
import com.tencent.qcloud.tuicore.component.TitleBarLayout
import com.tencent.qcloud.tuicore.component.action.PopActionClickListener
import com.tencent.qcloud.tuicore.component.action.PopMenuAction
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout
import com.tencent.qcloud.tuikit.tuigroup.ui.page.ContactUsCompanyListActivity
import com.tencent.qcloud.tuikit.tuigroup.ui.page.CreateGroupChatCompanyActivity
import com.tencent.qcloud.tuikit.tuigroup.ui.page.MyGroupListActivity
import com.tencent.qcloud.tuikit.tuigroup.ui.page.SelectPoepleActivity
import com.view.MediumBoldTextView
import com.za.lib.ui.kit.BaseFragment

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel
import cyretec.utils.ImageLoader.ImageLoader

import app.util2.ToastUtils
import app.util2.ClickThrottle
import app.session.UserSession
import app.push.PushNavigator
import app.dialog2.AuditStatusDialog
import ui.popmenu.PopMenu

import org.greenrobot.eventbus.EventBus

import uni.UNIA9C3C07.activity.HomeActivity
import uni.UNIA9C3C07.activity.adressbook.CompanyActivity
import uni.UNIA9C3C07.activity.adressbook.CompanyDepartmentActivity
import uni.UNIA9C3C07.activity.adressbook.SearchContactsActivity
import uni.UNIA9C3C07.activity.home.RealNameSelectActivity
import uni.UNIA9C3C07.activity.homeMessage.CommonCompanyActivity
import uni.UNIA9C3C07.activity.mine.personalInformation.PersonalInformationAuditFirstActivity
import uni.UNIA9C3C07.adapter.organizationalStructure.ContactsAdapter

/**
 * 通讯录
 */
class AdressBookFragmennt : BaseFragment(), View.OnClickListener {

    /**
     * Hidden by getMainList when the server returns no entries and shown again when it returns
     * any.
     */
    lateinit var rvList: RecyclerView
    /**
     * Divider shown or hidden together with the company row, based on the isBoss flag of the
     * current user.
     */
    lateinit var view_line: View
    /**
     * Built in onCreateView over mBeans; getMainList later replaces its data with setNewData, so
     * mBeans only seeds the adapter with an empty list.
     */
    private lateinit var mAdapter: ContactsAdapter
    lateinit var titleBar: TitleBarLayout
    /**
     * Stays false until setUserVisibleHint delivers true, so onResume refreshes the list and badge
     * only after the fragment has been reported visible.
     */
    private var isUserVisible = false
    /**
     * Set to true by the right title icon before the menu is built; setContactMenu adds the start
     * group action only when it is true.
     */
    var createGroup: Boolean = false
    private val mBeans: ArrayList<ContactsBean> = ArrayList()
    /**
     * Rebuilt on every setContactMenu call and dismissed from the shared action listener after any
     * action runs.
     */
    private lateinit var menu: PopMenu
    /**
     * Holds the latest real-name dialog so its button listeners can dismiss it; each
     * showRelaNameDialog call replaces it with a new Dialog.
     */
    private var dialog: Dialog? = null

    /**
     * Returns the same layout that onCreateView inflates itself.
     */
    override fun getLayoutResID(): Int {
        return R.layout.fragment_addressbook
    }

    /**
     * Inflates the layout directly, binds every view, wires the click listeners and returns the
     * root, so every lateinit view field is set before any listener or network callback can use
     * it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_addressbook, container, false)
        rvList = rootView.findViewById(R.id.rv_list)
        view_line=rootView.findViewById(R.id.view_line)
        val tvsearch = rootView.findViewById<TextView>(R.id.tv_search)

        titleBar = rootView.findViewById(R.id.titleBar)
        // The left icon is hidden, so the title bar offers only the right icon, which opens the
        // group menu.
        titleBar.setTitle("通讯录", ITitleBarLayout.Position.MIDDLE)
        val moreText = titleBar.getLeftIcon()
        moreText.visibility = View.GONE
        // createGroup is set before setContactMenu runs, so this menu always lists both the start
        // and the join group actions.
        titleBar.getRightIcon().setOnClickListener {
            createGroup = true
            setContactMenu()
        }

        // Search opens SearchContactsActivity with search_from set to 1; this screen passes no
        // other extras.
        tvsearch.setOnClickListener { // 跳转
            val intent = Intent(context, SearchContactsActivity::class.java)
            intent.putExtra("search_from", 1)
            startActivity(intent)
        }

        rvList.setLayoutManager(LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false))
        mAdapter = ContactsAdapter(R.layout.item_contacts,mBeans)
        var rl_organization = rootView.findViewById<RelativeLayout>(R.id.rl_organization)
        var rl_newFriend = rootView.findViewById<RelativeLayout>(R.id.rl_newFriend)
        var rl_groupChat = rootView.findViewById<RelativeLayout>(R.id.rl_groupChat)
        var rl_company = rootView.findViewById<RelativeLayout>(R.id.rl_company)
        var rl_contact= rootView.findViewById<RelativeLayout>(R.id.rl_contact)
        // All five shortcut rows share this fragment as their listener, and onClick tells them
        // apart by view id.
        rvList.setAdapter(mAdapter)
        rl_organization.setOnClickListener(this)
        rl_newFriend.setOnClickListener(this)
        rl_groupChat.setOnClickListener(this)
        rl_company.setOnClickListener(this)
        rl_contact.setOnClickListener(this)

        // The user is dereferenced with !!, so this requires a logged-in user at view creation; a
        // null user throws here, unlike onClick, which returns early.
        if (  UserSession.instance.user!!.isBoss){
            rl_company.visibility=View.GONE
            view_line.visibility=View.GONE
        }else{
            rl_company.visibility=View.VISIBLE
            view_line.visibility=View.VISIBLE
        }


        // A child click on a list row opens CommonCompanyActivity with that row's pid passed under
        // the key pidC.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position) as ContactsBean
            val intent = Intent(mContext, CommonCompanyActivity::class.java)
            intent.putExtra("pidC",item.pid )
            startActivity(intent)

        }



        return rootView
    }

    /**
     * Each branch repeats the same gates in order: a null user returns silently, a face real-name
     * status other than 1 shows showRelaNameDialog and stops, and the IM rows then also require an
     * SDK login before opening their screen.
     */
    override fun onClick(v: View?) {

        // Drops taps that ClickThrottle treats as too fast, so a double tap cannot open a screen
        // or dialog twice.
        if (ClickThrottle.isFastClick()) return

        when (v!!.getId()) {
            R.id.rl_company ->{  //公司管理

                if (UserSession.instance.user == null) return

                val faceRealStatus = UserSession.instance.user!!.getFaceRealStatus()
                if (faceRealStatus != 1) {
                    showRelaNameDialog(faceRealStatus)
                    return
                }

                // HomeMineFragment.staffInfoCommitCount decides access: above 0 opens the
                // department screen, -1 shows a toast, and any other value, including 0, does
                // nothing on this row.
                val status = HomeMineFragment.staffInfoCommitCount
                if (status > 0) {
                    val intent = Intent(activity, CompanyDepartmentActivity::class.java)
                    startActivity(intent)
                } else if (status == -1) {
                    ToastUtils.show("不具备组织架构权限无法查看")
                }


            }
            R.id.rl_newFriend  ->{   //新朋友

                if (UserSession.instance.user == null) return

                if (UserSession.instance.user!!.getFaceRealStatus() != 1) {
                    showRelaNameDialog(UserSession.instance.user!!.getFaceRealStatus())
                    return
                }

                val instance = V2TIMManager.getInstance()
                val loginStatus = instance.loginStatus
                // When the IM SDK is not logged in, the string event IM_LOGIN_IN is posted on the
                // default EventBus and the tap ends, so nothing is opened on this tap.
                if (loginStatus != V2TIMManager.V2TIM_STATUS_LOGINED) {
                    EventBus.getDefault().post("IM_LOGIN_IN")
                    return
                }

                val bundle = Bundle()
                // Starts the screen by name through PushNavigator with an empty bundle.
                PushNavigator.startActivityByName(
                    "NewFriendActivity",
                    bundle
                )


            }
            R.id.rl_groupChat ->{ //群聊

                if (UserSession.instance.user == null) return

                val faceRealStatus = UserSession.instance.user!!.getFaceRealStatus()
                if (faceRealStatus != 1) {
                    showRelaNameDialog(faceRealStatus)
                    return
                }

                val instance = V2TIMManager.getInstance()
                val loginStatus = instance.loginStatus
                if (loginStatus != V2TIMManager.V2TIM_STATUS_LOGINED) {
                    EventBus.getDefault().post("IM_LOGIN_IN")
                    return
                }
                val intent = Intent(getContext(), MyGroupListActivity::class.java)
                // FLAG_ACTIVITY_NEW_TASK is added only on this row; the other rows start their
                // screens without flags.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)

            }
            R.id.rl_organization ->{  //组织架构

                if (UserSession.instance.user == null) return

                val faceRealStatus = UserSession.instance.user!!.getFaceRealStatus()
                if (faceRealStatus != 1) {
                    showRelaNameDialog(faceRealStatus)
                    return
                }

                // Same count as the company row, but here 0 is handled too: loadData asks the
                // server for the staff verification status before anything is shown.
                val status = HomeMineFragment.staffInfoCommitCount
                if (status > 0) {
                    val intent = Intent(activity, CompanyActivity::class.java)
                    startActivity(intent)

                } else if (status == 0) {
                    //先查询审核状态
                    loadData()
                } else if (status == -1) {
                    ToastUtils.show("不具备组织架构权限无法查看")
                }

            }
            R.id.rl_contact->{  // 联系人


                if (UserSession.instance.user == null) return

                if (UserSession.instance.user!!.getFaceRealStatus() != 1) {
                    showRelaNameDialog(UserSession.instance.user!!.getFaceRealStatus())
                    return
                }
                // The contact row needs only the real-name gate; it does not check IM login or
                // staffInfoCommitCount.
                val intent = Intent(activity, ContactUsCompanyListActivity::class.java)
                startActivity(intent)

            }
        }
    }


    //审核状态
    fun showRelaNameDialog(status: Int) {
        // Builds a new dialog on each call from dialog_real_name; the icon and texts are chosen by
        // status, and a status other than 0, 2 or 3 keeps the texts set in the layout.
        dialog = Dialog(context, R.style.MyDialog)
        @SuppressLint("InflateParams") val window = LayoutInflater.from(
            context
        ).inflate(R.layout.dialog_real_name, null)
        val iv_icon: ImageView = window.findViewById(R.id.iv_icon)
        val tv_title: TextView = window.findViewById(R.id.tv_title)
        val tv_content: TextView = window.findViewById(R.id.tv_content)
        val btn_name: Button = window.findViewById(R.id.btn_name)
        val iv_cancle: ImageView = window.findViewById(R.id.iv_cancle)
        // Example: a faceRealStatus of 2 loads the verifying icon and the status 2 strings, and
        // its button shares the label string used for status 3.
        when (status) {
            0 -> {
                ImageLoader.load(
                    iv_icon, R.drawable.icon_dialog_access
                )
                tv_title.text = getString(R.string.dialog_realname_title_status_0)
                tv_content.text = getString(R.string.dialog_realname_content_status_0)
                btn_name.text = getString(R.string.dialog_realname_btn_status_0)


            }
            3 -> {
                ImageLoader.load(
                    iv_icon, R.drawable.icon_dialog_fail
                )
                tv_title.text = getString(R.string.dialog_realname_title_status_3)
                tv_content.text = getString(R.string.dialog_realname_content_status_3)
                btn_name.text = getString(R.string.dialog_realname_btn_status_2_3)

            }
            2 -> {
                ImageLoader.load(
                    iv_icon, R.drawable.icon_dialog_verifying
                )
                tv_title.text = getString(R.string.dialog_realname_title_status_2)
                tv_content.text = getString(R.string.dialog_realname_content_status_2)
                btn_name.text = getString(R.string.dialog_realname_btn_status_2_3)
            }

        }
        // Status 0 opens the real-name selection flow; any other status casts the host to
        // HomeActivity and selects tab 3, so this requires the fragment to be hosted by
        // HomeActivity. The dialog is dismissed either way.
        btn_name.setOnClickListener(View.OnClickListener {

            if (status === 0) {

                RealNameSelectActivity.start(context)

            } else {
                val activity = activity as HomeActivity?
                activity!!.selectTab(3)
            }

            dialog!!.dismiss()
        })
        // With setCanceledOnTouchOutside(false), a tap outside does not close the dialog; the
        // close icon and the action button do.
        iv_cancle.setOnClickListener(View.OnClickListener { dialog!!.dismiss() })
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setContentView(window!!)
        dialog!!.show()
    }


    //查询机构包审核状态
    private fun loadDialog(
        staffStatus: Int
    ) {
        // Runs only for a logged-in user; otherwise nothing happens and no dialog appears.
        if (UserSession.instance.isLoggedIn) {
            val param: MutableMap<String, Any> = HashMap()
            param["pid"] = UserSession.instance.user!!.pid
            // Sends the user's pid to msgObtin and shows the returned messageDesc in an
            // AuditStatusDialog of type 3; the data is dereferenced with !!, so a success without
            // data throws.
            ApiWrapper.msgObtin(context, param)
                .subscribe(object : BaseSubscriber<MessageBean>() {
                    override fun onSuccess(baseModel: BaseModel<MessageBean>) {
                        val content = baseModel.data!!.messageDesc
                        val verifyResultDialog =
                            AuditStatusDialog(baseActivity!!.isGrey, context, 3, content)
                        verifyResultDialog.setListener(object : AuditStatusDialog.StatusListener {
                            // Confirm opens PersonalInformationAuditFirstActivity with the staff
                            // status passed in by loadData, which is always 1 on the path shown,
                            // then closes the dialog.
                            override fun onConfirm(dialog: Dialog) {
                                PersonalInformationAuditFirstActivity.start(
                                    context,
                                    staffStatus

                                )
                                verifyResultDialog.dismiss()
                            }

                            override fun onCancel(dialog: Dialog) {
                                verifyResultDialog.dismiss()
                            }
                        })
                        verifyResultDialog.show()
                    }

                    override fun onFailure(
                        e: Throwable,
                        code: Int,
                        msg: String,
                        cache: BaseModel<MessageBean>?
                    ) {
                        // A failed request shows the server message as a toast.
                        ToastUtils.show(msg)
                    }
                })
        }
    }


    /**
     * Fetches the user's info by pid and switches on staffVerify: 1 defers to loadDialog, 2 and 4
     * show the same in-progress dialog, 3 and 5 show the same failure dialog, 6 opens
     * CompanyActivity, and -1 shows the no-permission toast.
     */
    fun loadData() {

        if (UserSession.instance.isLoggedIn) {

            var param: MutableMap<String, Any> = HashMap()
            param["pid"] = UserSession.instance.user!!.pid
            ApiWrapper.getUserInfo(context, param).subscribe(object : BaseSubscriber<MineModel>() {
                public override fun onSuccess(baseModel: BaseModel<MineModel>) {

                    // Any staffVerify value outside the listed cases falls through the when block
                    // with no visible result.
                    val staffStatus = baseModel.data.staffVerify

                    when (staffStatus) {
                        1 -> {
                            loadDialog( staffStatus)
                        }
                        2 -> {
                            // Type 0 dialog whose confirm and cancel both only dismiss it; the
                            // identical block for status 4 behaves the same.
                            val verifyDialog = AuditStatusDialog(baseActivity!!.isGrey, context, 0, getString(R.string.dialog_home_content_ing))
                            verifyDialog.setListener(object : AuditStatusDialog.StatusListener {
                                override fun onConfirm(dialog: Dialog) {
                                    verifyDialog.dismiss()
                                }

                                override fun onCancel(dialog: Dialog) {
                                    verifyDialog.dismiss()
                                }
                            })
                            verifyDialog.show()
                        }
                        3 -> {
                            // Type 2 failure dialog; confirm casts the host to HomeActivity and
                            // switches to tab 3 before dismissing, so it needs the same host as
                            // the real-name dialog.
                            val verifyFailDialog = AuditStatusDialog(
                                baseActivity!!.isGrey,
                                context,
                                2,
                                context!!.getString(R.string.dialog_home_content_fail)
                            )
                            verifyFailDialog.setListener(object : AuditStatusDialog.StatusListener {
                                override fun onConfirm(dialog: Dialog) {
                                    val activity = activity as HomeActivity?
                                    activity!!.selectTab(3)
                                    verifyFailDialog.dismiss()
                                }

                                override fun onCancel(dialog: Dialog) {
                                    verifyFailDialog.dismiss()
                                }
                            })
                            verifyFailDialog.show()
                        }

                        4 -> {
                            val verifyDialog = AuditStatusDialog(baseActivity!!.isGrey, context, 0, getString(R.string.dialog_home_content_ing))
                            verifyDialog.setListener(object : AuditStatusDialog.StatusListener {
                                override fun onConfirm(dialog: Dialog) {
                                    verifyDialog.dismiss()
                                }

                                override fun onCancel(dialog: Dialog) {
                                    verifyDialog.dismiss()
                                }
                            })
                            verifyDialog.show()
                        }

                        5 -> {
                            val verifyFailDialog = AuditStatusDialog(
                                baseActivity!!.isGrey,
                                context,
                                2,
                                context!!.getString(R.string.dialog_home_content_fail)
                            )
                            verifyFailDialog.setListener(object : AuditStatusDialog.StatusListener {
                                override fun onConfirm(dialog: Dialog) {
                                    val activity = activity as HomeActivity?
                                    activity!!.selectTab(3)
                                    verifyFailDialog.dismiss()
                                }

                                override fun onCancel(dialog: Dialog) {
                                    verifyFailDialog.dismiss()
                                }
                            })
                            verifyFailDialog.show()
                        }

                        6 -> {
                            val intent = Intent(activity, CompanyActivity::class.java)
                            startActivity(intent)
                        }

                        -1 -> {
                            ToastUtils.show("不具备组织架构权限无法查看")
                        }
                    }

                }

                // Failures are ignored here, so a failed request leaves the organization tap
                // without any feedback.
                override fun onFailure(
                    e: Throwable,
                    code: Int,
                    msg: String,
                    cache: BaseModel<MineModel>?
                ) {
                }
            })
        }
    }




    /**
     * Builds the pop-up anchored to the right title icon. Join group is always added last; start
     * group is added first only when createGroup is true, so the menu holds one or two actions.
     */
    fun setContactMenu() {
        menu = PopMenu(
            activity, titleBar.getRightIcon()
        )
        val menuActionList: MutableList<PopMenuAction> = ArrayList(2)
        // One listener serves both actions and matches them by actionName, so the labels set below
        // must stay identical to the strings compared here; the menu is dismissed after either
        // action.
        val actionClickListener = PopActionClickListener { position, data ->
            val menuAction = data as PopMenuAction

            if (TextUtils.equals(menuAction.actionName, "发起群聊")) {
                val bundle = Bundle()
                bundle.putBoolean("isGroup", false)
                // Start group does not navigate directly; loadCompanyData chooses the next screen
                // from the number of companies returned.
                loadCompanyData()
            }
            if (TextUtils.equals(menuAction.actionName, "加入群聊")) {
                val bundle = Bundle()
                bundle.putBoolean("isGroup", true)
                // Join group opens AddMoreActivity by name with isGroup set to true.
                PushNavigator.startActivityByName("AddMoreActivity", bundle)
            }
            menu.dismiss()
        }
        var menuAction: PopMenuAction

        if (createGroup) {
            menuAction = PopMenuAction()
            menuAction.actionName = "发起群聊"
            menuAction.iconResId = R.drawable.start_group_chat_icon
            menuAction.actionClickListener = actionClickListener
            menuActionList.add(menuAction)
        }

        menuAction = PopMenuAction()
        menuAction.actionName = "加入群聊"
        menuAction.iconResId = R.drawable.group_more_menu_join_group_icon
        menuAction.actionClickListener = actionClickListener
        menuActionList.add(menuAction)
        menu.setActions(menuActionList)
        menu.show()
    }

    /**
     * Requests the company structure for the user's pid, sent as a string, and starts the group
     * creation flow with flag set to create.
     */
    private fun loadCompanyData() {


        var param = HashMap<String, Any>()
        param["pid"] = UserSession.instance.user!!.pid.toString()
        ApiWrapper.companyStructureAll(activity, param)
            .subscribe(object : BaseSubscriber<MyCompanyListBean>() {
                override fun onSuccess(baseModel: BaseModel<MyCompanyListBean>) {
                    // With more than one company, the whole list goes to
                    // CreateGroupChatCompanyActivity so the user picks one. Example: two entries
                    // in dtoList pass this check, one entry falls to the else branch.
                    if (baseModel.data != null && baseModel.data.dtoList.size > 1) {
                        val intent =
                            Intent(context, CreateGroupChatCompanyActivity::class.java)
                        intent.putExtra("companylist", baseModel.data!!)
                        intent.putExtra("flag", "create")
                        startActivity(intent)
                    } else {
                        // A null data object or an empty dtoList returns without opening anything;
                        // otherwise exactly one company remains and its name and id go straight to
                        // SelectPoepleActivity.
                        if (baseModel.data?.dtoList.isNullOrEmpty()) return
                        val intent = Intent(context, SelectPoepleActivity::class.java)
                        intent.putExtra("companyName", baseModel.data!!.getDtoList().get(0).getName())
                        intent.putExtra(
                            "companyId",
                            (baseModel.data!!.getDtoList().get(0)).getId().toString()
                        )
                        intent.putExtra("flag", "create")
                        startActivity(intent)
                    }
                }

                override fun onFailure(
                    e: Throwable?,
                    code: Int,
                    msg: String?,
                    cache: BaseModel<MyCompanyListBean>?
                ) {
                    // Failure shows the server message as a toast.
                    ToastUtils.show(msg)
                }
            })
    }

    /**
     * First load of both the contact list and the friend application badge.
     */
    override fun initView() {
        super.initView()
        getMainList()
        loadFriendApplicationList()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes only while isUserVisible is true, so returning to a hidden fragment does not
        // trigger the two requests.
        if (isUserVisible) {
            getMainList()
            loadFriendApplicationList()
        }
    }

    /**
     * Records the visibility hint that onResume checks.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isUserVisible = isVisibleToUser
    }

    //查询组织架构
    private fun getMainList() {
        // Requests the main contact list; the fragment's activity is passed as the context.
        ApiWrapper.getMainList(activity)
            .subscribe(object : BaseSubscriber<List<ContactsBean>>() {
                override fun onSuccess(baseModel: BaseModel<List<ContactsBean>>) {
                    // A null or empty result hides the list without clearing the adapter, so
                    // earlier items stay in it while hidden; a non-empty result shows the list and
                    // replaces its data.
                    if (baseModel.getData() == null||baseModel.getData()!!.isEmpty()) {
                        rvList.setVisibility(View.GONE)
                    }else{
                        rvList.setVisibility(View.VISIBLE)
                        mAdapter.setNewData(baseModel.getData())

                    }
                }

                override fun onFailure(e: Throwable?, code: Int, msg: String?, cache: BaseModel<List<ContactsBean>>?) {
                    ToastUtils.show(msg)
                }
            })
    }

    //待办
    fun loadFriendApplicationList() {
        // Reads friend applications from the IM SDK and shows the unread count on the badge view
        // with id iv_more2.
        V2TIMManager.getFriendshipManager()
            .getFriendApplicationList(object : V2TIMValueCallback<V2TIMFriendApplicationResult> {

                override fun onSuccess(result: V2TIMFriendApplicationResult?) {
                    // The callback can arrive after the view is destroyed; without this check the
                    // findViewById calls below would fail on a null view.
                    if (getView() == null) return
                    // Counts above 999 are capped as 999+, 0 hides the badge, and any other count
                    // is shown as is. Example: 1200 shows 999+ and 7 shows 7.
                    if (result!!.getUnreadCount() > 999) {
                        getView()!!.findViewById<MediumBoldTextView>(uni.UNIA9C3C07.R.id.iv_more2).setVisibility(
                            View.VISIBLE
                        )
                        (getView()!!.findViewById<MediumBoldTextView>(uni.UNIA9C3C07.R.id.iv_more2)).setText("999+")
                    } else if (result.getUnreadCount() == 0) {
                        getView()!!.findViewById<MediumBoldTextView>(uni.UNIA9C3C07.R.id.iv_more2).setVisibility(
                            View.GONE
                        )
                    } else {
                        getView()!!.findViewById<MediumBoldTextView>(uni.UNIA9C3C07.R.id.iv_more2).setVisibility(
                            View.VISIBLE
                        )
                        (getView()!!.findViewById<MediumBoldTextView>(uni.UNIA9C3C07.R.id.iv_more2)).setText(
                            result.getUnreadCount().toString() + ""
                        )
                    }
                }

                // Errors are ignored, so the badge keeps whatever state it showed before.
                override fun onError(code: Int, desc: String?) {
                }
            })
    }


    /**
     * Adds nothing to the base behavior; the view fields stay assigned after the view is gone, and
     * the badge callback guards itself with getView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
