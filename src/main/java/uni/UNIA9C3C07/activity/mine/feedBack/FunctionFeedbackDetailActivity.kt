/*
 * Shows one submitted feedback entry. On creation it sets the title, then fetches the record using
 * the user's pid and the "id" intent extra. On success it fills in the content and phone text and
 * loads up to three images into fixed image views. When the image list is null or empty, the image
 * row and its label are hidden. On failure it shows the server's message.
 */
package uni.UNIA9C3C07.activity.mine.feedBack

import android.os.Bundle
import android.view.View
import com.pojo.feedBack.FunctionFeedBackDetailModel
import com.za.lib.ui.kit.BaseActivity
import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel
import cyretec.utils.ImageLoader.ImageLoader
import lib.common.ui.core.listener.TitleBarActionListener
import app.util2.ToastUtils
import app.session.UserSession
import kotlinx.android.synthetic.main.activity_function_feedback_detail.*
import uni.UNIA9C3C07.R

class FunctionFeedbackDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_function_feedback_detail)
        initData()
        initListener()
        requestData()
    }


    private fun initData() {
        titleBar.setCenterText("软件功能意见反馈详情")
    }

    private fun initListener() {
        titleBar.setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {
            }

        })
    }

    private fun requestData() {
        _uiObject.showLoading()
        // The entry's id is read from the launching intent's "id" string extra.
        ApiWrapper.getFunctionFeedBackDetail(mContext, UserSession.global().userModel.pid.toString(), intent.getStringExtra("id")).subscribe(object : BaseSubscriber<FunctionFeedBackDetailModel>() {
            override fun onSuccess(baseModel: BaseModel<FunctionFeedBackDetailModel>) {
                _uiObject.dismissLoading()
                tvContent.text = baseModel.data!!.content
                tvPhone.text = baseModel.data!!.contactInformation
                // The first image is always loaded here, and the second and third only when the
                // list is that long. Any images beyond three are not shown.
                if (!baseModel.data!!.image.isNullOrEmpty() && baseModel.data!!.image.size > 0) {
                    llImage.visibility = View.VISIBLE
                    tvImage.visibility = View.VISIBLE
                    ImageLoader.load(ivImage1, baseModel.data!!.image[0], 5)
                    if (baseModel.data!!.image.size > 1) {
                        ImageLoader.load(ivImage2, baseModel.data!!.image[1], 5)
                    }
                    if (baseModel.data!!.image.size > 2) {
                        ImageLoader.load(ivImage3, baseModel.data!!.image[2], 5)
                    }
                } else {
                    llImage.visibility = View.GONE
                    tvImage.visibility = View.GONE
                }
            }

            // Dismisses the loading indicator and shows the message, leaving the text fields as
            // they are.
            override fun onFailure(e: Throwable, code: Int, msg: String, cache: BaseModel<FunctionFeedBackDetailModel>?) {
                _uiObject.dismissLoading()
                ToastUtils.show(msg)
            }
        })
    }
}
