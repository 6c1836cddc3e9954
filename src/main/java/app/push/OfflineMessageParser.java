/*
 * Turns an offline push payload in JSON into an OfflineMessageBean, or returns null when the
 * payload cannot be used. parseOfflineMessage decodes the text with Gson into a container, takes
 * its entity and passes it to validateOfflineMessage, which accepts only version 1 with action 1
 * or 2. A rejected bean also triggers an error log and a long toast built from application strings
 * and the installed app label, so this path needs SystemApplication to be initialised.
 */
package app.push;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.OfflineMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.OfflineMessageContainerBean;
import com.umeng.umzid.R;

import app.log2.LogUtil;

import uni.UNIA9C3C07.application.SystemApplication;

public class OfflineMessageParser {
    public static final String tag = OfflineMessageParser.class.getSimpleName();
    public static OfflineMessageBean parseOfflineMessage(String str) {
        OfflineMessageBean validateOfflineMessage;
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        OfflineMessageContainerBean offlineMessageContainerBean = null;
        try {
            offlineMessageContainerBean = new Gson().fromJson(str, OfflineMessageContainerBean.class);
        } catch (Exception e) {
            LogUtil.logWarn(tag, "getOfflineMessageBeanFromContainer: " + e.getMessage());
        }
        // Short-circuiting keeps validation from running after a failed parse. A decode exception,
        // already logged as a warning above, also ends here as null.
        if (offlineMessageContainerBean == null || (validateOfflineMessage = validateOfflineMessage(offlineMessageContainerBean.entity)) == null) {
            return null;
        }
        return validateOfflineMessage;
    }

    public static OfflineMessageBean validateOfflineMessage(OfflineMessageBean offlineMessageBean) {
        if (offlineMessageBean == null) {
            return null;
        }
        if (offlineMessageBean.version == 1 && (offlineMessageBean.action == 1 || offlineMessageBean.action == 2)) {
            return offlineMessageBean;
        }
        PackageManager packageManager = SystemApplication.getInstance().getPackageManager();
        String label = String.valueOf(packageManager.getApplicationLabel(SystemApplication.getInstance().getApplicationInfo()));
        ToastUtil.toastLongMessage(SystemApplication.getInstance().getString(R.string.app_name) + label + SystemApplication.getInstance().getString(com.tencent.live.R.string.low_version));
        LogUtil.logError(tag, "unknown version: " + offlineMessageBean.version + " or action: " + offlineMessageBean.action);
        return null;
    }
}
