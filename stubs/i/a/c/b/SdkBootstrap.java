// Stand-in for Alibaba AppMonitor's start-up check (obfuscated package i.a.c.b): checkInit makes sure the monitor
// is initialised before its parameters are read.
package i.a.c.b;

import i.a.c.a.MonitorFacade;

public class SdkBootstrap {
    public static void checkInit() {
        if (!MonitorFacade.isInitialized()) {
            MonitorFacade.init(null);
        }
    }
}
