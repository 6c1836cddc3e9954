/*
 * Customer service screen. Its back icon closes the screen. In debug builds only, six taps on a
 * second view within 2000 ms open the environment-switch dialog. The tap times are kept in a
 * sliding window of uptime stamps. The dialog is created on first use and reused afterwards.
 */
package uni.UNIA9C3C07.activity.mine.feedBack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.qcloud.tuikit.tuisearch.R;
import com.za.lib.ui.kit.BaseActivity;

import app.config2.AppConfig;

import app.dialog2.DebugEnvDialog;

/**
 * des 在线客服界面
 */
public class KeFuActivity extends BaseActivity {
    @BindView(R.id.activitu_kefu_back)
    public ImageView activituKefuBack;
    /**
     * Sets the size of the tap window: the dialog needs this many taps in a row.
     */
    public static final int COUNTS = 6; // 点击6次

    public static final long DURATION = 2000; // 规定有效时间为2000毫秒
    /**
     * Holds the uptime of the last COUNTS taps, oldest at index 0. It starts filled with zeros.
     */
    public long[] mHits = new long[COUNTS]; // 记录最近几次点击的时间

    /**
     * Created lazily by showSwitchDomainDialog and kept for reuse.
     */
    public DebugEnvDialog switchDomainDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kefu);
        ButterKnife.bind(this);

    }


    public static void start(Context context) {
        Intent starter = new Intent(context, KeFuActivity.class);
        context.startActivity(starter);

    }

    @OnClick({R.id.activitu_kefu_back, R.id.activitu_kefu_miao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //退出
            case R.id.activitu_kefu_back:
                finish();
                break;
            //连续点击后显示切换地址弹框，仅在调试模式下生效
            case R.id.activitu_kefu_miao:
                // In a non-debug build the method returns before any tap is recorded.
                if (!AppConfig.isDebug) {
                    return;
                }
                showDialogAfterMany();
                break;
        }
    }

    private void showSwitchDomainDialog() {
        // Created once and then reused, so repeated triggers show the same dialog instance.
        if (switchDomainDialog == null) {
            switchDomainDialog = new DebugEnvDialog(this, R.style.ActionSheetDialogStyle);
        }
        switchDomainDialog.show();
    }
    /**
     * 在规定时间内连续点击6次后弹框
     */
    private void showDialogAfterMany() {
        // Shifts the window left by one, dropping the oldest stamp, so that the newest tap can go
        // in the last slot.
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);// 实现左移，然后最后一个位置更新距离开机的时间，如果最后一个时间和最开始时间小于DURATION，即连续6次点击
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        // Taps at uptime 10000, 10300, 10600, 10900, 11200 and 11500 give 11500 minus 10000 =
        // 1500, which is within 2000, so the dialog shows. A seventh tap at 11800 compares against
        // 10300 and shows it again.
        if (mHits[mHits.length - 1] - mHits[0] <= DURATION) {
            showSwitchDomainDialog();

        }
    }

}
