/*
 * Shows a result screen whose message and buttons depend on the "flag" extra, then routes the user
 * onward. initView reads flag, phone and psw from the intent and picks which controls show.
 * onClick returns to PswLoginActivity, opens HomeActivity or SettingPage, or calls loadLoginData.
 * loadLoginData logs in with the carried phone and password, stores the user in UserSession,
 * rebinds the push account to the user's pid and opens the home screen.
 */
package uni.client.activity.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.tencent.android.tpush.XGPushManager
import com.za.lib.ui.kit.BaseActivity
import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel
import cyretec.pojo.sys.UserModel
import app.util2.ToastUtils
import app.util2.RsaUtils
import app.util2.PrefsUtils
import app.session.UserSession
import kotlinx.android.synthetic.main.activity_success.*
import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.HomeActivity

class SuccessPageActivity : BaseActivity(), View.OnClickListener {
    /**
     * These hold intent extras read in initView. phone and psw hold the plain values that
     * loadLoginData encrypts and sends.
     */
    var flag: String = ""
    var phone: String = ""
    var psw: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_success)
        initListener()
        initView()
    }

    private fun initView() {
        flag = intent.getStringExtra("flag")
        phone = intent.getStringExtra("phone")
        psw = intent.getStringExtra("psw")
        // Flags "1" and "2" show the ll_btn row and hide tv_back_home; "3" and "4" do the reverse
        // and give tv_back_home different labels. Any other value matches no branch, so the text
        // and visibility from the layout stay as they are.
        when (flag) {
            "1" -> {
                tv_toast.text = "注册成功"
                ll_btn.visibility = View.VISIBLE
                tv_back_home.visibility = View.GONE
            }
            "2" -> {
                tv_toast.text = "密码找回成功"
                ll_btn.visibility = View.VISIBLE
                tv_back_home.visibility = View.GONE
            }
            "3" -> {
                tv_toast.text = "修改成功"
                ll_btn.visibility = View.GONE
                tv_back_home.visibility = View.VISIBLE
                tv_back_home.text = "返回"
            }
            "4" -> {
                tv_toast.text = "密码设置成功"
                ll_btn.visibility = View.GONE
                tv_back_home.visibility = View.VISIBLE
                tv_back_home.text = "回到首页"
            }

        }
    }

    private fun initListener() {
        tv_back.setOnClickListener(this)
        tv_back_home.setOnClickListener(this)
        tv_home.setOnClickListener(this)
    }

    // Back navigation is disabled on this page
    override fun onBackPressed() {

    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_home -> {
                loadLoginData()
            }
            R.id.tv_back -> {
                val intent = Intent(this, PswLoginActivity::class.java)
                startActivity(intent)
                finish()
            }
            R.id.tv_back_home -> {
                // Only flag "4" goes to HomeActivity; every other flag, including "3", opens
                // SettingPage. In both cases this page finishes, so it is not left on the back
                // stack.
                if ("4" == flag) {
                    HomeActivity.start(this)
                } else {
                    val intent = Intent(this, SettingPage::class.java)
                    startActivity(intent)
                }
                finish()
            }
        }
    }

    private fun loadLoginData() {
        var phoneparam = ""
        var codeparam = ""
        try {
            // If encryption throws, the exception is only printed and the empty-string defaults
            // are still sent, so the request goes out with an empty phone or password.
            phoneparam = RsaUtils.encrypt(phone, RsaUtils.getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB"))
            codeparam = RsaUtils.encrypt(psw, RsaUtils.getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val param = HashMap<String, Any>()
        param["phone"] = phoneparam
        param["meid"] = "1111"
        param["password"] = codeparam

        // The loading view shown here is hidden again in both onSuccess and onFailure.
        this._uiObject.showLoading()
        ApiWrapper.pswLogin(this@SuccessPageActivity, param).subscribe(object : BaseSubscriber<UserModel>() {
            override fun onSuccess(baseModel: BaseModel<UserModel>?) {
                // The returned phone is decrypted with the same key string and written back into
                // the user object before it is stored, so UserSession holds the plain number. A
                // null baseModel throws at the !!.
                val decrypt = RsaUtils.decrypt(
                        baseModel!!.data.phone,
                        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB")
                val user = baseModel.data
                user.phone = decrypt
                UserSession.getInstance().setUser(user)
                if (UserSession.getInstance() != null && UserSession.getInstance().getUser() != null) {
                    if (!TextUtils.isEmpty(
                                    UserSession.getInstance().getUser().getPid().toString())
                    ) {
                        // Existing push accounts are cleared before the single pid account of type
                        // UNKNOWN is upserted, which leaves this user's pid as the bound account.
                        // PidBindCallback only logs the outcome.
                        val accountList: MutableList<XGPushManager.AccountInfo> = ArrayList()
                        val info = XGPushManager.AccountInfo(
                                XGPushManager.AccountType.UNKNOWN.value,
                                UserSession.getInstance().getUser().getPid().toString()
                        )
                        accountList.add(info)
                        XGPushManager.clearAccounts(applicationContext)
                        XGPushManager.upsertAccounts(
                                applicationContext, accountList,
                                PidBindCallback()
                        )
                    }
                }
                _uiObject.hideLoading()
                HomeActivity.startIndex(this@SuccessPageActivity)
                // The stored "information" entry is removed once login succeeds, and this page
                // finishes after starting the home screen.
                PrefsUtils.removeString(this@SuccessPageActivity, "information")
                finish()

            }

            override fun onFailure(
                    e: Throwable?,
                    code: Int,
                    msg: String?,
                    cache: BaseModel<UserModel>?
            ) {
                _uiObject.hideLoading()
                // The failure message is shown as it arrives. The user stays on this page and can
                // tap again to retry.
                ToastUtils.show(msg)
            }
        })
    }
}
