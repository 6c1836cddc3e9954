/*
 * Shows the owner's acceptance step for bought equipment, switching between a waiting placeholder,
 * the acceptance details and a summary of the task's timeline. updateAcceptState chooses the
 * panels from a TaskStatus value and fills them from the beans. showAcceptState always shows the
 * acceptance details and hides the summary, whatever state it is given. Both paths write the same
 * text views through the private fill methods.
 */
package uni.UNIA9C3C07.ui.view.digitalhall

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.pojo.digitalhall.AcceptedInfoBean
import com.pojo.digitalhall.ProcessInfoBean
import com.za.lib.ui.kit.BaseLinearLayout

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.enum_.TaskStatus

class OwnerBuyingEquipmentAcceptView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(this.context).inflate(R.layout.view_owner_buying_equipment_accept, this, true)
    }

    /**
     * Always shows the acceptance details and hides the waiting placeholder and the task summary.
     */
    fun showAcceptState(viewState: Int, acceptedInfoBean: AcceptedInfoBean?) {
        findViewById<LinearLayout>(R.id.llAcceptWaiting).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rlAcceptInfo).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.rlTaskInfo).visibility = View.GONE
        setAcceptInfoData(acceptedInfoBean)
    }

    //显示 验收信息
    fun updateAcceptState(
        viewState: Int,
        acceptedInfoBean: AcceptedInfoBean?,
        processInfoBean: ProcessInfoBean?
    ) {

        // ACCEPT shows only the waiting placeholder, and FINISH shows both details panels and
        // fills them. Any other value leaves visibility and text as they were.
        if (viewState == TaskStatus.ACCEPT.value) {
            findViewById<LinearLayout>(R.id.llAcceptWaiting).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rlAcceptInfo).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rlTaskInfo).visibility = View.GONE
        } else if (viewState == TaskStatus.FINISH.value) {
            findViewById<LinearLayout>(R.id.llAcceptWaiting).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rlAcceptInfo).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rlTaskInfo).visibility = View.VISIBLE
            setAcceptInfoData(acceptedInfoBean)
            setProcessInfoData(processInfoBean)
        }

    }

    /**
     * A null bean leaves the fields with whatever text they had before, while the panel can still
     * be made visible.
     */
    private fun setAcceptInfoData(acceptedInfoBean: AcceptedInfoBean?) {
        if (acceptedInfoBean != null) {
            // Keeps the first 16 characters of the acceptance time.
            findViewById<TextView>(R.id.tvAcceptTime).text = acceptedInfoBean.time!!.substring(0, 16)
            findViewById<TextView>(R.id.tvAcceptPeople).text = acceptedInfoBean.person
            findViewById<TextView>(R.id.tvOperatorPhone).text = acceptedInfoBean.personMobile
            findViewById<TextView>(R.id.tvAcceptSuggest).text = acceptedInfoBean.msg
        }
    }

    private fun setProcessInfoData(processInfoBean: ProcessInfoBean?) {
        if (processInfoBean != null) {
            // Each stage time is cut to its first 16 characters so the creation, entry,
            // installation and acceptance times display in the same format.
            findViewById<TextView>(R.id.tvTaskCreateTime).text = processInfoBean.createTime!!.substring(0, 16)
            findViewById<TextView>(R.id.tvTaskEnterCommitTime).text = processInfoBean.marchTime!!.substring(0, 16)
            findViewById<TextView>(R.id.tvTaskInstallCommitTime).text = processInfoBean.installTime!!.substring(0, 16)
            findViewById<TextView>(R.id.tvTaskAcceptTime).text = processInfoBean.acceptedTime!!.substring(0, 16)
            // Shows the cost number followed by the day unit, so a cost of 3 is displayed as "3天".
            findViewById<TextView>(R.id.tvTaskUseTime).text = processInfoBean.cost.toString() + "天"
        }
    }
}
