/*
 * Shows a document in landscape: it reads the file URL, title, type and id from the launching
 * Intent, then either opens a cached copy or downloads the file first. Files live in
 * AppConfig.cacheDir under a name built from the file id plus a name parsed from the URL. Two
 * SharedPreferences flags keyed by that name ("file_down_load_progress" and
 * "file_down_load_is_complete") decide whether a cached file may be shown and whether an existing
 * partial file is kept. Download callbacks update those flags and pass the finished file to the
 * FileReaderView.
 */
package uni.UNIA9C3C07.activity.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.live.R;
import com.view.MediumBoldTextView;
import com.za.lib.ui.kit.BaseActivity;

import app.config2.AppConfig;

import app.util2.PrefsUtils;
import app.util2.ResumableDownloader;

import java.io.File;

import me.jessyan.autosize.internal.CancelAdapt;

import uni.UNIA9C3C07.ui.view.FileReaderView;

import app.dialog2.SkipDialog;

/**
 * 文件浏览
 */
public class FileDisplayLandActivity extends BaseActivity implements CancelAdapt {
    //文件地址

    public String mFileUrl;
    /**
     * Comes from the "file_type" extra and is appended by parseName; if the extra is absent this
     * becomes null, and the concatenation then yields the text "null".
     */
    public String mFileType = "";

    @BindView(R.id.ivFinish)
    public ImageView ivFinish;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.file_reader)
    public FileReaderView fileReader;
    @BindView(R.id.rl_applets)
    public LinearLayout rlApplets;
    @BindView(R.id.tv_title_mult)
    public MediumBoldTextView tvTitleMult;
    /**
     * Prefixed to the parsed name to build mFileName; an absent "file_id" extra makes the prefix
     * "null".
     */
    public String mFileId;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView, so the orientation request comes before
        // the base setup and layout inflation. CancelAdapt makes AndroidAutoSize skip density
        // adaptation for this activity.
        setScreenOrientationLANDSCAPE();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_display_land);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        init();
    }


    public void init() {
        final Intent intent = getIntent();
        if (intent != null) {

            tvTitleMult.setVisibility(View.VISIBLE);
            tvTitleMult.setText(intent.getStringExtra("file_title"));

            mFileUrl = intent.getStringExtra("file_url");
            mFileType = intent.getStringExtra("file_type");
            mFileId = intent.getStringExtra("file_id");


        } else {
            // finish() does not return, so execution continues; with no Intent, mFileUrl stays
            // null and the load branch below is skipped.
            finish();
        }
        rlApplets.setVisibility(View.GONE);


        if (!TextUtils.isEmpty(mFileUrl)) {
            String name = parseName(mFileUrl);
            // Cache key and file name on disk, for example id "12" and URL ".../a.pdf" with type
            // "pdf" give "12a.pdf".
            mFileName = mFileId + name;
            // A file on disk is shown only when the complete flag is also set; a file that exists
            // without that flag goes through downLoadPdf instead.
            if (isLocalExist() && PrefsUtils.getBoolean(this, "file_down_load_is_complete" + mFileName, false)) {
                fileReader.displayFile(getLocalFile().getAbsolutePath());

            } else {

                downLoadPdf(mFileUrl);
            }

        }


    }

    /**
     * Set in init before any download or local lookup; every flag key and cache path depends on
     * it.
     */
    public String mFileName;

    // 下载PDF文件
    private void downLoadPdf(String url) {
        _uiObject.showLoading();
        final String path = AppConfig.cacheDir;
        File down = new File(path);
        if (!down.exists()) {
            down.mkdirs();
        }

        // Target path inside the cache directory, which the lines above create if it does not
        // exist.
        file = new File(path + File.separator + mFileName);

        // 没有未完成的下载记录时，删除旧文件后重新下载
        if (!PrefsUtils.getBoolean(mContext, "file_down_load_progress" + mFileName, false)) {


            // Runs when no progress was ever recorded for this name, so any stale file with that
            // name is removed before downloading. Once the progress flag is set, nothing shown
            // here clears it, and later calls pass the existing file to the downloader unchanged.
            if (file != null) {

                ResumableDownloader.deleteFile(file);
            }
            file = new File(path + File.separator + mFileName);
        }
        ResumableDownloader.getInstance().download(url, file, new ResumableDownloader.DownloadListener() {
            @Override
            public void onComplete() {
                // Display and dismissal of the loading state are delayed by 1000 ms and run
                // through the view's handler.
                fileReader.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        fileReader.displayFile(file.getAbsolutePath());
                        PrefsUtils.saveBoolean(FileDisplayLandActivity.this, "file_down_load_is_complete" + mFileName, true);

                        _uiObject.dismissLoading();
                    }
                }, 1000);


            }

            @Override
            public void onProgress(int progress) {

                // Written on every progress callback, which marks that a download was started for
                // this name.
                PrefsUtils.saveBoolean(mContext, "file_down_load_progress" + mFileName, true);
                // Only progress == 100 sets the complete flag; any other value clears it, so init
                // will not show a half-written file.
                if (progress == 100) {
                    PrefsUtils.saveBoolean(FileDisplayLandActivity.this, "file_down_load_is_complete" + mFileName, true);

                } else {
                    PrefsUtils.saveBoolean(FileDisplayLandActivity.this, "file_down_load_is_complete" + mFileName, false);
                }


            }

            @Override
            public void onFailure2() {
                // Clears only the complete flag; the progress flag stays set, so the next attempt
                // keeps the partial file.
                _uiObject.dismissLoading();
                PrefsUtils.saveBoolean(FileDisplayLandActivity.this, "file_down_load_is_complete" + mFileName, false);
            }
        }

        );
    }

    private void reload() {
        SkipDialog skipDialog = new SkipDialog(mContext, R.style.ActionSheetDialogStyle);
        // Opens a dialog with a title, an icon and the value 10; it does not start the download
        // again.
        skipDialog.setDialogData("文件预览", R.mipmap.home_video_icon, 10);
        skipDialog.show();
    }

    /**
     * Assigned in downLoadPdf and read later in the onComplete runnable.
     */
    public File file;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // fileReader can be null if binding never ran; stopDisplay ends whatever the reader was
        // showing.
        if (fileReader != null) {
            fileReader.stopDisplay();
        }

    }


    @OnClick({R.id.ivFinish, R.id.ivMore, R.id.ivClose})
    public void onViewClicked(View view) {

        int id = view.getId();
        // Both ids close the screen; rl_reload opens the dialog; any other id, such as ivMore,
        // does nothing.
        if (id == com.tencent.qcloud.tuikit.tuigroup.R.id.ivClose || id == R.id.ivFinish) {
            finish();
        } else if (id == R.id.rl_reload) {
            reload();
        }

    }


    /**
     * Puts only "file_url" in the extras, so the title is empty and the type and id are null when
     * the activity starts this way.
     */
    public static void show(Context mContext, String filePath) {
        Intent intent = new Intent(mContext, FileDisplayLandActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("file_url", filePath);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * Keeps the text after the last "/" up to and including the last ".", then appends mFileType.
     * Example: ".../doc.pdf" with type "pdf" gives "doc." + "pdf" = "doc.pdf". A last segment
     * without a "." gets the current time in milliseconds instead, as in FileDisplayActivity.
     */
    private String parseName(String url) {
        String fileName = "";
        try {
            String wholeName = url.substring(
                    url.lastIndexOf("/") + 1,
                    url.lastIndexOf(".") + 1);
            // With a name part longer than 100 characters, the start moves 99 characters further
            // in, for example 150 characters become the last 51, dot included.
            if (wholeName.length() > 100) {
                wholeName = url.substring(
                        url.lastIndexOf("/") + 100,
                        url.lastIndexOf(".") + 1);

                fileName += wholeName + mFileType;
            } else {
                fileName += wholeName + mFileType;
            }

        } catch (Exception e) {
            // Reached when, for example, the last "." comes before the last "/", which makes
            // substring throw; the finally block then substitutes the timestamp.
            fileName = "";
        } finally {
            if (TextUtils.isEmpty(fileName)) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
        }
        return fileName;
    }

    private boolean isLocalExist() {

        File f = getLocalFile();
        return f.exists();
    }

    private File getLocalFile() {


        // Must match the path used in downLoadPdf, so that isLocalExist checks the same file the
        // downloader wrote.
        return new File(AppConfig.cacheDir + File.separator, mFileName);
    }

}
