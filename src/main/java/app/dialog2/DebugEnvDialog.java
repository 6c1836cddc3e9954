/*
 * Lets the user switch the server base URL to one of four preset environments or to a typed http
 * or https address, then rebuilds the networking layer and sends the user to login. onCreate
 * inflates the layout into a full-width window anchored to the bottom and wires the buttons.
 * onClick maps each button to switchBaseUrl and dismisses afterwards, except when input validation
 * fails. switchBaseUrl saves the URL under "BASE_URL_CKU", updates the shared AppConfig fields,
 * resets the Retrofit instance and then the API service, clears any logged-in user and starts
 * LoginActivity.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.live.R;

import cyretec.base.ApiManage;
import cyretec.base.RetrofitFactory;

import app.cache.UserCache;
import app.config2.AppConfig;
import app.session.UserSession;
import app.util2.PrefsUtils;
import app.util2.ToastUtils;

import uni.client.activity.login.LoginActivity;
import uni.UNIA9C3C07.application.SystemApplication;

public class DebugEnvDialog extends Dialog implements View.OnClickListener {
    public View rootView;
    public TextView tvDevEnv;
    public TextView tvTestEnv;
    public TextView tvPreEnv;
    public TextView tvProdEnv;
    public TextView tvConfirm;
    public EditText etUrl;
    public ImageView ivCancel;


    public DebugEnvDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载视图
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_debug_env, null);
        // 在当前的activity中弹出布局
        setContentView(rootView);
        // Full width with bottom gravity and y 0 places the sheet flush against the bottom edge of
        // the screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //调整dialog背景大小
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.y = 0;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        onWindowAttributesChanged(params);
        // Taps outside do not close this dialog; it closes only through one of its buttons or the
        // cancel icon.
        setCanceledOnTouchOutside(false);
        // 绑定视图
        bindViews(rootView);
    }


    /**
     * 绑定视图
     */
    public final void bindViews(View rootView){
        // 绑定视图
        tvDevEnv=rootView.findViewById(R.id.tv_dev);
        tvTestEnv=rootView.findViewById(R.id.tv_test);
        tvPreEnv=rootView.findViewById(R.id.tv_pre);
        tvProdEnv=rootView.findViewById(R.id.tv_prod);
        etUrl=rootView.findViewById(R.id.et_other_env);
        tvConfirm=rootView.findViewById(R.id.btn_switch);
        ivCancel=rootView.findViewById(R.id.iv_cancel);
        // 设置监听
        tvDevEnv.setOnClickListener(this);
        tvTestEnv.setOnClickListener(this);
        tvPreEnv.setOnClickListener(this);
        tvProdEnv.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        // A preset button or a successful custom switch reaches the dismiss at the end. Empty or
        // invalid input returns early, so the dialog stays open and the typed text can be
        // corrected.
        switch (v.getId()) {
            case R.id.tv_dev: // 开发环境
                switchBaseUrl(AppConfig.devBaseUrl,"切换开发环境成功");
                break;

            case R.id.tv_test: // 测试环境
                switchBaseUrl(AppConfig.testBaseUrl,"切换测试环境成功");
                break;

            case R.id.tv_pre: // 预发布环境
                switchBaseUrl(AppConfig.stagingBaseUrl,"切换预发布成功");
                break;

            case R.id.tv_prod: // 生产环境
                switchBaseUrl(AppConfig.prodBaseUrl,"切换生产成功");
                break;

            case R.id.btn_switch: // 切换到输入的地址
                // Surrounding spaces are trimmed before the checks, so input made only of spaces
                // counts as empty.
                String url=etUrl.getText().toString().trim();
                if(TextUtils.isEmpty(url)){
                    ToastUtils.show("请输入切换地址");
                    return;
                }
                if(url.startsWith("http://") || url.startsWith("https://")){
                    switchBaseUrl(url.trim(),"切换成功");
                }else{
                    ToastUtils.show("请输入有效地址");
                    return;
                }
                break;

        }
        dismiss();
    }


    /**
     * 切换地址
     */
    public final void switchBaseUrl(String url, String msg){
        // 存储基础地址
        PrefsUtils.saveString(SystemApplication.getInstance().getApplicationContext(), "BASE_URL_CKU", url);
        // 设置基础地址
        AppConfig.baseUrl = url;
        // 设置AppId
        if(msg.contains("生产")){
            // The config code is chosen from the toast text. Only the production button's message
            // contains "生产" and gets the first value. Every other preset and every custom address,
            // whose message is "切换成功", gets the second value.
            AppConfig.configCode=1400528041;
        }else{
            AppConfig.configCode=1400519838;
        }
        // 重置Retrofit
        RetrofitFactory.getInstance().setRetrofit();
        // 重置接口实体类
        ApiManage.getInstance().setmCKUApiService();
        // The toast appears only after the base URL, config code, Retrofit instance and API
        // service have all been replaced.
        ToastUtils.show(msg);
        // 重置用户信息
        if(UserSession.getInstance().isLoggedIn()){
            // User and cache are cleared only when someone is logged in, so no session from the
            // previous server carries over into the login screen.
            UserSession.getInstance().setUser(null);
            UserCache.getUserCache().clearCache();
        }
        // 进入登录页
        Intent intent = new Intent(UserSession.getInstance().getContext(), LoginActivity.class);
        // NEW_TASK is required here because the session context may not be an Activity, and
        // starting an activity from a non-Activity context needs this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        UserSession.getInstance().getContext().startActivity(intent);
    }


}
