// Stand-in for the UC WebView SDK's logger (com.uc.webview.export.cyclone.UCLogger): keeps the printed lines in a cache.
package com.uc.webview.export.cyclone;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class UCLogger {
    private final List<String> cache = new ArrayList<>();

    public void print2Cache(String tag, Throwable... th) {
        StringBuilder line = new StringBuilder(tag);
        if (th != null) {
            for (Throwable t : th) {
                if (t != null) {
                    line.append('\n').append(Log.getStackTraceString(t));
                }
            }
        }
        synchronized (cache) {
            cache.add(line.toString());
        }
    }
}
