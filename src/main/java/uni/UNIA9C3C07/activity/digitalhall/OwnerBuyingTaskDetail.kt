/*
 * Loads one task by the "id" intent extra and builds the detail screen from it: a status strip at
 * the top, a stack of panels in llContent and a confirm bar in llConfirm whose label and action
 * depend on the task status. Nothing else is set up until requestTaskDetail succeeds, because
 * initView, initListener and initData all dereference taskInfo and assign the lateinit views; they
 * must run in that order. The confirm button either opens AddFileActivity to enter data, asks for
 * confirmation and submits, or opens the acceptance input dialog. Successful submits replace this
 * screen with SuccessPageActivity. Callbacks from the status strip rewrite the task status and
 * rebuild the panels.
 */
package uni.UNIA9C3C07.activity.digitalhall

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.pojo.digitalhall.CompanyBuyingEnterConfirmInfo
import com.pojo.digitalhall.HallStatusCallbackBean
import com.pojo.digitalhall.TaskInfo
import com.view.MediumBoldTextView
import com.za.lib.ui.kit.BaseActivity
import com.za.lib.ui.kit.TitleBar2ButtonsView

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel

import lib.common.ui.core.listener.TitleBarActionListener

import app.util2.ToastUtils
import app.session.UserSession
import app.dialog2.InputDialog2
import app.dialog2.TwoButtonDialog

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.HomeActivity
import uni.UNIA9C3C07.enum_.TaskStatus
import uni.UNIA9C3C07.iface.CallBackListener
import uni.UNIA9C3C07.ui.view.digitalhall.EquipmentProcessView
import uni.UNIA9C3C07.ui.view.digitalhall.OwnerBuyingEquipmentAcceptView
import uni.UNIA9C3C07.ui.view.digitalhall.OwnerBuyingEquipmentEnterView
import uni.UNIA9C3C07.ui.view.digitalhall.OwnerBuyingEquipmentInstallView
import uni.UNIA9C3C07.ui.view.digitalhall.OwnerBuyingTaskBaseInfoView
import uni.UNIA9C3C07.ui.view.digitalhall.OwnerBuyingTaskCloseView

/**
 * 自购详情
 */
class OwnerBuyingTaskDetail : BaseActivity(), View.OnClickListener {
    /**
     * Created in initView and placed in llDigitalHallState; its HallStatusCallback is what
     * switches the panels after the first load.
     */
    private lateinit var equipmentProcessView: EquipmentProcessView
    /**
     * These panel views are assigned only inside the matching initData branch, so reading one
     * before that branch has run throws UninitializedPropertyAccessException.
     */
    private lateinit var acceptProcessView: OwnerBuyingEquipmentAcceptView
    private lateinit var installProcessView: OwnerBuyingEquipmentInstallView
    private lateinit var enterProcessView: OwnerBuyingEquipmentEnterView
    /**
     * Null until the detail request succeeds; every later use dereferences it with !!, so those
     * paths assume a successful load.
     */
    var taskInfo: TaskInfo? = null
    /**
     * Status as loaded from the server, captured before any flag or callback overwrites
     * base.status; used as the strip's starting state and for the ACCEPT branch's finished check.
     */
    private var initialState = 0
    /**
     * Text returned by the acceptance input dialog and sent as checkMsg by requestAccept; empty
     * until that dialog reports success.
     */
    private var checkMsg: String = ""
    /**
     * Assigned in showAcceptDialog; only the type "6" confirmation dismisses it, and that
     * confirmation is reachable only from this dialog's callback.
     */
    private lateinit var hallAcceptDialog: InputDialog2
    private lateinit var baseInfoView: OwnerBuyingTaskBaseInfoView
    /**
     * Created only when initData runs with closeViewStatus 0; HallStatusCallback reuses it and
     * fails on !! if it was never created.
     */
    var closeView: OwnerBuyingTaskCloseView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_owner_buying_task_detail2)
        // All view setup waits for the detail response, so the screen shows only the loading
        // indicator until then.
        requestTaskDetail()
    }

    private fun initView() {
        findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).setCenterText("任务详情")
        equipmentProcessView = EquipmentProcessView(this@OwnerBuyingTaskDetail)
        findViewById<LinearLayout>(R.id.llDigitalHallState).addView(equipmentProcessView)
        // The strip starts from the loaded status, not from a status forced by the flag below.
        equipmentProcessView.setInitialState(initialState)
        equipmentProcessView.setCallBackListener(HallStatusCallback())
        // A "4" flag forces INSTALL and a "3" flag forces ENTER into base.status before initData
        // runs, so the panels follow the forced status. Example: loaded ACCEPT with flag "4"
        // leaves initialState at ACCEPT but builds the install panels. Any other flag value is
        // ignored.
        val flag = intent.getStringExtra("flag")
        if (flag != null) {
            if (flag == "4") {
                taskInfo!!.base!!.status = TaskStatus.INSTALL.value
                equipmentProcessView.updateByTaskInfo(taskInfo!!)
                // clickInstall is called after the strip is updated, and the return skips the
                // plain update at the end.
                equipmentProcessView.clickInstall()
                return
            } else if (flag == "3") {
                taskInfo!!.base!!.status = TaskStatus.ENTER.value
                equipmentProcessView.updateByTaskInfo(taskInfo!!)
                equipmentProcessView.clickEnter()
                return
            }
        }
        // Reached with no flag or with a flag other than "3" or "4".
        equipmentProcessView.updateByTaskInfo(taskInfo!!)
    }

    private fun initListener() {
        findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                this@OwnerBuyingTaskDetail.finish()
            }
            override fun onRightButtonClick() {
            }
        })
        findViewById<MediumBoldTextView>(R.id.tvConfirm).setOnClickListener(this@OwnerBuyingTaskDetail)
        // Replaces the callback set in initView with a fresh HallStatusCallback instance.
        equipmentProcessView.setCallBackListener(HallStatusCallback())
    }


    /**
     * Each branch first empties llContent, so repeated calls from HallStatusCallback do not stack
     * panels. A status that matches no branch leaves the content and confirm bar unchanged.
     */
    private fun initData(taskInfo: TaskInfo) {
        // closeViewStatus is seeded from enabled on load, so a task with enabled 0 shows only the
        // close panel and never reaches the status branches.
        if (taskInfo.base!!.closeViewStatus == 0) {
            findViewById<LinearLayout>(R.id.llContent).removeAllViews()
            closeView = OwnerBuyingTaskCloseView(this@OwnerBuyingTaskDetail)
            closeView!!.setCloseViewData(taskInfo.closeInfo)
            findViewById<LinearLayout>(R.id.llContent).addView(closeView)
        } else {
            if (taskInfo.base!!.status == TaskStatus.ENTER.value) {
                findViewById<LinearLayout>(R.id.llContent).removeAllViews()
                baseInfoView = OwnerBuyingTaskBaseInfoView(this@OwnerBuyingTaskDetail)
                baseInfoView.bindTaskInfo(taskInfo.base, initialState)
                enterProcessView = OwnerBuyingEquipmentEnterView(this@OwnerBuyingTaskDetail)
                findViewById<LinearLayout>(R.id.llContent).addView(baseInfoView)
                findViewById<LinearLayout>(R.id.llContent).addView(enterProcessView)
                // With enabled 1 the bar label follows the entry input: none yet gives the entry
                // label and ENTER mode, an existing input gives "提交" and ENTER_CONFIRM mode.
                // onClick makes the same marchInput check to pick its action.
                if (taskInfo.base!!.enabled == 1) {
                    findViewById<LinearLayout>(R.id.llConfirm).visibility = View.VISIBLE
                    //待提交
                    if (taskInfo.marchInput == null) {
                        findViewById<MediumBoldTextView>(R.id.tvConfirm).text = "进场信息录入"
                        //进场填写
                        enterProcessView.setData(TaskStatus.ENTER.value, taskInfo)
                    } else {
                        findViewById<MediumBoldTextView>(R.id.tvConfirm).text = "提交"
                        enterProcessView.setData(TaskStatus.ENTER_CONFIRM.value, taskInfo)
                    }
                } else {
                    // When enabled is not 1 and there is no entry input, the empty enter panel is
                    // added but setData is never called.
                    if (taskInfo.marchInput != null) {
                        enterProcessView.setData(TaskStatus.ENTER.value, taskInfo)
                    }
                }
            } else if (taskInfo.base!!.status == TaskStatus.ENTER_CONFIRM.value) {
                findViewById<LinearLayout>(R.id.llContent).removeAllViews()
                baseInfoView = OwnerBuyingTaskBaseInfoView(this@OwnerBuyingTaskDetail)
                baseInfoView.bindTaskInfo(taskInfo.base, initialState)
                enterProcessView = OwnerBuyingEquipmentEnterView(this@OwnerBuyingTaskDetail)
                enterProcessView.setData(TaskStatus.ENTER_CONFIRM.value, taskInfo)

                findViewById<LinearLayout>(R.id.llContent).addView(baseInfoView)
                findViewById<LinearLayout>(R.id.llContent).addView(enterProcessView)
                // The bar is hidden here, and onClick has no action for ENTER_CONFIRM either.
                findViewById<LinearLayout>(R.id.llConfirm).visibility = View.GONE
            } else if (taskInfo.base!!.status == TaskStatus.INSTALL.value) {
                findViewById<LinearLayout>(R.id.llContent).removeAllViews()
                baseInfoView = OwnerBuyingTaskBaseInfoView(this@OwnerBuyingTaskDetail)
                baseInfoView.bindTaskInfo(taskInfo.base, initialState)
                findViewById<LinearLayout>(R.id.llContent).addView(baseInfoView)
                installProcessView = OwnerBuyingEquipmentInstallView(this@OwnerBuyingTaskDetail)
                findViewById<LinearLayout>(R.id.llContent).addView(installProcessView)
                // Same pattern as the ENTER branch. Once installInput exists the install panel is
                // given the ACCEPT value rather than INSTALL_CONFIRM.
                if (taskInfo.base!!.enabled == 1) {
                    findViewById<LinearLayout>(R.id.llConfirm).visibility = View.VISIBLE
                    if (taskInfo.installInput == null) {
                        findViewById<MediumBoldTextView>(R.id.tvConfirm).text = "安装信息录入"
                        installProcessView.setData(TaskStatus.INSTALL.value, taskInfo)
                    } else {
                        findViewById<MediumBoldTextView>(R.id.tvConfirm).text = "提交"
                        installProcessView.setData(TaskStatus.ACCEPT.value, taskInfo)
                    }
                } else {
                    if (taskInfo.installInput != null) {
                        installProcessView.setData(TaskStatus.INSTALL.value, taskInfo)
                    }
                }
            } else if (taskInfo.base!!.status == TaskStatus.INSTALL_CONFIRM.value) {
                findViewById<LinearLayout>(R.id.llContent).removeAllViews()
                baseInfoView = OwnerBuyingTaskBaseInfoView(this@OwnerBuyingTaskDetail)
                baseInfoView.bindTaskInfo(taskInfo.base, initialState)
                findViewById<LinearLayout>(R.id.llContent).addView(baseInfoView)
                installProcessView = OwnerBuyingEquipmentInstallView(this@OwnerBuyingTaskDetail)
                installProcessView.setData(TaskStatus.ACCEPT.value, taskInfo)
                findViewById<LinearLayout>(R.id.llContent).addView(installProcessView)
                findViewById<LinearLayout>(R.id.llConfirm).visibility = View.GONE
                // Later stages are at the bottom of the stack, so the view scrolls there.
                scrollToEnd()
            } else if (taskInfo.base!!.status == TaskStatus.ACCEPT.value) {
                findViewById<LinearLayout>(R.id.llContent).removeAllViews()
                baseInfoView = OwnerBuyingTaskBaseInfoView(this@OwnerBuyingTaskDetail)
                baseInfoView.bindTaskInfo(taskInfo.base, initialState)
                enterProcessView = OwnerBuyingEquipmentEnterView(this@OwnerBuyingTaskDetail)
                enterProcessView.setData(TaskStatus.ENTER_CONFIRM.value, taskInfo)
                findViewById<LinearLayout>(R.id.llContent).addView(baseInfoView)
                findViewById<LinearLayout>(R.id.llContent).addView(enterProcessView)
                installProcessView = OwnerBuyingEquipmentInstallView(this@OwnerBuyingTaskDetail)
                installProcessView.setData(TaskStatus.ACCEPT.value, taskInfo)
                findViewById<LinearLayout>(R.id.llContent).addView(installProcessView)
                acceptProcessView = OwnerBuyingEquipmentAcceptView(this@OwnerBuyingTaskDetail)

                // This relies on the TaskStatus values being ordered. A loaded status past ACCEPT,
                // with base.status later set back to ACCEPT by a flag or callback, shows the
                // finished acceptance form and hides the bar.
                if (initialState > TaskStatus.ACCEPT.value) {
                    findViewById<LinearLayout>(R.id.llConfirm).visibility = View.GONE
                    acceptProcessView.showAcceptState(TaskStatus.FINISH.value, taskInfo.acceptedInfo)
                } else {
                    // This branch tests enabled != 0 where the others test == 1; when it is 0 the
                    // bar keeps whatever visibility it already had.
                    if (taskInfo.base!!.enabled != 0) {
                        findViewById<LinearLayout>(R.id.llConfirm).visibility = View.VISIBLE
                    }
                    acceptProcessView.updateAcceptState(TaskStatus.ACCEPT.value, taskInfo.acceptedInfo,taskInfo.processInfo)
                }
                findViewById<LinearLayout>(R.id.llContent).addView(acceptProcessView)
                // The label is set even when the bar is hidden.
                findViewById<MediumBoldTextView>(R.id.tvConfirm).text = "验收"
                scrollToEnd()
            } else if (taskInfo.base!!.status == TaskStatus.FINISH.value) {
                findViewById<LinearLayout>(R.id.llContent).removeAllViews()
                baseInfoView = OwnerBuyingTaskBaseInfoView(this@OwnerBuyingTaskDetail)
                baseInfoView.bindTaskInfo(taskInfo.base, initialState)
                enterProcessView = OwnerBuyingEquipmentEnterView(this@OwnerBuyingTaskDetail)
                enterProcessView.setData(TaskStatus.ENTER_CONFIRM.value, taskInfo)
                findViewById<LinearLayout>(R.id.llContent).addView(baseInfoView)
                findViewById<LinearLayout>(R.id.llContent).addView(enterProcessView)
                installProcessView = OwnerBuyingEquipmentInstallView(this@OwnerBuyingTaskDetail)
                installProcessView.setData(TaskStatus.ACCEPT.value, taskInfo)
                findViewById<LinearLayout>(R.id.llContent).addView(installProcessView)
                acceptProcessView = OwnerBuyingEquipmentAcceptView(this@OwnerBuyingTaskDetail)
                acceptProcessView.updateAcceptState(TaskStatus.FINISH.value, taskInfo.acceptedInfo,taskInfo.processInfo)
                findViewById<LinearLayout>(R.id.llContent).addView(acceptProcessView)
                scrollToEnd()
            }
        }
    }

    /**
     * The action is chosen from the current base.status, which a flag or the strip callback may
     * have changed since loading. Statuses other than ENTER, INSTALL and ACCEPT do nothing on
     * click.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tvConfirm -> {
                if (taskInfo!!.base!!.status == TaskStatus.ENTER.value) {
                    if (taskInfo!!.marchInput != null) {
                        showConfirmDialog("1", "确认提交吗？")
                    } else {
                        // No entry input yet, so AddFileActivity collects it with inputType "1".
                        // The install branch below uses "2".
                        val intent1 = Intent(this@OwnerBuyingTaskDetail, AddFileActivity::class.java)
                        intent1.putExtra("inputType", "1")
                        intent1.putExtra("taskId", taskInfo!!.base!!.id)
                        // Request code 1002 is matched in onActivityResult.
                        startActivityForResult(intent1, 1002)
                    }
                } else if (taskInfo!!.base!!.status == TaskStatus.INSTALL.value) {
                    if (taskInfo!!.installInput != null) {
                        showConfirmDialog("2", "确认提交吗？")
                    } else {
                        val intent2 = Intent(this@OwnerBuyingTaskDetail, AddFileActivity::class.java)
                        intent2.putExtra("inputType", "2")
                        intent2.putExtra("taskId", taskInfo!!.base!!.id)
                        startActivityForResult(intent2, 1002)
                    }
                } else if (taskInfo!!.base!!.status == TaskStatus.ACCEPT.value) {
                    showAcceptDialog()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must be 1002. The screen then restarts itself with the same id to fetch fresh
        // data and closes the current instance; if taskInfo is null it does nothing.
        if (requestCode == 1002 && resultCode == 1002) {
            val intent = Intent(this@OwnerBuyingTaskDetail, OwnerBuyingTaskDetail::class.java)
            if (taskInfo != null) {
                intent.putExtra("id",taskInfo!!.base!!.id)
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * A new input dialog is built on each click. Its text is kept in checkMsg before the type "6"
     * confirmation, so requestAccept sends the latest entry.
     */
    private fun showAcceptDialog() {
        hallAcceptDialog = InputDialog2(this@OwnerBuyingTaskDetail, R.style.widget_custom_dialog)
        hallAcceptDialog.setCallback(
            object : CallBackListener<String> {
                override fun onSuccess(msg: String) {
                    checkMsg = msg
                    showConfirmDialog("6", "确认提交验收吗？")
                }
            }
        )
        hallAcceptDialog.show()
    }

    /**
     * type "1" or "2" submits the entry or install input through submitConfirm, and "6" sends
     * acceptance through requestAccept; the left button and an outside touch only dismiss.
     */
    private fun showConfirmDialog(type: String, content: String) {
        val b = TwoButtonDialog.TwoButtonBuilder(this@OwnerBuyingTaskDetail)
        b.setCancelOnTouchOutside(true)
        b.setTitleText(content)
        b.setContentTextSize(16f)
        b.setLeftTextColor(ContextCompat.getColor(this@OwnerBuyingTaskDetail, R.color.color_0279FF))
        b.setRightTextColor(ContextCompat.getColor(this@OwnerBuyingTaskDetail, R.color.color_ff3030))
        b.setListener(object : TwoButtonDialog.TwoButtonListener {
            override fun onLeftClick(dialog: Dialog?) {
                dialog!!.dismiss()
            }

            override fun onRightClick(dialog: Dialog?) {
                dialog!!.dismiss()
                if (type == "6") {
                    // The acceptance input dialog stays open under the confirmation and is closed
                    // only once the user confirms.
                    hallAcceptDialog.dismiss()
                    requestAccept()
                } else {
                    submitConfirm(type)
                }
            }
        })
        b.create().show()
    }

    private fun scrollToEnd() {
        // Posting delays the scroll until the newly added panels have been laid out; scrolling at
        // once would use the old content height.
        findViewById<NestedScrollView>(R.id.nestedScrollView).post { findViewById<NestedScrollView>(R.id.nestedScrollView).fullScroll(View.FOCUS_DOWN) }
    }

    /**
     * 提交确认
     */
    private fun submitConfirm(type: String) {
        // Sends inputType, taskId and the session pid. On success it opens the success page with
        // flag "3" for type "1" and "4" for any other type, then closes this screen.
        _uiObject.showLoading()
        val param = HashMap<String, String>()
        param["inputType"] = type
        // The task id must be non-null here, or !! throws before the request is sent.
        param["taskId"] = taskInfo!!.base!!.id!!
        param["pid"] = UserSession.global().userModel.pid.toString()
        ApiWrapper.submitInputInfo(this@OwnerBuyingTaskDetail, param)
            .subscribe(object : BaseSubscriber<CompanyBuyingEnterConfirmInfo?>() {
                override fun onSuccess(companyBuyingEnterConfirmInfoBaseModel: BaseModel<CompanyBuyingEnterConfirmInfo?>?) {
                    _uiObject.hideLoading()
                    val intent = Intent(this@OwnerBuyingTaskDetail, SuccessPageActivity::class.java)
                    if ("1" == type) {
                        intent.putExtra("flag", "3")
                    } else {
                        intent.putExtra("flag", "4")
                    }
                    intent.putExtra("id", taskInfo!!.base!!.id)
                    startActivity(intent)
                    finish()
                }

                override fun onFailure(
                    e: Throwable?,
                    code: Int,
                    msg: String?,
                    cache: BaseModel<CompanyBuyingEnterConfirmInfo?>?
                ) {
                    ToastUtils.show(msg)
                    _uiObject.hideLoading()
                    // The loading indicator is hidden and the message shown for every failure;
                    // only 403 also navigates home.
                    if (403 == code) {
                        HomeActivity.startIndex(this@OwnerBuyingTaskDetail)
                    }
                }
            })
    }

    /**
     * 查询任务信息
     */
    private fun requestTaskDetail() {
        _uiObject.showLoading()
        // The same "id" extra is what onActivityResult passes when it restarts this screen.
        val taskId = intent.getStringExtra("id")
        ApiWrapper.requestTaskDetail(this@OwnerBuyingTaskDetail, taskId)
            .subscribe(object : BaseSubscriber<TaskInfo>() {
                override fun onSuccess(taskInfoBaseModel: BaseModel<TaskInfo>?) {
                    taskInfo = taskInfoBaseModel!!.data
                    // initialState is captured here, before initView can overwrite base.status
                    // from a flag.
                    initialState = taskInfoBaseModel.data.base!!.status
                    // Seeds closeViewStatus from enabled, so initData shows the close panel for
                    // enabled 0 on the first build.
                    taskInfo!!.base!!.closeViewStatus = taskInfo!!.base!!.enabled
                    // initView must come first because initListener uses equipmentProcessView,
                    // which initView assigns.
                    initView()
                    initListener()
                    initData(taskInfo!!)
                    _uiObject.hideLoading()
                }

                override fun onFailure(
                    e: Throwable?,
                    code: Int,
                    msg: String?,
                    cache: BaseModel<TaskInfo>?
                ) {
                    // On failure the loading indicator is hidden and the message is shown; a 403
                    // failure sends the user to the home screen. initView and initData never
                    // run, so the lateinit views stay unassigned.
                    _uiObject.hideLoading()
                    ToastUtils.show(msg)
                    if (403 == code) {
                        HomeActivity.startIndex(this@OwnerBuyingTaskDetail)
                    }
                }
            })
    }

    /**
     * 提交验收
     */
    private fun requestAccept() {
        // Sends taskId, the dialog text as checkMsg, a fixed type "1" and the session pid.
        _uiObject.showLoading()
        val param = HashMap<String, String>()
        param["taskId"] = taskInfo!!.base!!.id!!
        param["checkMsg"] = checkMsg
        param["type"] = "1"
        param["pid"] = UserSession.global().userModel.pid.toString()
        ApiWrapper.requestAccept(this@OwnerBuyingTaskDetail, param)
            .subscribe(object : BaseSubscriber<CompanyBuyingEnterConfirmInfo?>() {
                override fun onSuccess(companyBuyingEnterConfirmInfoBaseModel: BaseModel<CompanyBuyingEnterConfirmInfo?>?) {
                    _uiObject.hideLoading()
                    // The bar is hidden before the success page opens with flag "6" and this
                    // screen finishes.
                    findViewById<LinearLayout>(R.id.llConfirm).visibility = View.GONE
                    val intent = Intent(this@OwnerBuyingTaskDetail, SuccessPageActivity::class.java)
                    intent.putExtra("flag", "6")
                    intent.putExtra("id", taskInfo!!.base!!.id)
                    startActivity(intent)
                    finish()
                }

                override fun onFailure(
                    e: Throwable?,
                    code: Int,
                    msg: String?,
                    cache: BaseModel<CompanyBuyingEnterConfirmInfo?>?
                ) {
                    _uiObject.hideLoading()
                    ToastUtils.show(msg)
                    if (403 == code) {
                        HomeActivity.startIndex(this@OwnerBuyingTaskDetail)
                    }
                }
            })
    }

    /**
     * The strip reports a closeViewStatus and a status. With 1, the new status is written to
     * base.status and the panels are rebuilt; any other value shows the stored close panel. A
     * value other than 0 or 1 is still stored, so a later initData call would take the status
     * branches.
     */
    inner class HallStatusCallback : CallBackListener<HallStatusCallbackBean> {
        override fun onSuccess(data: HallStatusCallbackBean?) {
            taskInfo!!.base!!.closeViewStatus = data!!.closeViewStatus
            if (data.closeViewStatus == 1) {
                taskInfo!!.base!!.status = data!!.status
                initData(taskInfo!!)
            } else {
                findViewById<LinearLayout>(R.id.llContent).removeAllViews()
                // Requires closeView to exist, which holds only if the page was first built with
                // enabled 0.
                closeView!!.setCloseViewData(taskInfo!!.closeInfo)
                findViewById<LinearLayout>(R.id.llContent).addView(closeView)
            }
        }
    }

}
