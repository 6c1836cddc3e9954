/*
 * Draws a four-step progress bar (the Enter, Install, Accept and Finish views) and three shorter
 * alternate rows that each end in a close item, and turns taps on them into HallStatusCallbackBean
 * events. updateByTaskInfo picks a mode from the task's base data. When enabled is 1 it restyles
 * the full bar by status; otherwise updateCloseLayout hides the bar and shows the one alternate
 * row for the task's stage. Taps go through onClick, which checks each step against initialState,
 * restyles the row and reports a status to callBack. initialState and callBack are shared state
 * that callers must set before taps, and every child view is fetched through findView, which
 * caches by id.
 */
package uni.UNIA9C3C07.ui.view.digitalhall

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.pojo.digitalhall.HallStatusCallbackBean
import com.pojo.digitalhall.TaskInfo
import com.view.MediumBoldTextView
import com.za.lib.ui.kit.BaseLinearLayout

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.enum_.TaskStatus
import uni.UNIA9C3C07.iface.CallBackListener

/**
 * Acts as its own OnClickListener for all thirteen tappable rows, so every tap funnels into the
 * single onClick dispatcher below.
 */
class EquipmentProcessView : BaseLinearLayout, View.OnClickListener {
    /**
     * Receives every status chosen by onClick. While it is null, taps are ignored entirely,
     * including their visual changes.
     */
    var callBack: CallBackListener<HallStatusCallbackBean>? = null
    var taskInfo: TaskInfo? = null
    /**
     * The status that onClick and updateStepViews compare against. It is nullable, but those paths
     * dereference it with !!, so it must be set before any row other than the three task-close
     * rows is tapped, or before clickEnter or clickInstall is called.
     */
    var initialState: Int? = null
    /**
     * Id-to-view map, created on first use and filled by findView. Nothing removes entries, so a
     * found view is fetched with findViewById at most once per id.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Inflation attaches the layout's children to this view and must come before
     * bindClickListeners, because findView can only locate views that have already been inflated.
     */
    constructor(context: Context?) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_equipment_process, this, true)
        bindClickListeners()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_equipment_process, this, true)
        bindClickListeners()
    }
    /**
     * Runs the same inflate-then-bind sequence as the other constructors and passes defStyleAttr
     * through to the base layout.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_equipment_process, this, true)
        bindClickListeners()
    }

    /**
     * Same as assigning initialState directly. It redraws nothing, so the bar keeps its current
     * look until updateByTaskInfo or a tap restyles it.
     */
    fun setInitialState(state: Int) {
        initialState = state
    }

    /**
     * Renders the task's current state without changing initialState or firing callBack. Both
     * reads use base!!, so a TaskInfo with no base throws before anything is drawn.
     */
    fun updateByTaskInfo(newTaskInfo: TaskInfo) {
        val taskStatus = newTaskInfo.base!!.status
        val closeState = newTaskInfo.base!!.enabled
        // An enabled value of 1 selects the full four-step bar and hides all three alternate rows.
        // Any other value, including 0, hands off to updateCloseLayout.
        if (1 == closeState) {
            (findView(R.id.llEquipmentEnterClose) as LinearLayout).visibility = View.GONE
            (findView(R.id.llEquipmentInstallClose) as LinearLayout).visibility = View.GONE
            (findView(R.id.llEquipmentAcceptClose) as LinearLayout).visibility = View.GONE
            // Statuses render in groups. ENTER and ENTER_CONFIRM highlight Enter. APPOINT, INSTALL
            // and INSTALL_CONFIRM highlight Install and show Enter as finished. ACCEPT highlights
            // Accept, and FINISH highlights Finish. Any status outside these seven leaves the
            // steps unchanged.
            if (taskStatus == TaskStatus.ENTER.value) {
                updateEnterStep(1f, R.mipmap.img_equipment_enter, R.color.color_0279FF, R.drawable.equipment_step_divider)
                updateInstallStep(0f, R.mipmap.img_equipment_uninstall, R.color.color_999999, R.drawable.equipment_step_divider)
                updateAcceptStep(0f, R.mipmap.img_equipment_unaccept, R.color.color_999999, R.drawable.equipment_step_divider)
                // updateFinishStep also copies this view's visibility onto llEquipmentAllState.
                // That is what brings the bar back after an earlier updateCloseLayout hid it.
                updateFinishStep(0f, R.mipmap.img_equipment_unfinish, R.color.color_999999)
            } else if (taskStatus == TaskStatus.ENTER_CONFIRM.value) {
                updateEnterStep(1f, R.mipmap.img_equipment_enter, R.color.color_0279FF, R.drawable.equipment_step_divider)
                updateInstallStep(0f, R.mipmap.img_equipment_uninstall, R.color.color_999999, R.drawable.equipment_step_divider)
                updateAcceptStep(0f, R.mipmap.img_equipment_unaccept, R.color.color_999999, R.drawable.equipment_step_divider)
                updateFinishStep(0f, R.mipmap.img_equipment_unfinish, R.color.color_999999)
            } else if (taskStatus == TaskStatus.APPOINT.value) {
                // Example: status APPOINT gives Enter the finished icon with 7AB8FF text at weight
                // 0, gives Install the active icon with 0279FF text at weight 1, and leaves Accept
                // and Finish grey.
                updateEnterStep(0f, R.mipmap.img_equipment_enter_finish, R.color.color_7AB8FF, R.drawable.equipment_step_divider)
                updateInstallStep(1f, R.mipmap.img_equipment_install, R.color.color_0279FF, R.drawable.equipment_step_divider)
                updateAcceptStep(0f, R.mipmap.img_equipment_unaccept, R.color.color_999999, R.drawable.equipment_step_divider)
                updateFinishStep(0f, R.mipmap.img_equipment_unfinish, R.color.color_999999)
            } else if (taskStatus == TaskStatus.INSTALL.value) {
                updateEnterStep(0f, R.mipmap.img_equipment_enter_finish, R.color.color_7AB8FF, R.drawable.equipment_step_divider)
                updateInstallStep(1f, R.mipmap.img_equipment_install, R.color.color_0279FF, R.drawable.equipment_step_divider)
                updateAcceptStep(0f, R.mipmap.img_equipment_unaccept, R.color.color_999999, R.drawable.equipment_step_divider)
                updateFinishStep(0f, R.mipmap.img_equipment_unfinish, R.color.color_999999)
            } else if (taskStatus == TaskStatus.INSTALL_CONFIRM.value) {
                updateEnterStep(0f, R.mipmap.img_equipment_enter_finish, R.color.color_7AB8FF, R.drawable.equipment_step_divider)
                updateInstallStep(1f, R.mipmap.img_equipment_install, R.color.color_0279FF, R.drawable.equipment_step_divider)
                updateAcceptStep(0f, R.mipmap.img_equipment_unaccept, R.color.color_999999, R.drawable.equipment_step_divider)
                updateFinishStep(0f, R.mipmap.img_equipment_unfinish, R.color.color_999999)
            } else if (taskStatus == TaskStatus.ACCEPT.value) {
                updateEnterStep(0f, R.mipmap.img_equipment_enter_finish, R.color.color_7AB8FF, R.drawable.equipment_step_divider)
                updateInstallStep(0f, R.mipmap.img_equipment_install_finish, R.color.color_7AB8FF, R.drawable.equipment_step_divider)
                updateAcceptStep(1f, R.mipmap.img_equipment_accept, R.color.color_0279FF, R.drawable.equipment_step_divider)
                updateFinishStep(0f, R.mipmap.img_equipment_unfinish, R.color.color_999999)
            } else if (taskStatus == TaskStatus.FINISH.value) {
                // FINISH shows the first three steps as finished and Finish as active, using
                // img_equipment_finish, the same icon updateStepViews uses for a checked Finish.
                updateEnterStep(0f, R.mipmap.img_equipment_enter_finish, R.color.color_7AB8FF, R.drawable.equipment_step_divider)
                updateInstallStep(0f, R.mipmap.img_equipment_install_finish, R.color.color_7AB8FF, R.drawable.equipment_step_divider)
                updateAcceptStep(0f, R.mipmap.img_equipment_accept_finish, R.color.color_7AB8FF, R.drawable.equipment_step_divider)
                updateFinishStep(1f, R.mipmap.img_equipment_finish, R.color.color_0279FF)
            }
        } else {
            // Disabled tasks never reach the step methods here, so the hidden full bar keeps
            // whatever icons it last showed.
            updateCloseLayout(newTaskInfo)
        }
    }

    /**
     * Must run after inflation. Each cast to LinearLayout throws if the layout lacks one of these
     * ids or declares it as another view type.
     */
    fun bindClickListeners(){
        (findView(R.id.llEquipmentEnter) as LinearLayout).setOnClickListener(this)
        (findView(R.id.llEquipmentInstall) as LinearLayout).setOnClickListener(this)
        (findView(R.id.llEquipmentAccept) as LinearLayout).setOnClickListener(this)
        (findView(R.id.llEquipmentFinish) as LinearLayout).setOnClickListener(this)
        (findView(R.id.llEquipmentEnter1) as LinearLayout).setOnClickListener(this)
        (findView(R.id.llEquipmentEnterTaskClose1) as LinearLayout).setOnClickListener(this)
        (findView(R.id.llEquipmentEnter2) as LinearLayout).setOnClickListener(this)
        (findView(R.id.llEquipmentInstall2) as LinearLayout).setOnClickListener(this)
        (findView(R.id.llEquipmentEnterTaskClose2) as LinearLayout).setOnClickListener(this)
        (findView(R.id.llEquipmentEnter3) as LinearLayout).setOnClickListener(this)
        (findView(R.id.llEquipmentInstall3) as LinearLayout).setOnClickListener(this)
        (findView(R.id.llEquipmentAccept3) as LinearLayout).setOnClickListener(this)
        (findView(R.id.llEquipmentAcceptTaskClose3) as LinearLayout).setOnClickListener(this)
    }

    /**
     * Same as assigning callBack. A later call replaces the listener rather than adding a second
     * one.
     */
    fun setCallBackListener(listener: CallBackListener<HallStatusCallbackBean>) {
        callBack = listener
    }

    /**
     * Dispatches on the tapped view's id. Full-bar rows first check initialState against a
     * threshold, then restyle through updateStepViews and report a status. Alternate rows restyle
     * their own row first, then report. Everything sits inside callBack?.let, so with no listener
     * a tap changes nothing on screen either.
     */
    override fun onClick(v: View?) {
        callBack?.let {callBackListener ->
            when(v!!.id) {
                // Any positive initialState opens Enter. It reports ENTER only when initialState
                // is exactly ENTER, and ENTER_CONFIRM for every other positive value.
                R.id.llEquipmentEnter -> {
                    if (initialState!! > 0) {
                        updateStepViews(true,false,false,false)
                        if (initialState == null || initialState != TaskStatus.ENTER.value) {
                            callBackListener.onSuccess(HallStatusCallbackBean(TaskStatus.ENTER_CONFIRM.value, 1, 1))
                        } else {
                            callBackListener.onSuccess(HallStatusCallbackBean(TaskStatus.ENTER.value, 1, 1))
                        }
                    }
                }
                // Install opens only when initialState is above ENTER_CONFIRM. APPOINT and INSTALL
                // are reported back unchanged, and any other value above the threshold reports
                // INSTALL_CONFIRM.
                R.id.llEquipmentInstall -> {
                    if (initialState!! > TaskStatus.ENTER_CONFIRM.value) {
                        updateStepViews(false,true,false,false)
                        if (initialState == TaskStatus.APPOINT.value) {
                            callBackListener.onSuccess(HallStatusCallbackBean(TaskStatus.APPOINT.value, 1, 1))
                        } else if (initialState == TaskStatus.INSTALL.value) {
                            callBackListener.onSuccess(HallStatusCallbackBean(TaskStatus.INSTALL.value, 1, 1))
                        } else {
                            callBackListener.onSuccess(HallStatusCallbackBean(TaskStatus.INSTALL_CONFIRM.value, 1, 1))
                        }
                    }
                }
                // Accept opens only when initialState is above INSTALL_CONFIRM, and it always
                // reports ACCEPT whatever the exact value.
                R.id.llEquipmentAccept -> {
                    if (initialState!! > TaskStatus.INSTALL_CONFIRM.value) {
                        updateStepViews(false,false,true,false)
                        callBackListener.onSuccess(HallStatusCallbackBean(TaskStatus.ACCEPT.value, 1, 1))
                    }
                }
                // Finish is the only full-bar step checked by equality: it opens only when
                // initialState is exactly FINISH.
                R.id.llEquipmentFinish -> {
                    if (initialState!! == TaskStatus.FINISH.value) {
                        updateStepViews(false,false,false,true)
                        callBackListener.onSuccess(HallStatusCallbackBean(TaskStatus.FINISH.value, 1, 1))
                    }
                }
                // The row is restyled before initialState is read. An initialState above ENTER
                // reports ENTER_CONFIRM; otherwise it reports ENTER.
                R.id.llEquipmentEnter1 -> {
                    setEquipmentEnterClose(v.id)
                    if (initialState!! > TaskStatus.ENTER.value) {
                        callBackListener.onSuccess(HallStatusCallbackBean(TaskStatus.ENTER_CONFIRM.value, 1, 1))
                    } else {
                        callBackListener.onSuccess(HallStatusCallbackBean(TaskStatus.ENTER.value, 1, 1))
                    }
                }
                // Same outcome as the Enter1 row, but the comparison is against the literal 1
                // rather than a TaskStatus value. Above 1 reports ENTER_CONFIRM; 1 or less reports
                // ENTER.
                R.id.llEquipmentEnter2 -> {
                    setEquipmentInstallClose(v.id)
                    if (initialState!! > 1) {
                        callBackListener.onSuccess(HallStatusCallbackBean(TaskStatus.ENTER_CONFIRM.value, 1, 1))
                    } else {
                        callBackListener.onSuccess(HallStatusCallbackBean(TaskStatus.ENTER.value, 1, 1))
                    }
                }
                // Uses the same literal-1 rule as Enter2, but restyles through
                // setEquipmentAcceptClose.
                R.id.llEquipmentEnter3 -> {
                    setEquipmentAcceptClose(v.id)
                    if (initialState!! > 1) {
                        callBackListener.onSuccess(HallStatusCallbackBean(TaskStatus.ENTER_CONFIRM.value, 1, 1))
                    } else {
                        callBackListener.onSuccess(HallStatusCallbackBean(TaskStatus.ENTER.value, 1, 1))
                    }
                }
                // Follows the full-bar Install branch without its threshold. APPOINT and INSTALL
                // are reported back unchanged, and any other initialState reports INSTALL_CONFIRM,
                // even one at or below ENTER_CONFIRM.
                R.id.llEquipmentInstall2 -> {
                    setEquipmentInstallClose(v.id)
                    if (initialState!! == TaskStatus.APPOINT.value) {
                        callBackListener.onSuccess(HallStatusCallbackBean(TaskStatus.APPOINT.value, 1, 1))
                    } else if (initialState!! == TaskStatus.INSTALL.value) {
                        callBackListener.onSuccess(HallStatusCallbackBean(TaskStatus.INSTALL.value, 1, 1))
                    } else {
                        callBackListener.onSuccess(HallStatusCallbackBean(TaskStatus.INSTALL_CONFIRM.value, 1, 1))
                    }
                }
                // Uses the same status rule as Install2 but restyles the row handled by
                // setEquipmentAcceptClose.
                R.id.llEquipmentInstall3 -> {
                    setEquipmentAcceptClose(v.id)
                    if (initialState!! == TaskStatus.APPOINT.value) {
                        callBackListener.onSuccess(HallStatusCallbackBean(TaskStatus.APPOINT.value, 1, 1))
                    } else if (initialState!! == TaskStatus.INSTALL.value) {
                        callBackListener.onSuccess(HallStatusCallbackBean(TaskStatus.INSTALL.value, 1, 1))
                    } else {
                        callBackListener.onSuccess(HallStatusCallbackBean(TaskStatus.INSTALL_CONFIRM.value, 1, 1))
                    }
                }

                // Reports only when initialState is exactly ACCEPT. For any other value the row is
                // still restyled, but callBack hears nothing.
                R.id.llEquipmentAccept3 ->{
                    setEquipmentAcceptClose(v.id)
                    if (initialState!! == TaskStatus.ACCEPT.value) {
                        callBackListener.onSuccess(HallStatusCallbackBean(TaskStatus.ACCEPT.value, 1, 1))
                    }
                }

                // Each of the three task-close rows reports ENTER with a third argument of 0,
                // where every other branch passes 1. None of them reads initialState, so they work
                // before it is set.
                R.id.llEquipmentEnterTaskClose1-> {
                    setEquipmentEnterClose(v.id)
                    callBackListener.onSuccess(HallStatusCallbackBean(TaskStatus.ENTER.value, 1, 0))
                }

                R.id.llEquipmentEnterTaskClose2 -> {
                    setEquipmentInstallClose(v.id)
                    callBackListener.onSuccess(HallStatusCallbackBean(TaskStatus.ENTER.value, 1, 0))
                }

                // Sends the same ENTER/0 event as the other two close rows; only the restyled row
                // differs.
                R.id.llEquipmentAcceptTaskClose3 ->{
                    setEquipmentAcceptClose(v.id)
                    callBackListener.onSuccess(HallStatusCallbackBean(TaskStatus.ENTER.value, 1, 0))
                }
            }

        }
    }
    /**
     * Restyles all four full-bar steps from the flags and initialState!!. Each step gets one of
     * three looks: active (weight 1, 0279FF), finished (weight 0, 7AB8FF) or not reached (weight
     * 0, 999999). A step counts as reached when initialState is above that step's threshold.
     * onClick always passes exactly one true flag, for the tapped step.
     */
    fun updateStepViews(enterChecked: Boolean,installChecked: Boolean, acceptChecked: Boolean, finishChecked: Boolean) {
        val status = initialState!!
        // Enter has no not-reached case. When it is unchecked and initialState is not above
        // ENTER_CONFIRM, Enter keeps its current look.
        if (enterChecked && status > 0) {
            updateEnterStep(1f, R.mipmap.img_equipment_enter, R.color.color_0279FF, R.drawable.equipment_step_divider)
        }else if( status > TaskStatus.ENTER_CONFIRM.value){
            updateEnterStep(0f, R.mipmap.img_equipment_enter_finish, R.color.color_7AB8FF, R.drawable.equipment_step_divider)
        }

        // Example: tapping Install with initialState above ENTER_CONFIRM gets here. Enter drops to
        // the finished look through the branch above and Install turns active. Accept is then
        // finished or grey depending on whether initialState is also above INSTALL_CONFIRM.
        if(installChecked && status > TaskStatus.ENTER_CONFIRM.value){
            updateInstallStep(1f, R.mipmap.img_equipment_install, R.color.color_0279FF, R.drawable.equipment_step_divider)
        }else if( status > TaskStatus.ENTER_CONFIRM.value){
            updateInstallStep(0f, R.mipmap.img_equipment_install_finish, R.color.color_7AB8FF, R.drawable.equipment_step_divider)
        }else{
            updateInstallStep(0f, R.mipmap.img_equipment_uninstall, R.color.color_999999, R.drawable.equipment_step_divider)
        }

        // Accept and Finish follow the same three-way pattern as Install, with INSTALL_CONFIRM and
        // ACCEPT as their thresholds.
        if (acceptChecked && status > TaskStatus.INSTALL_CONFIRM.value) {
            updateAcceptStep(1f, R.mipmap.img_equipment_accept, R.color.color_0279FF, R.drawable.equipment_step_divider)
        } else if (status > TaskStatus.INSTALL_CONFIRM.value) {
            updateAcceptStep(0f, R.mipmap.img_equipment_accept_finish, R.color.color_7AB8FF, R.drawable.equipment_step_divider)
        } else {
            updateAcceptStep(0f, R.mipmap.img_equipment_unaccept, R.color.color_999999, R.drawable.equipment_step_divider)
        }

        // An unchecked Finish past ACCEPT uses img_equipment_finishing, an icon updateByTaskInfo
        // never picks. The two paths can therefore show different Finish icons for the same
        // status.
        if (finishChecked && status > TaskStatus.ACCEPT.value) {
            updateFinishStep(1f, R.mipmap.img_equipment_finish, R.color.color_0279FF)
        } else if (status > TaskStatus.ACCEPT.value) {
            updateFinishStep(0f, R.mipmap.img_equipment_finishing, R.color.color_7AB8FF)
        } else {
            updateFinishStep(0f, R.mipmap.img_equipment_unfinish, R.color.color_999999)
        }
    }

    // Hides the full step bar and shows only the close layout for the task's current stage
    fun updateCloseLayout(taskInfo: TaskInfo) {
        (findView(R.id.llEquipmentAllState) as LinearLayout).visibility = View.GONE
        // The bar is already hidden when base!! is read, so a TaskInfo with no base throws after
        // that change.
        val status = taskInfo.base!!.status
        // Maps stages to rows. ENTER and ENTER_CONFIRM show the enter close row; APPOINT, INSTALL
        // and INSTALL_CONFIRM show the install close row; ACCEPT shows the accept close row.
        // FINISH and any other status show no row, leaving the bar hidden and the close rows as
        // they were.
        if (status == TaskStatus.ENTER.value || status == TaskStatus.ENTER_CONFIRM.value){
            (findView(R.id.llEquipmentEnterClose) as LinearLayout).visibility = View.VISIBLE
            (findView(R.id.llEquipmentInstallClose) as LinearLayout).visibility = View.GONE
            (findView(R.id.llEquipmentAcceptClose) as LinearLayout).visibility = View.GONE
        }else if(status == TaskStatus.APPOINT.value || status == TaskStatus.INSTALL.value || status == TaskStatus.INSTALL_CONFIRM.value){
            (findView(R.id.llEquipmentEnterClose) as LinearLayout).visibility = View.GONE
            (findView(R.id.llEquipmentInstallClose) as LinearLayout).visibility = View.VISIBLE
            (findView(R.id.llEquipmentAcceptClose) as LinearLayout).visibility = View.GONE
        }else if(status == TaskStatus.ACCEPT.value){
            (findView(R.id.llEquipmentEnterClose) as LinearLayout).visibility = View.GONE
            (findView(R.id.llEquipmentInstallClose) as LinearLayout).visibility = View.GONE
            (findView(R.id.llEquipmentAcceptClose) as LinearLayout).visibility = View.VISIBLE
        }
    }

    /**
     * Restyles Enter by setting its icon, passing weightSum to the label's setTextWidth, and
     * setting the label colour through ContextCompat. It also sets the background of the divider
     * that follows Enter. textColor and divideColor are resource ids, not colour values, and every
     * caller in this class passes the same divider drawable.
     */
    fun updateEnterStep(weightSum: Float, drawableResId: Int, textColor: Int, divideColor: Int) {
        (findView(R.id.ivEquipmentEnter) as ImageView).setImageResource(drawableResId)
        (findView(R.id.tvEquipmentEnter) as MediumBoldTextView).setTextWidth(weightSum)
        (findView(R.id.tvEquipmentEnter) as MediumBoldTextView).setTextColor(ContextCompat.getColor(mContext, textColor))
        findView(R.id.toEquipmentInstallDivider).setBackgroundResource(divideColor)
    }

    /**
     * Makes the same four changes for Install; its divider is the one leading to Accept.
     */
    fun updateInstallStep(weightSum: Float, drawableResId: Int, textColor: Int, divideColor: Int) {
        (findView(R.id.ivEquipmentInstall) as ImageView).setImageResource(drawableResId)
        (findView(R.id.tvEquipmentInstall) as MediumBoldTextView).setTextWidth(weightSum)
        (findView(R.id.tvEquipmentInstall) as MediumBoldTextView).setTextColor(ContextCompat.getColor(mContext, textColor))
        findView(R.id.toEquipmentAcceptanceDivider).setBackgroundResource(divideColor)
    }

    /**
     * Makes the same four changes for Accept; its divider is the one leading to Finish.
     */
    fun updateAcceptStep(weightSum: Float, drawableResId: Int, textColor: Int, divideColor: Int) {
        (findView(R.id.ivEquipmentAcceptance) as ImageView).setImageResource(drawableResId)
        (findView(R.id.tvEquipmentAcceptance) as MediumBoldTextView).setTextWidth(weightSum)
        (findView(R.id.tvEquipmentAcceptance) as MediumBoldTextView).setTextColor(ContextCompat.getColor(mContext, textColor))
        findView(R.id.toEquipmentFinishDivider).setBackgroundResource(divideColor)
    }

    /**
     * Finish has no following divider. Instead it sets llEquipmentAllState to this view's own
     * visibility, so every full restyle re-shows the bar inside a visible EquipmentProcessView.
     */
    fun updateFinishStep(weightSum: Float, drawableResId: Int, textColor: Int) {
        (findView(R.id.ivEquipmentFinish) as ImageView).setImageResource(drawableResId)
        (findView(R.id.tvEquipmentFinish) as MediumBoldTextView).setTextWidth(weightSum)
        (findView(R.id.tvEquipmentFinish) as MediumBoldTextView).setTextColor(ContextCompat.getColor(mContext, textColor))
        (findView(R.id.llEquipmentAllState) as LinearLayout).visibility = getVisibility()
    }

    /**
     * Simulates a tap on the full-bar Enter step. It goes through the same listener check,
     * initialState test and callback as a real tap.
     */
    fun clickEnter(){
       onClick(findView(R.id.llEquipmentEnter))
    }

    /**
     * Simulates a tap on Install: nothing happens unless callBack is set and initialState is above
     * ENTER_CONFIRM.
     */
    fun clickInstall(){
        onClick(findView(R.id.llEquipmentInstall))
    }

    /**
     * Switches the Enter1 row between two looks. One has Enter1 active and the close item dimmed;
     * the other has Enter1 finished and the close item active with the blue close icon. Any other
     * id matches no branch and changes nothing.
     */
    private fun setEquipmentEnterClose(viewId: Int){
        when(viewId){
            R.id.llEquipmentEnter1 -> {
                (findView(R.id.ivEquipmentEnter1) as ImageView).setImageResource(R.mipmap.img_equipment_enter)
                (findView(R.id.tvEquipmentEnter1) as MediumBoldTextView).setTextColor(ContextCompat.getColor(mContext, R.color.color_0279FF))
                (findView(R.id.tvEquipmentEnter1) as MediumBoldTextView).setTextWidth(1f)
                (findView(R.id.ivEquipmentEnterClose) as ImageView).setImageResource(R.mipmap.img_equipment_process_close)
                (findView(R.id.tvEquipmentEnterClose) as MediumBoldTextView).setTextWidth(0f)
                (findView(R.id.tvEquipmentEnterClose) as MediumBoldTextView).setTextColor(ContextCompat.getColor(mContext, R.color.color_7AB8FF))
            }

            R.id.llEquipmentEnterTaskClose1 -> {
                (findView(R.id.ivEquipmentEnter1) as ImageView).setImageResource(R.mipmap.img_equipment_enter_finish)
                (findView(R.id.tvEquipmentEnter1) as MediumBoldTextView).setTextWidth(0f)
                (findView(R.id.tvEquipmentEnter1) as MediumBoldTextView).setTextColor(ContextCompat.getColor(mContext, R.color.color_7AB8FF))
                (findView(R.id.ivEquipmentEnterClose) as ImageView).setImageResource(R.mipmap.img_equipment_process_close_blue)
                (findView(R.id.tvEquipmentEnterClose) as MediumBoldTextView).setTextWidth(1f)
                (findView(R.id.tvEquipmentEnterClose) as MediumBoldTextView).setTextColor(ContextCompat.getColor(mContext, R.color.color_0279FF))
            }
        }
    }

    /**
     * Restyles the four items of the Enter3/Install3/Accept3 row so the tapped item is active
     * (weight 1, 0279FF) and the others show finished icons in 7AB8FF. The close item switches
     * between img_equipment_process_close and its blue variant. Unlisted ids change nothing.
     */
    private fun setEquipmentAcceptClose(viewId: Int){
        when(viewId){
            R.id.llEquipmentAccept3 -> {
                (findView(R.id.ivEquipmentEnter3) as ImageView).setImageResource(R.mipmap.img_equipment_enter_finish)
                (findView(R.id.tvEquipmentEnter3) as MediumBoldTextView).setTextWidth(0f)
                (findView(R.id.tvEquipmentEnter3) as MediumBoldTextView).setTextColor(ContextCompat.getColor(mContext, R.color.color_7AB8FF))
                (findView(R.id.ivEquipmentInstall3) as ImageView).setImageResource(R.mipmap.img_equipment_install_finish)
                (findView(R.id.tvEquipmentInstall3) as MediumBoldTextView).setTextWidth(0f)
                (findView(R.id.tvEquipmentInstall3) as MediumBoldTextView).setTextColor(ContextCompat.getColor(mContext, R.color.color_7AB8FF))
                (findView(R.id.ivEquipmentAcceptance3) as ImageView).setImageResource(R.mipmap.img_equipment_accept)
                (findView(R.id.tvEquipmentAcceptance3) as MediumBoldTextView).setTextWidth(1f)
                (findView(R.id.tvEquipmentAcceptance3) as MediumBoldTextView).setTextColor(ContextCompat.getColor(mContext, R.color.color_0279FF))
                (findView(R.id.ivEquipmentClose3) as ImageView).setImageResource(R.mipmap.img_equipment_process_close)
                (findView(R.id.tvEquipmentClose3) as MediumBoldTextView).setTextWidth(0f)
                (findView(R.id.tvEquipmentClose3) as MediumBoldTextView).setTextColor(ContextCompat.getColor(mContext, R.color.color_7AB8FF))
            }

            R.id.llEquipmentAcceptTaskClose3 -> {
                (findView(R.id.ivEquipmentEnter3) as ImageView).setImageResource(R.mipmap.img_equipment_enter_finish)
                (findView(R.id.tvEquipmentEnter3) as MediumBoldTextView).setTextWidth(0f)
                (findView(R.id.tvEquipmentEnter3) as MediumBoldTextView).setTextColor(ContextCompat.getColor(mContext, R.color.color_7AB8FF))
                (findView(R.id.ivEquipmentInstall3) as ImageView).setImageResource(R.mipmap.img_equipment_install_finish)
                (findView(R.id.tvEquipmentInstall3) as MediumBoldTextView).setTextWidth(0f)
                (findView(R.id.tvEquipmentInstall3) as MediumBoldTextView).setTextColor(ContextCompat.getColor(mContext, R.color.color_7AB8FF))
                (findView(R.id.ivEquipmentAcceptance3) as ImageView).setImageResource(R.mipmap.img_equipment_accept_finish)
                (findView(R.id.tvEquipmentAcceptance3) as MediumBoldTextView).setTextWidth(0f)
                (findView(R.id.tvEquipmentAcceptance3) as MediumBoldTextView).setTextColor(ContextCompat.getColor(mContext, R.color.color_7AB8FF))
                (findView(R.id.ivEquipmentClose3) as ImageView).setImageResource(R.mipmap.img_equipment_process_close_blue)
                (findView(R.id.tvEquipmentClose3) as MediumBoldTextView).setTextWidth(1f)
                (findView(R.id.tvEquipmentClose3) as MediumBoldTextView).setTextColor(ContextCompat.getColor(mContext, R.color.color_0279FF))
            }

            // Only Enter is active here. Install and Accept keep finished icons rather than the
            // not-reached look the full bar would use.
            R.id.llEquipmentEnter3 ->{
                (findView(R.id.ivEquipmentEnter3) as ImageView).setImageResource(R.mipmap.img_equipment_enter)
                (findView(R.id.tvEquipmentEnter3) as MediumBoldTextView).setTextWidth(1f)
                (findView(R.id.tvEquipmentEnter3) as MediumBoldTextView).setTextColor(ContextCompat.getColor(mContext, R.color.color_0279FF))

                (findView(R.id.ivEquipmentInstall3) as ImageView).setImageResource(R.mipmap.img_equipment_install_finish)
                (findView(R.id.tvEquipmentInstall3) as MediumBoldTextView).setTextWidth(0f)
                (findView(R.id.tvEquipmentInstall3) as MediumBoldTextView).setTextColor(ContextCompat.getColor(mContext, R.color.color_7AB8FF))

                (findView(R.id.ivEquipmentAcceptance3) as ImageView).setImageResource(R.mipmap.img_equipment_accept_finish)
                (findView(R.id.tvEquipmentAcceptance3) as MediumBoldTextView).setTextWidth(0f)
                (findView(R.id.tvEquipmentAcceptance3) as MediumBoldTextView).setTextColor(ContextCompat.getColor(mContext, R.color.color_7AB8FF))

                (findView(R.id.ivEquipmentClose3) as ImageView).setImageResource(R.mipmap.img_equipment_process_close)
                (findView(R.id.tvEquipmentClose3) as MediumBoldTextView).setTextWidth(0f)
                (findView(R.id.tvEquipmentClose3) as MediumBoldTextView).setTextColor(ContextCompat.getColor(mContext, R.color.color_7AB8FF))
            }

            R.id.llEquipmentInstall3 ->{
                (findView(R.id.ivEquipmentEnter3) as ImageView).setImageResource(R.mipmap.img_equipment_enter_finish)
                (findView(R.id.tvEquipmentEnter3) as MediumBoldTextView).setTextWidth(0f)
                (findView(R.id.tvEquipmentEnter3) as MediumBoldTextView).setTextColor(ContextCompat.getColor(mContext, R.color.color_7AB8FF))

                (findView(R.id.ivEquipmentInstall3) as ImageView).setImageResource(R.mipmap.img_equipment_install)
                (findView(R.id.tvEquipmentInstall3) as MediumBoldTextView).setTextWidth(1f)
                (findView(R.id.tvEquipmentInstall3) as MediumBoldTextView).setTextColor(ContextCompat.getColor(mContext, R.color.color_0279FF))

                (findView(R.id.ivEquipmentAcceptance3) as ImageView).setImageResource(R.mipmap.img_equipment_accept_finish)
                (findView(R.id.tvEquipmentAcceptance3) as MediumBoldTextView).setTextWidth(0f)
                (findView(R.id.tvEquipmentAcceptance3) as MediumBoldTextView).setTextColor(ContextCompat.getColor(mContext, R.color.color_7AB8FF))

                (findView(R.id.ivEquipmentClose3) as ImageView).setImageResource(R.mipmap.img_equipment_process_close)
                (findView(R.id.tvEquipmentClose3) as MediumBoldTextView).setTextWidth(0f)
                (findView(R.id.tvEquipmentClose3) as MediumBoldTextView).setTextColor(ContextCompat.getColor(mContext, R.color.color_7AB8FF))
            }
        }
    }

    /**
     * Applies the same pattern to the Enter2/Install2 row, which has three items including the
     * close item. Unlike the other two row helpers, this one is public.
     */
    fun setEquipmentInstallClose(viewId: Int){
        when(viewId){
            R.id.llEquipmentEnterTaskClose2 -> {
                (findView(R.id.ivEquipmentEnter2) as ImageView).setImageResource(R.mipmap.img_equipment_enter_finish)
                (findView(R.id.tvEquipmentEnter2) as MediumBoldTextView).setTextWidth(0f)
                (findView(R.id.tvEquipmentEnter2) as MediumBoldTextView).setTextColor(ContextCompat.getColor(mContext, R.color.color_7AB8FF))
                (findView(R.id.ivEquipmentInstall2) as ImageView).setImageResource(R.mipmap.img_equipment_install_finish)
                (findView(R.id.tvEquipmentInstall2) as MediumBoldTextView).setTextWidth(0f)
                (findView(R.id.tvEquipmentInstall2) as MediumBoldTextView).setTextColor(ContextCompat.getColor(mContext, R.color.color_7AB8FF))
                (findView(R.id.ivEquipmentInstallClose2) as ImageView).setImageResource(R.mipmap.img_equipment_process_close_blue)
                (findView(R.id.tvEquipmentInstallClose2) as MediumBoldTextView).setTextWidth(1f)
                (findView(R.id.tvEquipmentInstallClose2) as MediumBoldTextView).setTextColor(ContextCompat.getColor(mContext, R.color.color_0279FF))
            }

            R.id.llEquipmentEnter2-> {
                (findView(R.id.ivEquipmentEnter2) as ImageView).setImageResource(R.mipmap.img_equipment_enter)
                (findView(R.id.tvEquipmentEnter2) as MediumBoldTextView).setTextWidth(1f)
                (findView(R.id.tvEquipmentEnter2) as MediumBoldTextView).setTextColor(ContextCompat.getColor(mContext, R.color.color_0279FF))
                (findView(R.id.ivEquipmentInstall2) as ImageView).setImageResource(R.mipmap.img_equipment_install_finish)
                (findView(R.id.tvEquipmentInstall2) as MediumBoldTextView).setTextWidth(0f)
                (findView(R.id.tvEquipmentInstall2) as MediumBoldTextView).setTextColor(ContextCompat.getColor(mContext, R.color.color_7AB8FF))
                (findView(R.id.ivEquipmentInstallClose2) as ImageView).setImageResource(R.mipmap.img_equipment_process_close)
                (findView(R.id.tvEquipmentInstallClose2) as MediumBoldTextView).setTextWidth(0f)
                (findView(R.id.tvEquipmentInstallClose2) as MediumBoldTextView).setTextColor(ContextCompat.getColor(mContext, R.color.color_7AB8FF))
            }

            R.id.llEquipmentInstall2 ->{
                (findView(R.id.ivEquipmentEnter2) as ImageView).setImageResource(R.mipmap.img_equipment_enter_finish)
                (findView(R.id.tvEquipmentEnter2) as MediumBoldTextView).setTextWidth(0f)
                (findView(R.id.tvEquipmentEnter2) as MediumBoldTextView).setTextColor(ContextCompat.getColor(mContext, R.color.color_7AB8FF))

                (findView(R.id.ivEquipmentInstall2) as ImageView).setImageResource(R.mipmap.img_equipment_install)
                (findView(R.id.tvEquipmentInstall2) as MediumBoldTextView).setTextWidth(1f)
                (findView(R.id.tvEquipmentInstall2) as MediumBoldTextView).setTextColor(ContextCompat.getColor(mContext, R.color.color_0279FF))

                (findView(R.id.ivEquipmentInstallClose2) as ImageView).setImageResource(R.mipmap.img_equipment_process_close)
                (findView(R.id.tvEquipmentInstallClose2) as MediumBoldTextView).setTextWidth(0f)
                (findView(R.id.tvEquipmentInstallClose2) as MediumBoldTextView).setTextColor(ContextCompat.getColor(mContext, R.color.color_7AB8FF))
            }
        }
    }

    // Looks up a child view by id, caching the result
    fun findView(id: Int): View {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // Nothing clears the map, so cached views remain the ones inflated by the constructor.
        var view = viewCache!![id]
        // A missing entry and a stored null look the same here. An id that findViewById cannot
        // find is therefore searched again on every call rather than remembered.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
