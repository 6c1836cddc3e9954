// Stand-in for Alibaba AppMonitor: its event type (com.alibaba.mtl.appmonitor.a.f, the library's own obfuscated name), one per kind of
// monitor; a(int) gives the type of a raw event code (its ordinal here), or null for an unknown code.
package com.alibaba.mtl.appmonitor.a;

public enum f {
    ALARM, COUNTER, STAT, MEASURE;

    public static f a(int event) {
        f[] all = values();
        return event >= 0 && event < all.length ? all[event] : null;
    }
}
