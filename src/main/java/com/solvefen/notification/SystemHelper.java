package com.solvefen.notification;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Brings the app back to the foreground when its update notification is tapped.
 */
public class SystemHelper {

    public static void moveTaskToFront(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return;
        }
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        if (tasks != null && !tasks.isEmpty()) {
            tasks.get(0).moveToFront();
        }
    }
}
