/*
 * Displays a single complaint-feedback record. On creation it titles the screen, wires the back
 * button and requests the record using the "id" intent extra plus the signed-in user's pid. The
 * response then fills the views in setData. The loading indicator is raised before the request and
 * lowered in both the success and failure callbacks. Rows for the reported person's name and
 * phone, and the image strip, are hidden when the record has no value for them.
 */
package uni.UNIA9C3C07.activity.mine.feedBack

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.session.UserSession
import lib.common.ui.core.listener.TitleBarActionListener
import app.util2.ToastUtils
import com.pojo.feedBack.ComplaintFeedBackDetailModel
import com.pojo.feedBack.ComplaintFeedbackRequest
import com.za.lib.ui.kit.BaseActivity
import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel
import cyretec.utils.ImageLoader.ImageLoader
import kotlinx.android.synthetic.main.activity_complaint_feedback_detail.*
import uni.UNIA9C3C07.R

class ComplaintFeedbackDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complaint_feedback_detail)
        initData()
        initListener()
    }

    private fun initData() {
        titleBar.setCenterText("投诉反馈详情")
        titleBar.setSeparatorVisible(false)
        requestData()
    }

    private  fun initListener() {
        titleBar.setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {
            }

        })
    }

    private  fun requestData() {
        _uiObject.showLoading()
        val complaintFeedbackRequest= ComplaintFeedbackRequest()
        // A missing "id" extra falls back to 0; the list screen always supplies it as a Long.
        complaintFeedbackRequest.id=intent.getLongExtra("id",0)
        complaintFeedbackRequest.informId=UserSession.global().userModel.pid.toLong()
        ApiWrapper.getComplaintFeedbackDetail(mContext,complaintFeedbackRequest)
            .subscribe(object :BaseSubscriber<ComplaintFeedBackDetailModel>(){
                override fun onSuccess(baseModel: BaseModel<ComplaintFeedBackDetailModel>) {
                    _uiObject.hideLoading()
                    setData(baseModel.data)
                }

                // On failure the views keep their layout defaults, and only the server message is
                // toasted.
                override fun onFailure(e: Throwable, code: Int, msg: String, cache: BaseModel<ComplaintFeedBackDetailModel>?) {
                    _uiObject.hideLoading()
                    ToastUtils.show(msg)
                }
            })
    }

    private fun setData(bean: ComplaintFeedBackDetailModel) {
        // The parts are joined with no separator, so province "A", city "B" and street "C" display
        // as "ABC".
        tvAddress.text=bean.province+bean.city+bean.street
        tvCompany.text=bean.beInformCompany
        tvSubject.text=bean.compendium
        tvContent.text=bean.content
        tvComplaintsName.text=bean.informName
        // Concatenating with an empty string turns the value into text for the TextView.
        tvComplaintsPhone.text=""+bean.informPhone
        // TextUtils.isEmpty is true for both null and "", and the row and its divider are hidden
        // together so no stray line remains.
        if (TextUtils.isEmpty(bean.beInformName)){
            llName.visibility=View.GONE
            dividerName.visibility=View.GONE
        }else {
            tvName.text = bean.beInformName
        }
        // A phone value of 0 is treated as "no phone", and that row and its divider are collapsed.
        if (bean.beInformPhone == 0L){
            llPhone.visibility=View.GONE
            dividerPhone.visibility=View.GONE

        }else {
            tvPhone.text = ""+bean.beInformPhone

        }
        tvComplaintTime.text=bean.createTime
        val str = bean.imgUrl
        // Blank segments are dropped, so "a,,b," yields two URLs and an empty imgUrl yields an
        // empty list, which hides the image strip.
        val list = str.split(",").filter { it.isNotBlank() }
        if (list.isNotEmpty()) {
            llImages.visibility=View.VISIBLE
            ivImage1.visibility=View.VISIBLE
            ImageLoader.load(ivImage1,list[0],5)
            // At most three images are shown; with five URLs only the first three load and the
            // rest are ignored.
            if (list.size>1){
                ivImage2.visibility=View.VISIBLE
                ImageLoader.load(ivImage2,list[1],5)
            }
            if (list.size>2){
                ivImage3.visibility=View.VISIBLE
                ImageLoader.load(ivImage3,list[2],5)
            }
        } else {
            llImages.visibility=View.GONE
        }
    }


}
