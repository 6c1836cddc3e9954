/*
 * Holds the update settings shared by the app and uses them to start the update check and to
 * install a downloaded package. A Builder is filled in, and its builder() call validates it and
 * stores it in the static mBuilder. startDownloadService reads the debug flag to pick the version
 * endpoint and hands the finished query URL to DownloadService, while installApk reads the
 * Application and authority to open the package installer.
 */
package com.solvefen;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.solvefen.download.DownloadService;
import com.solvefen.sophix.SophixManagerImpl;

import java.io.File;

/**
 * <pre>
 * desc   : Update 管理类
 * </pre>
 */
public class UpdateManager {

    public static final String TAG = "UpdateManager";

    /**
     * Debug builds query the first endpoint and all others the second; startDownloadService makes
     * the choice from mBuilder.isDebug.
     */
    public static final String updateUrl_debug = "https://version.dev.example/version";
    public static final String updateUrl = "https://gateway.uat.example/version/version";

    /**
     * Only Builder.builder() sets this, after validation; startDownloadService and installApk read
     * it directly, so builder() must have run before either is called.
     */
    public static Builder mBuilder;


    /**
     * 更新
     */
    public static void startDownloadService(Context mContext) {
        // A delay of zero reaches DownloadService under the delayMillis extra.
        startDownloadService(mContext, 0L);
    }

    /**
     * 更新
     */
    public static void startDownloadService(Context mContext, long delayMillis) {
        // A null context does nothing, so no check is started.
        if (mContext != null) {
            String app_name = mContext.getApplicationContext().getPackageName();
            String app_base = SophixManagerImpl.getBaseVersion();
            // The patch version sent is the base version with the patch number appended, e.g. base
            // 1.2 and patch 3 give patchVersion=1.2.3.
            String app_patches = app_base + "." + SophixManagerImpl.getPatchVersion();
            // The UPDATE_URL setting, when present, points the check at another server.
            String url = mContext.getSharedPreferences("config", Context.MODE_PRIVATE).getString("UPDATE_URL", mBuilder.isDebug ? updateUrl_debug : updateUrl) +
                    String.format("?appName=%s&baseVersion=%s&patchVersion=%s", app_name, app_base, app_patches);
            // The query URL and delay travel as intent extras, and the check itself runs in the
            // started service.
            Intent intent = new Intent(mContext, DownloadService.class);
            intent.putExtra("url", url);
            intent.putExtra("delayMillis", delayMillis);
            mContext.startService(intent);
        }
    }



    /**
     * 获取应用 版本名称
     */
    public static String getVersionName(Context mContext) {
        try {
            PackageManager packageManager = mContext.getApplicationContext().getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(mContext.getApplicationContext().getPackageName(), 0);
            return packInfo.versionName;
        } catch (Exception e) {
        }
        // Any failure while reading package info yields an empty string instead of an exception.
        return "";
    }

    /**
     * 安装 App
     */
    public static void installApk(String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // 由于没有在Activity环境下启动Activity,设置下面的标签
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri uri;
        // From Android N on, the path is shared through the FileProvider under mBuilder.authority
        // with a temporary read grant; older releases take a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mBuilder.app, mBuilder.authority, new File(filePath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(new File(filePath));
        }

        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        mBuilder.app.startActivity(intent);
    }


    /**
     * Setters return this for chaining, and nothing takes effect until builder() is called.
     */
    public static class Builder {

        public Application app;
        public boolean isDebug;
        public String authority;

        public Builder() {
        }

        public Application getApplication() {
            return app;
        }

        public Builder setApplication(Application app) {
            this.app = app;
            return this;
        }

        public boolean isDebug() {
            return isDebug;
        }

        public Builder setDebug(boolean debug) {
            isDebug = debug;
            return this;
        }


        public Builder setAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        /**
         * 生成
         */
        public void builder() {
            Log.d(TAG, "UpdateManager.Builder data: " + toString());
            // Both values are required because installApk passes them to startActivity and
            // FileProvider; a missing one throws here instead of failing later.
            if (app == null) {
                Log.e(TAG, "UpdateManager.Builder builder() Application = null");
                throw new RuntimeException("UpdateManager application = null 为必传参数");
            }

            if (TextUtils.isEmpty(authority)) {
                Log.e(TAG, "UpdateManager.Builder builder() authority = null");
                throw new RuntimeException("UpdateManager authority = null 为必传参数");
            }

            // The instance itself is stored, so setters called on it afterwards still change the
            // shared settings.
            UpdateManager.mBuilder = this;
        }

        @Override
        public String toString() {
            return "Builder{" +
                    "app=" + app +
                    ", isDebug=" + isDebug +
                    ", authority=" + authority +
                    '}';
        }
    }

}
