/*
 * Drives an SMS-code login screen. Edits and focus changes on the phone and code fields update
 * error labels, clear icons and whether the code label and login button are enabled. The login
 * button checks the agreement toggle, the phone format and a 4-character code, then sends both
 * values through RsaUtils.crypt to ApiWrapper.getUserInfo. On success it stores the user in
 * UserSession, binds a push account and opens HomeActivity. Requesting a code starts a countdown
 * held in mCountSubscription, which onDestroy cancels; a version check at creation can open an
 * update or maintenance dialog.
 */
package uni.client.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pojo.NullModel;
import com.pojo.login.LoginRequestBody;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.solvefen.R;
import com.za.lib.ui.kit.BaseActivity;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.base.BaseSubscriberTest;
import cyretec.pojo.bean.BaseModel;
import cyretec.pojo.sys.AppVersionModel;
import cyretec.pojo.sys.UserModel;

import app.config2.AppConfig;
import app.util2.AppUtils;
import app.util2.PrefsUtils;
import app.util2.RsaUtils;
import app.util2.ToastUtils;
import app.util2.ValidationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

import uni.UNIA9C3C07.activity.HomeActivity;
import uni.UNIA9C3C07.activity.mine.agreement.UserAgreementActivity;
import uni.UNIA9C3C07.ui.view.MediumBoldEditText;

import app.session.UserSession;
import app.dialog2.UpdateDialog;
import app.dialog2.DebugEnvDialog;
import app.dialog2.ExitAppDialog;

/**
 * Uses mContext and _uiObject from BaseActivity for dialogs, colours and the loading indicator.
 */
public class LoginActivity extends BaseActivity {


    /**
     * Entry to the environment dialog; initView shows it only when AppConfig.isDebug is set, and
     * each tap goes through showDialogAfterMany.
     */
    @BindView(R.id.text)
    public TextView selectText;

    @BindView(R.id.activity_login_et_phone)
    public MediumBoldEditText activityLoginEtPhone;
    @BindView(R.id.activity_login_tv)
    public TextView activityLoginTv;
    @BindView(R.id.etCode)
    public MediumBoldEditText etCode;
    /**
     * Serves both as the get-code trigger and as the countdown display; the phone watcher compares
     * its current text to choose a colour.
     */
    @BindView(R.id.activity_code_tv_seconds)
    public TextView tvCode;
    @BindView(R.id.activity_login_tv_radio)
    public TextView activityLoginTvRadio;
    @BindView(R.id.activity_login_iv_radio)
    public ImageView activityLoginIvRadio;
    /**
     * Despite its name, a tap on this button runs the login path (loadLoginData), not the code
     * request.
     */
    @BindView(R.id.activity_login_btn_sendcode)
    public Button activityLoginBtnSendCode;
    @BindView(R.id.activity_login_iv_delete)
    public ImageView activityLoginIvDelete;
    @BindView(R.id.code_delete)
    public ImageView codeDelete;

    /**
     * Set from the focus listeners when a field loses focus, and hidden again by any edit to that
     * field.
     */
    @BindView(R.id.tv_error_phone)
    public TextView tv_error_phone;

    @BindView(R.id.tv_error_code)
    public TextView tv_error_code;
    /**
     * A tap opens PswLoginActivity.
     */
    @BindView(R.id.tvPsw)
    public TextView tvPsw;

    /**
     * State of the agreement toggle; it flips on each tap of activityLoginIvRadio, and login is
     * refused with a toast while it is false.
     */
    public boolean isSelect = false;

    //=====================
    public Boolean mTimeOut = false;
    /**
     * Seconds left in the countdown; timeCount resets it to 60 and sets mTimeOut once it drops
     * below 0.
     */
    public int mTimeSecond = 60;

    //计时持续时间
    public static final long DURATION = 2000L;
    //连续点击次数
    public static final int COUNTS = 1;// 点击事件的次数, 你想点击几下
    /**
     * Holds the uptime of the last COUNTS taps. With COUNTS = 1 the array has one slot, so each
     * tap is compared with itself (difference 0 ≤ 2000) and a single tap opens the dialog.
     */
    public long[] mHits = new long[COUNTS];

    /**
     * Created on first use and reused afterwards.
     */
    public UpdateDialog mDialog;
    public DebugEnvDialog switchDomainDialog;

    /**
     * Current countdown; it is replaced on each successful code request and unsubscribed in
     * onDestroy.
     */
    private Subscription mCountSubscription;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after setContentView so the @BindView fields resolve to views
        // in this layout, and initView needs those fields to attach listeners.
        setContentView(R.layout.activity_login);
        //绑定控件
        ButterKnife.bind(this);
        //初始化控件
        initView();
        // Starts the version request.
        initData();

    }

    private void initData() {
        //请求版本更新信息
        requestVersionInfo(mContext);
    }

    private void initView() {
        //输入框焦点及文字变化监听
        getUserOperate();
        //初始化checkBox文字点击变色
        initRadioInfo();
        //如果是debug环境则显示支持设置环境入口，正式环境不显示
        if (AppConfig.isDebug) {
            selectText.setVisibility(View.VISIBLE);
        } else {
            selectText.setVisibility(View.GONE);
        }

    }

    /**
     * 获取checkBox提示文字，进行部分文字高亮色绘制，点击显示用户协议
     */
    private void initRadioInfo() {
        // The string resource is tinted and linked at character ranges 6–12, 13–19 and 20–26, so
        // its text must keep those offsets; setSpan throws if the string is shorter than 26
        // characters.
        String checkInfo = getResources().getString(com.tencent.live.R.string.login_activity_login_tv2);
        SpannableString spannableString = new SpannableString(checkInfo);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, com.tencent.live.R.color.color_0279FF)), 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, com.tencent.live.R.color.color_0279FF)), 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, com.tencent.live.R.color.color_0279FF)), 20, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans set
        // below.
        activityLoginTvRadio.setMovementMethod(LinkMovementMethod.getInstance());
        spannableString.setSpan(new LinkSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转用户协议
                //这里跳转了用户协议的界面
                Bundle bundle = new Bundle();
                // Each of the three links opens UserAgreementActivity with a different flag ("1",
                // "2", "3") in the bundle.
                bundle.putString("flag", "1");
                UserAgreementActivity.start(LoginActivity.this, bundle);
            }
        }), 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new LinkSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //这里跳转了用户协议的界面
                Bundle bundle = new Bundle();
                bundle.putString("flag", "2");
                UserAgreementActivity.start(LoginActivity.this, bundle);
            }
        }), 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new LinkSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //这里跳转了用户协议的界面
                Bundle bundle = new Bundle();
                bundle.putString("flag", "3");
                UserAgreementActivity.start(LoginActivity.this, bundle);
            }
        }), 20, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        activityLoginTvRadio.setText(spannableString);
        // A fully transparent highlight keeps a tap on a link from painting a background behind
        // it.
        activityLoginTvRadio.setHighlightColor(Color.parseColor("#00FFFFFF"));
    }

    /**
     * 输入框textWatcher状态变化
     */
    private void getUserOperate() {
        // On focus loss, checks the code length and sets the error label; on focus gain, shows the
        // clear icon only if the field has text.
        etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                int codeLength = etCode.getText().toString().trim().length();
                if (!b) {
                    codeDelete.setVisibility(View.GONE);
                    // Only the length is checked: "1234" hides the error, "" shows the empty-input
                    // prompt, and "12" or "12345" shows the wrong-code prompt.
                    if (codeLength == 4) {
                        tv_error_code.setVisibility(View.GONE);
                    } else if (codeLength == 0) {
                        tv_error_code.setVisibility(View.VISIBLE);
                        tv_error_code.setText("请输入验证码");
                    } else {
                        tv_error_code.setVisibility(View.VISIBLE);
                        tv_error_code.setText("请输入正确的验证码");
                    }
                } else {
                    if (codeLength > 0) {
                        codeDelete.setVisibility(View.VISIBLE);
                    } else {
                        codeDelete.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Same pattern as the code field, but validity comes from ValidationUtils.isPhoneNumber on
        // the trimmed text.
        activityLoginEtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean b) {
                String phone = activityLoginEtPhone.getText().toString().trim();
                if (!b) {
                    activityLoginIvDelete.setVisibility(View.GONE);
                    //未点击
                    boolean checkEasyPhone = ValidationUtils.isPhoneNumber(phone);
                    if (phone.length() == 0) {
                        tv_error_phone.setVisibility(View.VISIBLE);
                        tv_error_phone.setText("请输入手机号");
                    } else {
                        if (!checkEasyPhone) {
                            tv_error_phone.setVisibility(View.VISIBLE);
                            tv_error_phone.setText("请输入正确的手机号");
                        } else {
                            tv_error_phone.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (phone.length() > 0) {
                        activityLoginIvDelete.setVisibility(View.VISIBLE);
                    } else {
                        activityLoginIvDelete.setVisibility(View.GONE);
                    }
                }
            }
        });

        activityLoginEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the phone error until the field loses focus again.
                tv_error_phone.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The login button is enabled only when both fields are non-empty. The code
                // watcher checks the reverse case, so the state comes out the same whichever field
                // is filled last.
                int code = etCode.getText().toString().trim().length();
                if (s.length() > 0) {
                    activityLoginEtPhone.setEditTextWidth(1);
                    if (activityLoginEtPhone.hasFocus()) {
                        activityLoginIvDelete.setVisibility(View.VISIBLE);
                    }
                    // The label is enabled whenever the phone has text, but it is blue only while
                    // showing one of the two idle texts and grey while showing a countdown value.
                    // Taps during a countdown are blocked by setClickable in timeCount, not by
                    // this.
                    tvCode.setEnabled(true);
                    if (tvCode.getText().equals("获取验证码") || tvCode.getText().equals("重新获取")) {
                        tvCode.setTextColor(getResources().getColor(com.tencent.live.R.color.color_0279FF));
                    } else {
                        tvCode.setTextColor(getResources().getColor(com.tencent.live.R.color.color_999999));
                    }

                    if (code > 0) {
                        //验证码输入框不为空
                        activityLoginBtnSendCode.setEnabled(true);
                        activityLoginBtnSendCode.setBackgroundResource(R.drawable.red_shape_5di);
                    } else {
                        activityLoginBtnSendCode.setEnabled(false);
                        activityLoginBtnSendCode.setBackgroundResource(R.drawable.red_shape_gray_5di);
                    }
                } else {
                    // An empty phone disables both the code label and the login button, whatever
                    // the code field holds.
                    activityLoginEtPhone.setEditTextWidth(0);
                    activityLoginIvDelete.setVisibility(View.GONE);
                    tvCode.setTextColor(getResources().getColor(com.tencent.live.R.color.color_999999));
                    tvCode.setEnabled(false);
                    activityLoginBtnSendCode.setEnabled(false);
                    activityLoginBtnSendCode.setBackgroundResource(R.drawable.red_shape_gray_5di);
                }
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_error_code.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                //获取输入的手机号长度
                int phoneLength = activityLoginEtPhone.getText().toString().trim().length();
                if (s.length() > 0) {
                    etCode.setEditTextWidth(1);
                    if (etCode.hasFocus()) {
                        codeDelete.setVisibility(View.VISIBLE);
                    }
                    if (phoneLength > 0) {
                        activityLoginBtnSendCode.setEnabled(true);
                        activityLoginBtnSendCode.setBackgroundResource(R.drawable.red_shape_5di);
                    } else {
                        activityLoginBtnSendCode.setEnabled(false);
                        activityLoginBtnSendCode.setBackgroundResource(R.drawable.red_shape_gray_5di);
                    }
                } else {
                    etCode.setEditTextWidth(0);
                    codeDelete.setVisibility(View.GONE);
                    activityLoginBtnSendCode.setEnabled(false);
                    activityLoginBtnSendCode.setBackgroundResource(R.drawable.red_shape_gray_5di);
                }
            }
        });

    }

    @OnClick({R.id.activity_login_iv_delete, R.id.activity_login_iv_radio, R.id.activity_login_btn_sendcode,
            R.id.text, R.id.tvPsw, R.id.activity_code_tv_seconds, R.id.code_delete})
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onViewClicked(View view) {
        // Every id listed in @OnClick is routed through this switch.
        switch (view.getId()) {
            case R.id.activity_login_iv_delete:
                activityLoginEtPhone.setText("");
                break;
            case R.id.activity_login_iv_radio:
                //显示checkBox动态变化
                clearFocus(view);
                if (isSelect) {
                    isSelect = false;
                    activityLoginIvRadio.setImageResource(R.mipmap.activity_login_radio_normal);
                } else {
                    isSelect = true;
                    activityLoginIvRadio.setImageResource(R.mipmap.activity_login_radio_select);
                }
                break;
            case R.id.activity_login_btn_sendcode:
                //监听按钮上显示事件
                clearFocus(view);
                //判断是否点击用户协议或条件
                if (isSelect) {
                    //判断手机号点击时
                    boolean checkEasyPhone = ValidationUtils.isPhoneNumber(activityLoginEtPhone.getText().toString().trim());
                    // Returns without a message; the phone error label set by clearFocus tells the
                    // user why.
                    if (!checkEasyPhone) {
                        return;
                    }
                    //判断验证码
                    if (etCode.getText().toString().trim().length() != 4) {
                        return;
                    }
                    loadLoginData(activityLoginEtPhone.getText().toString().trim(), etCode.getText().toString().trim());
                } else {
                    ToastUtils.show(getResources().getString(com.tencent.live.R.string.login_activity_login_toast));
                }
                break;
            case R.id.code_delete:
                etCode.setText("");
                break;
            case R.id.text:
                //点击多种遍显示环境设置弹框
                showDialogAfterMany();
                break;
            case R.id.tvPsw:
                // This screen stays on the back stack, so returning from password login lands
                // here.
                Intent intent = new Intent(this, PswLoginActivity.class);
                startActivity(intent);
                //密码登陆
                break;
            case R.id.activity_code_tv_seconds:
                //验证码获取
                clearFocus(view);
                // Codes are requested only for a phone that passes isPhoneNumber; otherwise
                // nothing is sent and the error label from clearFocus is shown.
                boolean checkEasyPhone = ValidationUtils.isPhoneNumber(activityLoginEtPhone.getText().toString().trim());
                if (checkEasyPhone) {
                    loadData(activityLoginEtPhone.getText().toString().trim());
                }
                break;

        }
    }

    /**
     * 清除焦点并且隐藏键盘
     */
    private void clearFocus(View view) {
        // Clearing focus on both fields triggers their validation. The keyboard is hidden through
        // the clicked view's window token.
        activityLoginEtPhone.clearFocus();
        etCode.clearFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * 登陆接口
     */
    private void loadLoginData(String phone, String code) {


        LoginRequestBody loginRequestBody = new LoginRequestBody();

        String phoneparam = null, codeparam = null;
        // Each value goes through RsaUtils.crypt, with a key string that itself first passes
        // through crypt. If a call throws, the exception is only printed, the matching field stays
        // null, and the request is still sent.
        try {
            phoneparam=  RsaUtils.crypt(phone,RsaUtils.crypt("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB"));
            codeparam=  RsaUtils.crypt(code,RsaUtils.crypt("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loginRequestBody.setPhone(phoneparam);
        loginRequestBody.setSmsCode(codeparam);
        //显示加载动画
        _uiObject.showLoading();

        ApiWrapper.getUserInfo(this , loginRequestBody).subscribe(new BaseSubscriber<UserModel>() {
            @Override
            public void onSuccess(BaseModel<UserModel> baseModel) {

                // The returned phone passes through crypt once, with the key string used directly,
                // and replaces the phone on the model before it is stored.
                String  phone = RsaUtils.crypt(baseModel.getData().getPhone(),"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB");

                UserModel userModel = baseModel.getData();

                userModel.setPhone(phone);
                //登陆成功获取到用户信息
                UserSession.getInstance().setUser(userModel);

                //绑定推送账号
                if (UserSession.getInstance() != null && UserSession.getInstance().getUser() != null && !TextUtils.isEmpty(UserSession.getInstance().getUser().getPid().toString())) {
                    List<XGPushManager.AccountInfo> accountInfos = new ArrayList<>();
                    XGPushManager.AccountInfo accountInfo = new XGPushManager.AccountInfo(XGPushManager.AccountType.UNKNOWN.getValue(), UserSession.getInstance().getUser().getPid().toString());
                    accountInfos.add(accountInfo);
                    // Earlier accounts are cleared, then one account built from the user's pid
                    // with type UNKNOWN is upserted; the result is only logged and does not block
                    // navigation.
                    XGPushManager.clearAccounts(getApplicationContext());
                    XGPushManager.upsertAccounts(getApplicationContext(), accountInfos, new XGIOperateCallback() {
                        @Override
                        public void onSuccess(Object o, int i) {
                            Log.d("TPush", "pid token 绑定成功");
                        }

                        @Override
                        public void onFail(Object o, int i, String s) {
                            Log.d("TPush", "pid token 绑定失败");
                        }
                    });
                }

                // Opens the home screen, removes the "information" preference, and finishes, so
                // back does not return to login.
                _uiObject.hideLoading();
                //跳转首页
                HomeActivity.startIndex(LoginActivity.this);
                PrefsUtils.removeString(LoginActivity.this, "information");

                LoginActivity.this.finish();

            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<UserModel> cache) {
                // On failure the server message is shown and the screen stays as it was.
                _uiObject.hideLoading();
                ToastUtils.show(msg);
            }
        });

    }

    /**
     * 连续点击指定次数后弹出支持切换域名
     */
    private void showDialogAfterMany() {
        //每次点击时，数组向前移动一位
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        //为数组最后一位赋值
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        // The history shifts left and the newest tap goes last; the dialog opens when the oldest
        // and newest taps are at most DURATION apart. With COUNTS = 3, taps at 0, 900 and 1800 ms
        // open it (1800 ≤ 2000), while taps at 0, 900 and 2500 ms do not.
        if (mHits[mHits.length - 1] - mHits[0] <= DURATION) {
            showSwitchDomainDialog();
        }
    }

    /**
     * 显示切换环境弹框
     */
    private void showSwitchDomainDialog() {
        // Built on the first call and reused, so it keeps the style it was created with.
        if (switchDomainDialog == null) {
            switchDomainDialog = new DebugEnvDialog(this, R.style.CustomDialog3);
        }
        switchDomainDialog.show();
    }


    /**
     * 请求发送验证码
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void loadData(String phoneNumber) {
        //显示加载动画
        _uiObject.showLoading();
        // Type is set to "1" for this code request, and the phone goes through the same nested
        // crypt call as in loadLoginData.
        LoginRequestBody loginRequestBody = new LoginRequestBody();
        String phone = null;
        try {
            phone=  RsaUtils.crypt(phoneNumber,RsaUtils.crypt("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loginRequestBody.setPhone(phone);
        loginRequestBody.setType("1");
        ApiWrapper.getSendCode(this , loginRequestBody).subscribe(new BaseSubscriber<NullModel>() {
            @Override
            public void onSuccess(BaseModel<NullModel> baseModel) {
                _uiObject.hideLoading();
                // The countdown starts only after the server accepts the request; on failure the
                // label stays tappable.
                timeCount();
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<NullModel> cache) {
                _uiObject.hideLoading();
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * 获取app的版本信息。如果服务器返回 1000 ，则显示系统维护中
     */
    private void requestVersionInfo(Context context) {
        try {
            // Errors thrown while building or subscribing are swallowed, so a failed version check
            // never stops the login screen.
            ApiWrapper.getVersionData(this).subscribe(new BaseSubscriber<AppVersionModel>() {

                @Override
                public void onSuccess(BaseModel<AppVersionModel> entity) {
                    // The version model must be stored before checkVersionUpdate, which reads it
                    // from UserSession.
                    UserSession.getInstance().setAppVersion(entity.getData());

                    checkVersionUpdate();
                }

                @Override
                public void onFailure(Throwable e, int errorCode, String message, BaseModel<AppVersionModel> cache) {

                    // 1000 系统维护中
                    if (errorCode == 1000) {
                        showSystemMaintenanceDialog(message);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 系统维护中的dialog
     */
    public void showSystemMaintenanceDialog(String content) {

        // A new dialog is built on each call.
        ExitAppDialog systemMaintenanceDialog = new ExitAppDialog(this);
        systemMaintenanceDialog.showDialog();
        systemMaintenanceDialog.setContent(content, R.mipmap.small_progom_development);
    }

    private void checkVersionUpdate() {
        String versionName = null;
        try {
            // Gets the installed versionName to compare with the server version.
            versionName = mContext.getPackageManager()
                    .getPackageInfo(mContext.getPackageName(), 0).versionName;


            // A positive compareVersion result for the server version against the installed one
            // sets ForeUpdata to "1" on the session model and shows the dialog; the dialog is
            // given that same model.
            if (UserSession.getInstance().getAppVersion() != null
                    && AppUtils.compareVersion(UserSession.getInstance().getAppVersion().getVersion(), versionName) > 0) {
                UserSession.getInstance().getAppVersion().setForeUpdata("1");
                showVersionUpdateDialog();
                return;
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void showVersionUpdateDialog() {
        // Built once from the model held at that time; later calls show the same instance.
        if (mDialog == null) {
            mDialog = new UpdateDialog(
                    mContext, UserSession.getInstance().getAppVersion(), com.tencent.live.R.style.CustomDialog2, null);
        }
        mDialog.showDialog();
    }

    /**
     * 倒计时
     */
    private void timeCount() {
        // Resets the state and blocks taps on the label until the countdown ends.
        mTimeOut = false;
        mTimeSecond = 60;
        tvCode.setClickable(false);
        // Cancels any countdown already running, so two intervals never decrement mTimeSecond at
        // the same time.
        if (mCountSubscription != null) {
            mCountSubscription.unsubscribe();
        }
        // Emits every second, the first time one second after the start, on the io scheduler and
        // delivers on the main thread for the view updates. takeUntil ends the stream on the first
        // emission that sees mTimeOut set.
        mCountSubscription = Observable.interval(1L, TimeUnit.SECONDS)//每隔1s发送一次数据
                .takeUntil((aLong -> mTimeOut))//判断是否停止
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriberTest<Long>() {//数据接收处理

                    @Override
                    public void onNext(Long aLong) {
                        // From 60, ticks 1–60 show 59s down to 0s. Tick 61 takes the value to -1,
                        // sets mTimeOut, shows the resend text and makes the label clickable
                        // again.
                        if (!mTimeOut) {
                            mTimeSecond--;
                            if (mTimeSecond < 0) {
                                mTimeOut = true;
                                tvCode.setText(com.tencent.live.R.string.login_activity_verification_code_tv3);
                                tvCode.setTextColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_0279FF));
                                tvCode.setClickable(true);
                            } else {
                                tvCode.setText(mTimeSecond + "s");
                                tvCode.setTextColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_999999));
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Applies the same idle state as the timeout branch when the stream
                        // completes.
                        tvCode.setText(com.tencent.live.R.string.login_activity_verification_code_tv3);
                        tvCode.setTextColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_0279FF));
                        tvCode.setClickable(true);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so no later tick touches views of a destroyed activity.
        if (mCountSubscription != null) {
            mCountSubscription.unsubscribe();
            mCountSubscription = null;
        }
        super.onDestroy();
    }

    /**
     * ClickableSpan that forwards taps to the given listener; as an inner class it can read the
     * activity's mContext for its colour.
     */
    public class LinkSpan extends ClickableSpan implements View.OnClickListener {
        public final View.OnClickListener listener;

        public LinkSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            listener.onClick(view);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Replaces the default link style with the fixed blue colour and no underline.
            ds.setColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_0279FF));
            ds.setUnderlineText(false);
        }
    }
}
