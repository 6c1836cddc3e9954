/*
 * Loads the signed-in user's project list, lets the user settle on one current project, and opens
 * the mining and delivery screens for it. After onCreate fetches the list, several projects bring
 * up a selection dialog, while a single project is chosen at once. The chosen entry is kept in
 * dataList, currentIndex and projectId, which the click handlers read to fill their intents. The
 * delivery tile shows only for delivery status "2" or "3". An EventBus "UPDATEHOME" message marks
 * the current project with status "3" in memory.
 */
package uni.UNIA9C3C07.activity.digitalhall

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.pojo.digitalhall.ProjectListBean
import com.tencent.live.R
import com.za.lib.ui.kit.BaseActivity
import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel
import kotlinx.android.synthetic.main.activity_digitalhall_home.*
import app.util2.ClickThrottle
import app.util2.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.session.UserSession
import app.dialog2.ProjectSelectDialog

class DigitalHallHomeActivity : BaseActivity(), View.OnClickListener {

    /**
     * Index into dataList of the chosen project. It stays 0 until a dialog confirm, and both the
     * delivery click and the event handler read it.
     */
    private var currentIndex = 0
    private lateinit var dialog: ProjectSelectDialog
    private var dataList = mutableListOf<ProjectListBean>()
    /**
     * True until the first dialog confirm. Cancelling while it is true closes the screen, so the
     * user cannot stay here without a chosen project.
     */
    private var isFirst = true
    /**
     * Empty until a project is chosen, and both mining tiles ignore clicks while it is empty.
     */
    private var projectId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_digitalhall_home)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        val s = SpannableStringBuilder()
        val text1 = "当前项目"
        s.append(text1)
        // The label has four characters, so the first span colours characters 0 to 2 and the
        // second colours 2 to 4.
        s.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_333333)), 0, text1.length - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        //设置文字颜色
        s.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_0279FF)), text1.length - 2, text1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv.text = s
    }

    private fun initData() {
        // initData can run again from the project selector, so register only once
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ApiWrapper.projectSoftList(mContext, UserSession.global().userModel.pid.toLong())
            .subscribe(object : BaseSubscriber<MutableList<ProjectListBean>>() {
                override fun onSuccess(data: BaseModel<MutableList<ProjectListBean>>?) {
                    // Entries are appended rather than replaced, so a repeat fetch adds to what
                    // dataList already holds.
                    dataList.addAll(data!!.data)
                    // More than one project: the user picks in the dialog. Exactly one: it is
                    // selected directly and the selector is hidden. None: nothing is set and
                    // projectId stays empty.
                    if (dataList.size > 1) {
                        showDialog()
                    } else if (dataList.size == 1) {
                        tv_protectName.text = dataList[0].projectName
                        currentIndex = 0
                        projectId = dataList[0].projectId
                        tv_projectSelect.visibility = View.GONE
                        if (dataList[0].deliverStatus == "2" || dataList[0].deliverStatus=="3") {
                            rl_deliver.visibility = View.VISIBLE
                        } else {
                            rl_deliver.visibility = View.GONE
                        }
                    }
                }

                override fun onFailure(e: Throwable?, errorCode: Int, msg: String?, data: BaseModel<MutableList<ProjectListBean>>?) {
                    ToastUtils.show(msg)
                }
            })
    }

    private fun initListener() {
        iv_back.setOnClickListener(this)
        rl_centralizedMining.setOnClickListener(this)
        rl_selfMining.setOnClickListener(this)
        rl_deliver.setOnClickListener(this)
        tv_projectSelect.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_back -> finish()
            R.id.rl_deliver -> {
                // Drops taps that ClickThrottle reports as too quick, so the same screen is not
                // started twice.
                if (ClickThrottle.isFastClick()) {
                    return
                }
                // dataList[currentIndex] is read only after this check that the list is not empty.
                if (dataList.size > 0) {
                    val intent = Intent(this, DigitalHallDeliver::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("data", dataList[currentIndex])
                    intent.putExtras(bundle)
                    startActivity(intent)
                }

            }
            R.id.rl_centralizedMining -> {
                if (ClickThrottle.isFastClick()) {
                    return
                }
                if (!projectId.isNullOrEmpty()) {
                    val intent = Intent(this, CentrauzedMiningActivity::class.java)
                    // Both mining tiles open the same activity, and the "flag" extra, "2" here and
                    // "1" below, tells it which tile was tapped.
                    intent.putExtra("flag", "2")
                    intent.putExtra("projectId", projectId)
                    startActivity(intent)
                }

            }
            R.id.rl_selfMining -> {
                if (ClickThrottle.isFastClick()) {
                    return
                }
                if (!projectId.isNullOrEmpty()) {
                    val intent = Intent(this, CentrauzedMiningActivity::class.java)
                    intent.putExtra("flag", "1")
                    intent.putExtra("projectId", projectId)
                    startActivity(intent)
                }

            }
            R.id.tv_projectSelect -> {
                if (ClickThrottle.isFastClick()) {
                    return
                }
                // With several projects loaded the dialog is reopened; otherwise the list is
                // fetched again.
                if (dataList.size > 1) {
                    showDialog()
                } else {
                    initData()
                }
            }
            else -> {
            }
        }
    }


    private fun showDialog() {
        // The dialog is built once around dataList, but its listener is set again on every show.
        if (!::dialog.isInitialized){
            dialog =ProjectSelectDialog(this, dataList)
        }
        dialog.setOnButtonClickListener(object : ProjectSelectDialog.ProjectSelectListener {
            override fun onCancel() {
                dialog.dismiss()
                if (isFirst) {
                    finish()
                }
            }

            // index is a position in dataList and becomes the current project, updating projectId,
            // the name label and the delivery tile.
            override fun onConfirm(index: Int) {
                currentIndex = index
                projectId = dataList[index].projectId
                tv_protectName.text = dataList[index].projectName
                isFirst = false
                if (dataList[index].deliverStatus=="2"||dataList[index].deliverStatus=="3") {
                    rl_deliver.visibility = View.VISIBLE
                } else {
                    rl_deliver.visibility = View.GONE
                }
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * Runs on the main thread for String events, and only "UPDATEHOME" is acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: String?) {
        when (msg) {
            "UPDATEHOME" -> {
               // Only the in-memory bean changes, and the next delivery click passes this updated
               // bean along.
               dataList[currentIndex].deliverStatus ="3"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the guarded register in initData, which runs once per registration.
        EventBus.getDefault().unregister(this)
    }


}
