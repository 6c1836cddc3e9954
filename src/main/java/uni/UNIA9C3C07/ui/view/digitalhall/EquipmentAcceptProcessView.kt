/*
 * Shows the acceptance step of an equipment task. It inflates its own layout, then switches
 * between a waiting panel and a details panel based on the task status. updateAcceptState reveals
 * only the acceptance details. updateTaskState also reveals the task timeline. Both pass their
 * beans to bindInfo, which copies the fields into text views.
 */
package uni.UNIA9C3C07.ui.view.digitalhall

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.pojo.digitalhall.AcceptedInfoBean
import com.pojo.digitalhall.ProcessInfoBean
import com.za.lib.ui.kit.BaseLinearLayout

import kotlinx.android.synthetic.main.view_equipment_accept_process.view.*

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.enum_.TaskStatus

class EquipmentAcceptProcessView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseLinearLayout(context, attrs, defStyleAttr) {

    init {
        // Attaches the layout to this view so the synthetic view properties resolve. Every update
        // method depends on this having run first.
        LayoutInflater.from(this.context).inflate(R.layout.view_equipment_accept_process, this, true)
    }

    /**
     * Only FINISH reveals the details panel, and any other status shows the waiting panel. Passing
     * null as the process bean leaves the timeline text views as they were.
     */
    fun updateAcceptState(status: Int, acceptedInfoBean: AcceptedInfoBean?) {
        if (status == TaskStatus.FINISH.value) {
            llAcceptWaiting.visibility = GONE
            rlAcceptInfo.visibility = VISIBLE

            rlTaskInfoDesc.visibility = GONE
            rlTaskInfo.visibility = GONE
            bindInfo(acceptedInfoBean, null)
        } else {
            llAcceptWaiting.visibility = VISIBLE
            rlAcceptInfo.visibility = GONE
            rlTaskInfoDesc.visibility = GONE
            rlTaskInfo.visibility = GONE
        }
    }


    public fun updateTaskState(status: Int, acceptedInfoBean: AcceptedInfoBean?, processInfoBean: ProcessInfoBean?) {
        // A missing acceptance bean forces the waiting state even when the status is FINISH, so
        // the timeline is never shown without acceptance data.
        if (null == acceptedInfoBean) {
            llAcceptWaiting.visibility = VISIBLE
            rlAcceptInfo.visibility = GONE
            rlTaskInfoDesc.visibility = GONE
            rlTaskInfo.visibility = GONE
            return
        }
        if (status == TaskStatus.FINISH.value) {
            llAcceptWaiting.visibility = GONE
            rlAcceptInfo.visibility = VISIBLE
            rlTaskInfoDesc.visibility = VISIBLE
            rlTaskInfo.visibility = VISIBLE
            bindInfo(acceptedInfoBean, processInfoBean)
        } else {
            llAcceptWaiting.visibility = VISIBLE
            rlAcceptInfo.visibility = GONE
            rlTaskInfoDesc.visibility = GONE
            rlTaskInfo.visibility = GONE
        }
    }

    fun bindInfo(acceptedInfoBean: AcceptedInfoBean?, processInfoBean: ProcessInfoBean?) {

        acceptedInfoBean?.let {
            // Keeps the first 16 characters of the time string. A null time throws at !!, and a
            // string shorter than 16 characters throws StringIndexOutOfBoundsException.
            tvAcceptTime.text = acceptedInfoBean?.time!!.substring(0, 16);//验收时间
            tvAcceptPeople.text = acceptedInfoBean?.person;//验收人
            tvOperatorPhone.text = acceptedInfoBean?.personMobile;//验收人手机号
            tvAcceptSuggest.text = acceptedInfoBean?.msg;//验收意见
        }
        processInfoBean?.let {
            // All four timestamps below are cut to 16 characters in the same way. Every one must
            // be non-null and at least that long, or binding throws partway through.
            tvTaskCreateTime.text = processInfoBean?.createTime!!.substring(0, 16)//任务书生成时间
            tvTaskEnterCommitTime.text = processInfoBean?.marchTime!!.substring(0, 16)//进场资料提交时间
            tvTaskInstallCommitTime.text = processInfoBean?.installTime!!.substring(0, 16)//安装资料提交时间
            tvTaskAcceptTime.text = processInfoBean?.acceptedTime!!.substring(0, 16)//验收时间
            // The cost is shown with a day-unit suffix, so a cost of 3 displays as "3天".
            tvTaskUseTime.text = "${processInfoBean?.cost}天"//任务用时
        }
    }
}
