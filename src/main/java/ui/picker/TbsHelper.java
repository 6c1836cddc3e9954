/*
 * Manages setup of the QbSdk web engine. initTbs checks a stored flag, and when it is not set,
 * resets the SDK, applies loader settings and may start the engine download. initSettings and
 * isWifiConnected serve initTbs. The static context must be assigned before initTbs runs, because
 * its preference reads and SDK calls use it. wifiOnly decides whether the download may run without
 * Wi-Fi.
 */
package ui.picker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;

import app.util2.PrefsUtils;

import java.util.HashMap;

public class TbsHelper {

    public static Context context;

    /**
     * While false, the SDK may download over any network and initTbs starts the download without
     * checking Wi-Fi.
     */
    public static boolean wifiOnly = false;
    public static void initSettings(Context context) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        QbSdk.setDownloadWithoutWifi(!wifiOnly);
        // 禁用x5 初始化时使用系统内核
        QbSdk.disableAutoCreateX5Webview();
    }

    /**
     * Returns false when there is no active network, as well as for any non-Wi-Fi connection.
     */
    public static boolean isWifiConnected(Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }else {
            return false;
        }
    }

    // tbs初始化
    public static boolean initTbs() {
        // A true "tbs_init_key" preference means setup already finished, so nothing more is done
        // and true is returned.
        if (PrefsUtils.getBoolean(context,"tbs_init_key",false)) {
            Log.d("WordReadHelper", "onAvailable: 网络已连接不做额外处理" + PrefsUtils.getBoolean(context,"tbs_init_key",false));
            return true;
        } else {
            // Skips the reset and the new download while one is already running, so repeated calls
            // don't restart it.
            if (!PrefsUtils.getBoolean(context,"tbs_init_key",false) && !TbsDownloader.isDownloading()){
                QbSdk.reset(context);
                initSettings(context);
                // 不是wifi模式、或者已经连wifi网络
                if (!wifiOnly || (wifiOnly && isWifiConnected(context))) {
                    TbsDownloader.startDownload(context);
                }
            }
            Log.d("WordReadHelper", "onAvailable: dddd网络已连接不做额外处理" + PrefsUtils.getBoolean(context,"tbs_init_key",false));
            // False means the engine is not ready yet, whether or not a download was started.
            return false;
        }
    }
}
