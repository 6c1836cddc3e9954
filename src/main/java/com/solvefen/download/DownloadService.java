/*
 * Checks a JSON update endpoint and downloads either a full APK or a patch, reporting progress to
 * a bound UI and to the notification bar. A start intent with a "url" extra puts the service in
 * the foreground and, after an optional delay, fetches and parses the update info on an io thread
 * via HttpURLConnManager and Gson. A full-update URL opens UpdateActivity, a patch URL is
 * downloaded silently, and with neither the save folder is wiped and the service stops.
 * mUpdateInfoModel is written by checkUpdate and read by cancelUpdate and the progress callback,
 * so those rely on a completed check. Tapping the notification re-enters onStartCommand with tag
 * "notification".
 */
package com.solvefen.download;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.solvefen.UpdateManager;
import com.solvefen.model.UpdateInfoModel;
import com.solvefen.notification.NotificationUtil;
import com.solvefen.notification.SystemHelper;
import com.solvefen.sophix.SophixManagerImpl;
import com.solvefen.ui.UpdateActivity;
import com.solvefen.ui.UpdateBinder;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

public class DownloadService extends Service {
    public static final String TAG = "DownloadService";
    /**
     * The same id is passed to the foreground notification, every progress notification and the
     * cancel in onDestroy.
     */
    public static final int NOTIFICATION_ID = 17;
    public static final String CHANNEL_ID = "system_service";
    public static final String CHANNEL_NAME = "系统通知";
    public UpdateBinder mUpdateBinder;
    public Handler mHandler;
    public String appName;
    /**
     * Set only in checkUpdate's success consumer; cancelUpdate and the non-patch progress callback
     * dereference it.
     */
    public UpdateInfoModel mUpdateInfoModel;

    public DownloadService() {
        // Main-looper handler, so the delayed check is posted on the main thread; the network work
        // itself moves to an io thread.
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        appName = getAppName(getApplicationContext());
        if (intent != null) {
            // Any intent whose tag is not "notification", a missing tag included, is treated as a
            // fresh launch; the "notification" tag only comes from the PendingIntent built in
            // download.
            if (!"notification".equals(intent.getStringExtra("tag"))) {
                bindNontification();
                if (!TextUtils.isEmpty(intent.getStringExtra("url"))) {
                    // The delay comes from "delayMillis" and defaults to 0; with no "url" the
                    // service stays in the foreground and no check is scheduled.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkUpdate(intent.getStringExtra("url"));
                        }
                    }, intent.getLongExtra("delayMillis", 0));
                }
            } else {
                String downloadFileUrl = intent.getStringExtra("downloadFileUrl");
                // Skips the download when DownloadManager.isDownload returns true for this URL, so
                // a tap does not start a second download of it.
                if (!TextUtils.isEmpty(downloadFileUrl) && !DownloadManager.isDownload(downloadFileUrl)) {
                    startDownloadApk(downloadFileUrl);
                }
                SystemHelper.moveTaskToFront(getApplicationContext());
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @SuppressLint("CheckResult")
    private void checkUpdate(final String url) {
        // just emits the URL once; map runs the blocking request on the subscribeOn io thread and
        // uses the captured url, which equals s.
        Observable.just(url).map(new Function<String, UpdateInfoModel>() {
            @Override
            public UpdateInfoModel apply(@NotNull String s) throws Exception {
                HttpURLConnection httpURLConnection = new HttpURLConnManager.Builder()
                        .setUrl(url)
                        .setRequestMethod(HttpURLConnManager.RequestMethod.GET)
                        .build();
                httpURLConnection.connect();
                BufferedReader reader = null;
                StringBuilder sb = new StringBuilder();
                try {
                    // A non-200 reply is read from the error stream and still handed to Gson; a
                    // body that is not valid JSON makes fromJson throw, which reaches the error
                    // consumer.
                    if (httpURLConnection.getResponseCode() == 200) {
                        reader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                    } else {
                        reader = new BufferedReader(new InputStreamReader(httpURLConnection.getErrorStream()));
                    }
                    String line;
                    // readLine drops line breaks, so the body is joined without newlines, which
                    // does not affect JSON parsing.
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                } finally {
                    if (reader != null) {
                        reader.close();
                    }
                    httpURLConnection.disconnect();
                }

                Log.d(TAG, "请求地址: " + url + " ResponseData: " + sb.toString());

                Gson gson = new Gson();
                // Gson returns null for an empty body; RxJava treats a null from map as an error,
                // which stops the service through the error consumer.
                return gson.fromJson(sb.toString(), UpdateInfoModel.class);
            }
        }).observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<UpdateInfoModel>() {
                    @Override
                    public void accept(UpdateInfoModel model) throws Exception {
                        mUpdateInfoModel = model;
                        // A full update takes priority over a patch; the patch is then only
                        // fetched later through cancelUpdate.
                        if (model.getData().getBase() != null && !TextUtils.isEmpty(model.getData().getBase().getUrl())) {
                            Intent intent = new Intent(getApplication(), UpdateActivity.class);
                            // Required because the activity is started from a service context, not
                            // from an activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("url", model.getData().getBase().getUrl());
                            // The save folder is passed, not a file path.
                            intent.putExtra("path", getSavePath());
                            intent.putExtra("force", model.getData().getBase().getForce());
                            intent.putExtra("title", model.getData().getBase().getTitle());
                            intent.putExtra("content", model.getData().getBase().getContent());
                            startActivity(intent);
                        } else if (model.getData().getPatch() != null && !TextUtils.isEmpty(model.getData().getPatch().getUrl())) {
                            download(mUpdateInfoModel.getData().getPatch().getUrl(), true);
                        } else {
                            // No update of either kind: the save folder is deleted recursively
                            // before the service stops.
                            File file = new File(getSavePath());
                            if (file.exists()) {
                                deleteFile(file);
                            }
                            stopSelf();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure in the request, the parsing or the success consumer ends the
                        // service.
                        stopSelf();
                    }
                });
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(TAG, "onUnbind");
        return super.onUnbind(intent);
    }

    /**
     * 取消下载
     */
    public void cancelUpdate(String url) {
        // After cancelling the APK download by URL, falls back to the patch if the last update
        // info has one; otherwise stops. Needs mUpdateInfoModel from a finished check.
        DownloadManager.cancel(url);
        if (mUpdateInfoModel.getData().getPatch() != null && !TextUtils.isEmpty(mUpdateInfoModel.getData().getPatch().getUrl())) {
            download(mUpdateInfoModel.getData().getPatch().getUrl(), true);
        }else {
            stopSelf();
        }
    }

    /**
     * 开始下载
     *
     * @param url
     */
    public void startDownloadApk(String url) {
        // The non-patch path, so progress reaches the binder's listener and the notification bar.
        download(url, false);
    }

    private String getAppName(Context mContext) {
        return mContext.getString(mContext.getApplicationInfo().labelRes);
    }

    private String getSavePath() {
        // Ends with a slash and sits under the app's external files folder; APK and patch
        // downloads share it, and checkUpdate deletes it when there is no update.
        return getApplication().getExternalFilesDir(null).getAbsolutePath() + "/files/update/";
    }

    /**
     * Depth first: children go before their parent because File.delete fails on a non-empty
     * folder; listFiles returns null for a plain file, which ends the recursion.
     */
    private void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    private void download(String apkUrl, boolean isPatch) {
        //点击通知栏跳转动作
        Intent i = new Intent(getApplication(), DownloadService.class);
        i.putExtra("tag", "notification");
        i.putExtra("downloadFileUrl", apkUrl);
        // FLAG_CANCEL_CURRENT with request code 0 replaces any earlier intent, so a tap
        // re-delivers the most recent URL with the "notification" tag.
        PendingIntent mPendingIntent = PendingIntent.getService(getApplication(), 0, i, PendingIntent.FLAG_CANCEL_CURRENT);
        DownloadManager.download(apkUrl, getSavePath(), "", new OnDownloadListener() {
            // Per download, starts at 0; limits notifications to whole-percent changes and is
            // reused for the failure and done notifications.
            int lastProgress = 0;

            @Override
            public void onStart() {
                // Patch downloads report nothing to the UI.
                if (!isPatch) {
                    if (mUpdateBinder != null && mUpdateBinder.getOnDownloadListener() != null) {
                        mUpdateBinder.getOnDownloadListener().onStart();
                    }
                }
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
                Log.d(TAG, "currentSize = " + currentSize + " totalSize = " + totalSize);

                if (!isPatch) {
                    //里程碑进度
                    if (mUpdateBinder != null && mUpdateBinder.getOnDownloadListener() != null) {
                        mUpdateBinder.getOnDownloadListener().onProgress(currentSize, totalSize);
                    }

                    //更新通知栏进度
                    if (!mUpdateInfoModel.getData().getBase().getForce()) {
                        // Float division: 512 of 2048 bytes gives 25.0, cast to 25; a totalSize of
                        // 0 or below gives 0.
                        int progress = totalSize > 0 ? (int) (100.0F * (float) currentSize / (float) totalSize) : 0;
                        // Posts only when the whole percent changes, so a download gets at most
                        // about 101 progress notifications.
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            NotificationUtil.showNotificationProgress(getApplicationContext(), "正在下载", getAppName(getApplicationContext()), NOTIFICATION_ID, CHANNEL_ID, CHANNEL_NAME, progress, mPendingIntent);
                        }
                    }
                }
            }

            @Override
            public void onFail(String errorInfo) {
                if (!isPatch) {
                    // The failure notification keeps the last percent shown.
                    NotificationUtil.showNotificationProgress(getApplicationContext(), "下载失败", getAppName(getApplicationContext()), NOTIFICATION_ID, CHANNEL_ID, CHANNEL_NAME, lastProgress, mPendingIntent);
                    if (mUpdateBinder != null && mUpdateBinder.getOnDownloadListener() != null) {
                        mUpdateBinder.getOnDownloadListener().onFail(errorInfo);
                    }
                }
            }

            @Override
            public void onSuccess(String filePath) {
                if (isPatch) {
                    // A finished patch is handed to the patch loader with no notification or
                    // listener call.
                    SophixManagerImpl.loadLocalPatch(filePath);
                } else {
                    NotificationUtil.showNotificationProgress(getApplicationContext(), "下载完成", getAppName(getApplicationContext()), NOTIFICATION_ID, CHANNEL_ID, CHANNEL_NAME, lastProgress, mPendingIntent);
                    // Install is started before the bound listener hears of success.
                    UpdateManager.installApk(filePath);
                    if (mUpdateBinder != null && mUpdateBinder.getOnDownloadListener() != null) {
                        mUpdateBinder.getOnDownloadListener().onSuccess(filePath);
                    }
                }
            }

            @Override
            public void onComplete() {
                // Stops the service for patch and APK downloads alike; forwarding below still runs
                // while mUpdateBinder is set.
                stopSelf();

                if (!isPatch) {
                    if (mUpdateBinder != null && mUpdateBinder.getOnDownloadListener() != null) {
                        mUpdateBinder.getOnDownloadListener().onComplete();
                    }
                }
            }
        });
    }

    private void bindNontification() {
        // Called before the delayed check so the service is in the foreground while it waits.
        startForeground(NOTIFICATION_ID, NotificationUtil.getForegroundNotification(getBaseContext(), "正在运行", getAppName(getApplicationContext()), CHANNEL_ID, CHANNEL_NAME));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind");
        // Created once per service instance and returned on every later bind.
        if (mUpdateBinder == null) {
            mUpdateBinder = new UpdateBinder(this);
        }
        return mUpdateBinder;
    }

    @Override
    public void onDestroy() {
        // Later download callbacks then find no binder and skip forwarding.
        mUpdateBinder = null;

        NotificationUtil.cancleNotification(getApplicationContext(), NOTIFICATION_ID);

        super.onDestroy();
        Log.d(TAG, "onDestroy");
    }
}
