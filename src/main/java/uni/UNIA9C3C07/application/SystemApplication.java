package uni.UNIA9C3C07.application;

import android.app.Application;
import android.util.Log;

import com.solvefen.UpdateManager;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import java.io.File;

import app.cache.UserCache;
import app.config2.AppConfig;
import app.session.UserSession;
import app.util2.AppSession;
import app.util2.PrefsUtils;
import ui.picker.TbsHelper;

/**
 * The application: makes ready what the screens expect before the first one opens (the context of
 * the network layer and the session, the saved user and first-run flag, the caches, the update
 * manager, the file preview's X5 core), and registers push once IM has logged in.
 */
public class SystemApplication extends Application {
    private static final String TAG = "SystemApplication";
    private static SystemApplication instance;

    public static SystemApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppSession.getInstance().setContext(this);
        AppSession.getInstance().setExitAppListener(UserSession.getInstance());
        UserSession.getInstance().setFirstRun(PrefsUtils.getBoolean(this, "firstRun", true));
        UserCache.init(this);
        new File(AppConfig.cacheDir).mkdirs(); // the screens' photos and downloads are written into it
        new UpdateManager.Builder()
                .setApplication(this)
                .setDebug(AppConfig.isDebug)
                .setAuthority("com.example.partner.fileprovider")
                .builder();
        TbsHelper.context = this;
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int code) {
            }

            @Override
            public void onInstallFinish(int code) {
                // TbsHelper.initTbs() opens file previews once this flag is set
                PrefsUtils.saveBoolean(SystemApplication.this, "tbs_init_key", code == ErrorCode.INSTALL_SUCCESS);
            }

            @Override
            public void onDownloadProgress(int progress) {
            }
        });
    }

    /** Registers this device with the push service; HomeActivity calls it after the IM login. */
    public void registerPushManually() {
        XGPushManager.registerPush(this, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.d(TAG, "push registered, token " + data);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.e(TAG, "push registration failed: " + errCode + " " + msg);
            }
        });
    }
}
