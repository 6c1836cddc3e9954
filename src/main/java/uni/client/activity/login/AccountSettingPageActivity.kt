/*
 * Account settings screen with one action. Tapping rl_loginout opens a confirm dialog, and
 * confirming calls ApiWrapper.outLogin with the current user's pid. On success the dialog is
 * dismissed and UserSession logout runs. On failure the server message is shown in a toast. The
 * title bar's left button closes the screen.
 */
package uni.client.activity.login

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.session.UserSession
import lib.common.ui.core.listener.TitleBarActionListener
import app.util2.ToastUtils
import com.pojo.home.LoginOutBean
import com.za.lib.ui.kit.BaseActivity
import com.za.lib.ui.kit.TitleBar2ButtonsView
import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel
import uni.UNIA9C3C07.R

class AccountSettingPageActivity : BaseActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView must run before initView and initListener, because both look up views in
        // this layout with findViewById.
        setContentView(R.layout.activity_account_setting_page)
        initView()
        initListener()
    }

    private fun initListener() {
        //注销
        findViewById<RelativeLayout>(R.id.rl_loginout).setOnClickListener(this)
        val titleBar = findViewById<TitleBar2ButtonsView>(R.id.llTitleBar)
        titleBar.setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {

            }

        })
    }

    private fun initView() {
        val titleBar = findViewById<TitleBar2ButtonsView>(R.id.llTitleBar)
        titleBar.setCenterText("账号设置")

    }

    override fun onClick(v: View?) {
        // The activity is set as the click listener of rl_loginout only, so that is the only id
        // handled here.
        when (v!!.id) {
            R.id.rl_loginout -> {
                showDialog("确定注销账号？")
            }
        }
    }

    fun showDialog(title: String) {
        // Each call builds a new Dialog, so each tap on rl_loginout gets its own dialog and
        // listeners.
        val dialog = Dialog(
            this,
            R.style.MynormalDialog
        )
        val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_tuichu, null)
        val tv_cancle=inflate.findViewById<TextView>(R.id.tv_cancle)
        val tv_sure = inflate.findViewById<TextView>(R.id.tv_sure)
        val tv_title = inflate.findViewById<TextView>(com.tencent.live.R.id.tv_title)
        tv_title.text = title
        tv_sure.setOnClickListener {
            // The dialog is dismissed only in onSuccess, so after a failure it stays open and the
            // user can confirm again or cancel.
            ApiWrapper.outLogin(this@AccountSettingPageActivity, UserSession.getInstance().getUser().getPid().toString())
                .subscribe(object : BaseSubscriber<LoginOutBean?>() {
                    override fun onSuccess(baseModel: BaseModel<LoginOutBean?>?) {
                        dialog.dismiss()
                        UserSession.getInstance().logout()
                    }

                    override fun onFailure(
                        e: Throwable?,
                        code: Int,
                        msg: String?,
                        cache: BaseModel<LoginOutBean?>?
                    ) {
                        ToastUtils.show(msg)
                    }

                })
        }
        // Cancel only dismisses the dialog and sends no request.
        tv_cancle.setOnClickListener(CancelClickListener(dialog))
        dialog.setContentView(inflate)
        dialog.show()

    }


}
