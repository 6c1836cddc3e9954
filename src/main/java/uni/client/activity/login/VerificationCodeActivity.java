/*
 * Runs the second step of SMS sign-in: it shows the phone number passed in through start(), runs a
 * 60-second resend countdown, and signs in once four code characters have been typed. The phone
 * and code are RSA-encrypted before each request. The returned user is stored in UserSession,
 * bound to the push service as an account, and given a token from a second request before
 * HomeActivity opens. The countdown state (mTimeOut, mTimeSecond, mCountSubscription) is shared
 * between timeCount, its ticks and onDestroy.
 */
package uni.client.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pojo.NullModel;
import com.pojo.login.LoginRequestBody;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.live.R;
import com.za.lib.ui.kit.BaseActivity;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.base.BaseSubscriberTest;
import cyretec.pojo.bean.BaseModel;
import cyretec.pojo.sys.UserModel;

import app.util2.ToastUtils;
import app.util2.RsaUtils;
import app.util2.PrefsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import uni.UNIA9C3C07.activity.HomeActivity;

import app.session.UserSession;

public class VerificationCodeActivity extends BaseActivity {

    @BindView(R.id.activity_verifiication_tv_phone)
    public TextView activityVerifiicationTvPhone;
    @BindView(R.id.activity_code_tv_seconds)
    public TextView activityCodeTvSeconds;
    @BindView(R.id.activity_verifiication_et_getcode)
    public EditText activityVerifiicationEtGetCode;
    @BindView(R.id.btnHeaderLeft)
    public ImageButton btnHeaderLeft;

    /**
     * Set only from the 'phone' extra in initData and null when that extra is absent. Both
     * loadData and the code watcher encrypt this value.
     */
    public String phone = null;

    // 是否停止倒计时
    public Boolean mTimeOut = false;
    // 倒计时秒数
    public int mTimeSecond = 60;
    /**
     * Holds the running countdown so that a restart or onDestroy can unsubscribe it.
     */
    private Subscription mCountSubscription;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uikit_activity_verification_code);
        // initView attaches the text watcher and initData may start the countdown; both use bound
        // views, so binding comes first.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // When 'phone' is missing, nothing is filled in and no countdown starts, so the resend
        // label keeps its layout state.
        if (bundle.getString("phone") != null) {
            phone = bundle.getString("phone");
            String phoneString = getString(R.string.login_activity_verification_code_tv1)+getString(R.string.login_activity_login_tv5)+" "+phone;
            SpannableString spannableString = new SpannableString(phoneString);
            // The color covers index 7 to the end of the combined text, so the first seven
            // characters keep the default color.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_0279FF)), 7, phoneString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            activityVerifiicationTvPhone.setText(spannableString);
            int code = bundle.getInt("code");
            // A code of 201 skips the countdown and makes the resend label clickable at once. Any
            // other value, including 0 when the extra is absent, starts the 60-second countdown.
            if (201 != code) {
                timeCount();
            } else {
                activityCodeTvSeconds.setText(R.string.login_activity_verification_code_tv3);
                activityCodeTvSeconds.setTextColor(ContextCompat.getColor(mContext, R.color.color_0279FF));
                activityCodeTvSeconds.setClickable(true);
            }
        }
    }

    /**
     * Requests a new code. The loading indicator shown here is hidden when the answer arrives; the
     * countdown ticks leave it alone, so a sign-in in flight keeps its own.
     */
    private void loadData(String phone) {
        _uiObject.showLoading();
        LoginRequestBody loginRequestBody = new LoginRequestBody();
        // If encryption throws, the stack trace is printed and the request goes out with a null
        // phone.
        String encrypt = null;
        try {
            encrypt = RsaUtils.encrypt(phone, RsaUtils.getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loginRequestBody.setPhone(encrypt);
        ApiWrapper.getSendCode(this, loginRequestBody).subscribe(new BaseSubscriber<NullModel>() {
            @Override
            public void onSuccess(BaseModel<NullModel> o) {
                VerificationCodeActivity.this._uiObject.hideLoading();
                // A new countdown starts only after the server accepts the request, so a failed
                // send leaves the label clickable for another try.
                timeCount();
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String msg, BaseModel<NullModel> data) {
                VerificationCodeActivity.this._uiObject.hideLoading();
                ToastUtils.show(msg);
            }
        });
    }

    private void initView() {
        getUserOperate();
    }

    /**
     * Callers must pass a non-null bundle carrying 'phone' and, optionally, 'code'; initData reads
     * both back.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, VerificationCodeActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @OnClick(R.id.activity_code_tv_seconds)
    public void onViewClicked(View view) {
        // Only the resend label is handled here. It is clickable only while no countdown runs, so
        // each tap requests one new code.
        switch (view.getId()) {
            case R.id.activity_code_tv_seconds:
                loadData(phone);
                break;
            default:
        }
    }

    private void getUserOperate() {
        activityVerifiicationEtGetCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                TextPaint tp = activityVerifiicationEtGetCode.getPaint();
                // Fake bold follows emptiness, so an empty field renders in regular weight.
                if (s.length() > 0) {
                    tp.setFakeBoldText(true);
                } else {
                    tp.setFakeBoldText(false);
                }
                // The request fires each time the text length becomes exactly 4, so deleting and
                // retyping a character sends another sign-in. Input longer than 4 never triggers
                // it.
                if (s.length() == 4) {

                    LoginRequestBody loginRequestBody = new LoginRequestBody();

                    String phoneparam = null;
                    String codeparam = null;
                    try {
                        phoneparam = RsaUtils.encrypt(phone, RsaUtils.getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB"));
                        codeparam = RsaUtils.encrypt(activityVerifiicationEtGetCode.getText().toString(), RsaUtils.getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    loginRequestBody.setPhone(phoneparam);
                    loginRequestBody.setSmsCode(codeparam);
                    // The loading indicator stays up across this request and the token request
                    // below. Only their failure callbacks or the final success hide it.
                    VerificationCodeActivity.this._uiObject.showLoading();
                    ApiWrapper.getUserInfo(VerificationCodeActivity.this, loginRequestBody).subscribe(new BaseSubscriber<UserModel>() {
                        @Override
                        public void onSuccess(BaseModel<UserModel> model) {
                            // This local shadows the field phone. It holds RsaUtils.decrypt
                            // applied to the returned phone, which replaces that value in the user
                            // data before the data is stored.
                            String phone = null;
                            phone = RsaUtils.decrypt(model.getData().getPhone(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB");
                            UserModel data = model.getData();
                            data.setPhone(phone);
                            // The user is stored before the push binding and the token request
                            // because both read it back from UserSession.
                            UserSession.getInstance().setUser(data);

                            //        TPush
                            if (null != UserSession.getInstance() && null != UserSession.getInstance().getUser() && !TextUtils.isEmpty(UserSession.getInstance().getUser().getPid().toString())) {
                                String account = UserSession.getInstance().getUser().getPid().toString();
                                List<XGPushManager.AccountInfo> list = new ArrayList<>();
                                // The push binding does not block sign-in: its callbacks only log,
                                // and the token request below starts without waiting for them.
                                XGPushManager.AccountInfo accountInfo = new XGPushManager.AccountInfo(XGPushManager.AccountType.UNKNOWN.getValue(), account);
                                list.add(accountInfo);
                                // 清除之前账号信息
                                XGPushManager.clearAccounts(getApplicationContext());
                                // 调用账号绑定接口
                                XGPushManager.upsertAccounts(getApplicationContext(), list, new XGIOperateCallback() {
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

                            // The token request sends the phone now held in the session, which is
                            // the value set on data above.
                            ApiWrapper.getOaToken(VerificationCodeActivity.this, UserSession.getInstance().getUser().getPhone()).subscribe(new BaseSubscriber<String>() {
                                @Override
                                public void onSuccess(BaseModel<String> model) {

                                    String oaToken = model.getData();
                                    // data is the same object already in the session; it is stored
                                    // again after gaining the token as skey.
                                    data.setSkey(oaToken);
                                    UserSession.getInstance().setUser(data);


                                    VerificationCodeActivity.this._uiObject.hideLoading();
                                    // Home opens before the 'information' preference is removed
                                    // and this screen finishes, so the code screen leaves the back
                                    // stack.
                                    HomeActivity.startIndex(VerificationCodeActivity.this);
                                    PrefsUtils.removeString(VerificationCodeActivity.this,"information");
                                    VerificationCodeActivity.this.finish();
                                }

                                @Override
                                public void onFailure(Throwable e, int errorCode, String msg, BaseModel<String> data) {
                                    VerificationCodeActivity.this._uiObject.hideLoading();
                                    ToastUtils.show(msg);
                                }
                            });
                        }

                        @Override
                        public void onFailure(Throwable e, int errorCode, String msg, BaseModel<UserModel> data) {
                            VerificationCodeActivity.this._uiObject.hideLoading();
                            ToastUtils.show(msg);
                            // On error code 202 the field is cleared, which runs the watcher again
                            // with length 0 and turns bold off without a request. Other errors
                            // keep the typed code.
                            if (202 == errorCode) {
                                activityVerifiicationEtGetCode.setText("");
                            }
                        }
                    });
                }
            }
        });
    }

    private void timeCount() {
        // Resetting both values lets a restart after a timeout count from 60 again. The label is
        // made unclickable so no resend can start mid-count.
        mTimeOut = false;
        mTimeSecond = 60;
        activityCodeTvSeconds.setClickable(false);
        // Any earlier countdown is dropped so that two streams never decrement mTimeSecond
        // together.
        if (mCountSubscription != null) {
            mCountSubscription.unsubscribe();
        }
        // takeUntil checks mTimeOut as each tick passes through it, before the main thread handles
        // that tick. Completion therefore comes on a tick that arrives after the flag was set.
        mCountSubscription = Observable.interval(1L, TimeUnit.SECONDS)
                .takeUntil(interval -> mTimeOut)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriberTest<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // Trace: ticks 1 to 60 show 59s down to 0s in grey. Tick 61 takes the
                        // count to -1, sets mTimeOut and restores the clickable resend label, and
                        // any later tick is ignored.
                        if (!mTimeOut) {
                            mTimeSecond--;
                            if (mTimeSecond < 0) {
                                mTimeOut = true;
                                activityCodeTvSeconds.setText(R.string.login_activity_verification_code_tv3);
                                activityCodeTvSeconds.setTextColor(ContextCompat.getColor(mContext, R.color.color_0279FF));
                                activityCodeTvSeconds.setClickable(true);
                            } else {
                                activityCodeTvSeconds.setText(mTimeSecond + "s");
                                activityCodeTvSeconds.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Writes the same resend state as the timeout branch, so the label ends
                        // clickable whenever the stream completes.
                        super.onCompleted();
                        activityCodeTvSeconds.setText(R.string.login_activity_verification_code_tv3);
                        activityCodeTvSeconds.setTextColor(ContextCompat.getColor(mContext, R.color.color_0279FF));
                        activityCodeTvSeconds.setClickable(true);
                    }
                });
    }

    @OnClick(R.id.btnHeaderLeft)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Unsubscribing stops ticks from touching the views of a destroyed activity; it is done
        // before super.onDestroy.
        if (mCountSubscription != null) {
            mCountSubscription.unsubscribe();
            mCountSubscription = null;
        }
        super.onDestroy();
    }
}
