/*
 * Settings screen that links to the version page, account settings and password change, and signs
 * out after a confirmation dialog. While open it is registered in UserSession.settingPage, and
 * onDestroy clears that field only if it still refers to this instance. Password change reuses
 * RegisterActivity with flag "3". Sign-out calls the logout API with the session user's pid and
 * ends the local session only when the call succeeds.
 */
package uni.client.activity.login

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import app.session.UserSession
import app.util2.ToastUtils

import com.pojo.NullModel
import com.za.lib.ui.kit.BaseActivity
import com.za.lib.ui.kit.TitleBar2ButtonsView

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel

import lib.common.ui.core.listener.TitleBarActionListener

import uni.UNIA9C3C07.R

/**
 * 设置页面
 */
class SettingPage : BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settingpage)
        initView()
        initListener()
    }
    private fun initView() {
        findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).setCenterText("设置")
        // Stored on the shared session singleton; onDestroy removes it.
        UserSession.getInstance().settingPage = this
    }

    override fun onDestroy() {
        // The identity check protects a newer SettingPage's registration: if another instance has
        // replaced this one, destroying the older one leaves the field alone.
        if (UserSession.getInstance().settingPage === this) {
            UserSession.getInstance().settingPage = null
        }
        super.onDestroy()
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_loginout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rL_changePsw).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_setting).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rL_version).setOnClickListener(this)

        findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).setAction(object :TitleBarActionListener{
            override fun onLeftButtonClick() {
                finish()
            }

            // The right title-bar button does nothing.
            override fun onRightButtonClick() {

            }
        })

    }

    override fun onClick(v: View?) {
        when (v!!.id) {

            R.id.rL_version->{
                val intent = Intent(this@SettingPage, MyVersionActivity::class.java)
                startActivity(intent)
            }
            R.id.rl_setting->{
                val intent = Intent(this@SettingPage, AccountSettingPageActivity::class.java)
                startActivity(intent)
            }
            R.id.tv_loginout-> {
                showDialog("确定退出登录？")
            }
            R.id.rL_changePsw->{
                // Flag "3" makes RegisterActivity show the change-password title and request code
                // type "2".
                val intent = Intent(this@SettingPage, RegisterActivity::class.java)
                intent.putExtra("flag","3")
                startActivity(intent)
            }
        }
    }

    fun showDialog(title: String) {
        // A new dialog is built on each call. Confirming dismisses it before showing the loading
        // indicator and calling logout.
        val dialog = Dialog(this, R.style.dialog2)
        val view = LayoutInflater.from(this).inflate(R.layout.trade_cancle_confirm, null)
        val tv_cancle = view.findViewById<TextView>(R.id.tv_cancle)
        val tv_sure = view.findViewById<TextView>(R.id.tv_sure)
        val tv_title = view.findViewById<TextView>(R.id.tv_title)
        tv_title.text = title
        tv_sure.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
                _uiObject.showLoading()
                // The logout request identifies the user by the session user's pid.
                ApiWrapper.logout(this@SettingPage, UserSession.getInstance().user.pid).subscribe(object :BaseSubscriber<NullModel?>(){
                    override fun onSuccess(baseModel: BaseModel<NullModel?>?) {
                        _uiObject.hideLoading()
                        // The local session is ended only after the server call succeeds; on
                        // failure the user stays logged in and only the server message is shown.
                        UserSession.getInstance().logout()
                    }

                    override fun onFailure(e: Throwable, code: Int, msg: String, cache: BaseModel<NullModel?>?) {
                        _uiObject.hideLoading()
                        ToastUtils.show(msg)

                    }
                })
            }
        })
        // Cancel only closes the dialog, and no request is sent.
        tv_cancle.setOnClickListener(DialogDismissListener(dialog))
        dialog.setContentView(view)
        dialog.show()
    }
}
