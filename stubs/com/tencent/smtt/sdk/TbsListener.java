// Stand-in for the Tencent X5 (TBS) web view SDK (com.tencent.smtt.sdk.TbsListener): told when the X5 core's
// download and install end, with their result codes.
package com.tencent.smtt.sdk;

public interface TbsListener {
    void onDownloadFinish(int code);

    void onInstallFinish(int code);

    void onDownloadProgress(int progress);

    class ErrorCode {
        public static final int DOWNLOAD_SUCCESS = 100;
        public static final int INSTALL_SUCCESS = 200;
    }
}
