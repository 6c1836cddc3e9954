/*
 * Lets the user choose between system face verification and manual review for real-name
 * authentication, and shows the current status stored in the user session. Tapping the system row
 * asks the server which verification provider to use. For "baiduyun" and "tengxunyun" the flow
 * hands off to PersonalIdentificationActivity. For "aliyun", and also when that query fails, it
 * fetches a token, runs RPVerify, queries the result and then opens HomeActivity. The manual row
 * opens PersonalIdentificationTypeActivity and forwards the optional faceRealInfo extra.
 */
package uni.UNIA9C3C07.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.security.realidentity.RPConfig;
import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.pojo.realNameAuthentication.AliVerifyBean;
import com.tencent.qcloud.tuikit.tuisearch.R;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import app.session.UserSession;

import app.util2.ToastUtils;

import lib.common.ui.core.listener.TitleBarActionListener;

import java.util.HashMap;
import java.util.Map;

import uni.UNIA9C3C07.activity.HomeActivity;
import uni.UNIA9C3C07.activity.realNameAuthentication.PersonalIdentificationActivity;
import uni.UNIA9C3C07.activity.realNameAuthentication.PersonalIdentificationTypeActivity;

/**
 * 关于认证弹窗界面的选择界面
 */
public class RealNameSelectActivity extends BaseActivity{

    @BindView(R.id.llTitleBar)
    public TitleBar2ButtonsView llTitleBar;
    @BindView(R.id.activity_realname_xtsm)
    public RelativeLayout activityRealnameXtsm;
    @BindView(R.id.activity_realname_rgsm)
    public RelativeLayout activityRealnameRgsm;
    @BindView(R.id.activity_realname_select_iv_fail)
    public ImageView activityRealnameSelectIvFail;
    @BindView(R.id.activity_realname_select_tv_realstatus)
    public TextView activityRealnameSelectTvRealstatus;

    @BindView(R.id.ivRight)
    public ImageView ivRight;
    /**
     * Shared request body for the three server calls. Each caller clears it before adding pid, so
     * no key survives from an earlier request.
     */
    public Map params = new HashMap();
    public boolean isShowSuccess = false;
    /**
     * Comes from start(Context, String) and stays null when the one-argument start is used. It is
     * forwarded to manual review only when it is non-empty.
     */
    public String faceRealInfo;
    public static void start(Context context, String faceRealInfo) {
        Intent intent = new Intent(context, RealNameSelectActivity.class);
        intent.putExtra("faceRealInfo", faceRealInfo);
        context.startActivity(intent);
    }
    public static void start(Context context) {
        Intent intent = new Intent(context, RealNameSelectActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realname_select);
        // Binding must come before initView, which writes to the bound status views. faceRealInfo
        // is read afterwards because only the click handlers use it.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        faceRealInfo=getIntent().getStringExtra("faceRealInfo");
    }

    private void initView() {
        llTitleBar.setCenterText(getString(com.tencent.live.R.string.activity_realname_select_title));
        llTitleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        // Status 0 shows the prompt in gray with the failure icon hidden, and 2 shows the failure
        // text in red with the icon visible. Any other value falls through with empty text and the
        // default gray, and the icon keeps whatever visibility the layout gave it.
        int faceRealStatus = UserSession.getInstance().getUser().getFaceRealStatus();
        String str = "";
        int color = com.tencent.live.R.color.color_888888;
        switch (faceRealStatus) {
            case 0:
                str = "去认证";
                color = com.tencent.live.R.color.color_888888;
                activityRealnameSelectIvFail.setVisibility(View.GONE);
                break;
            case 2:
                str = "审核失败";
                color = com.tencent.live.R.color.color_FF0E0E;
                activityRealnameSelectIvFail.setVisibility(View.VISIBLE);
                break;
        }
        activityRealnameSelectTvRealstatus.setText(str);
        activityRealnameSelectTvRealstatus.setTextColor(ContextCompat.getColor(this, color));
    }

    @OnClick({R.id.activity_realname_xtsm, R.id.activity_realname_rgsm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_realname_xtsm:
                getVerifyType();
                break;
            case R.id.activity_realname_rgsm:
                Intent intent = new Intent(this, PersonalIdentificationTypeActivity.class);
                intent.putExtra("authenticationType", "Artificial");
                // A null or empty faceRealInfo is left out of the Intent, so the next screen sees
                // the extra as absent.
                if (!TextUtils.isEmpty(faceRealInfo)){
                    intent.putExtra("faceRealInfo", faceRealInfo);
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * Initialises RPVerify and starts a session with sound enabled, using the token that
     * getVerifyToken obtained.
     */
    private void verifyFace(String alibabaFaceToken) {
        RPVerify.init(this);
        RPConfig config = new RPConfig();
        config = config.newBuilder().setNeedSound(true).build();
        RPVerify.start(this, alibabaFaceToken, config, new RPEventListener() {
            @Override
            public void onFinish(RPResult auditResult, String code, String msg) {
                // Only a pass or a fail result triggers the result query. Any other result code
                // ends the flow silently and leaves the user on this screen.
                if (auditResult.code == RPResult.AUDIT_PASS.code || auditResult.code == RPResult.AUDIT_FAIL.code) {
                    getFaceVerifyResult();
                }
            }
        });
    }

    private void getVerifyType() {
        params.clear();
        params.put("pid", UserSession.getInstance().getUser().getPid().toString());
        ApiWrapper.getFaceVerifyType(this, params)
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onSuccess(BaseModel<String> model) {
                        // "baiduyun" and "aliyun" are matched exactly, but "tengxunyun" is matched
                        // as a substring, and any other value does nothing. The two hand-off
                        // branches send the same extras and differ only in flag.
                        if ("baiduyun".equals(model.getData())) {
                            Intent intent = new Intent(RealNameSelectActivity.this, PersonalIdentificationActivity.class);
                            intent.putExtra("authenticationType", "System");
                            intent.putExtra("certificatesType", "Mainland");
                            intent.putExtra("flag", "baiduyun");
                            RealNameSelectActivity.this.startActivity(intent);
                        } else if ("aliyun".equals(model.getData())) {
                            getVerifyToken();
                        }else if (model.getData().contains("tengxunyun")){
                            Intent intent = new Intent(RealNameSelectActivity.this, PersonalIdentificationActivity.class);
                            intent.putExtra("authenticationType", "System");
                            intent.putExtra("certificatesType", "Mainland");
                            intent.putExtra("flag", "tengxunyun");
                            RealNameSelectActivity.this.startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg, BaseModel<String> response) {
                        // A failed provider query falls back to the "aliyun" token path instead of
                        // reporting the error.
                        getVerifyToken();
                    }
                });
    }

    private void getVerifyToken() {
        // The loading indicator is hidden in both the success and failure callbacks, so each call
        // that shows it relies on one of them being reached.
        _uiObject.showLoading();
        params.clear();
        params.put("pid", UserSession.getInstance().getUser().getPid().toString());
        ApiWrapper.getFaceVerifyToken(this, params)
                .subscribe(new BaseSubscriber<AliVerifyBean>() {
                    @Override
                    public void onSuccess(BaseModel<AliVerifyBean> model) {
                        _uiObject.hideLoading();
                        verifyFace(model.getData().getVerifyToken());
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg, BaseModel<AliVerifyBean> response) {
                        _uiObject.hideLoading();
                        ToastUtils.showToast(msg);
                    }
                });
    }
    private void getFaceVerifyResult() {
        _uiObject.showLoading();
        params.clear();
        params.put("pid", UserSession.getInstance().getUser().getPid().toString());
        ApiWrapper.getFaceVerifyResult(this, params)
                .subscribe(new BaseSubscriber<AliVerifyBean>() {
                    @Override
                    public void onSuccess(BaseModel<AliVerifyBean> model) {
                        _uiObject.hideLoading();
                       // Opens HomeActivity without inspecting the returned data and without
                       // finishing this screen.
                       HomeActivity.start(RealNameSelectActivity.this);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg, BaseModel<AliVerifyBean> response) {
                        _uiObject.hideLoading();
                        ToastUtils.showToast(msg);
                    }
                });
    }
}
