/*
 * Collects a four-character SMS code and a password typed twice, then RSA-encrypts the phone,
 * password and code and submits them to an endpoint chosen by the flag extra. initView reads the
 * flag and phone extras, sets the title and button text, and either starts the resend countdown or
 * enables resend at once. getUserOperate wires focus and text listeners that show inline errors
 * and enable btn_login only when all three fields hold text. onClick validates the input before
 * calling loadPswData, or calls loadData to resend a code, which restarts timeCount. The countdown
 * state in mTimeOut, mTimeSecond and mTimerSubscription is shared by timeCount, its subscriber and
 * onDestroy.
 */
package uni.client.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

import com.pojo.NullModel
import com.za.lib.ui.kit.BaseActivity

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.base.BaseSubscriberTest
import cyretec.pojo.bean.BaseModel

import app.util2.RsaUtils
import app.util2.ToastUtils
import app.util2.ValidationUtils

import java.util.HashMap
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_psw_setting.*

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.Subscription
import rx.schedulers.Schedulers

import uni.UNIA9C3C07.R

class PswSettingActivity : BaseActivity(),View.OnClickListener{//flag 1注册设置密码 2找回密码 3修改密码
    /**
     * Visibility state for the two password fields, toggled by iv_icon and iv_icon2 and passed to
     * isShowPsw and isShowPsw2; false means the text is masked.
     */
    var ishow=false
    var ishow2=false
    /**
     * Set to true once the countdown passes zero; both onNext and the takeUntil predicate that
     * ends the timer stream read it.
     */
    var mTimeOut = false
    /**
     * Both come from the intent; flag picks the title, the send-code type, and whether pswInsert
     * or pswUpdate is called.
     */
    var flag=""
    var phone=""
    /**
     * Seconds left before a code can be resent; every timeCount call resets it to 60.
     */
    var mTimeSecond = 60
    /**
     * The running countdown stream; it is cancelled before a new one starts and in onDestroy, so
     * ticks stop updating views once the activity is gone.
     */
    private var mTimerSubscription: Subscription? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_psw_setting)
        initView()
        initListener()
        // The listeners are attached only after setContentView, because the synthetic view
        // properties resolve against the inflated layout.
        getUserOperate()
    }

    override fun onDestroy() {
        mTimerSubscription?.unsubscribe()
        super.onDestroy()
    }

    private fun initView() {
        // Both extras are required: getStringExtra returns null when an extra is absent, and
        // assigning that to these non-null fields throws.
        flag= intent.getStringExtra("flag")
        phone= intent.getStringExtra("phone")
        // Flag values other than 1 to 4 keep the layout's default title and button text.
        when(flag){
            "1"->{
                tv_title.text = "设置密码"
                btn_login.text="注册"
            }
            "2"->{
                tv_title.text = "找回密码"
                btn_login.text="找回密码"
            }
            "3"->{
                tv_title.text = "修改密码"
                btn_login.text="确认修改"
            }
            "4"->{
                tv_title.text = "设置密码"
                btn_login.text="确认设置"
            }
        }
        var text = "已向$phone"+"发送验证码"
        // The span covers indices 2 to 13: the two characters before the phone, then eleven
        // digits. For an 11-digit phone the text is 2 + 11 + 5 = 18 characters, so only the number
        // is coloured.
        val start = 2
        val end = 13
        var spannable = SpannableString(text)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, com.tencent.live.R.color.color_0279FF)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv2.text=spannable
        // A missing code extra defaults to 0, which is not 201, so the countdown starts.
        val code = intent.getIntExtra("code",0)

        // Any code other than 201 starts the 60-second countdown at once with resend disabled; 201
        // makes resend available immediately, shown in the accent colour.
        if (201!=code){
            timeCount()
        }else{
            tv_code.setText(com.tencent.live.R.string.login_activity_verification_code_tv3)
            tv_code.setTextColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_0279FF))
            tv_code.isEnabled = true
        }
    }

    private fun initListener() {
        btn_login.setOnClickListener(this)

        iv_icon.setOnClickListener(this)
        iv_icon2.setOnClickListener(this)
        tv_code.setOnClickListener(this)
        btnHeaderLeft.setOnClickListener(this)
        iv_delete_psw.setOnClickListener(this)
        iv_delete_psw2.setOnClickListener(this)
        iv_code_delete.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Each listed id maps to one action; clicks on any other id fall through the when and do
        // nothing.
        when (v!!.id) {
            com.tencent.live.R.id.btnHeaderLeft->finish()
            // Clearing a field fires that field's TextWatcher, which also disables btn_login.
            R.id.iv_code_delete->et_Code.text?.clear()
            R.id.iv_delete_psw->et_psw.text?.clear()
            R.id.iv_delete_psw2->et_psw2.text?.clear()
            // Clearing focus first fires each field's focus-lost listener, so the inline errors
            // appear before the checks below return silently on bad input.
            R.id.btn_login -> {
                //隐藏键盘
                clearFocus(v)
                //获取验证码
                var  code=et_Code.text.toString().trim()
                // The trimmed code must be exactly four characters; for example, "123" or "12345"
                // returns here and no request is sent.
                if (code.length!=4){
                    return
                }
                //获取密码
                var  psw=et_psw.text.toString().trim()
                // This is the same isPassword rule that drives the "too simple" error in et_psw's
                // focus listener.
                if (!ValidationUtils.isPassword(psw)){
                    return
                }
                var  psw2=et_psw2.text.toString().trim()
                // Both values are compared after trimming, so "abc123 " and "abc123" count as
                // equal.
                if (psw!=psw2){
                    return
                }
                // phone is the intent extra, not a value the user can edit on this screen.
                loadPswData(code,psw,phone)

            }
            R.id.iv_icon->{
                ishow=!ishow
                isShowPsw(ishow)
            }
            R.id.iv_icon2->{
                ishow2=!ishow2
                isShowPsw2(ishow2)
            }
            //重新获取
            R.id.tv_code ->{
                // The resend path validates the phone from the intent; an invalid number only
                // shows a toast and sends nothing.
                val phoneNumberValid: Boolean = ValidationUtils.isPhoneNumber(phone)
                if (phoneNumberValid) {
                    //获取验证码
                    loadData(phone)
                } else {
                    ToastUtils.showToast("请输入正确的手机号")
                }
            }
        }
    }

    /**
     * Encrypts the phone, password and code with the same embedded public key and sends them as
     * phone, password and smsCode; flag "1" calls pswInsert, and every other flag calls pswUpdate.
     */
    private fun loadPswData(code: String, psw: String, phone: String) {
        var mPhone = ""
        var mPsw = ""
        var mCode = ""
        try {
             mPhone = RsaUtils.encrypt(
                phone, RsaUtils.parsePublicKey(
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB"
                )
            )
             mPsw = RsaUtils.encrypt(
                psw, RsaUtils.parsePublicKey(
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB"
                )
            )
             mCode = RsaUtils.encrypt(
                code, RsaUtils.parsePublicKey(
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB"
                )
            )

        } catch (e: Exception) {
            // If encryption throws, the stack trace is printed and the request below is still
            // built from whatever values were assigned before the exception.
            e.printStackTrace()
        }

        val param = HashMap<String, Any>()
        param["phone"] = mPhone
        param["password"] = mPsw
        param["smsCode"] = mCode

        // Both the success and the failure callbacks hide this loading indicator.
        _uiObject.showLoading()
        //注册或找回密码
        if ("1"==flag){
            ApiWrapper.pswInsert(this, param).subscribe(object : BaseSubscriber<NullModel?>() {
                override fun onSuccess(baseModel: BaseModel<NullModel?>?) {
                    _uiObject.hideLoading()
                    // The unencrypted password and the flag are passed to SuccessPageActivity, and
                    // this screen finishes so Back does not return to it.
                    val intent = Intent(this@PswSettingActivity, SuccessPageActivity::class.java)
                    intent.putExtra("flag", flag)
                    intent.putExtra("phone", phone)
                    intent.putExtra("psw", psw)
                    startActivity(intent)
                   finish()
                }
                override fun onFailure(e: Throwable?, code: Int, msg: String?,
                                       cache: BaseModel<NullModel?>?
                ) {
                    _uiObject.hideLoading()
                    // The server's msg is shown as received.
                    ToastUtils.showToast(msg)

                }
            })
        }else{
            // Flags 2, 3, 4 and any other value use pswUpdate with the same three parameters.
            ApiWrapper.pswUpdate(this, param).subscribe(object : BaseSubscriber<NullModel?>() {
                override fun onSuccess(baseModel: BaseModel<NullModel?>?) {
                    _uiObject.hideLoading()
                    val intent = Intent(this@PswSettingActivity, SuccessPageActivity::class.java)
                    intent.putExtra("flag", flag)
                    intent.putExtra("phone", phone)
                    intent.putExtra("psw", psw)
                    startActivity(intent)
                   finish()
                }
                override fun onFailure(e: Throwable?, code: Int, msg: String?,
                                       cache: BaseModel<NullModel?>?
                ) {
                    _uiObject.hideLoading()
                    ToastUtils.showToast(msg)

                }
            })
        }
    }

    /**
     * Swaps the eye icon and switches et_psw between plain and masked text.
     */
    private fun isShowPsw(ishow: Boolean) {
        if (ishow){
            iv_icon.setImageResource(R.mipmap.login_psw_select)
            et_psw.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }else{
            iv_icon.setImageResource(R.mipmap.login_psw_normal)
            et_psw.transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }
    private fun isShowPsw2(ishow: Boolean) {
        if (ishow){
            iv_icon2.setImageResource(R.mipmap.login_psw_select)
            et_psw2.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }else{
            iv_icon2.setImageResource(R.mipmap.login_psw_normal)
            et_psw2.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Puts the caret back at the end of the text after the transformation method changes.
        et_psw2.setSelection(et_psw2.length())
    }

    /**
     * Requests a new SMS code for phone; the countdown restarts only after the server accepts the
     * request.
     */
    private fun loadData(phone: String) {
        _uiObject.showLoading()
        var mPhone=""
        try {
             mPhone = RsaUtils.encrypt(
                phone, RsaUtils.parsePublicKey(
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB"
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val param = HashMap<String, Any>()
        param["phone"] = mPhone
        // Registration (flag "1") sends type "1"; every other flow sends type "2".
        if ("1"==flag){
            param["type"] = "1"
        }else{
            param["type"] = "2"
        }

        ApiWrapper.sendCode(this, param).subscribe(object : BaseSubscriber<NullModel?>() {
            override fun onSuccess(baseModel: BaseModel<NullModel?>?) {
                _uiObject.hideLoading()
                // On failure this line is skipped, so resend stays enabled and the user can retry.
                timeCount()
            }

            override fun onFailure(e: Throwable?,code: Int, msg: String?,
                                   cache: BaseModel<NullModel?>?
            ) {
                _uiObject.hideLoading()
                ToastUtils.showToast(msg)
            }
        })
    }

    //计时器
    private fun timeCount() {
        // Resets the state before subscribing. Resend is disabled, and any running timer is
        // cancelled so that two streams never decrement mTimeSecond at the same time.
        mTimeOut = false
        mTimeSecond = 60
        tv_code.isEnabled = false
        mTimerSubscription?.unsubscribe()
        // The takeUntil predicate runs upstream of observeOn. After onNext sets mTimeOut, a later
        // tick satisfies the predicate, passes through, and completes the stream, which triggers
        // onCompleted.
        mTimerSubscription = Observable.interval(1, TimeUnit.SECONDS)// 每隔1s执行一次
            .takeUntil { mTimeOut }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriberTest<Long>() {
                override fun onNext(aLong: Long?) {
                    // Ticks that arrive after the timeout are ignored; only onCompleted acts on
                    // them.
                    if (!mTimeOut) {
                        // Starting from 60, the first tick shows "59s", the sixtieth shows "0s",
                        // and the sixty-first drops the count to -1, which ends the countdown
                        // about 61 seconds after it began.
                        mTimeSecond--
                        if (mTimeSecond < 0) {
                            mTimeOut = true
                            tv_code.setText(com.tencent.live.R.string.login_activity_verification_code_tv3)
                            tv_code.setTextColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_0279FF))
                            tv_code.isEnabled = true
                        } else {
                            tv_code.setText("${mTimeSecond}s")
                            tv_code.setTextColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_999999))

                        }
                    }

                }

                // Restores the resend view in the same way as the timeout branch, so the final
                // state is the same whichever of the two runs last.
                override fun onCompleted() {
                    super.onCompleted()
                    tv_code.setText(com.tencent.live.R.string.login_activity_verification_code_tv3)
                    tv_code.setTextColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_0279FF))
                    tv_code.isEnabled = true
                }
            })
    }

    /**
     * 输入监听
     */
    private fun getUserOperate() {
        // On focus, the clear icon shows only when the field has text. On blur, the icon hides and
        // the length picks the message: empty asks for a code, 1 to 3 or 5+ characters asks for a
        // correct code, and exactly 4 hides the error.
        et_Code.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                val code = et_Code.text.toString().trim()
                if (hasFocus) {
                    if (code.length == 0) {
                        iv_code_delete.visibility = View.GONE
                    } else {
                        iv_code_delete.visibility = View.VISIBLE
                    }
                } else {
                    //失去焦点
                    iv_code_delete.visibility = View.GONE
                    if (code.length != 4 && code.length > 0) {
                        tv_error_code.visibility = View.VISIBLE
                        tv_error_code.text = "请输入正确的验证码"
                    } else if (code.length == 0) {
                        tv_error_code.visibility = View.VISIBLE
                        tv_error_code.text = "请输入验证码"
                    } else {
                        tv_error_code.visibility = View.GONE
                    }
                }
            }
        //添加一个验证码输入监听
        et_Code.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {

                // Any edit hides the error until the next blur checks the field again.
                tv_error_code.visibility = View.GONE
            }

            // Each of the three watchers checks the other two fields, so btn_login is enabled only
            // when the edited field has text and the other two are non-empty after trimming.
            // Length and match are checked in onClick, not here.
            override fun afterTextChanged(s: Editable) {
                val code = et_psw.text.toString().trim()
                val code2 = et_psw2.text.toString().trim()
                if (s.isNotEmpty()) {
                    // setEditTextWidth gets 1f for non-empty input and 0f for empty input.
                    et_Code.setEditTextWidth(1f)
                    iv_code_delete.visibility = View.VISIBLE
                    //判断是否有输入内容
                    if (code.isNotEmpty() && code2.isNotEmpty()) {
                        btn_login.isEnabled = true
                        btn_login.setBackgroundResource(R.drawable.shape_btn_enable)
                    } else {
                        btn_login.isEnabled = false
                        btn_login.setBackgroundResource(R.drawable.shape_btn_unable)
                    }
                } else {
                    et_Code.setEditTextWidth(0f)
                    iv_code_delete.visibility = View.INVISIBLE
                    btn_login.isEnabled = false
                    btn_login.setBackgroundResource(R.drawable.shape_btn_unable)
                }
            }
        })

        //密码输入框
        et_psw.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                val code = et_psw.text.toString().trim()
                if (hasFocus) {
                    if (code.length == 0) {
                        iv_delete_psw.visibility = View.GONE
                    } else {
                        iv_delete_psw.visibility = View.VISIBLE
                    }
                } else {
                    //失去焦点
                    iv_delete_psw.visibility = View.GONE
                    // On blur, a non-empty password that fails isPassword shows the "too simple"
                    // message, an empty one asks for a password, and anything else hides the
                    // error.
                    if (code.isNotEmpty() && !ValidationUtils.isPassword(code)) {
                        tv_error_psw.visibility = View.VISIBLE
                        tv_error_psw.text = "密码过于简单，请重新设置"
                    } else if (code.isEmpty()) {
                        tv_error_psw.visibility = View.VISIBLE
                        tv_error_psw.text = "请输入密码"
                    } else {
                        tv_error_psw.visibility = View.GONE
                    }
                }
            }

        //添加一个密码输入监听
        et_psw.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {

                tv_error_psw.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable) {
                val code = et_psw2.text.toString().trim()
                val code2 = et_Code.text.toString().trim()
                if (s.isNotEmpty()) {
                    et_psw.setEditTextWidth(1f)
                    // The clear icon comes back only while the field has focus, since the focus
                    // listener hides it on blur.
                    if (et_psw.hasFocus()) {
                        iv_delete_psw.visibility = View.VISIBLE
                    }

                    //判断是否有输入内容
                    if (code2.isNotEmpty() && code.isNotEmpty()) {
                        btn_login.isEnabled = true
                        btn_login.setBackgroundResource(R.drawable.shape_btn_enable)
                    } else {
                        btn_login.isEnabled = false
                        btn_login.setBackgroundResource(R.drawable.shape_btn_unable)
                    }
                } else {
                    et_psw.setEditTextWidth(0f)
                    iv_delete_psw.visibility = View.INVISIBLE
                    btn_login.isEnabled = false
                    btn_login.setBackgroundResource(R.drawable.shape_btn_unable)
                }
            }
        })

        //重复密码输入框
        et_psw2.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                val code = et_psw.text.toString().trim()
                val code2 = et_psw2.text.toString().trim()
                if (hasFocus) {
                    if (code2.length == 0) {
                        iv_delete_psw2.visibility = View.GONE
                    } else {
                        iv_delete_psw2.visibility = View.VISIBLE
                    }
                } else {
                    //失去焦点
                    iv_delete_psw2.visibility = View.GONE
                    // The mismatch is checked against et_psw only when this field loses focus;
                    // editing et_psw afterwards does not update tv_error_psw2.
                    if (code2.length > 0 && code != code2) {
                        tv_error_psw2.visibility = View.VISIBLE
                        tv_error_psw2.text = "两次输入不一致"
                    } else if (code2.isEmpty()) {
                        tv_error_psw2.visibility = View.VISIBLE
                        tv_error_psw2.text = "请再次输入密码"
                    } else {
                        tv_error_psw2.visibility = View.GONE
                    }
                }
            }

        //添加一个重复密码输入监听
        et_psw2.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {

                tv_error_psw2.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable) {

                val code = et_psw.text.toString().trim()
                val code2 = et_Code.text.toString().trim()
                if (s.isNotEmpty()) {
                    et_psw2.setEditTextWidth(1f)
                    // Same rule as for et_psw: the clear icon shows only while this field has
                    // focus.
                    if (et_psw2.hasFocus()) {
                        iv_delete_psw2.visibility = View.VISIBLE
                    }
                    //判断是否有验证码和密码输入内容
                    if (code2.isNotEmpty()&&code.isNotEmpty()){
                        btn_login.isEnabled = true
                        btn_login.setBackgroundResource(R.drawable.shape_btn_enable)
                    } else {
                        btn_login.isEnabled = false
                        btn_login.setBackgroundResource(R.drawable.shape_btn_unable)
                    }
                } else {
                    et_psw2.setEditTextWidth(0f)
                    iv_delete_psw2.visibility = View.INVISIBLE
                    btn_login.isEnabled = false
                    btn_login.setBackgroundResource(R.drawable.shape_btn_unable)
                }

            }
        })




    }

    /**
     * 隐藏键盘
     */
    private fun clearFocus(v: View) {
        // Clearing focus on all three fields fires their blur listeners, which show the inline
        // errors when btn_login is pressed.
        et_Code.clearFocus()
        et_psw.clearFocus()
        et_psw2.clearFocus()

        val imm =
            v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // HIDE_NOT_ALWAYS hides the keyboard unless it was forced open; the window token comes
        // from the clicked view.
        imm.hideSoftInputFromWindow(
            v.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }
}
