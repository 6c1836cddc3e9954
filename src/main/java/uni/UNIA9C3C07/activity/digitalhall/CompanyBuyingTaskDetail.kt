/*
 * Shows one task's detail screen: it fetches the task named by the intent's "id" extra, then
 * builds a progress view, two fragment tabs and a bottom confirm bar from the returned TaskInfo.
 * Control runs requestTaskDetail → initView, which uses the intent's "flag" extra to pick the
 * starting state and tab. The progress view reports back through HallStatusCallback, which
 * rewrites the status and the close-panel flag and redraws the tabs and the bar. The bar's button
 * starts an entry, install or acceptance confirmation request. On success the listener is
 * notified, SuccessPageActivity opens and this screen finishes; on failure the bar reappears and a
 * 403 code goes to HomeActivity.startIndex.
 */
package uni.UNIA9C3C07.activity.digitalhall

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.session.UserSession
import app.dialog2.InputDialog2
import app.dialog2.TwoButtonDialog
import app.util2.ToastUtils

import com.pojo.digitalhall.CloseInfoBean
import com.pojo.digitalhall.CompanyBuyingEnterConfirmInfo
import com.pojo.digitalhall.HallStatusCallbackBean
import com.pojo.digitalhall.TaskInfo
import com.tencent.live.R
import com.view.MediumBoldTextView
import com.za.lib.ui.kit.BaseActivity
import com.za.lib.ui.kit.TitleBar2ButtonsView

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel

import lib.common.ui.core.listener.TitleBarActionListener

import java.util.HashMap

import uni.UNIA9C3C07.activity.HomeActivity
import uni.UNIA9C3C07.enum_.TaskStatus
import uni.UNIA9C3C07.enum_.TaskStatus.APPOINT
import uni.UNIA9C3C07.enum_.TaskStatus.ENTER_CONFIRM
import uni.UNIA9C3C07.enum_.TaskStatus.FINISH
import uni.UNIA9C3C07.enum_.TaskStatus.INSTALL_CONFIRM
import uni.UNIA9C3C07.fragment.digitalhall.CompanyBuyingTaskDetailBaseInfoFragment
import uni.UNIA9C3C07.fragment.digitalhall.CompanyBuyingTaskDetailProcessInfoFragment
import uni.UNIA9C3C07.iface.CallBackListener
import uni.UNIA9C3C07.ui.view.digitalhall.EquipmentProcessView

class CompanyBuyingTaskDetail() : BaseActivity(),View.OnClickListener {
    /**
     * Null until the detail request succeeds; almost every method dereferences it and its base
     * with !!, so they expect to run only after that success (checkedView is the one that returns
     * early instead).
     */
    var taskInfo: TaskInfo?=null
    /**
     * Notified with 8, 9 or 10 when an entry, install or acceptance confirmation is accepted by the server.
     */
    var callBack:CallBackListener<Int>?=null
    /**
     * Status the task had when it was loaded. The bottom bar can only show while the current
     * status equals it, and it is handed to the progress view and to each fragment at creation.
     */
    var initialState:Int = 0
    /**
     * Created in initView and added to llDigitalHallState; it reports status and close-panel
     * changes through HallStatusCallback.
     */
    private var equipmentProcessView:EquipmentProcessView?=null

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_buying_task_detail)
        // The screen's content is built only from the task-detail success callback; on failure it
        // dismisses the loading indicator and shows the error, and the content stays unbuilt.
        requestTaskDetail()
        // Runs right after the request is sent, so the listeners exist before any data arrives;
        // tab taps made before the load finishes do nothing because checkedView returns while
        // taskInfo is null.
        initListener()
    }
    /**
     * Replaces any earlier listener; only the last one set receives the 8, 9 or 10 codes.
     */
    fun setCallBackListener(callBack:CallBackListener<Int>){
        this.callBack = callBack
    }

    /**
     * Called once, from the detail success callback. The "flag" extra picks the branch: "1" and
     * "2" force the status to entry or install confirmation and open that step in the progress
     * view without adding a tab fragment or evaluating the bar; "5" opens the state tab; any other
     * value, or none, falls through to the enabled check. These are the same flag strings this
     * class sends to SuccessPageActivity. Every branch ends in needShowCloseView.
     */
    private fun initView() {
        val llTitleBar = findViewById<TitleBar2ButtonsView>(R.id.llTitleBar)
        llTitleBar.setCenterText("任务详情")
        val flag = intent.getStringExtra("flag")
        equipmentProcessView = EquipmentProcessView(this)
        //当前项目设备的进度状态
        equipmentProcessView!!.setInitialState(initialState)
        findViewById<LinearLayout>(R.id.llDigitalHallState).addView(equipmentProcessView)
        equipmentProcessView!!.setCallBackListener(HallStatusCallback())
        if (flag!=null){
            when(flag){
                "1" ->{
                    // Only the local copy of the status is overwritten; nothing is sent, and
                    // initialState still holds the loaded status.
                    taskInfo!!.base!!.status = ENTER_CONFIRM.value
                    equipmentProcessView!!.updateByTaskInfo(taskInfo!!)
                    processBtnText(ENTER_CONFIRM.value)
                    equipmentProcessView!!.clickEnter()
                    //判断"联系物业闭幕"视图是否显示
                    needShowCloseView()
                    return
                }
                "2" ->{
                    taskInfo!!.base!!.status = INSTALL_CONFIRM.value
                    equipmentProcessView!!.updateByTaskInfo(taskInfo!!)
                    equipmentProcessView!!.clickInstall()
                    processBtnText(INSTALL_CONFIRM.value)
                    needShowCloseView()
                    return
                }
                "5" ->{
                    equipmentProcessView!!.updateByTaskInfo(taskInfo!!)
                    // Opens the state tab rather than the base-info tab; the tab label still
                    // follows the loaded status through initialState.
                    checkedView(R.id.btnHallStateInfo)
                    processBtnText(initialState)
                    isShowBottomBtn(taskInfo!!.base!!.status)
                    needShowCloseView()
                    return
                }
            }
        }
        // A task with enabled 0 gets only the progress view: no tab fragment, and the bar keeps
        // its layout visibility. requestTaskDetail copied enabled into closeViewStatus, so
        // needShowCloseView below shows the close panel instead of the tabs.
        if (taskInfo!!.base!!.enabled == 0){
            equipmentProcessView!!.updateByTaskInfo(taskInfo!!)
        }else{
            equipmentProcessView!!.updateByTaskInfo(taskInfo!!)
            //显示基础信息视图
            checkedView(R.id.btnHallBaseInfo)
            //处理按钮显示文字
            processBtnText(initialState)
            //判断底部操作栏是否显示
            isShowBottomBtn(taskInfo!!.base!!.status)
        }
        //判断"联系物业闭幕"视图是否显示
        needShowCloseView()
    }

    private fun initListener() {
        val llTitleBar = findViewById<TitleBar2ButtonsView>(R.id.llTitleBar)
        // The left title button closes the screen; the right one has no action.
        llTitleBar.setAction(object :TitleBarActionListener{
            override fun onLeftButtonClick() {
                finish()
            }
            override fun onRightButtonClick() {
            }

        })
        findViewById<MediumBoldTextView>(R.id.btnHallBaseInfo).setOnClickListener(this)
        findViewById<MediumBoldTextView>(R.id.btnHallStateInfo).setOnClickListener(this)
        findViewById<MediumBoldTextView>(R.id.tvConfirm).setOnClickListener(this)
    }

    /**
     * Serves real taps and the direct call from HallStatusCallback, which passes the state tab
     * view so the restyle and fragment switch run the same way; v must be non-null. The two tab
     * branches mirror each other: the chosen tab gets blue text, the selected background and text
     * width 1, the other grey text, no background and width 0.
     */
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.btnHallBaseInfo ->{
                findViewById<MediumBoldTextView>(R.id.btnHallBaseInfo).setTextColor(ContextCompat.getColor(this, R.color.color_0279FF))
                findViewById<MediumBoldTextView>(R.id.btnHallStateInfo).setTextColor(ContextCompat.getColor(this, R.color.color_999999))
                findViewById<MediumBoldTextView>(R.id.btnHallBaseInfo).setBackgroundResource(R.drawable.bg_tab_selected)
                findViewById<MediumBoldTextView>(R.id.btnHallStateInfo).background = null
                findViewById<MediumBoldTextView>(R.id.btnHallBaseInfo).setTextWidth(1f)
                findViewById<MediumBoldTextView>(R.id.btnHallStateInfo).setTextWidth(0f)
                checkedView(R.id.btnHallBaseInfo)
            }
            R.id.btnHallStateInfo ->{
                findViewById<MediumBoldTextView>(R.id.btnHallBaseInfo).background = null
                findViewById<MediumBoldTextView>(R.id.btnHallStateInfo).setBackgroundResource(R.drawable.bg_tab_selected)
                findViewById<MediumBoldTextView>(R.id.btnHallBaseInfo).setTextColor(ContextCompat.getColor(this, R.color.color_999999))
                findViewById<MediumBoldTextView>(R.id.btnHallStateInfo).setTextColor(ContextCompat.getColor(this, R.color.color_0279FF))
                findViewById<MediumBoldTextView>(R.id.btnHallBaseInfo).setTextWidth(0f)
                findViewById<MediumBoldTextView>(R.id.btnHallStateInfo).setTextWidth(1f)
                checkedView(R.id.btnHallStateInfo)
            }
            R.id.tvConfirm ->{
                // Acts on the current status, which HallStatusCallback or initView may have
                // changed since loading: entry confirmation uses dialog type 8, install type 9,
                // acceptance the input dialog; any other status does nothing.
                when(taskInfo!!.base!!.status){
                    ENTER_CONFIRM.value ->{
                        //进场信息确认对话框
                        val showMessage = "确认已完成进场？确认信息将不可修改"
                        showConfirmDialog(8,showMessage)
                    }
                    INSTALL_CONFIRM.value ->{
                        //安装信息确认对话框
                        val showMessage = "确认已完成安装？确认后信息将不可修改"
                        showConfirmDialog(9,showMessage)
                    }
                    TaskStatus.ACCEPT.value ->{
                        //设备验收  ---> 需要弹出输入框
                        showAcceptDialog()
                    }
                }
            }
        }
    }
    /**
     * The dialog's callback delivers the typed acceptance text, which becomes the request's
     * checkMsg; data must be non-null there.
     */
    private fun showAcceptDialog() {
        val hallAcceptDialog = InputDialog2(this,R.style.ActionSheetDialogStyle)
        hallAcceptDialog.setCallback(object:CallBackListener<String>{
            override fun onSuccess(data: String?) {
                // The bar is hidden before the request is sent; the listener is notified with 10
                // only once the request succeeds, and a failed request shows the bar again.
                findViewById<LinearLayout>(R.id.llConfirm).visibility =  View.GONE
                hallAcceptDialog.dismiss()
                requestAccept(data!!)
            }
        })
        hallAcceptDialog.show()
    }
    /**
     * Sends the acceptance with type "2", the typed message, the task id and the current user's
     * pid. Success reports 10 and hands off to SuccessPageActivity with flag "5"; failure mirrors
     * requestConfirmInfo.
     */
    private fun requestAccept(acceptMsg:String) {
        _uiObject.showLoading()
        val param = HashMap<String,String>()
        param.put( "taskId",taskInfo!!.base!!.id!!)
        param.put("checkMsg",acceptMsg)
        param.put("type","2")
        param.put("pid",UserSession.getInstance().user.pid.toString())
        ApiWrapper.requestAccept(this,param)
            .subscribe(object :BaseSubscriber<CompanyBuyingEnterConfirmInfo>(){
                override fun onSuccess(result: BaseModel<CompanyBuyingEnterConfirmInfo>?) {
                    _uiObject.dismissLoading()
                    callBack?.onSuccess(10)
                    initialState = FINISH.value
                    val intent = Intent(this@CompanyBuyingTaskDetail,SuccessPageActivity::class.java)
                    intent.putExtra("flag","5")
                    intent.putExtra("id",taskInfo!!.base!!.id)
                    startActivity(intent)
                    finish()
                }
                override fun onFailure(
                    e: Throwable?,
                    code: Int,
                    msg: String?,
                    cacheData: BaseModel<CompanyBuyingEnterConfirmInfo>?
                ) {
                    ToastUtils.show(msg)
                    _uiObject.dismissLoading()
                    findViewById<LinearLayout>(R.id.llConfirm).visibility = View.VISIBLE
                    // After the toast, code 403 calls HomeActivity.startIndex; this screen is not
                    // finished here.
                    if (403 == code) {
                        HomeActivity.startIndex(this@CompanyBuyingTaskDetail)
                    }
                }

            })
    }

    /**
     * The left button only dismisses. The right one dismisses and, for type 8 or 9, hides the bar
     * and sends confirmType "1" or "2"; any other type only dismisses.
     */
    private fun showConfirmDialog(type:Int,content:String) {
        val builder = TwoButtonDialog.TwoButtonBuilder(this)
        builder.setCancelOnTouchOutside(true)
        builder.setTitleText(content)
        builder.setContentTextSize(16f)
        builder.setLeftTextColor(ContextCompat.getColor(this, R.color.color_0279FF))
        builder.setRightTextColor(ContextCompat.getColor(this, R.color.color_ff3030))
        builder.setListener(object : TwoButtonDialog.TwoButtonListener {
            override fun onLeftClick(dialog:Dialog?) {
                dialog!!.dismiss()
            }
            override fun onRightClick(dialog:Dialog?) {
                dialog!!.dismiss()
                // Once the request succeeds the listener gets 8 for entry or 9 for install
                // (showAcceptDialog sends 10), and initialState moves to the following step.
                // The bar is hidden so it cannot be tapped again; a failed request shows it again.
                if (8 == type){
                    findViewById<LinearLayout>(R.id.llConfirm).visibility = View.GONE
                    requestConfirmInfo("1")
                } else if (9 == type){
                    findViewById<LinearLayout>(R.id.llConfirm).visibility = View.GONE
                    requestConfirmInfo("2")
                }
            }
        })
        val buildDialog = builder.create()
        buildDialog.show()
    }

    /**
     * confirmType "1" maps to listener code 8 and next state APPOINT; any other value maps to 9
     * and ACCEPT. The same string is passed on as SuccessPageActivity's "flag", together with the
     * task id as "id".
     */
    private fun requestConfirmInfo(confirmType:String) {
        _uiObject.showLoading()
        val param = HashMap<String,String>()
        param.put("taskId",taskInfo!!.base!!.id!!)
        //1 进场信息确认  2安装信息确认
        param.put("confirmType",confirmType)
        param.put("pid",UserSession.getInstance().user.pid.toString())
        ApiWrapper.CompanyBuyingConfirmInfo(this,param)
            .subscribe(object :BaseSubscriber<CompanyBuyingEnterConfirmInfo>(){
                override fun onSuccess(result: BaseModel<CompanyBuyingEnterConfirmInfo>?) {
                    _uiObject.dismissLoading()
                    callBack?.onSuccess(if ("1" == confirmType) 8 else 9)
                    initialState = if ("1" == confirmType) APPOINT.value else TaskStatus.ACCEPT.value
                    val intent = Intent(this@CompanyBuyingTaskDetail,SuccessPageActivity::class.java)
                    intent.putExtra("flag",confirmType)
                    intent.putExtra("id",taskInfo!!.base!!.id)
                    startActivity(intent)
                    finish()
                }
                override fun onFailure(
                    e: Throwable?,
                    code: Int,
                    msg: String?,
                    cacheData: BaseModel<CompanyBuyingEnterConfirmInfo>?
                ) {
                    _uiObject.dismissLoading()
                    ToastUtils.show(msg)
                    findViewById<LinearLayout>(R.id.llConfirm).visibility = View.VISIBLE
                    if (403 == code) {
                        HomeActivity.startIndex(this@CompanyBuyingTaskDetail)
                    }
                }

            })
    }

    /**
     * Swaps the tab area and the close panel as a pair. With closeViewStatus 0 the switch row and
     * fragment container hide and the panel is filled from closeInfo; any other value reverses
     * this. The panel's text is not cleared when it hides.
     */
    private fun needShowCloseView() {
        //0：显示任务关闭信息  其他：隐藏任务关闭信息
        if (taskInfo!!.base!!.closeViewStatus == 0){
            findViewById<LinearLayout>(R.id.llSwitchButton).visibility = View.GONE
            findViewById<FrameLayout>(R.id.flContent).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rlCloseTaskInfo).visibility = View.VISIBLE
            setCloseViewData(taskInfo!!.closeInfo)
        }else{
            findViewById<LinearLayout>(R.id.llSwitchButton).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.flContent).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rlCloseTaskInfo).visibility = View.GONE
        }
    }

    /**
     * A null bean leaves the four fields with their previous text. time is cut to its first 16
     * characters, so a non-null time needs at least that many; a null time sets null text.
     */
    private fun setCloseViewData(closeInfoBean: CloseInfoBean?) {
        if (closeInfoBean!=null){
            findViewById<TextView>(R.id.tvOperator).text = closeInfoBean.person
            findViewById<TextView>(R.id.tvOperatorTime).text = closeInfoBean.time?.substring(0,16)
            findViewById<TextView>(R.id.tvOperatorPhone).text = closeInfoBean.personMobile
            findViewById<TextView>(R.id.tvCloseReason).text = closeInfoBean.msg
        }
    }

    /**
     * Shows one tab's fragment and hides the other in a single transaction. An existing fragment
     * is found by the tag it was added with and refreshed through initView; otherwise a new one
     * gets taskInfo and the current initialState as arguments, so later changes to initialState
     * reach only fragments created afterwards. An id other than the two tabs commits an empty
     * transaction.
     */
    private fun checkedView(id:Int) {
        if (taskInfo == null) return
        val supportFragmentManager = supportFragmentManager
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val baseInfoFragment = findBaseInfoFragment()
        val processInfoFragment = findProcessInfoFragment()
        when(id){
            R.id.btnHallBaseInfo ->{
                if(processInfoFragment!=null){
                    fragmentTransaction.hide(processInfoFragment)
                }
                if (baseInfoFragment!=null){
                    fragmentTransaction.show(baseInfoFragment)
                    baseInfoFragment.initView()
                }else{
                    val fragment = CompanyBuyingTaskDetailBaseInfoFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("taskInfo",taskInfo!!)
                    bundle.putInt("initialState",initialState)
                    fragment.arguments = bundle
                    fragmentTransaction.add(R.id.flContent,fragment,"BaseInfoFragment")
                }
            }
            R.id.btnHallStateInfo ->{
                if(baseInfoFragment!=null){
                    fragmentTransaction.hide(baseInfoFragment)
                }
                if (processInfoFragment!=null){
                    fragmentTransaction.show(processInfoFragment)
                    processInfoFragment.initView(taskInfo!!)
                }else{
                    val fragment = CompanyBuyingTaskDetailProcessInfoFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("taskInfo",taskInfo!!)
                    bundle.putInt("initialState",initialState)
                    fragment.arguments = bundle
                    fragmentTransaction.add(R.id.flContent,fragment,"ProcessInfoFragment")
                }
            }
        }
        fragmentTransaction.commit()
    }

    /**
     * The tag must match the one in checkedView's add call; a fragment of another type under this
     * tag would fail the cast.
     */
    private fun findBaseInfoFragment():CompanyBuyingTaskDetailBaseInfoFragment?{
        return supportFragmentManager.findFragmentByTag("BaseInfoFragment") as CompanyBuyingTaskDetailBaseInfoFragment?
    }

    private fun findProcessInfoFragment():CompanyBuyingTaskDetailProcessInfoFragment?{
        return supportFragmentManager.findFragmentByTag("ProcessInfoFragment") as CompanyBuyingTaskDetailProcessInfoFragment?
    }

    /**
     * The bar hides whenever status differs from initialState, and for any status other than the
     * three confirmation steps. For a matching entry, install or acceptance step it becomes
     * visible only when enabled is 1; otherwise its visibility is left as it was. Install and
     * acceptance also relabel tvConfirm, while entry keeps the current label. Example: loaded
     * INSTALL_CONFIRM, status INSTALL_CONFIRM and enabled 1 shows the bar with the install label;
     * status ACCEPT against that same initialState hides it.
     */
    private fun isShowBottomBtn(status: Int) {
        if (status == initialState){
            when(status){
                ENTER_CONFIRM.value ->{
                    if (initialState>ENTER_CONFIRM.value){
                        findViewById<LinearLayout>(R.id.llConfirm).visibility = View.GONE
                    }else{
                        if (taskInfo!!.base!!.enabled == 1){
                            findViewById<LinearLayout>(R.id.llConfirm).visibility =  View.VISIBLE
                        }
                    }
                }
                INSTALL_CONFIRM.value ->{
                    if (initialState>INSTALL_CONFIRM.value){
                        findViewById<LinearLayout>(R.id.llConfirm).visibility = View.GONE
                    }else{
                        if (taskInfo!!.base!!.enabled == 1){
                            findViewById<LinearLayout>(R.id.llConfirm).visibility =  View.VISIBLE
                        }
                    }
                    findViewById<MediumBoldTextView>(R.id.tvConfirm).text = "安装信息确认"
                }
                TaskStatus.ACCEPT.value ->{
                    if (initialState>TaskStatus.ACCEPT.value){
                        findViewById<LinearLayout>(R.id.llConfirm).visibility = View.GONE
                    }else{
                        if (taskInfo!!.base!!.enabled == 1){
                            findViewById<LinearLayout>(R.id.llConfirm).visibility =  View.VISIBLE
                        }
                    }
                    findViewById<MediumBoldTextView>(R.id.tvConfirm).text = "设备验收"
                }
                else ->{
                    findViewById<LinearLayout>(R.id.llConfirm).visibility = View.GONE
                }
            }
        }
        else{
            findViewById<LinearLayout>(R.id.llConfirm).visibility = View.GONE
        }
    }

    /**
     * Relabels only the state tab: statuses 1–2, 3–5 and 6–7 get the entry, install or acceptance
     * label, so status 4 gives the install label; null or any other value leaves the label
     * unchanged.
     */
    private fun processBtnText(status: Int?) {
        when(status){
            1,2  ->{
                findViewById<MediumBoldTextView>(R.id.btnHallStateInfo).text = "进场信息"
            }
            3,4,5   ->{
                findViewById<MediumBoldTextView>(R.id.btnHallStateInfo).text = "安装信息"
            }
            6,7    ->{
                findViewById<MediumBoldTextView>(R.id.btnHallStateInfo).text = "验收信息"
            }
        }
    }

    /**
     * Reads the task id from the "id" extra. On success closeViewStatus is seeded from enabled
     * before initView runs, so enabled 0 starts on the close panel and enabled 1 on the tabs, and
     * initialState takes the loaded status. The loading indicator is dismissed only after initView
     * has built the screen.
     */
    private fun requestTaskDetail() {
        _uiObject.showLoading()
        val taskId = intent.getStringExtra("id")
        ApiWrapper.requestTaskDetail(this,taskId)
            .subscribe(object :BaseSubscriber<TaskInfo>(){
                override fun onSuccess(result: BaseModel<TaskInfo>?) {
                    taskInfo = result!!.data
                    taskInfo!!.base!!.closeViewStatus = taskInfo!!.base!!.enabled
                    initialState = taskInfo!!.base?.status!!
                    initView()
                    _uiObject.dismissLoading()
                }
                override fun onFailure(
                    e: Throwable?,
                    code: Int,
                    msg: String?,
                    cacheData: BaseModel<TaskInfo>?
                ) {
                    _uiObject.dismissLoading()
                    ToastUtils.show(msg)
                    if (403 == code) {
                        HomeActivity.startIndex(this@CompanyBuyingTaskDetail)
                    }
                }

            })
    }

    /**
     * Receives changes from the progress view. closeViewStatus 1 brings back the tabs, makes
     * data.status the current status, reopens the state tab through onClick, relabels it and
     * re-evaluates the bar against initialState. A value of 0 only switches to the close panel;
     * any other value brings back the tabs without touching the status. data must be non-null.
     */
    inner class HallStatusCallback : CallBackListener<HallStatusCallbackBean> {
        override fun onSuccess(data: HallStatusCallbackBean?) {
            //0：显示任务关闭信息  1：隐藏任务关闭信息
            taskInfo!!.base!!.closeViewStatus = data!!.closeViewStatus
            needShowCloseView()
            if (data.closeViewStatus == 1){
                taskInfo!!.base!!.status = data.status
                // An existing process fragment is refreshed with the updated taskInfo; a new one
                // is created with the current initialState.
                onClick(findViewById<MediumBoldTextView>(R.id.btnHallStateInfo))
                processBtnText(data.status)
                //判断底部操作栏是否显示
                isShowBottomBtn(data.status)
            }
        }
    }
}
