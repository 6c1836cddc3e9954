/*
 * Shows the delivery details of one project, which arrives as a serialized ProjectListBean under
 * the "data" extra. From here the user can open the project's soft-furnishing list and its
 * system-building equipment list, or confirm delivery. The confirm button is shown only when the
 * bean's deliverStatus is "2". Pressing it calls ApiWrapper.confirmDeliver with the project id and
 * the session user's pid. On success the button is hidden and the string "UPDATEHOME" is posted on
 * the default EventBus for other screens to react to; on failure the server message is shown.
 */
package uni.UNIA9C3C07.activity.digitalhall

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.pojo.digitalhall.CompanyBuyingEnterConfirmInfo
import com.pojo.digitalhall.ProjectListBean
import com.za.lib.ui.kit.BaseActivity

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel

import app.util2.ClickThrottle
import app.util2.ToastUtils
import app.session.UserSession

import kotlinx.android.synthetic.main.act_digitalhall_deliver.*

import org.greenrobot.eventbus.EventBus

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.HomeActivity

class DigitalHallDeliver : BaseActivity(), View.OnClickListener {
    private var projectBean: ProjectListBean? = null
    /**
     * Starts as "0" but is replaced in initData by the bean's projectId, and that is the value
     * both list screens and the confirm request receive.
     */
    private var projectId:String = "0"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_digitalhall_deliver)
        initListener()
        initData()
    }

    private fun initListener() {
        ivFinish.setOnClickListener(this)
        rlSoftProduceList.setOnClickListener(this)
        rlSystemBuildingList.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)
    }

    private fun initData() {
        projectBean = intent.getSerializableExtra("data") as ProjectListBean
        projectId  = projectBean!!.projectId
        projectBean?.let {
            tvProjectName.text = it.projectName
            tvProjectCode.text = it.projectId
            // Only the first 16 characters of the start time string are shown.
            tvProjectStartTime.text = it.timeStart?.substring(0,16)
            if (it.deliverStatus == "2") {
                tvConfirm.visibility = View.VISIBLE
            } else {
                tvConfirm.visibility = View.GONE
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivFinish -> {
                finish()
            }
            R.id.rlSoftProduceList -> {
                // Both list screens receive only the project id, not the whole bean.
                var intent = Intent(this, SoftOutfitListActivity::class.java)
                intent.putExtra("projectId",projectId)
                startActivity(intent)
            }
            R.id.rlSystemBuildingList -> {
                var intent = Intent(this, SystemBuildingEquipmentList::class.java)
                intent.putExtra("projectId",projectId)
                startActivity(intent)
            }
            R.id.tvConfirm -> {
                if (ClickThrottle.isFastClick()) {
                    return
                }
                // The loading indicator shown here is hidden again in both the success and the
                // failure callback of confirmDeliver.
                _uiObject.showLoading()
                projectBean?.let {
                    confirmDeliver()
                }
            }
        }
    }

    private fun confirmDeliver(){
        val param = HashMap<String,String>()
        val sessionInfo = UserSession.global()
        param["projectId"] = projectId
        param["pid"] = sessionInfo.userModel.pid.toString()
        ApiWrapper.confirmDeliver(this, projectId, UserSession.global().userModel.pid.toString())
                .subscribe(object : BaseSubscriber<CompanyBuyingEnterConfirmInfo>() {
                    override fun onSuccess(data: BaseModel<CompanyBuyingEnterConfirmInfo>?) {
                        // Hiding the button after success stops the same confirmation from being
                        // sent again from this screen.
                        tvConfirm.visibility = View.GONE
                        ToastUtils.show("大厅交付验收成功")
                        EventBus.getDefault().post("UPDATEHOME")
                        _uiObject.hideLoading()
                    }

                    override fun onFailure(t: Throwable?, errorCode: Int, msgError: String?, cache: BaseModel<CompanyBuyingEnterConfirmInfo>?) {
                        ToastUtils.show(msgError)
                        _uiObject.hideLoading()
                        // A 403 error code additionally sends the user to HomeActivity through
                        // startIndex after the message is shown.
                        if (403 == errorCode) {
                            HomeActivity.startIndex(this@DigitalHallDeliver)
                        }
                    }

                })
    }



}
