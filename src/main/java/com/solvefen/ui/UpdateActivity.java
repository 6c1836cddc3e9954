/*
 * Shows an update dialog and drives an APK download through a bound DownloadService. onCreate
 * reads url, title, content and force from the Intent, binds the service, and fills the dialog
 * from the static style values in UpdateHelper. The binder arrives later in onServiceConnected,
 * which attaches a listener that feeds progress, failure and success back into the views. A normal
 * update starts the download, unbinds and closes at once, while a forced update hides the prompt
 * and inflates a progress panel from the ViewStub. A forced update then stays open until the user
 * exits.
 */
package com.solvefen.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.solvefen.R;
import com.solvefen.download.DownloadService;
import com.solvefen.download.OnDownloadListener;

public class UpdateActivity extends FragmentActivity implements View.OnClickListener {

    public String title;
    public String content;
    public boolean force;
    public String url;
    /**
     * Set only in onServiceConnected, so it is null until the service connects; a download click
     * made before then starts nothing.
     */
    public UpdateBinder binder;
    /**
     * Kept so unbindDownloadService can detach; onServiceDisconnected sets it to null, and later
     * unbinds are then skipped.
     */
    public ServiceConnection conn;
    public View llUpdateTip;
    public ViewStub viewStubProgress;
    public TextView tvTitle;
    public TextView tvContent;
    public TextView tvBtnCancel;
    public TextView tvBtnConfirm;
    /**
     * Non-null only after initProgressView, which runs only on a forced update; the listener
     * checks it to know whether the progress panel exists.
     */
    public ProgressBar progressBar;
    public TextView progressBarText;
    public TextView tvBtnRetry;
    public TextView tvBtnCancelDownload;
    /**
     * 0 until a result arrives, -1 after onFail and 1 after onSuccess; only the value 1 changes
     * what the cancel-download button does.
     */
    public int downloadStatus;
    public String apkFilePath;

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);

        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // A missing or empty title falls back to UpdateHelper.titleText; content has no fallback.
        if (TextUtils.isEmpty(title)) {
            title = UpdateHelper.titleText;
        }
        content = getIntent().getStringExtra("content");
        url = getIntent().getStringExtra("url");
        force = getIntent().getBooleanExtra("force", false);

        // The binding completes asynchronously, so initView runs without waiting for binder.
        bindDownloadService();

        initView();
    }

    private void initView() {
        llUpdateTip = findViewById(R.id.ll_update_tip);
        llUpdateTip.setBackgroundResource(UpdateHelper.background);
        viewStubProgress = (ViewStub) findViewById(R.id.viewStub_progress);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setTextColor(UpdateHelper.titleTextColor);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, UpdateHelper.titleTextSize);
        tvTitle.setText(title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvContent.setTextColor(UpdateHelper.contentTextColor);
        // setTextSize without a unit uses sp, the same unit the title sets explicitly.
        tvContent.setTextSize(UpdateHelper.contentTextSize);
        tvContent.setText(content);
        tvBtnCancel = (TextView) findViewById(R.id.tv_btn_cancel);
        tvBtnCancel.setTextColor(UpdateHelper.cancelButtonTextColor);
        tvBtnCancel.setTextSize(UpdateHelper.cancelButtonTextSize);
        tvBtnCancel.setText(UpdateHelper.cancelButtonText);
        tvBtnCancel.setOnClickListener(this);
        // This overwrites the label set just above, so force alone decides the text:
        // cancelButtonTextForce when forced, cancelButtonText otherwise.
        if (force) {
            tvBtnCancel.setText(UpdateHelper.cancelButtonTextForce);
        } else {
            tvBtnCancel.setText(UpdateHelper.cancelButtonText);
        }
        tvBtnConfirm = (TextView) findViewById(R.id.tv_btn_confirm);
        tvBtnConfirm.setTextColor(UpdateHelper.confirmButtonTextColor);
        tvBtnConfirm.setTextSize(UpdateHelper.confirmButtonTextSize);
        tvBtnConfirm.setText(UpdateHelper.confirmButtonText);
        tvBtnConfirm.setOnClickListener(this);
    }

    private void initProgressView() {
        // A ViewStub can be inflated only once; onClick calls this only while progressBar is null,
        // so a retry reuses the panel already inflated.
        viewStubProgress.inflate();

        TextView tvProgressTitle = (TextView) findViewById(R.id.tv_progress_title);
        tvProgressTitle.setTextColor(UpdateHelper.progressTitleTextColor);
        tvProgressTitle.setTextSize(UpdateHelper.progressTitleTextSize);
        tvProgressTitle.setText(UpdateHelper.progressTitleText);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setProgressDrawable(getResources().getDrawable(UpdateHelper.progressBarDrawable));
        // A max of 100 matches the percent computed in onProgress.
        progressBar.setMax(100);

        progressBarText = (TextView) findViewById(R.id.progressBar_text);
        progressBarText.setTextColor(UpdateHelper.progressTextColor);
        progressBarText.setTextSize(UpdateHelper.progressTextSize);

        tvBtnRetry = (TextView) findViewById(R.id.tv_btn_retry);
        tvBtnRetry.setTextColor(UpdateHelper.progressRetryButtonTextColor);
        tvBtnRetry.setTextSize(UpdateHelper.progressRetryButtonTextSize);
        tvBtnRetry.setText(UpdateHelper.progressRetryButtonText);
        tvBtnRetry.setOnClickListener(this);

        tvBtnCancelDownload = (TextView) findViewById(R.id.tv_btn_cancel_download);
        tvBtnCancelDownload.setTextColor(UpdateHelper.progressCancelButtonTextColor);
        tvBtnCancelDownload.setTextSize(UpdateHelper.progressCancelButtonTextSize);
        tvBtnCancelDownload.setText(UpdateHelper.progressCancelButtonText);
        tvBtnCancelDownload.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_btn_cancel) {//更新取消按钮
            exit();
        } else if (v.getId() == R.id.tv_btn_confirm || v.getId() == R.id.tv_btn_retry) { //确定|重试按钮
            // Forced: the prompt is hidden and the activity stays open to show progress, so the
            // user can only follow the download or exit the app.
            if (force) {
                llUpdateTip.setVisibility(View.GONE);
                if (progressBar == null) {
                    initProgressView();
                }
                if (binder != null) {
                    binder.startDownloadApk(url);
                }
            } else {
                if (binder != null) {
                    binder.startDownloadApk(url);
                }
                // Normal: the listener is dropped and the service unbound before finishing, so no
                // callbacks reach this screen afterwards.
                unbindDownloadService();
                finish();
            }

        } else if (v.getId() == R.id.tv_btn_cancel_download) {//取消下载按钮
            // After success this button carries the label set in onSuccess and passes the same url
            // to startDownloadApk again; in every other status it exits like the cancel button.
            if (downloadStatus == 1) {//downloadStatus = 1 下载完成
                if (binder != null) {
                    binder.startDownloadApk(url);
                }
            } else {
                exit();
            }
        }
    }

    /**
     * Clears the listener before stopping the service, so no callback reaches the finished
     * activity.
     */
    public void stopDownloadService() {
        if (binder != null) {
            binder.setOnDownloadListener(null);
            binder.stopService();
        }
    }

    public void unbindDownloadService() {
        // This runs again in onDestroy after exit or a normal confirm has already unbound;
        // unbindService on a connection that is no longer bound throws IllegalArgumentException,
        // and the empty catch absorbs it.
        try {
            if (binder != null) {
                binder.setOnDownloadListener(null);
            }
            if (conn != null) {
                unbindService(conn);
            }
        } catch (Exception e) {

        }
    }

    private void bindDownloadService() {
        conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The cast works only when DownloadService returns an UpdateBinder from onBind in
                // this same process.
                binder = (UpdateBinder) service;
                binder.setOnDownloadListener(new OnDownloadListener() {

                    @Override
                    public void onStart() {
                        // Like progressBar, tvBtnRetry exists only once a forced update inflates the progress
                        // view; a normal update's download may start before the dialog drops this listener.
                        if (tvBtnRetry != null) {
                            tvBtnRetry.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onProgress(long progress, long max) {
                        if (progressBar != null) {
                            // 512 of 2048 gives 25. An unknown size (max 0 or -1) shows 0.
                            int percent = max > 0 ? (int) (progress * 100f / max) : 0;
                            progressBar.setProgress(percent);
                            progressBarText.setText(percent + "/100");
                        }
                    }

                    @Override
                    public void onFail(String errorInfo) {
                        // -1 makes the cancel-download button exit rather than call
                        // startDownloadApk.
                        downloadStatus = -1;
                        tvBtnRetry.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(String filePath) {
                        tvBtnCancelDownload.setText("立即安装");
                        // Status 1 routes the cancel-download button to the startDownloadApk
                        // branch in onClick.
                        downloadStatus = 1;
                        apkFilePath = filePath;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // The platform calls this when the service's process dies, not on unbindService;
                // clearing conn makes later unbind attempts skip it.
                if (binder != null) {
                    binder.setOnDownloadListener(null);
                    binder = null;
                }
                conn = null;
            }
        };
        Intent intent = new Intent(this, DownloadService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; the binder then arrives in
        // onServiceConnected.
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * The connection is released and the activity finished first. A forced update then stops the
     * service, sends the user to the home screen and ends the process with System.exit(0). A
     * normal update uses the binder, still held after unbinding, to cancel the download for this
     * url.
     */
    public void exit() {
        unbindDownloadService();
        finish();
        if (force) {//强制更新
            stopDownloadService();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            System.exit(0);
        } else {//普通更新
            if (binder != null) {
                binder.cancelUpdate(url);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clears the listener and unbinds even when the activity closes without going through the
        // buttons.
        unbindDownloadService();
        super.onDestroy();
    }

    /**
     * Returns true for every key code, not only back, so every key press is consumed here and
     * skips the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //禁用返回键
        return true;
    }
}
