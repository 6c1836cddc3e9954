// Stand-in for Alibaba AppMonitor's log module entry (com.alibaba.mtl.log.a, the library's own obfuscated name):
// getContext makes sure the monitor is initialised before its parameters are read, and gives its application.
package com.alibaba.mtl.log;

import android.content.Context;

import com.alibaba.mtl.appmonitor.AppMonitorDelegate;

public class a {
    public static Context getContext() {
        if (!AppMonitorDelegate.isInitialized()) {
            AppMonitorDelegate.init(null);
        }
        return AppMonitorDelegate.application;
    }
}
