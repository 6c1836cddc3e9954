/*
 * In-process Binder for the download service: it keeps a reference to the DownloadService and
 * forwards start, cancel and stop calls to it, each skipped when that reference is null. It also
 * holds the current OnDownloadListener, which the activity sets when it connects and clears to
 * null before unbinding or stopping.
 */
package com.solvefen.ui;

import android.app.Service;
import android.os.Binder;

import com.solvefen.download.DownloadService;
import com.solvefen.download.OnDownloadListener;

/**
 * 下载服务的本地 Binder，供界面调用下载服务的操作。
 */
public class UpdateBinder extends Binder {
    public DownloadService mDownloadService;

    public OnDownloadListener mOnDownloadListener;


    public UpdateBinder(DownloadService downloadService) {
        super();
        this.mDownloadService = downloadService;
    }

    public void startDownloadApk(String url) {
        if (mDownloadService != null) {
            mDownloadService.startDownloadApk(url);
        }
    }

    public OnDownloadListener getOnDownloadListener() {
        return mOnDownloadListener;
    }

    public void setOnDownloadListener(OnDownloadListener onDownloadListener) {
        mOnDownloadListener = onDownloadListener;
    }

    public void stopService() {
        Service service = mDownloadService;
        if (service != null) {
            service.stopSelf();
        }
    }

    public void cancelUpdate(String url) {
        if (mDownloadService != null) {
            mDownloadService.cancelUpdate(url);
        }
    }
}
