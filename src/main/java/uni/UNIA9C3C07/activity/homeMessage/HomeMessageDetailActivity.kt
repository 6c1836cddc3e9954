/*
 * Shows the full text of one home message. The message id comes from the launching intent, and the
 * current user's pid comes from the session. Both go into a detail request, and the reply fills
 * the title, content and time views. onCreate runs setup in a fixed order: title bar, then the
 * listener, then the request. The request must come last because it reads the messageId that
 * initData stores.
 */
package uni.UNIA9C3C07.activity.homeMessage

import android.os.Bundle
import android.widget.TextView

import com.pojo.message.HomeMessageDetailModel
import com.pojo.message.HomeMessageDetailRequestBody
import com.za.lib.ui.kit.BaseActivity

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel
import cyretec.pojo.sys.UserModel

import app.util2.ToastUtils
import app.session.UserSession
import lib.common.ui.core.listener.TitleBarActionListener
import app.util2.DateUtils

import kotlinx.android.synthetic.main.activity_home_message_detail.*

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.adapter.partyConstructionWeekly.WeeklyMagazineAdapter

class HomeMessageDetailActivity : BaseActivity() {
    /**
     * Starts empty and is filled by initData; requestData sends it as the noticeId.
     */
    var messageId: String = ""
    var adapter: WeeklyMagazineAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_message_detail)
        initData()
        initListener()
        requestData()
    }




    private fun initData() {
        llTitleBar.setCenterText("消息")
        // The launching intent must carry a String extra named "id"; if it is absent, the !!
        // throws and the screen fails during onCreate.
        messageId = intent.getStringExtra("id")!!




    }

    private fun initListener() {
        llTitleBar.setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {

            }
        })
    }

    /**
     * Builds the request body from the session user's pid and the stored message id, then shows a
     * loading indicator. Both callbacks below hide that indicator.
     */
    private fun requestData() {
        _uiObject.showLoading()
        var requestBody = HomeMessageDetailRequestBody()
        var userInfo: UserModel = UserSession.getInstance().getUser()
        requestBody.pid = userInfo.pid.toString()
        requestBody.noticeId = messageId
        val apiWrapper = ApiWrapper.getHomeMessageDetail(mContext, requestBody)
        apiWrapper.subscribe(object : BaseSubscriber<HomeMessageDetailModel>() {
            override fun onSuccess(homeMessageDetailModel: BaseModel<HomeMessageDetailModel>?) {

                _uiObject.hideLoading()

                val tvMessageDate = findViewById<TextView>(R.id.tvMessageDate)
                // The message content from the reply is written into the view whose id is
                // tvMessageDate.
                tvMessageDate.text = homeMessageDetailModel!!.data!!.getContent()
                // Parses the server push time as "yyyy-MM-dd HH:mm:ss" and reformats it as
                // "yyyy/MM/dd HH:mm". This drops the seconds and turns the dashes into slashes
                // before the value is prefixed with "时间：".
                val replace: String = DateUtils.formatDate(DateUtils.parseDate(homeMessageDetailModel.data!!.getPushTime(),
                        "yyyy-MM-dd HH:mm:ss"), "yyyy/MM/dd HH:mm")
                val tv_time = findViewById<TextView>(R.id.tv_time)
                tv_time.text = "时间：$replace"



                val tv_title = findViewById<TextView>(R.id.tv_title)
                tv_title!!.text = homeMessageDetailModel.data!!.title

            }

            // On failure only the server message is toasted, so the views keep whatever the layout
            // shows by default.
            override fun onFailure(e: Throwable?, code: Int, msg: String?, cache: BaseModel<HomeMessageDetailModel>?) {

                _uiObject.hideLoading()
                ToastUtils.showToast(msg)



            }
        })
    }
}
