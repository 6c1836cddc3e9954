/*
 * Shows the installed app's version name under a titled bar whose left button closes the screen.
 */
package uni.client.activity.login;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import lib.common.ui.core.listener.TitleBarActionListener;
import uni.UNIA9C3C07.R;

/**
 * 版本号
 */
public class MyVersionActivity extends BaseActivity {

    @BindView(R.id.versionTitleBar)
    public TitleBar2ButtonsView versionTitleBar;

    @BindView(R.id.tv_version)
    public TextView tv_version;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_version);
        // Binding must follow setContentView and come before initView and initListener, because
        // both use the bound fields.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {
        versionTitleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
    }

    private void initView() {
        String versionName = getVersionName(MyVersionActivity.this);
        versionTitleBar.setCenterText("版本号");
        // If the version lookup failed, versionName is empty and the label ends right after the V
        // prefix.
        tv_version.setText("当前版本：V"+versionName);
    }

    /**
     * Reads versionName from PackageManager for the application's own package, with no extra
     * flags. Any exception, such as the package not being found, returns an empty string instead
     * of propagating.
     */
    public static String getVersionName(Context mContext) {
        try {
            PackageManager packageManager = mContext.getApplicationContext().getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(mContext.getApplicationContext().getPackageName(), 0);
            return packInfo.versionName;
        } catch (Exception e) {
            return "";
        }
    }


}
