/*
 * Routes a tapped offline push to the right screen through the IM SDK's activity routing.
 * handleOfflineMessage first checks the IM login status: when logged out it restarts the app at
 * SplashActivity with the raw payload and reports false. Otherwise it parses the payload with
 * OfflineMessageParser, reports true, clears the app's notifications and, for action 1, opens the
 * sender's chat through startChatActivity.
 */
package app.push;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.bean.OfflineMessageBean;

import uni.UNIA9C3C07.activity.SplashActivity;
import uni.UNIA9C3C07.application.SystemApplication;

public class PushNavigator {
    static {
        PushNavigator.class.getSimpleName();
    }

    public static void startActivityByName(String activityName, Bundle bundle) {
        TUICore.startActivity(activityName, bundle);
    }

    public static void startChatActivity(String chatId, String chatName, int chatType) {
        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", chatName);
        bundle.putInt("chatType", chatType);
        // Chat type 1 opens a one-to-one chat and type 2 a group chat; any other value builds the
        // bundle and starts nothing.
        if (chatType == 1) {
            TUICore.startActivity("TUIC2CChatActivity", bundle);
        } else if (chatType == 2) {
            TUICore.startActivity("TUIGroupChatActivity", bundle);
        }
    }

    public static void handleOfflineMessage(String str, ResultCallback callBack) {
        Context context = SystemApplication.getInstance().getApplicationContext();
        // 未登录
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            Intent intentAction = new Intent(context, SplashActivity.class);
            if (!TextUtils.isEmpty(str)) {
                intentAction.putExtra("ext", str);
            }
            // Required because this is the application context, not an Activity.
            intentAction.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intentAction);
            if (callBack != null) {
                callBack.onResult(false);
            }
            return;
        }
        OfflineMessageBean offlineMessageBean = app.push.OfflineMessageParser.parseOfflineMessage(str);
        // An unusable payload returns without calling the callback, unlike the logged-out path.
        if (offlineMessageBean == null) {
            return;
        }
        if (callBack != null) {
            callBack.onResult(true);
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }

        // 1：跳转到聊天页面
        if (offlineMessageBean.action == 1) {
            if (TextUtils.isEmpty(offlineMessageBean.sender)) {
                return;
            }
            startChatActivity(offlineMessageBean.sender, offlineMessageBean.nickname, offlineMessageBean.chatType);
        }
    }
}
