/*
 * Binds audit entries for personal information. Each row shows the name, the contact number after
 * a fixed prefix and the creation time. Unless the verify state is 0, the row also shows a status
 * badge whose text and background come from the admin audit status. The verify state is set from
 * outside through setVerifyState and read on every bind.
 */
package uni.UNIA9C3C07.adapter.personalInformation

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.mine.VerifyDtoListBean
import com.tencent.qcloud.tuikit.tuisearch.R

class UserInformationAuditListAdapter(layoutResId: Int, data: List<VerifyDtoListBean>?) :
    BaseQuickAdapter<VerifyDtoListBean, BaseViewHolder>(layoutResId, data) {

    private var verifyState = 0

    /**
     * Only later binds read the new value; this call does not refresh rows already on screen.
     */
    fun setVerifyState(verifyState: Int) {
        this.verifyState = verifyState
    }

    override fun convert(helper: BaseViewHolder?, item: VerifyDtoListBean?) {

        val nameTextView: TextView = helper!!.getView(R.id.tv_name);
        nameTextView.setText(item!!.informationName)

        val phoneTextView: TextView = helper.getView(R.id.tv_phone);
        phoneTextView.setText(String.format("手机号：%s", item.contactWay));

        val timeTextView: TextView = helper.getView(R.id.tv_time);
        timeTextView.setText(item.createTime);

        if (verifyState == 0) {
            return
        }

        val statusTextView: TextView = helper.getView(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_status)
        statusTextView.setVisibility(View.VISIBLE);

        // Codes 2 and 4 show in-review and 3 and 5 show failed, each with its own background,
        // while 6 shows succeeded; any other code leaves the badge visible with whatever text and
        // background it already had.
        when(item.auditStatusAdmin){
            2, 4 -> {
                helper.getView<TextView>(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_status).setText("审核中");
                helper.getView<TextView>(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_status).setBackgroundResource(R.drawable.shape_round_rect_32fdcd5a);
            }
            3, 5 -> {
                helper.getView<TextView>(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_status).setText("审核失败");
                helper.getView<TextView>(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_status).setBackgroundResource(R.drawable.shape_round_rect_32e80f0c);
            }
            6 -> {
                helper.getView<TextView>(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_status).setText("审核成功");
                helper.getView<TextView>(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_status).setBackgroundResource(R.drawable.shape_round_rect_3259c3af);
            }
        }

    }
}
