/*
 * Builds and posts notifications through the platform NotificationManager, which is fetched from
 * the Context on every call. getNotificationBuilder is the shared base: on Android O and later it
 * first registers a channel under the given id, then returns a compat builder carrying the title
 * and text. The foreground and progress helpers add the service category, alert-once and a
 * timestamp on top of that builder. Progress notifications are posted under a caller-chosen id, so
 * repeated calls with the same id update one entry, and cancleNotification removes it by that id.
 */
package com.solvefen.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class NotificationUtil {

    /**
     * Upper bound passed to setProgress, so callers give progress as a percentage: 40 fills the
     * bar to 40 of 100.
     */
    public static final int PROGRESS_MAX = 100;
    public static NotificationManager manager;

    public static NotificationManager getManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationCompat.Builder getNotificationBuilder(Context mContext, String title, String text, String channelId, String channelName) {
        // Channels exist only from API 26; on older versions no channel is created and the
        // builder's channel id has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.canBypassDnd();
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            channel.canShowBadge();
            // A null sound makes the channel silent, so frequent progress reposts make no noise.
            channel.setSound(null, null);
            channel.getGroup();
            channel.setBypassDnd(true);
            // Raises the importance above the IMPORTANCE_DEFAULT given to the constructor, before
            // the channel is registered.
            channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            channel.setName(channelName);
            getManager(mContext).createNotificationChannel(channel);
        }
        // Auto-cancel removes the notification when the user taps it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, channelId)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(text);
        return builder;
    }

    /**
     * Returns the built notification without posting it; the caller decides how to show it.
     */
    public static Notification getForegroundNotification(Context mContext, String title, String content, String channelId, String channelName) {
        NotificationCompat.Builder builder = getNotificationBuilder(mContext, title, content, channelId, channelName);
        builder.setCategory(NotificationCompat.CATEGORY_SERVICE);
        builder.setOnlyAlertOnce(true);
        builder.setDefaults(NotificationCompat.FLAG_ONLY_ALERT_ONCE);
        builder.setWhen(System.currentTimeMillis());
        return builder.build();
    }

    public static void showNotificationProgress(Context mContext, String title, String content, int manageId, String channelId, String channelName, int progress) {
        showNotificationProgress(mContext, title, content, manageId, channelId, channelName, progress, null);
    }

    /**
     * Each call rebuilds the notification and reposts it under manageId, which replaces the
     * earlier one with that id; with only-alert-once set, updates after the first post stay quiet.
     */
    public static void showNotificationProgress(Context mContext, String title, String content, int manageId, String channelId, String channelName, int progress, PendingIntent mPendingIntent) {
        NotificationCompat.Builder builder = getNotificationBuilder(mContext, title, content, channelId, channelName);
        builder.setCategory(NotificationCompat.CATEGORY_SERVICE);
        builder.setOnlyAlertOnce(true);
        builder.setDefaults(NotificationCompat.FLAG_ONLY_ALERT_ONCE);
        builder.setProgress(PROGRESS_MAX, progress, false);
        builder.setWhen(System.currentTimeMillis());
        Notification n = builder.build();
        // The intent is set on the built Notification rather than on the builder; when it is null
        // the notification has no tap action.
        if (mPendingIntent != null) {
            n.contentIntent = mPendingIntent;
        }
        getManager(mContext).notify(manageId, n);
    }

    public static void cancleNotification(Context mContext, int manageId) {
        getManager(mContext).cancel(manageId);
    }
}
