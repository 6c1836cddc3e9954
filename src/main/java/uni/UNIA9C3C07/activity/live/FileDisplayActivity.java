/*
 * Opens a remote document in a FileReaderView and keeps a copy in AppConfig.cacheDir. init reads
 * the title, address, type and id from intent extras and builds a local name from the id plus the
 * address's last segment. It loads the cached copy when a completion flag in preferences is true,
 * and otherwise downloads through ResumableDownloader. Preference flags keyed by that name record
 * whether a download has reported progress and whether it finished, so a partial file can be
 * resumed rather than deleted. onDestroy releases the reader.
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
import app.util2.ToastUtils;
import app.util2.ResumableDownloader;
import app.util2.PrefsUtils;

import java.io.File;

import uni.UNIA9C3C07.ui.view.FileReaderView;

import app.dialog2.SkipDialog;

public class FileDisplayActivity extends BaseActivity {
    @BindView(R.id.tvTitleMult)
    public MediumBoldTextView tvTitleMult;
    @BindView(R.id.ivFinish)
    public ImageView ivFinish;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rlApplets)
    public LinearLayout rlApplets;
    @BindView(R.id.fileReader)
    public FileReaderView fileReader;
    public File file;
    public String mFileName;
    public String mFileId;
    public String mFileUrl;
    /**
     * parseName appends this to the name taken from the address; init replaces it with the
     * file_type extra.
     */
    public String mFileType = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_display);
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            tvTitleMult.setVisibility(View.VISIBLE);
            tvTitleMult.setText(intent.getStringExtra("file_title"));
            mFileUrl = intent.getStringExtra("file_url");
            mFileType = intent.getStringExtra("file_type");
            mFileId = intent.getStringExtra("file_id");
            String flag = intent.getStringExtra("flag");
            // An "oa" flag hides the rlApplets bar.
            if ("oa".equals(flag))
                rlApplets.setVisibility(View.GONE);
        } else {
            // finish() does not return here, but mFileUrl stays null, so the load step below is
            // skipped.
            finish();
        }

        if (!TextUtils.isEmpty(mFileUrl)) {
            // Example: id "12", address ending "/doc.pdf" and type "pdf" give parseName "doc.pdf"
            // and mFileName "12doc.pdf".
            mFileName = mFileId + parseName(mFileUrl);
            // Both checks are needed because an interrupted download leaves an existing but
            // incomplete file.
            if (isLocalExist() && PrefsUtils.getBoolean(FileDisplayActivity.this, "file_down_load_is_complete" + mFileName, false)) {
                fileReader.loadFile(getLocalFile().getAbsolutePath());
            } else {
                downLoadPdf(mFileUrl);
            }
        }
    }

    private void downLoadPdf(String fileUrl) {
        // The loading indicator stays until onComplete's delayed load or onFailure2 hides it.
        _uiObject.showLoading();
        String sdCardDir = AppConfig.cacheDir;
        File dirFile = new File(sdCardDir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        file = new File(sdCardDir + File.separator + mFileName);
        // With no progress flag, no download of this name has reported progress, so any existing
        // file is deleted; with the flag set, the partial file is kept and the download resumes.
        if (!PrefsUtils.getBoolean(mContext, "file_down_load_progress" + mFileName, false)) {
            if (file != null) {
                ResumableDownloader.deleteFile(file);
            }
            file = new File(sdCardDir + File.separator + mFileName);
        }
        ResumableDownloader.getInstance().download(fileUrl, file, new ResumableDownloader.DownloadListener() {
            @Override
            public void onComplete() {
                // Loading is posted through the reader view with a 1000 ms delay before the file
                // is opened.
                fileReader.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fileReader.loadFile(file.getAbsolutePath());
                        PrefsUtils.saveBoolean(FileDisplayActivity.this, "file_down_load_is_complete" + mFileName, true);
                        _uiObject.hideLoading();
                    }
                }, 1000);
            }

            @Override
            public void onProgress(int progress) {
                // The started flag is set on every progress report; the completion flag is true
                // only at exactly 100.
                PrefsUtils.saveBoolean(mContext, "file_down_load_progress" + mFileName, true);
                if (progress == 100) {
                    PrefsUtils.saveBoolean(FileDisplayActivity.this, "file_down_load_is_complete" + mFileName, true);
                } else {
                    PrefsUtils.saveBoolean(FileDisplayActivity.this, "file_down_load_is_complete" + mFileName, false);
                }
            }

            @Override
            public void onFailure2() {
                _uiObject.hideLoading();
                ToastUtils.showToast("fail");
                // Failure clears only the completion flag, so the next open resumes the partial
                // file instead of deleting it.
                PrefsUtils.saveBoolean(FileDisplayActivity.this, "file_down_load_is_complete" + mFileName, false);
            }
        });
    }

    /**
     * Opens a SkipDialog with a fixed title, the training icon and the value 12.
     */
    private void reload() {
        SkipDialog dialog = new SkipDialog(mContext, R.style.dialog);
        dialog.setDialogData("培训", R.mipmap.icon_train, 12);
        dialog.show();
    }

    @OnClick({com.tencent.qcloud.tuikit.tuigroup.R.id.ivClose, R.id.ivFinish, R.id.rl_reload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.tencent.qcloud.tuikit.tuigroup.R.id.ivClose:
            case R.id.ivFinish:
                finish();
                break;
            case R.id.rl_reload:
                reload();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fileReader != null) {
            fileReader.release();
        }
    }

    /**
     * Only file_url is set, so title, type and id extras are absent when init runs.
     */
    public static void show(Context context, String path) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        Bundle bundle = new Bundle();
        // init reads the address from "file_url" (as DocumentsFileDisplayActivity.show does)
        bundle.putSerializable("file_url", path);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Takes the text after the last "/" up to and including the last "."; a segment over 100
     * characters loses its first 99. An exception, such as a "." before the last "/", or an empty
     * result falls back to the current time in milliseconds.
     */
    private String parseName(String url) {
        String fileName = "";
        try {
            String fileName2 = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf(".") + 1);
            if (fileName2.length() > 100) {
                fileName2 = url.substring(url.lastIndexOf("/") + 100, url.lastIndexOf(".") + 1);
            }
            fileName += fileName2 + mFileType;
        } catch (Exception e) {
            fileName = "";
        } finally {
            if (TextUtils.isEmpty(fileName)) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
        }
        return fileName;
    }

    private boolean isLocalExist() {
        return getLocalFile().exists();
    }

    private File getLocalFile() {
        // The same location downLoadPdf writes to, so the cached copy it finds is the one a
        // finished download left.
        return new File(AppConfig.cacheDir + File.separator, mFileName);
    }
}
