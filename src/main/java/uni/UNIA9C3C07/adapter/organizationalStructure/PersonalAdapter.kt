/*
 * Binds department member rows. It loads the avatar through GlideEngine with a fallback drawable,
 * sets the name, and shows the position only when it is non-empty. Tapping a row with a non-empty
 * pid opens CommonCompanyActivity, passing that pid under "pidC" and starting it from the Activity
 * given to setActivity.
 */
package uni.UNIA9C3C07.adapter.organizationalStructure

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.organizationalStructure.CompanyDepartmentBean
import com.tencent.live.R
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine

import uni.UNIA9C3C07.activity.homeMessage.CommonCompanyActivity

class PersonalAdapter(layoutId: Int, data: List<CompanyDepartmentBean>) :
        BaseQuickAdapter<CompanyDepartmentBean, BaseViewHolder>(layoutId, data) {

    /**
     * setActivity must be called before any row with a pid is tapped, or reading this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: Activity

    fun setActivity(activity: Activity) {
        this.mActivity = activity
    }

    override fun convert(helper: BaseViewHolder?, item: CompanyDepartmentBean?) {

        val imgHead = helper!!.getView<ImageView>(R.id.member_head)
        GlideEngine.newLoadUserIcon(imgHead, item!!.avatar, R.drawable.ic_group_member_normal_icon)
        helper.setText(R.id.member_name, item.name)
        val tvPosition = helper.getView<TextView>(R.id.member_position)
        if (!TextUtils.isEmpty(item.positionName)) {
            tvPosition.visibility = View.VISIBLE
            tvPosition.text = item.positionName
        } else {
            tvPosition.visibility = View.GONE
        }
        // The listener is replaced on every bind and captures the current item, so a recycled view
        // always opens the member it now shows.
        helper.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A null or empty pid turns the tap into a no-op.
                if (!TextUtils.isEmpty(item.pid)) {
                    val intent = Intent(mContext, CommonCompanyActivity::class.java)
                    intent.putExtra("pidC", item.pid)
                    mActivity.startActivity(intent)
                }

            }

        })

    }

}
