/*
 * Hosts a company fragment, wires up the company selector, search and back buttons, and fetches
 * the user's company list to decide whether the selector arrow is shown. The fetch callback fills
 * companySize. A selector click only broadcasts "SHOWMORECOOMPANY" on the default EventBus, and
 * turns the arrow to its down image, when companySize is above one. When an "UPDATECOMPANY" string
 * event arrives, the arrow goes back to its up image. initListener registers the activity with
 * EventBus and onDestroy unregisters it, so the string subscriber is live only between those two
 * calls.
 */
package uni.UNIA9C3C07.activity.adressbook

import android.content.Intent
import android.os.Bundle
import android.view.View

import app.session.UserSession

import com.pojo.organizationalStructure.MyCompanyListBean
import com.za.lib.ui.kit.BaseActivity

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel

import kotlinx.android.synthetic.main.activity_company.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.homeMessage.SeachStaffActivity
import uni.UNIA9C3C07.fragment.homepage.ComPanyFragment

open class CompanyActivity : BaseActivity() , View.OnClickListener {

    /**
     * Holds the company count from the last successful fetch. It stays 0 until then and after a
     * failure, so selector clicks do nothing in those cases.
     */
    var companySize :Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company)

        val companyFragment = ComPanyFragment()
        supportFragmentManager.beginTransaction().replace(R.id.fl_nav_view,companyFragment).commit()

        initListener()
        requestData()
    }

    private  fun  initListener() {
        ll_company.setOnClickListener(this)
        rl_seach.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        // Registration must happen before any event is posted, or event never receives
        // "UPDATECOMPANY". It is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onClick(v: View?) {
        when(v!!.id) {
            R.id.ll_company -> {
                // With zero or one company there is nothing to choose, so the click is ignored.
                // With, say, 3 companies the arrow flips down and the string is broadcast.
                if (companySize > 1){
                    iv_company.setImageResource(R.mipmap.company_down_blue)
                    EventBus.getDefault().post("SHOWMORECOOMPANY")
                }
            }
            R.id.rl_seach ->{
                val intent = Intent(this,SeachStaffActivity::class.java)
                startActivity(intent)
            }
            R.id.iv_back ->finish()
        }
    }

    /**
     * Receives every String posted on the default EventBus. Only "UPDATECOMPANY" has an effect,
     * and any other string falls through the when without action.
     */
    @Subscribe
    open fun  event(event : String){
        when(event){
            "UPDATECOMPANY" -> {
                iv_company.setImageResource(R.mipmap.company_up_blue)
            }
        }
    }

    /**
     * 获取接口
     * 获取公司列表
     */
    private fun requestData() {
        val params = HashMap<String, Any>()
        // pid is added only for a logged-in session; otherwise the request is sent with an empty
        // map.
        if (UserSession.global().isLoggedIn) {
            params["pid"] = UserSession.global().userModel.pid.toString()
        }
        ApiWrapper.getMyCompanyList(this, params).subscribe(object : BaseSubscriber<MyCompanyListBean>() {
            override fun onSuccess(baseModel: BaseModel<MyCompanyListBean>?) {
                // baseModel and its data are force-unwrapped, so a null response throws here
                // instead of being ignored.
                companySize = baseModel!!.data.dtoList.size
                // Uses the same greater-than-one threshold as the click handler, so the arrow is
                // visible exactly when a click can broadcast.
                if (baseModel.data.dtoList.size > 1){
                    iv_company.visibility = View.VISIBLE
                }else{
                    iv_company.visibility = View.GONE
                }
            }

            override fun onFailure(e: Throwable?, code: Int, msg: String?, cache: BaseModel<MyCompanyListBean>?) {
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
