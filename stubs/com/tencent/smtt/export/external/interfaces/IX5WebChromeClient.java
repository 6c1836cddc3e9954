// Stand-in for the Tencent X5 (TBS) web view SDK (com.tencent.smtt.export.external.interfaces.IX5WebChromeClient).
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {
    /** Told to the page when a full-screen custom view (a playing video) is closed. */
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
