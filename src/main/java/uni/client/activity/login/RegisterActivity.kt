/*
 * Collects a phone number, checks it, and requests a verification code before opening
 * PswSettingActivity. The "flag" extra picks the screen's title and hint and selects the request
 * "type". It is then forwarded to the next screen together with the plain phone number. Checks run
 * in two places: the focus listener shows error text when the field loses focus, and the button
 * click repeats the checks and just returns on failure. The submit button is enabled only while
 * the field holds text.
 */
package uni.client.activity.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import app.dialog2.ExitAppDialog
import app.session.UserSession
import app.util2.RsaUtils
import app.util2.ToastUtils
import app.util2.ValidationUtils

import com.pojo.NullModel
import com.view.MediumBoldTextView
import com.za.lib.ui.kit.BaseActivity

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.ui.view.MediumBoldEditText

/**
 * Handles its own clicks; initListener registers it on the submit button, the header back button
 * and the delete icon.
 */
class RegisterActivity : BaseActivity(), View.OnClickListener {
    // 输入类型
    var flag: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_register)
        initView()
        initListener()
    }

    private fun initView() {
       // The "!!" makes the extra mandatory, so starting this screen without "flag" throws here. A
       // value other than "1" to "4" leaves the layout's own title and hint in place but still
       // sends type "2".
       flag = intent.getStringExtra("flag")!!
        when (flag) {
           "1"-> {
               findViewById<MediumBoldTextView>(R.id.tv_title).setText("注册")
               findViewById<TextView>(R.id.tv2).setText("请输入注册手机号")
           }
            "2"-> {
                findViewById<MediumBoldTextView>(R.id.tv_title).setText("忘记密码")
                findViewById<TextView>(R.id.tv2).setText("为了安全我们将会为您发送一个验证码")
            }
            "3"-> {
                findViewById<MediumBoldTextView>(R.id.tv_title).setText("修改密码")
               findViewById<TextView>(R.id.tv2).setText("请输入手机号")
            }
            "4"-> {
                findViewById<MediumBoldTextView>(R.id.tv_title).setText("密码设置")
                findViewById<TextView>(R.id.tv2).setText("请输入手机号")
            }
        }
        getUserOperate()
    }

    private fun getUserOperate() {
        // Focus changes only toggle the delete icon and show error text; they never block
        // submission, which onClick checks again.
        findViewById<MediumBoldEditText>(R.id.et_phone).onFocusChangeListener = View.OnFocusChangeListener{ v, hasFocus ->
            var phone = findViewById<MediumBoldEditText>(R.id.et_phone).text.toString().trim()
            if (hasFocus) { //获取焦点
                if (phone.isEmpty()) {
                    //没有输入手机号
                    findViewById<ImageView>(R.id.iv_delete_phone).visibility = View.GONE
                } else {
                    findViewById<ImageView>(R.id.iv_delete_phone).visibility = View.VISIBLE
                }
            } else { //失去焦点
                // When the field loses focus, the delete icon is hidden whatever the text, even
                // though typing may have shown it.
                findViewById<ImageView>(R.id.iv_delete_phone).visibility = View.GONE
                // The empty check runs before the format check.
                if (phone.isEmpty()) {
                    //没有输入手机号
                    findViewById<TextView>(R.id.tv_error_phone).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_error_phone).text = "请输入手机号"
                } else if (!ValidationUtils.isPhoneNumber(phone)) {
                    findViewById<TextView>(R.id.tv_error_phone).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_error_phone).text = "请输入正确的手机号"
                }
                else {
                    // The number is compared with the session user's phone only when someone is
                    // logged in; when logged out, any well-formed number passes.
                    if (UserSession.getInstance().isLoggedIn) {
                        var numner = UserSession.getInstance().user.phone
                        if (phone != numner) {
                            findViewById<TextView>(R.id.tv_error_phone).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_error_phone).text = "手机号与当前账号不匹配，请检查手机号"
                        }
                    }
                }
            }
        }
        findViewById<MediumBoldEditText>(R.id.et_phone).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit hides the error, so it stays visible only until the user types again;
                // the next focus loss shows it again if the number is still wrong.
                findViewById<TextView>(R.id.tv_error_phone).visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable) {
                // The delete icon and the submit button follow the text length. One character
                // enables the button and shows the icon. Clearing the field disables the button
                // and makes the icon INVISIBLE, keeping its space, rather than GONE.
                if (s.length > 0) {
                    findViewById<MediumBoldEditText>(R.id.et_phone).setEditTextWidth(1f)
                    findViewById<ImageView>(R.id.iv_delete_phone).visibility = View.VISIBLE
                    findViewById<Button>(R.id.btn_login).isEnabled = true
                    findViewById<Button>(R.id.btn_login).setBackgroundResource(R.drawable.login_sure_btn)
                } else {
                    findViewById<MediumBoldEditText>(R.id.et_phone).setEditTextWidth(0f)
                    findViewById<ImageView>(R.id.iv_delete_phone).visibility = View.INVISIBLE
                    findViewById<Button>(R.id.btn_login).isEnabled= false
                    findViewById<Button>(R.id.btn_login).setBackgroundResource(R.drawable.login_sure_btn_passive)
                }
            }
        })
    }

    private fun initListener() {
        findViewById<Button>(R.id.btn_login).setOnClickListener(this)
        findViewById<ImageButton>(R.id.btnHeaderLeft).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_delete_phone).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // 删除账号中的数据
            R.id.iv_delete_phone->findViewById<MediumBoldEditText>(R.id.et_phone)!!.setText("")
                R.id.btn_login->{
                    // Focus is cleared first. If the field had focus, this runs the focus-loss
                    // checks, which display the error text that the silent returns below leave
                    // out.
                    clearFocus(v)
                    var phone = findViewById<MediumBoldEditText>(R.id.et_phone).text.toString().trim()
                    // A failed format check, or a mismatch with the session phone while logged in,
                    // ends the click without sending a request.
                    if (!ValidationUtils.isPhoneNumber(phone)) return
                    if(UserSession.getInstance().isLoggedIn){
                        var numner = UserSession.getInstance().user.phone
                        if (phone != numner) {
                            return
                       }
                    }
                    // The trimmed number that passed the checks goes to the request and the next
                    // screen.
                    loadData(phone)
                }
            R.id.btnHeaderLeft->{
                finish()
            }
        }
    }

    /**
     * 隐藏键盘, 输入框失去焦点
     */
    private fun clearFocus(v: View) {
        findViewById<MediumBoldEditText>(R.id.et_phone).clearFocus()
        val imm = v.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * 发送验证码
     */
    private fun loadData(phone: String) {
        var phonetext=""
        try {
            // The number is RSA-encrypted with a public key built from the embedded string. Only
            // the encrypted text goes into the request, while the plain number is passed on to the
            // next screen.
            phonetext = RsaUtils.encrypt(phone,RsaUtils.loadPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val param = HashMap<String, Any>()
        param["phone"] = phonetext
        // Only flag "1" asks for type "1"; flags "2", "3", "4" and any other value send type "2".
        if (flag == "1") {
            param["type"] = "1"
        } else {
            param["type"] = "2"
        }
        // The subscriber gets either onSuccess or onFailure, and both hide the loading indicator
        // before anything else.
        ApiWrapper.sendCode(this, param) .subscribe(object : BaseSubscriber<NullModel?>() {
            override fun onSuccess(baseModel: BaseModel<NullModel?>?) {
                _uiObject.hideLoading()
                val intent = Intent(this@RegisterActivity, PswSettingActivity::class.java)
                intent.putExtra("flag", flag)
                intent.putExtra("phone", phone)
                startActivity(intent)
            }
            override fun onFailure(e: Throwable?, code: Int, msg: String?, cache: BaseModel<NullModel?>?) {
                _uiObject.hideLoading()
                // Code 201 still opens PswSettingActivity with the same extras plus "code"; the
                // success path sends no "code" extra.
                if (201 == code) {
                    val intent = Intent(this@RegisterActivity, PswSettingActivity::class.java)
                    intent.putExtra("flag", flag)
                    intent.putExtra("phone", phone)
                    intent.putExtra("code", code)
                    startActivity(intent)
                }  else if (code == 1000) {
                    // Code 1000 shows the maintenance dialog with the server message; every other
                    // failure code only shows that message as a toast.
                    showSystemMaintenanceDialog(msg)
                } else {
                    ToastUtils.show(msg)
                }
            }
        })
    }

    /**
     * 顶旷提示信息框
     */
    fun showSystemMaintenanceDialog(message: String?) {
        val exitAppDialog = ExitAppDialog(this)
        exitAppDialog.showDialog()
        exitAppDialog.setContent(message!!, R.mipmap.small_progom_development)
    }
}
