/*
 * Downloads one URL to a local file with RxJava, resuming from the bytes already on disk, and
 * reports start, progress, success and failure to an OnDownloadListener. download() chains the
 * steps on the io scheduler: a GET that reads the content length, a check of the local file size,
 * a ranged GET whose body doHttpResponse writes at the current offset, and a final check on the
 * main thread that the written size equals the total. The static maps keep the running subscriber
 * and connection under their URL so that cancel() and isDownload() can find them, and entries are
 * dropped when the chain ends or fails.
 */
package com.solvefen.download;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import org.jetbrains.annotations.NotNull;

/**
 * <pre>
 *      desc   : 下载
 * </pre>
 */
public class DownloadManager {

    /**
     * 标记
     */
    public static final String TAG = "DownloadManager";


    /**
     * 订阅器集合
     */
    public static HashMap<String, DisposableObserver> subscriberMap = new HashMap<>();
    /**
     * 请求集合
     */
    public static HashMap<String, HttpURLConnection> downloadCallMap = new HashMap<>();


    /**
     * 下载
     *
     * @param url      地址
     * @param listener 监听器
     */
    public synchronized static void download(String url, OnDownloadListener listener) {
        // Empty path and name select the defaults worked out in the four-argument overload.
        download(url, "", "", listener);
    }

    /**
     * 下载
     *
     * @param url      地址
     * @param filePath 文件路径
     * @param fileName 文件名
     * @param listener 监听器
     */
    @SuppressLint("CheckResult")
    public synchronized static void download(final String url, String filePath, String fileName, OnDownloadListener listener) {
        // An empty URL fails at once through the listener, which is called unchecked here, and no
        // subscriber is stored.
        if (TextUtils.isEmpty(url)) {
            listener.onFail("请设置下载地址");
            return;
        }
        // Without a path, files go to the root of external storage.
        if (TextUtils.isEmpty(filePath)) {
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        if (TextUtils.isEmpty(fileName)) {
            if (url.lastIndexOf("/") > 0) {
                fileName = url.substring(url.lastIndexOf("/"));
            } else {
                fileName = String.valueOf(url.hashCode());
            }
        }
        String finalFileName = fileName;
        String finalFilePath = filePath;
        // The single URL passes through every step on the io scheduler, and only the final
        // observer runs on the main thread.
        DisposableObserver subscriber = Observable.just(url)
                .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
                        // Calls onStart when the chain is subscribed, before any network work.
                        if (listener != null) {
                            listener.onStart();
                        }
                    }
                })
                .doOnComplete(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs on the io thread once the URL has gone through the io-side steps,
                        // so it is not ordered against the main-thread onNext that reports success
                        // or failure.
                        if (listener != null) {
                            listener.onComplete();
                        }
                    }
                })
                .flatMap(new Function<String, ObservableSource<DownloadData>>() {

                    @Override
                    public ObservableSource<DownloadData> apply(@NotNull String url) throws Exception {
                        // Creates the target directory tree if needed before the file is opened.
                        File file = new File(finalFilePath);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        DownloadData info = new DownloadData(url);
                        info.setSavePath(finalFilePath + finalFileName);
                        info.setFileName(finalFileName);
                        // The length probe is a full blocking GET; a non-200 answer stores the
                        // response message and leaves the total unset.
                        return Observable.just(getContentLength(info));
                    }
                })
                .map(new Function<DownloadData, DownloadData>() {
                    @Override
                    public DownloadData apply(@NotNull DownloadData downloadInfo) throws Exception {
                        // A total of zero or below skips the local-size check and its progress
                        // update.
                        if (downloadInfo.getTotalSize() <= 0) {
                            return downloadInfo;
                        }

                        return getDownloadSize(downloadInfo);
                    }
                })
                .map(new Function<DownloadData, DownloadData>() {
                    @Override
                    public DownloadData apply(@NotNull DownloadData info) throws Exception {
                        // Requests only when the total is nonzero and the file is not complete; a
                        // local file already at the total, e.g. 2048 of 2048 bytes, skips the
                        // network and onNext reports success.
                        if (info.getTotalSize() != 0 && info.getDownSize() != info.getTotalSize()) {
                            HttpURLConnection mCall = new HttpURLConnManager.Builder()
                                    .setUrl(url)
                                    .setRequestMethod(HttpURLConnManager.RequestMethod.GET)
                                    .build();
                            // The open connection is registered under the URL so cancel() can
                            // disconnect it mid-transfer.
                            downloadCallMap.put(url, mCall);

                            // Asks for the bytes from the current offset on, e.g. 512 bytes on
                            // disk gives bytes=512-.
                            mCall.setRequestProperty("Range", "bytes=" + info.getDownSize() + "-");
                            mCall.connect();
                            int responseCode = mCall.getResponseCode();
                            if (responseCode == 206 || responseCode == 200) {
                                // A 200 means the server ignored the range and sends the whole
                                // body, so writing restarts at offset zero; a 206 appends after
                                // the existing bytes.
                                if (responseCode == 200) {
                                    info.setDownSize(0);
                                }
                                InputStream is = mCall.getInputStream();
                                doHttpResponse(is, info, listener);
                            } else {
                                // Any other status keeps the old offset, so onNext reports this
                                // message as a failure.
                                info.setMessage("下载失败 code: " + responseCode);
                            }

                            mCall.disconnect();
                            downloadCallMap.remove(url);
                        }

                        return info;
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DownloadData>() {
                    @Override
                    public void onNext(@NotNull DownloadData downloadInfo) {
                        // Success needs a nonzero total, a nonzero written size and the two equal;
                        // anything else, including an interrupted stream, reports the stored
                        // message as the failure.
                        if (downloadInfo.getDownSize() == 0 || downloadInfo.getTotalSize() == 0 || downloadInfo.getDownSize() != downloadInfo.getTotalSize()) {
                            if (listener != null) {
                                listener.onFail(downloadInfo.getMessage());
                            }
                        } else {
                            if (listener != null) {
                                // Progress is reported as complete just before onSuccess gives the
                                // saved path.
                                listener.onProgress(downloadInfo.getTotalSize(), downloadInfo.getTotalSize());
                                listener.onSuccess(downloadInfo.getSavePath());
                            }
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        if (listener != null) {
                            listener.onFail(e.getMessage());
                        }
                        // Errors and completion both drop the URL's entries, so isDownload() turns
                        // false and a later download of that URL starts a new chain.
                        downloadCallMap.remove(url);
                        subscriberMap.remove(url);
                    }

                    @Override
                    public void onComplete() {
                        downloadCallMap.remove(url);
                        subscriberMap.remove(url);
                    }
                });

        subscriberMap.put(url, subscriber);
    }

    /**
     * 取消
     */
    public static void cancel(String key) {
        // Disconnects the stored connection and disposes the stored subscriber, each only if
        // present, and drops both entries.
        if (TextUtils.isEmpty(key))
            return;

        if (downloadCallMap.containsKey(key) && downloadCallMap.get(key) != null) {
            downloadCallMap.get(key).disconnect();
            downloadCallMap.remove(key);
        }

        if (subscriberMap.containsKey(key) && subscriberMap.get(key) != null) {
            subscriberMap.get(key).dispose();
            subscriberMap.remove(key);
        }
    }

    public static boolean isDownload(String key) {
        // True while a subscriber or a connection is stored for the key; the subscriber entry
        // lasts from download() until the chain ends.
        return downloadCallMap.containsKey(key) && downloadCallMap.get(key) != null || subscriberMap.containsKey(key) && subscriberMap.get(key) != null;
    }

    /**
     * 获取更新进度观察者
     */
    public static DisposableObserver<DownloadData> getUpdateProgressObserver(final OnDownloadListener listener) {

        // The created source emits nothing; the observer gets its items from direct onNext calls
        // in doHttpResponse, which run on the calling io thread and not through observeOn.
        Observable observable = Observable
                .create(new ObservableOnSubscribe<DownloadData>() {
                    @Override
                    public void subscribe(@NotNull ObservableEmitter<DownloadData> emitter) throws Exception {

                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        DisposableObserver observer = new DisposableObserver<DownloadData>() {
            @Override
            public void onNext(@NotNull DownloadData downloadData) {
                if (listener != null) {
                    listener.onProgress(downloadData.getDownSize(), downloadData.getTotalSize());
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };

        observable.subscribeWith(observer);

        return observer;
    }

    /**
     * 处理http 请求返回的response
     *
     * @param is       由response 获得的inputstream
     * @param info     存储下载过程的信息
     * @param listener 下载监听器 用来刷新进度条
     */
    public static void doHttpResponse(InputStream is, DownloadData info, OnDownloadListener listener) {

        // Each response gets a fresh observer, which is completed and disposed in finally.
        DisposableObserver<DownloadData> disposableObserver = getUpdateProgressObserver(listener);

        File vFile = new File(info.getSavePath());
        RandomAccessFile rs = null;
        try {
            int readLen = 0;
            byte[] buffer = new byte[1024];
            rs = new RandomAccessFile(vFile, "rw");
            // Writing starts at the offset already on disk, and "rw" opens the file without
            // truncating it, so a resumed transfer fills in after the existing bytes.
            rs.seek(info.getDownSize());
            while ((readLen = is.read(buffer)) != -1) {

                rs.write(buffer, 0, readLen);
                // The offset grows by each chunk of up to 1024 bytes, and each chunk sends one
                // progress update.
                info.setDownSize(info.getDownSize() + readLen);

                if (listener != null && disposableObserver != null && !disposableObserver.isDisposed()) {
                    disposableObserver.onNext(info);
                }

            }
            rs.close();

        } catch (Exception e) {
            // A read or write error ends the loop and only records the message; the short offset
            // then makes onNext report a failure.
            info.setMessage(e.getMessage());

        } finally {
            disposableObserver.onComplete();
            disposableObserver.dispose();
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    info.setMessage(e.getMessage());
                }
            }
            if (rs != null) {
                try {
                    // Closing the file again after the loop's close has no effect; a close error
                    // overwrites any earlier message.
                    rs.close();
                } catch (IOException e) {
                    info.setMessage(e.getMessage());
                }
            }
        }

    }

    /**
     * 获得 ContentLenght 保存到 info 中 ，这里的长度一般会于文件长度相等
     */
    public static DownloadData getContentLength(DownloadData info) {
        HttpURLConnection mCall = null;

        try {

            mCall = new HttpURLConnManager.Builder()
                    .setUrl(info.getUrl())
                    .setRequestMethod(HttpURLConnManager.RequestMethod.GET)
                    .build();

            mCall.connect();
            // Only a 200 answer yields a length; on N and later the long form is read so sizes
            // above the int range are not reported as -1.
            if (mCall.getResponseCode() == 200) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    info.setTotalSize(mCall.getContentLengthLong());
                } else {
                    info.setTotalSize(mCall.getContentLength());
                }
            } else {
                info.setMessage(mCall.getResponseMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            info.setMessage(e.getMessage());
        } finally {
            if (mCall != null) {
                // The probe connection is disconnected without reading the body.
                mCall.disconnect();
            }
        }
        return info;
    }

    /**
     * 根据文件 本地下载文件
     */
    public static DownloadData getDownloadSize(DownloadData downloadInfo) {
        long totalSize = downloadInfo.getTotalSize(); //文件大小
        long localSize = 0;

        //获取本地文件  判断内存情况 如果大于文件大小的 那么还是重新下载啊
        File file = new File(downloadInfo.getSavePath());
        // E.g. 3000 bytes on disk against a total of 2048 deletes the file, and the offset becomes
        // 0.
        if (file.exists()) {
            localSize = file.length();
        }
        if (localSize > totalSize) {
            file.delete();
        }
        file = new File(downloadInfo.getSavePath());
        // getFileSize recreates a deleted or missing file empty, so the offset is 0 in those
        // cases.
        long downloadSize = getFileSize(file);

        downloadInfo.setDownSize(downloadSize);
        // Progress is a whole percent, e.g. 512 of 2048 bytes gives 25; the total is above zero
        // here because the caller skips this step otherwise.
        downloadInfo.setProgress((int) (downloadInfo.getDownSize() * 100f / downloadInfo.getTotalSize()));

        return downloadInfo;
    }

    /**
     * 获得文件长度
     *
     * @param file 文件
     * @return 文件大小
     */
    public static long getFileSize(File file) {
        long size = 0;
        FileInputStream fis = null;
        try {
            if (file.exists()) {
                fis = new FileInputStream(file);
                // The size comes from available() on a fresh stream; a missing file is created
                // empty and reports 0, and any error is printed and also gives 0.
                size = fis.available();
            } else {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }


        return size;
    }


}
