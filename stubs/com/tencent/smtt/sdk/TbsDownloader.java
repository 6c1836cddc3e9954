// Stand-in for the Tencent X5 (TBS) web view SDK (com.tencent.smtt.sdk.TbsDownloader). There is no X5 core to fetch:
// a download ends at once, with nothing fetched, and is recorded as done and
// installed to the listener that QbSdk holds.
package com.tencent.smtt.sdk;

import android.content.Context;

public class TbsDownloader {
    static boolean downloaded;

    public static boolean isDownloading() {
        return false;
    }

    public static void startDownload(Context context) {
        downloaded = true;
        if (QbSdk.tbsListener != null) {
            QbSdk.tbsListener.onDownloadFinish(TbsListener.ErrorCode.DOWNLOAD_SUCCESS);
            QbSdk.tbsListener.onInstallFinish(TbsListener.ErrorCode.INSTALL_SUCCESS);
        }
    }
}
