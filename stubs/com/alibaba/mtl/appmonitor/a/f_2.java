// Stand-in for Alibaba AppMonitor: its event type (obfuscated as com.alibaba.mtl.appmonitor.a.f), one per kind of
// monitor; a(int) gives the type of a raw event code (its ordinal here), or null for an unknown code.
package com.alibaba.mtl.appmonitor.a;

public enum f_2 {
    ALARM, COUNTER, STAT, MEASURE;

    public static f_2 a(int event) {
        f_2[] all = values();
        return event >= 0 && event < all.length ? all[event] : null;
    }
}
