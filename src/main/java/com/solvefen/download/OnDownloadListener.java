/*
 * Callbacks for one download: start, byte progress, failure text, saved file path, completion.
 */
package com.solvefen.download;

/**
 * 下载监听器
 *
 */
public interface OnDownloadListener {

    void onStart();

    void onProgress(long currentSize, long totalSize);

    void onFail(String errorInfo);

    void onSuccess(String filePath);

    void onComplete();

}
