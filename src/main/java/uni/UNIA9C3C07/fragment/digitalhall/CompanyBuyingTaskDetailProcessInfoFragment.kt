/*
 * Shows the progress of one company purchase task as a vertical stack of stage views, chosen by
 * the task's status, and sends the user's confirm and accept actions to the server. onCreateView
 * reads the task and an initial state from the arguments, and onViewCreated passes the task to
 * initView, which rebuilds the flProcess container. The stage view fields and initialState are
 * shared between initView and the dialog callbacks. Those callbacks dereference the views with !!,
 * so the matching initView branch must have run first. Each request ends, on success, by opening
 * SuccessPageActivity and finishing the host activity.
 */
package uni.UNIA9C3C07.fragment.digitalhall

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import app.session.UserSession
import app.dialog2.InputDialog2
import app.dialog2.TwoButtonDialog
import app.util2.ToastUtils

import com.pojo.digitalhall.CompanyBuyingEnterConfirmInfo
import com.pojo.digitalhall.TaskInfo
import com.tencent.live.R.color
import com.za.lib.ui.kit.BaseFragment

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.HomeActivity
import uni.UNIA9C3C07.activity.digitalhall.SuccessPageActivity
import uni.UNIA9C3C07.enum_.TaskStatus
import uni.UNIA9C3C07.iface.CallBackListener
import uni.UNIA9C3C07.ui.view.digitalhall.EquipmentAcceptProcessView
import uni.UNIA9C3C07.ui.view.digitalhall.EquipmentEnterProcessView
import uni.UNIA9C3C07.ui.view.digitalhall.EquipmentInstallProcessView

import java.util.HashMap

class CompanyBuyingTaskDetailProcessInfoFragment : BaseFragment(), View.OnClickListener {
    /**
     * Set only in onCreateView. The dialog callbacks and both requests read this field with !!, so
     * they depend on the arguments having supplied it.
     */
    private var taskInfo: TaskInfo? = null

    /**
     * Each field holds the stage view built by the latest initView call that reached a branch
     * creating it. It stays null until then, and a later call replaces it.
     */
    private var enterProcessView: EquipmentEnterProcessView? = null
    private var installProcessView: EquipmentInstallProcessView? = null
    private var acceptProcessView: EquipmentAcceptProcessView? = null

    /**
     * Receives an Int code when the user confirms in a dialog. It can be set directly or through
     * setCallBackListener.
     */
    var callBack: CallBackListener<Int>? = null
    /**
     * Compared with TaskStatus values in initView to decide whether the current stage's confirm or
     * accept details are shown. The dialog callbacks raise it after the user acts.
     */
    private var initialState = 0
    override fun getLayoutResID(): Int {
        return R.layout.fragment_equipment_process_info
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(getLayoutResID(), container, false)
        // A missing arguments bundle throws at !!. A missing or null "taskInfo" makes the cast to
        // the non-null TaskInfo type throw.
        taskInfo = arguments!!.getParcelable<Parcelable>("taskInfo") as TaskInfo
        // getInt yields 0 when the key is absent.
        initialState = arguments!!.getInt("initialState")

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        // Must run after the view exists, because initView looks up flProcess through view!!.
        initView(taskInfo!!)
    }

    private fun setListener() {
    }

    /**
     * Picks one branch by base.status. A status matching no branch leaves the container untouched.
     * This method uses its parameter, not the taskInfo field, so a fresh TaskInfo passed here is
     * not seen by the dialogs or requests.
     */
    fun initView(taskInfo: TaskInfo) {
        val status = taskInfo.base!!.status
        if (status == TaskStatus.ENTER.value) {
            // Clearing first keeps repeated initView calls from stacking duplicate stage views.
            view!!.findViewById<LinearLayout>(R.id.flProcess).removeAllViews()
            enterProcessView = EquipmentEnterProcessView(activity)
            enterProcessView!!.updateEnterState(TaskStatus.ENTER.value, taskInfo.marchInput)
            view!!.findViewById<LinearLayout>(R.id.flProcess).addView(enterProcessView)
        } else if (status == TaskStatus.ENTER_CONFIRM.value) {
            view!!.findViewById<LinearLayout>(R.id.flProcess).removeAllViews()
            enterProcessView = EquipmentEnterProcessView(activity)
            enterProcessView!!.updateEnterState(
                TaskStatus.ENTER_CONFIRM.value,
                taskInfo.marchInput
            )
            view!!.findViewById<LinearLayout>(R.id.flProcess).addView(enterProcessView)
            // Example: opened with initialState equal to ENTER_CONFIRM, the confirm details stay
            // hidden. Confirm type 8 in showConfirmDialog later fills them in directly.
            if (initialState > TaskStatus.ENTER_CONFIRM.value) {
                enterProcessView!!.setEnterConfirmInfo(taskInfo.marchConfirm)
            }


        } else if (status == TaskStatus.APPOINT.value) {
            // At APPOINT the install view is added with no data set on it.
            view!!.findViewById<LinearLayout>(R.id.flProcess).removeAllViews()
            installProcessView = EquipmentInstallProcessView(activity)
            view!!.findViewById<LinearLayout>(R.id.flProcess).addView(installProcessView)
        } else if (status == TaskStatus.INSTALL.value) {
            view!!.findViewById<LinearLayout>(R.id.flProcess).removeAllViews()
            installProcessView = EquipmentInstallProcessView(activity)
            installProcessView!!.setInstallPeopleAssign(taskInfo.installPersons)
            view!!.findViewById<LinearLayout>(R.id.flProcess).addView(installProcessView)
        } else if (status == TaskStatus.INSTALL_CONFIRM.value) {
            view!!.findViewById<LinearLayout>(R.id.flProcess).removeAllViews()
            installProcessView = EquipmentInstallProcessView(activity)
            installProcessView!!.setInstallPeopleAssign(taskInfo.installPersons)
            installProcessView!!.setInstallInputInfo(taskInfo.installInput)
            view!!.findViewById<LinearLayout>(R.id.flProcess).addView(installProcessView)
            // Install confirm details appear when initialState is past INSTALL_CONFIRM, or
            // otherwise when base.enabled is anything but 1. With enabled == 1 they stay hidden.
            if (initialState > TaskStatus.INSTALL_CONFIRM.value) {
                installProcessView!!.setInstallConfirmInfo(taskInfo.installConfirm)
            } else {
                if (taskInfo.base!!.enabled != 1) {
                    installProcessView!!.setInstallConfirmInfo(taskInfo.installConfirm)
                }
            }
        } else if (status == TaskStatus.ACCEPT.value) {
            //到位审核
            view!!.findViewById<LinearLayout>(R.id.flProcess).removeAllViews()
            // Earlier stages are finished here, so the enter view is drawn in its ENTER_CONFIRM
            // state with its confirm details filled in.
            enterProcessView = EquipmentEnterProcessView(activity)
            enterProcessView!!.updateEnterState(
                TaskStatus.ENTER_CONFIRM.value,
                taskInfo.marchInput
            )
            enterProcessView!!.setEnterConfirmInfo(taskInfo.marchConfirm)
            view!!.findViewById<LinearLayout>(R.id.flProcess).addView(enterProcessView)
            //安装过程
            installProcessView = EquipmentInstallProcessView(activity)
            installProcessView!!.setInstallPeopleAssign(taskInfo.installPersons)
            installProcessView!!.setInstallInputInfo(taskInfo.installInput)
            installProcessView!!.setInstallConfirmInfo(taskInfo.installConfirm)

            view!!.findViewById<LinearLayout>(R.id.flProcess).addView(installProcessView)
            //验收
            acceptProcessView = EquipmentAcceptProcessView(activity)
            view!!.findViewById<LinearLayout>(R.id.flProcess).addView(acceptProcessView)

            // Past ACCEPT, the accept view shows the FINISH state. Otherwise it gets the ACCEPT
            // state only when base.enabled is not 1. With enabled == 1 it is left as constructed.
            if (initialState > TaskStatus.ACCEPT.value) {
                acceptProcessView!!.updateAcceptState(TaskStatus.FINISH.value, taskInfo.acceptedInfo)
            } else {
                if (taskInfo.base!!.enabled != 1) {
                    acceptProcessView!!.updateTaskState(
                        TaskStatus.ACCEPT.value,
                        taskInfo.acceptedInfo,
                        taskInfo.processInfo
                    )
                }
            }
        } else if (status == TaskStatus.FINISH.value) {
            // Same three-view stack as ACCEPT, but the accept view always gets the FINISH state
            // with acceptedInfo and processInfo.
            view!!.findViewById<LinearLayout>(R.id.flProcess).removeAllViews()
            enterProcessView = EquipmentEnterProcessView(activity)
            enterProcessView!!.updateEnterState(
                TaskStatus.ENTER_CONFIRM.value,
                taskInfo.marchInput
            )
            enterProcessView!!.setEnterConfirmInfo(taskInfo.marchConfirm)
            view!!.findViewById<LinearLayout>(R.id.flProcess).addView(enterProcessView)
            installProcessView = EquipmentInstallProcessView(activity)
            installProcessView!!.setInstallPeopleAssign(taskInfo.installPersons)
            installProcessView!!.setInstallInputInfo(taskInfo.installInput)
            installProcessView!!.setInstallConfirmInfo(taskInfo.installConfirm)
            view!!.findViewById<LinearLayout>(R.id.flProcess).addView(installProcessView)
            acceptProcessView = EquipmentAcceptProcessView(activity)
            acceptProcessView!!.updateTaskState(
                TaskStatus.FINISH.value,
                taskInfo.acceptedInfo,
                taskInfo.processInfo
            )
            view!!.findViewById<LinearLayout>(R.id.flProcess).addView(acceptProcessView)
        }
    }

    override fun onClick(v: View) {

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    fun setCallBackListener(callBack: CallBackListener<Int>) {
        this.callBack = callBack
    }

    private fun showAcceptDialog() {
        // The accept view needs to exist, meaning initView took the ACCEPT or FINISH branch, or
        // acceptProcessView!! throws.
        val hallAcceptDialog = InputDialog2(
            activity!!, R.style.SelectionDialogStyle
        )
        hallAcceptDialog.setCallback(object : CallBackListener<String?> {
            override fun onSuccess(o: String?) {
                val acceptMsg = o
                // The view switches to FINISH before the request is sent, so a failed request
                // still leaves it showing the finished state.
                acceptProcessView!!.updateTaskState(
                    TaskStatus.FINISH.value,
                    taskInfo!!.acceptedInfo, taskInfo!!.processInfo
                )
                if (callBack != null) {
                    callBack!!.onSuccess(10)
                }
                hallAcceptDialog.dismiss()
                // A null result from the dialog throws here, after the callback and dismiss have
                // already happened.
                requestAccept(acceptMsg!!)
            }
        })
        hallAcceptDialog.show()
    }


    /**
     * The left button only dismisses. The right button dismisses, passes type to callBack, then
     * acts on types 8 and 9. Any other type only notifies callBack.
     */
    private fun showConfirmDialog(type: Int, content: String) {
        val b = TwoButtonDialog.TwoButtonBuilder(activity)
        b.setCancelOnTouchOutside(true)
        b.setTitleText(content)
        b.setContentTextSize(16f)
        b.setLeftTextColor(ContextCompat.getColor(requireActivity().baseContext, color.color_0279FF))
        b.setRightTextColor(ContextCompat.getColor(requireActivity().baseContext, color.color_ff3030))
        b.setListener(object : TwoButtonDialog.TwoButtonListener {
            override fun onLeftClick(dialog: Dialog?) {
                dialog!!.dismiss()
            }

            override fun onRightClick(dialog: Dialog?) {
                dialog!!.dismiss()
                if (callBack != null) {
                    callBack!!.onSuccess(type)
                }

                when (type) {
                    // Needs enterProcessView from initView. It shows the enter confirm details
                    // locally before the server request "1" is sent.
                    8 -> {
                        initialState = TaskStatus.APPOINT.value
                        enterProcessView!!.setEnterConfirmInfo(taskInfo!!.marchConfirm)
                        requestConfirmInfo("1")
                    }
                    // Needs installProcessView from initView. It shows the install confirm details
                    // locally, then sends request "2".
                    9 -> {
                        initialState = TaskStatus.ACCEPT.value
                        installProcessView!!.setInstallConfirmInfo(taskInfo!!.installConfirm)
                        requestConfirmInfo("2")
                    }
                }
            }

        })
        b.create().show()
    }

    /**
     * Shows loading, posts the task id, confirm type and user pid, and hides loading in both
     * outcomes. On success the confirm type is forwarded as the "flag" extra.
     */
    private fun requestConfirmInfo(confirmType: String) {
        baseActivity._uiObject.showLoading()
        val params = HashMap<String, String>()
        // Throws if the task has no base or no id.
        params["taskId"] = taskInfo!!.base!!.id!!
        params["confirmType"] = confirmType
        // The pid comes from the current user session.
        params["pid"] = UserSession.getInstance().user.pid.toString()
        ApiWrapper.CompanyBuyingConfirmInfo(activity, params)
            .subscribe(object : BaseSubscriber<CompanyBuyingEnterConfirmInfo?>() {
                override fun onSuccess(model: BaseModel<CompanyBuyingEnterConfirmInfo?>?) {
                    baseActivity._uiObject.hideLoading()
                    // The activity may be null if the fragment was detached while the request ran.
                    // Navigation is then skipped.
                    if (activity != null) {
                        val intent = Intent(activity, SuccessPageActivity::class.java)
                        intent.putExtra("flag", confirmType)
                        intent.putExtra("id", taskInfo!!.base!!.id)
                        startActivity(intent)
                        // Finishing the host means the user does not return to this screen from
                        // the success page.
                        activity!!.finish()
                    }
                }

                override fun onFailure(
                    e: Throwable?,
                    code: Int,
                    msg: String?,
                    cache: BaseModel<CompanyBuyingEnterConfirmInfo?>?
                ) {
                    ToastUtils.show(msg)
                    baseActivity._uiObject.hideLoading()
                    // For code 403 only, the app goes back to the home screen after the toast.
                    if (403 == code) {
                        HomeActivity.startIndex(activity)
                    }
                }
            })
    }

    /**
     * Same flow as requestConfirmInfo, but it posts the entered text as checkMsg with a fixed type
     * "2". On success it sends flag "5".
     */
    private fun requestAccept(acceptMsg: String) {
        baseActivity._uiObject.showLoading()
        val params = HashMap<String, String>()
        params["taskId"] = taskInfo!!.base!!.id!!
        params["checkMsg"] = acceptMsg
        params["type"] = "2"
        params["pid"] = UserSession.getInstance().user.pid.toString()
        ApiWrapper.requestAccept(activity, params)
            .subscribe(object : BaseSubscriber<CompanyBuyingEnterConfirmInfo?>() {
                override fun onSuccess(model: BaseModel<CompanyBuyingEnterConfirmInfo?>?) {
                    baseActivity._uiObject.hideLoading()
                    if (activity != null) {
                        // Recorded before the host activity is finished.
                        initialState = TaskStatus.FINISH.value
                        val intent = Intent(activity, SuccessPageActivity::class.java)
                        intent.putExtra("flag", "5")
                        intent.putExtra("id", taskInfo!!.base!!.id)
                        startActivity(intent)
                        activity!!.finish()
                    }
                }

                override fun onFailure(
                    e: Throwable?, code: Int, msg: String?,
                    cache: BaseModel<CompanyBuyingEnterConfirmInfo?>?
                ) {
                    baseActivity._uiObject.hideLoading()
                    ToastUtils.show(msg)
                    if (403 == code) {
                        HomeActivity.startIndex(activity)
                    }
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
