/*
 * Handles phone-and-password sign-in. Focus and text listeners on the two fields drive the clear
 * icons, the inline error labels and whether the login button is enabled, and an agreement toggle
 * must be on before anything is sent. Tapping login encrypts the phone and password with RsaUtils
 * and sends them through ApiWrapper.pswLogin together with the device meid. On success the
 * returned user is stored in UserSession, its pid is bound as the only push account, and the home
 * screen replaces this one. initTextShow turns parts of three labels into tappable links to
 * registration, password reset and the agreement pages.
 */
package uni.client.activity.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

import com.tencent.android.tpush.XGPushManager
import com.tencent.android.tpush.XGPushManager.AccountInfo
import com.za.lib.ui.kit.BaseActivity

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel
import cyretec.pojo.sys.UserModel

import app.util2.DeviceUtils
import app.util2.PrefsUtils
import app.util2.RsaUtils
import app.util2.ToastUtils
import app.util2.ValidationUtils

import app.session.UserSession

import kotlinx.android.synthetic.main.activity_psw_login.*

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.HomeActivity
import uni.UNIA9C3C07.activity.mine.agreement.UserAgreementActivity
import uni.UNIA9C3C07.ui.view.MediumBoldEditText

class PswLoginActivity : BaseActivity(), View.OnClickListener {

    /**
     * Flipped by the eye icon in onClick; true means isShowPsw shows the password as plain
     * characters.
     */
    var ishow = false
    /**
     * Agreement toggle state, changed only by the radio image in onClick; loadLoginData shows a
     * toast and sends nothing while it is false.
     */
    var isSelect = false

    /**
     * The layout must be set before initView and initListener, because both reach the views
     * through synthetic references that resolve against this content view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_psw_login)
        initView()
        initListener()
    }

    private fun initView() {
        initTextShow()
        getUserOperate()
    }

    /**
     * After this runs, the login button is enabled only when both fields hold text. The field
     * being edited is tested by raw length and the other field by trimmed length, so phone "138"
     * with password "   " leaves the button disabled.
     */
    private fun getUserOperate() {
        et_psw.onFocusChangeListener = object : View.OnFocusChangeListener{
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // Trimmed, so a password made only of spaces counts as empty for both the clear
                // icon and the error label.
                val psw = et_psw.text.toString().trim()
                if (hasFocus){
                    if (psw.isEmpty()){
                        iv_delete_psw.visibility = View.GONE
                    }else{
                        iv_delete_psw.visibility = View.VISIBLE
                    }
                }else{
                    iv_delete_psw.visibility = View.GONE
                    if (psw.isEmpty()){
                        tv_error_psw.visibility = View.VISIBLE
                        tv_error_psw.text = "请输入密码"
                    }
                }
            }
        }

        et_phone.onFocusChangeListener = object : View.OnFocusChangeListener{
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                val phone = et_phone.text.toString().trim()
                if (hasFocus){
                    if (phone.isEmpty()){
                        iv_delete_phone.visibility = View.GONE
                    }else{
                        iv_delete_phone.visibility = View.VISIBLE
                    }
                }else{
                    iv_delete_phone.visibility = View.GONE
                    if (phone.isEmpty()){
                        tv_error_phone.visibility = View.VISIBLE
                        tv_error_phone.text = "请输入手机号"
                    }else{
                        if (!ValidationUtils.isPhoneNumber(phone)){
                            tv_error_phone.visibility = View.VISIBLE
                            tv_error_phone.text = "请输入正确的手机号"
                        }
                    }
                }
            }
        }
        et_phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
            // Any edit hides the phone error, so it can only come back on the next blur.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                tv_error_phone.visibility = View.GONE
            }
            // Unlike the password watcher, this one never touches iv_delete_phone, so the phone
            // clear icon only changes when focus changes.
            override fun afterTextChanged(s: Editable) {
                var psw = et_psw.text.toString().trim().length
                if (s.length > 0) {
                    et_phone.setEditTextWidth(1f)
                    if (psw > 0){
                        btn_login.isEnabled = true
                        btn_login.setBackgroundResource(R.drawable.login_bg_enable)
                    }else{
                        btn_login.isEnabled = false
                        btn_login.setBackgroundResource(R.drawable.login_bg_unenable)
                    }
                } else {
                    et_phone.setEditTextWidth(0.0f)
                    btn_login.isEnabled = false
                    btn_login.setBackgroundResource(R.drawable.login_bg_unenable)
                }
            }
        })

        et_psw.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                tv_error_psw.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable) {
                var phone = et_phone.text.toString().trim().length
                if (s.length > 0) {
                    et_psw.setEditTextWidth(1f)
                    // The clear icon appears while typing only if the field has focus, the same
                    // rule the focus listener applies.
                    if (et_psw.hasFocus()){
                        iv_delete_psw.visibility = View.VISIBLE
                    }
                    if (phone > 0){
                        btn_login.isEnabled = true
                        btn_login.setBackgroundResource(R.drawable.login_bg_enable)
                    }else{
                        btn_login.isEnabled = false
                        btn_login.setBackgroundResource(R.drawable.login_bg_unenable)
                    }
                } else {
                    et_psw.setEditTextWidth(0.0f)
                    iv_delete_psw.visibility = View.GONE
                    btn_login.isEnabled = false
                    btn_login.setBackgroundResource(R.drawable.login_bg_unenable)
                }
            }
        })
    }

    /**
     * Every listener is this activity, so all six clicks go through the single onClick below and
     * are told apart by view id.
     */
    private fun initListener() {
        iv_icon.setOnClickListener(this)
        btn_login.setOnClickListener(this)
        activity_login_iv_radio.setOnClickListener(this)
        iv_delete_phone.setOnClickListener(this)
        iv_delete_psw.setOnClickListener(this)
        btnHeaderLeft.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_icon -> {
                ishow = !ishow
                isShowPsw(ishow)
            }
            R.id.activity_login_iv_radio -> {
                if (isSelect) {
                    isSelect = false
                    activity_login_iv_radio.setImageResource(R.drawable.login_unselect)
                } else {
                    isSelect = true
                    activity_login_iv_radio.setImageResource(R.drawable.login_select)
                }
            }

            R.id.btn_login -> {
                // Clearing focus first fires both blur listeners, so empty or malformed input
                // shows its error label and the keyboard closes before validation runs.
                clearFocus(v)
                loadLoginData()
            }
            R.id.iv_delete_phone -> {
                et_phone.setText("")
            }
            R.id.iv_delete_psw -> {
                et_psw.setText("")
            }
            R.id.btnHeaderLeft->{
                finish()
            }
        }
    }
    /**
     * Order: agreement check, phone check, encryption of both values, then the request. A failed
     * phone check returns without its own message and relies on the label that the blur from
     * clearFocus just showed.
     */
    private fun loadLoginData() {
        if (!isSelect) {
            ToastUtils.show(resources.getString(R.string.login_activity_login_toast))
            return
        }
        // The password is untrimmed, unlike the trimmed checks in the watchers.
        val phone = et_phone.text.toString().trim()
        val psw = et_psw.text.toString()
        if (!ValidationUtils.isPhoneNumber(phone)){
            return
        }
        var phoneparam = ""
        var codeparam = ""
        try {
            phoneparam = RsaUtils.encrypt(phone, RsaUtils.getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB"))
            codeparam  = RsaUtils.encrypt(psw, RsaUtils.getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB"))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // The request body has three keys, phone, meid and password; phone and password carry the
        // encrypted strings, not the typed text.
        val param : HashMap<String,Any>? = HashMap()
        param?.put("phone",phoneparam)
        param?.put("meid", DeviceUtils.getMeid(this))
        param?.put("password",codeparam)
        // The loading indicator shown here is hidden again in both onSuccess and onFailure.
        _uiObject.showLoading()
        ApiWrapper.pswLogin(this,param).subscribe(object : BaseSubscriber<UserModel>() {
                override fun onSuccess(baseModel: BaseModel<UserModel>?) {
                    // The phone in the response goes through RsaUtils.decrypt and is written back,
                    // so the session stores the result rather than the raw response value.
                    val phoneStr = RsaUtils.decrypt(baseModel!!.data.phone,"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB")
                    baseModel.data.phone = phoneStr
                    // The user is stored before the push binding below, because that block reads
                    // pid back out of UserSession rather than from baseModel.
                    UserSession.global().setUser(baseModel.data)
                    //信鸽绑定账号
                    if (UserSession.global() != null && UserSession.global().userModel != null && !TextUtils.isEmpty(UserSession.global().userModel.pid.toString())) {
                        val a = ArrayList<AccountInfo>()
                        // A single account is built, with type UNKNOWN and the pid as its name.
                        a.add(AccountInfo(XGPushManager.AccountType.UNKNOWN.value, UserSession.global().userModel.pid.toString()))
                        // Clearing before the upsert leaves the current pid as the only account
                        // bound to this device.
                        XGPushManager.clearAccounts(applicationContext)
                        XGPushManager.upsertAccounts(applicationContext, a, TpushCallback());
                    }
                    _uiObject.hideLoading()
                    // Opens home, drops the stored "information" preference, then finishes so that
                    // Back does not return to this login screen.
                    HomeActivity.startIndex(this@PswLoginActivity)
                    PrefsUtils.removeString(this@PswLoginActivity, "information")
                    finish()
                }

                override fun onFailure(
                    e: Throwable?,
                    code: Int,
                    msg: String?,
                    cache: BaseModel<UserModel>?
                ) {
                    _uiObject.hideLoading()
                    // The message from the failed call is shown as a toast, and the fields keep
                    // their contents so the user can retry.
                    ToastUtils.show(msg)
                }
            })
    }

    /**
     * Called after ishow is flipped. HideReturnsTransformationMethod shows the characters and
     * PasswordTransformationMethod masks them, while the icon swaps between open and closed.
     */
    private fun isShowPsw(isShow: Boolean) {
        if (isShow) {
            iv_icon.setImageResource(R.drawable.icon_open)
            et_psw.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            iv_icon.setImageResource(R.drawable.icon_close)
            et_psw.transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }

    fun initTextShow() {
        val text = "还未注册账号？立即注册"
        // Span offsets count characters: in this 11-character text, range 7 to 11 covers the last
        // four characters, which are the registration link.
        val spanStr = SpannableString(text)
        spanStr?.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.color_0279FF
                )
            ), 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod must be set for the ClickableSpan below to receive taps at all.
        tv_login?.movementMethod = LinkMovementMethod.getInstance()
        spanStr?.setSpan(ListenerClickSpan(View.OnClickListener {
            val intent =
                Intent(this, RegisterActivity::class.java)
            // The same RegisterActivity serves both links; flag "1" here and "2" from the
            // password-reset link tell it which flow to run.
            intent.putExtra("flag", "1")
            startActivity(intent)
        }, this), 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_login?.text = spanStr
        // A fully transparent highlight keeps a tapped link from being drawn with a tinted
        // background.
        tv_login?.highlightColor = Color.parseColor("#00FFFFFF")

        // The three ranges 6–12, 13–19 and 20–26 are fixed offsets into this string resource, so
        // changing the resource text means moving them too. Each range is both coloured and
        // tappable.
        val txt = resources.getString(R.string.login_activity_login_tv2)
        val spannableString = SpannableString(txt)
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.color_0279FF
                )
            ), 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.color_0279FF
                )
            ), 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.color_0279FF
                )
            ), 20, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        activity_login_tv_radio.movementMethod = LinkMovementMethod.getInstance()
        // The three agreement links differ only in the flag passed to UserAgreementActivity: "1",
        // "2" and "3" for the ranges from left to right.
        spannableString.setSpan(
            ListenerClickSpan(
                View.OnClickListener {
                    val bundle = Bundle()
                    bundle.putString("flag", "1")
                    UserAgreementActivity.start(this, bundle)
                }, this
            ), 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ListenerClickSpan(
                View.OnClickListener {
                    val bundle = Bundle()
                    bundle.putString("flag", "2")
                    UserAgreementActivity.start(this, bundle)
                }, this
            ), 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ListenerClickSpan(
                View.OnClickListener {
                    val bundle = Bundle()
                    bundle.putString("flag", "3")
                    UserAgreementActivity.start(this, bundle)
                }, this
            ), 20, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        activity_login_tv_radio.text = spannableString
        activity_login_tv_radio.highlightColor = Color.parseColor("#00FFFFFF")
        // Range 7 to 11 covers the last four characters, after the comma, which form the
        // password-reset link.
        val loginText = "登录遇到问题，忘记密码"
        val loginSpannableS = SpannableString(loginText)
        loginSpannableS.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.color_0279FF
                )
            ), 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv_forget_psw?.movementMethod = LinkMovementMethod.getInstance()
        loginSpannableS.setSpan(
            ListenerClickSpan(
                View.OnClickListener {
                    val intent =
                        Intent(this, RegisterActivity::class.java)
                    intent.putExtra("flag", "2")
                    startActivity(intent) }, this
            ), 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv_forget_psw.text = loginSpannableS
        tv_forget_psw.highlightColor = Color.parseColor("#00FFFFFF")

    }

    /**
     * A span that forwards taps to the supplied listener. It also overrides the drawn style, so
     * the link text keeps the fixed colour from context without an underline whatever the
     * TextView's link colour is.
     */
    class ListenerClickSpan(private val mListener: View.OnClickListener, val context: Context) : ClickableSpan(), View.OnClickListener {
        override fun onClick(v: View) {
            mListener.onClick(v)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(context, R.color.color_0279FF)   //设置文字颜色  为蓝色
            ds.isUnderlineText = false  //不显示下划线
        }
    }

    /**
     * Takes the window token from the tapped view to close the soft keyboard. HIDE_NOT_ALWAYS
     * leaves it open if the user opened it explicitly.
     */
    private fun clearFocus(v: View) {
        et_phone.clearFocus()
        et_psw.clearFocus()
        val im = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        im.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
