/*
 * Shows one file passed in by intent extras and keeps a cached copy for opening elsewhere. Images
 * go to a zoomable PhotoView through Glide, and other files load into the WebView with a
 * doc-preview query added to the URL. In both cases the same file is downloaded into
 * AppConfig.cacheDir through ResumableDownloader. Download state lives in preferences under
 * "file_down_load_progress" and "file_down_load_is_complete" keys suffixed with mFileName, and the
 * open button reads those keys to launch the cached copy with an ACTION_VIEW intent. For source
 * type 1, touches keep a 60-second timer alive that counts read seconds, and the count is returned
 * as the activity result on close.
 */
package uni.UNIA9C3C07.activity.documents;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import uk.co.senab.photoview.PhotoView;
import com.view.MediumBoldTextView;
import com.za.lib.ui.kit.BaseActivity;

import app.config2.AppConfig;
import app.util2.MimeTypes;
import app.util2.ResumableDownloader;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.util2.PrefsUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.activity.HomeActivity;

import app.dialog2.SkipDialog;
import app.session.UserSession;
import core.base.ui.popmenu.WatermarkDrawable;

/**
 * mSourceType drives most branches: type 1 reads watermark extras, hides the applets row, skips
 * the local watermark overlay, counts reading time and returns it; type 3 also hides the applets
 * row; type 0 picks the headquarters label in the more dialog.
 */
public class DocumentsFileDisplayActivity extends BaseActivity {

    @BindView(R.id.mWebView)
    public WebView mWebView;
    @BindView(R.id.mTvJumpMore)
    public MediumBoldTextView mTvJumpMore;
    @BindView(R.id.loadingLayout)
    public RelativeLayout loadingLayout;
    @BindView(R.id.ivFileType)
    public ImageView ivFileType;
    @BindView(R.id.tvFileName)
    public MediumBoldTextView tvFileName;
    @BindView(R.id.ivFinish)
    public ImageView ivFinish;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.bottomLayout)
    public RelativeLayout bottomLayout;
    @BindView(R.id.rlApplets)
    public RelativeLayout rlApplets;
    @BindView(R.id.tvWaterBg)
    public TextView tvWaterBg;
    @BindView(R.id.photoView)
    public PhotoView photoView;
    public String mFileTitle;
    public String mFileUrl;
    /**
     * Starts as "" and init replaces a null extra with "", so the toLowerCase calls on it never
     * see null.
     */
    public String mFileType = "";
    public String mFileId;
    public WebSettings settings;
    /**
     * Cache file name and preference key suffix, built as mFileId plus a name parsed from the URL;
     * it is rebuilt in several places, so it always reflects the most recent URL parsed.
     */
    public String mFileName;
    /**
     * Set by downLoadPdf and cleared on download failure; the open button treats a non-null value
     * as a download still running.
     */
    public File file;
    /**
     * Only filled for source type 1; it chooses between the watermarked and the original URL for
     * download and opening.
     */
    public Boolean downWatermark = false;

    public String companyName;
    public boolean previewStatus;   // 当前文件是否预览   true 预览 false 不预览
    public boolean downloadEnableStatus; // 当前文件是否下载
    public String fileWaterMarkUrl;  //带水印的图片网址 preview true 时生效

    public CountDownTimer countDownTimer;
    public int RESULT_CODE_FILE = 1;
    /**
     * Whole seconds of reading counted by timer ticks; it is never reset, so it adds up across
     * timer restarts and pauses.
     */
    public long readTime = 0;
    /**
     * Time of the last touch that restarted the timer; starting at creation time means touches in
     * the first second do not restart it.
     */
    public long userTime = System.currentTimeMillis();
    public int mSourceType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must come before initWebView and init, since both use the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documents_file_display);
        ButterKnife.bind(this);
        initWebView();
        init();
    }

    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            mFileUrl = intent.getStringExtra("file_url");
            mFileTitle = intent.getStringExtra("file_name");
            mFileType = intent.getStringExtra("file_type");
            if (mFileType == null) {
                mFileType = "";
            }
            mFileId = intent.getStringExtra("file_id");
            mSourceType = intent.getIntExtra("sourcetype", 0);
            companyName = intent.getStringExtra("companyName");
            previewStatus = intent.getBooleanExtra("previewStatus", false);
            downloadEnableStatus = intent.getBooleanExtra("downloadEnableStatus", false);
            // For other source types fileWaterMarkUrl stays null, so every preview and download
            // branch below falls back to mFileUrl.
            if (mSourceType == 1) {
                fileWaterMarkUrl = intent.getStringExtra("fileWaterMarkUrl");
                downWatermark = intent.getBooleanExtra("downWatermark", false);
            }
        } else {
            finish();
        }
        if (mSourceType == 3 || mSourceType == 1) {
            rlApplets.setVisibility(View.GONE);
        } else {
            rlApplets.setVisibility(View.VISIBLE);
        }

        if (downloadEnableStatus) {
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }

        // Icon choice ignores case; types outside these lists keep whatever icon the layout sets.
        if (StringUtils.isValid(mFileType)) {
            if (mFileType.toLowerCase().equals("jpg") || mFileType.toLowerCase().equals("png") || mFileType.toLowerCase().equals("jpeg")) {
                ivFileType.setImageResource(R.mipmap.jpg_icon);
            } else if (mFileType.toLowerCase().equals("pdf")) {
                ivFileType.setImageResource(R.mipmap.pdf_icon);
            } else if (mFileType.toLowerCase().equals("doc") || mFileType.toLowerCase().equals("docx")) {
                ivFileType.setImageResource(R.mipmap.word_icon);
            } else if (mFileType.toLowerCase().equals("xls") || mFileType.toLowerCase().equals("xlsx")) {
                ivFileType.setImageResource(R.mipmap.exl_icon);
            } else if (mFileType.toLowerCase().equals("ppt") || mFileType.toLowerCase().equals("pptx")) {
                ivFileType.setImageResource(R.mipmap.ppt_icon);
            }
        }
        tvFileName.setText(StringUtils.nullToEmpty(mFileTitle));
        // The loading layer stays until Glide, the WebView or a failed download hides it, and the
        // title appears at that same moment.
        loadingLayout.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.GONE);
        tvTitle.setText("查看文件");

        //水印
        if (mSourceType != 1) {
            doWaterView();
        }
        if (!TextUtils.isEmpty(mFileUrl)) {
            if (mFileType.toLowerCase().equals("jpg") || mFileType.toLowerCase().equals("png") || mFileType.toLowerCase().equals("jpeg")) {
                photoView.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
                // A first, extension-less name used only for the cache check below; for id "7" and
                // URL ".../a.png" it is "7a".
                mFileName = mFileId + parseImageName(mFileUrl);
                // The watermarked image is shown only when preview is allowed and a watermark URL
                // was sent; otherwise the original URL is shown.
                if (previewStatus && !TextUtils.isEmpty(fileWaterMarkUrl)) {
                    Glide.with(this).load(fileWaterMarkUrl).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                            // The UI change is posted to the view's queue; returning false lets
                            // Glide go on with its default failure handling on the target.
                            loadingLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    loadingLayout.setVisibility(View.GONE);
                                    tvTitle.setVisibility(View.VISIBLE);
                                }
                            });
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            loadingLayout.setVisibility(View.GONE);
                            tvTitle.setVisibility(View.VISIBLE);
                            return false;
                        }
                    }).into(photoView);
                } else {
                    Glide.with(this).load(mFileUrl).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                            loadingLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    loadingLayout.setVisibility(View.GONE);
                                    tvTitle.setVisibility(View.VISIBLE);
                                }
                            });
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            loadingLayout.setVisibility(View.GONE);
                            tvTitle.setVisibility(View.VISIBLE);
                            return false;
                        }
                    }).into(photoView);
                }

                // When the cached copy or its completion flag is missing, the name is rebuilt with
                // parseName so the download is saved with an extension, e.g. "7a.png".
                if (!isLocalExist() || !PrefsUtils.getBoolean(this, "file_down_load_is_complete" + mFileName, false)) {
                    if (mSourceType == 1) {
                        mFileName = mFileId + parseName(mFileUrl);  //重新拼接文件名
                        // Type 1 downloads the watermarked copy only when download is enabled,
                        // downWatermark is set and the URL is present; otherwise it downloads the
                        // original only if download is enabled. Other types always download.
                        if (downloadEnableStatus && downWatermark && !TextUtils.isEmpty(fileWaterMarkUrl)) {
                            downLoadPdf(fileWaterMarkUrl);
                        } else {
                            if (downloadEnableStatus) {
                                downLoadPdf(mFileUrl);
                            }
                        }
                    } else {
                        mFileName = mFileId + parseName(mFileUrl);  //重新拼接文件名
                        downLoadPdf(mFileUrl);
                    }
                }

            } else {
                photoView.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                if (previewStatus && !TextUtils.isEmpty(fileWaterMarkUrl)) {
                    // The preview URL is the file URL with the query appended as is, so a URL that
                    // already has a query string gets a second "?".
                    mWebView.loadUrl(fileWaterMarkUrl + "?ci-process=doc-preview&dstType=html");    //加载带水印的网址
                } else {
                    mWebView.loadUrl(mFileUrl + "?ci-process=doc-preview&dstType=html");
                }
                mFileName = mFileId + parseName(mFileUrl);

                // A completed cached copy hides the loading layer at once; otherwise it stays
                // until the page finishes or the download fails.
                if (isLocalExist() && PrefsUtils.getBoolean(this, "file_down_load_is_complete" + mFileName, false)) {
                    loadingLayout.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    if (mSourceType == 1) {
                        if (downloadEnableStatus && downWatermark && !TextUtils.isEmpty(fileWaterMarkUrl)) {
                            downLoadPdf(fileWaterMarkUrl);
                        } else {
                            if (downloadEnableStatus) {
                                downLoadPdf(mFileUrl);
                            }
                        }
                    } else {
                        downLoadPdf(mFileUrl);
                    }
                }
            }
        } else {
            finish();
        }
    }

    /**
     * Builds the overlay 500 ms after the call from companyName and the session username, skipping
     * either when not valid. It then shows the overlay only when previewStatus is true.
     */
    private void doWaterView() {
        tvWaterBg.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<String> labels = new ArrayList<>();
                if (StringUtils.isValid(companyName)) {
                    labels.add(companyName);
                }
                if (StringUtils.isValid(UserSession.getInstance().getUser().getUsername())) {
                    labels.add(UserSession.getInstance().getUser().getUsername());
                }
                // The -30 and 13 are passed to WatermarkDrawable unchanged.
                tvWaterBg.setBackgroundDrawable(new WatermarkDrawable(DocumentsFileDisplayActivity.this, labels, -30, 13));
                if (previewStatus) {
                    tvWaterBg.setVisibility(View.VISIBLE);
                } else {
                    tvWaterBg.setVisibility(View.GONE);
                }

            }
        }, 500);

    }

    //下载
    private void downLoadPdf(String pdfUrl) {
        // Starts or resumes a download of pdfUrl into the cache file named by the current
        // mFileName; despite the name, it handles any file type.
        String sdCardDir = AppConfig.cacheDir;
        File dir = new File(sdCardDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        file = new File(sdCardDir + File.separator + mFileName);
        // When no progress was ever recorded for this name, any existing file is deleted so the
        // download starts clean; otherwise the partial file is kept for the downloader to resume.
        boolean isDownLoading = PrefsUtils.getBoolean(mContext, "file_down_load_progress" + mFileName, false);
        if (!isDownLoading) {
            if (file != null) {
                ResumableDownloader.deleteFile(file);
            }
            file = new File(sdCardDir + File.separator + mFileName);
        }
        ResumableDownloader.getInstance().download(pdfUrl, file, new ResumableDownloader.DownloadListener() {
            @Override
            public void onFailure2() {
                // Runs on the view's queue and resets the completion flag so a later open attempt
                // does not use the broken file.
                loadingLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingLayout.setVisibility(View.GONE);
                        tvTitle.setVisibility(View.VISIBLE);
                        PrefsUtils.saveBoolean(DocumentsFileDisplayActivity.this, "file_down_load_is_complete" + mFileName, false);
                        // No download is running any more, so the open button must not report one.
                        file = null;
                    }
                });
            }

            @Override
            public void onComplete() {
                if (mFileType.toLowerCase().equals("jpg") || mFileType.toLowerCase().equals("png") || mFileType.toLowerCase().equals("jpeg")) {
                } else {
                }
            }

            @Override
            public void onProgress(int progress) {
                // The progress flag is set on the first progress event and is not cleared here, so
                // a later downLoadPdf for the same name keeps the partial file. The completion
                // flag is true only while progress equals 100.
                PrefsUtils.saveBoolean(mContext, "file_down_load_progress" + mFileName, true);
                if (progress == 100) {
                    //下载完毕后
                    PrefsUtils.saveBoolean(DocumentsFileDisplayActivity.this, "file_down_load_is_complete" + mFileName, true);

                } else {
                    PrefsUtils.saveBoolean(DocumentsFileDisplayActivity.this, "file_down_load_is_complete" + mFileName, false);
                }
            }
        });
    }

    /**
     * Shows the skip dialog with the headquarters-files label and icon for source type 0 and the
     * training label and icon for any other type; the numbers 21 and 12 are passed to the dialog
     * unchanged.
     */
    private void reload() {
        SkipDialog mPedestrianDialog = new SkipDialog(mContext, R.style.ActionSheetDialogStyle);

        if (mSourceType == 0) {
            mPedestrianDialog.setDialogData("总部文件", R.mipmap.documents_icon, 21);
            mPedestrianDialog.show();
        } else {
            mPedestrianDialog.setDialogData("培训", R.mipmap.icon_train, 12);
            mPedestrianDialog.show();
        }
    }

    @OnClick({R.id.ivClose, R.id.ivFinish, R.id.ivMore, R.id.mTvJumpMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                // Goes to the home screen rather than simply finishing this page.
                HomeActivity.start(this);
                break;
            case R.id.ivFinish:
                // Only type 1 callers get the read seconds, under result code RESULT_CODE_FILE.
                if (mSourceType == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("readTime", readTime);
                    setResult(RESULT_CODE_FILE, intent);
                }

                finish();
                break;
            case R.id.ivMore:
                reload();

                break;

            case R.id.mTvJumpMore:
                // The watermarked URL replaces mFileUrl for the rest of the activity's life, so
                // later taps also use it.
                if (downWatermark && !TextUtils.isEmpty(fileWaterMarkUrl)) {
                    mFileUrl = fileWaterMarkUrl;
                }
                if (!TextUtils.isEmpty(mFileUrl)) {
                    // parseName never returns an empty name, so getLocalFile below is non-null in
                    // this handler.
                    mFileName = mFileId + parseName(mFileUrl);  //重新拼接文件名
                    // Images open directly when the cached file exists. Otherwise a download
                    // starts; type 1 stops there, while other types fall through to the check
                    // below. That check then finds file set and shows the wait toast.
                    if (mFileName.toLowerCase().contains(".jpg") || mFileName.toLowerCase().contains(".png") || mFileName.toLowerCase().contains(".jpeg")) {
                        if (getLocalFile() != null && StringUtils.isValid(getLocalFile().getAbsolutePath())) {
                            File compressFile = new File(getLocalFile().getAbsolutePath());
                            if (compressFile.exists()) {
                                openFile(compressFile);
                                break;
                            } else {
                                downLoadPdf(mFileUrl);
                            }
                            if (mSourceType == 1) {
                                break;
                            }
                        } else {
                            ToastUtils.showToast("文件打开失败，请联系发布者");
                        }

                    }

                    // Opens only a fully downloaded copy. A non-null file means a download is
                    // under way, so the user is asked to wait. With no download running, type 1
                    // starts one and other types show the failure toast.
                    if (isLocalExist() && PrefsUtils.getBoolean(this, "file_down_load_is_complete" + mFileName, false)) {
                        openFile(new File(getLocalFile().getAbsolutePath()));
                    } else {
                        if (file != null) {
                            ToastUtils.showToast("文件下载中，请稍后再试");
                        } else {
                            if (mSourceType == 1) {
                                downLoadPdf(mFileUrl);
                            } else {
                                ToastUtils.showToast("文件打开失败，请联系发布者");

                            }
                        }
                    }
                } else {
                    ToastUtils.showToast("文件打开失败，请联系发布者");
                }


                break;
        }
    }

    /**
     * 使用隐式意图
     */
    private void openFile(File localFile) {
        // 打开系统匹配的程序（打开File文件）
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // On API 24 and above a FileProvider content URI is used and read and write grants are
        // added. Failures from grantUriPermission are ignored, and the VM policy is reset to a
        // default builder. Older versions pass the plain file URI.
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {

            uri = FileProvider.getUriForFile(this, "com.example.partner.fileprovider", localFile);

            try {
                this.grantUriPermission("uni.UNIA9C3C07", uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (Exception e) {
            }
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        } else {
            // 文件的真实路径
            uri = Uri.fromFile(localFile);
        }

        // The MIME type comes from the file's extension, so another app can match it. NEW_TASK is
        // added, and any failure to start an activity, such as no matching app, ends in the
        // failure toast.
        intent.setDataAndType(uri, getMimeTypeFromFile(localFile));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            this.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast("文件打开失败，请联系发布者");
        }
    }

    /**
     * 根据文件后缀名获得对应的MIME类型。
     */
    public static String getMimeTypeFromFile(File file) {
        String type = "*/*";
        String fileName = file.getName();
        int dotIndex = fileName.lastIndexOf(".");
        if (dotIndex > 0) {
            String end = fileName.substring(dotIndex, fileName.length()).toLowerCase(Locale.getDefault());
            HashMap<String, String> hashMap = MimeTypes.getMimeMap();

            if (TextUtils.isEmpty(end)) {
                return type;
            }

            if (hashMap.keySet().contains(end)) {
                type = hashMap.get(end);
            }
        }
        return type;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Only file_url is passed, so the page opens with source type 0, an empty file type and the
     * WebView preview branch.
     */
    public static void show(Context context, String path) {
        Intent intent = new Intent(context, DocumentsFileDisplayActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("file_url", path);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    /**
     * Returns the URL's last path segment without its extension. When that part is longer than 100
     * characters, its first 99 are dropped; a 150-character base keeps its last 51. If there is no
     * usable dot after the last slash, substring throws and the current time in milliseconds is
     * used instead.
     */
    private String parseImageName(String studyCourseUrl) {
        Log.d("====", "parseImageName: " + studyCourseUrl);
        String fileName = "";
        try {
            String subName = studyCourseUrl.substring(studyCourseUrl.lastIndexOf("/") + 1,
                    studyCourseUrl.lastIndexOf("."));
            if (subName.length() > 100) {
                fileName = fileName + studyCourseUrl.substring(studyCourseUrl.lastIndexOf("/") + 100,
                        studyCourseUrl.lastIndexOf("."));
            } else {
                fileName = fileName + subName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (TextUtils.isEmpty(fileName)) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
        }
        return fileName;
    }

    /**
     * Takes the segment after the last slash up to and including the last dot, then appends
     * mFileType. So ".../report.pdf" with type "pdf" gives "report.pdf", and an empty type gives
     * "report.". Without a dot after the last slash, the name is the current time in milliseconds,
     * which changes from call to call.
     */
    private String parseName(String studyCourseUrl) {
        String fileName = "";
        try {
            if (studyCourseUrl.lastIndexOf("/") < studyCourseUrl.lastIndexOf(".")) {
                String subName = studyCourseUrl.substring(studyCourseUrl.lastIndexOf("/") + 1, studyCourseUrl.lastIndexOf(".") + 1);
                if (subName.length() > 100) {
                    fileName = fileName + studyCourseUrl.substring(studyCourseUrl.lastIndexOf("/") + 100, studyCourseUrl.lastIndexOf(".") + 1) + mFileType;
                } else {
                    fileName = fileName + subName + mFileType;
                }
            }
        } finally {
            if (TextUtils.isEmpty(fileName)) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
        }
        return fileName;
    }

    /**
     * Depends on mFileName having been set first, because getLocalFile returns null for an invalid
     * name.
     */
    private boolean isLocalExist() {
        return getLocalFile().exists();
    }

    /**
     * The cache path for the current mFileName, shared by the download, the cache checks and the
     * open button.
     */
    private File getLocalFile() {
        if (StringUtils.isValid(mFileName)) {
            return new File(AppConfig.cacheDir + File.separator, mFileName);
        }
        return null;
    }

    private void initWebView() {

        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setBackgroundColor(0);
        settings = mWebView.getSettings();
        // JavaScript, DOM storage, database, file access and zoom are turned on, and wide viewport
        // with overview mode fits the preview page to the screen width.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setGeolocationEnabled(true);

        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);

        settings.setDatabaseEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content is set through an API that exists only from Lollipop, hence the
            // version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true means the WebView does not follow navigations started from the
                // preview page, so it stays on the loaded document.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished can fire before loading is complete, so the loading layer is
                // hidden only once progress reports 100.
                if (mWebView.getProgress() == 100) {
                    loadingLayout.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }

        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key; type 1 callers receive the read seconds the same way as with
        // the finish icon before the default back handling runs.
        if (keyCode == 4) {
            if (mSourceType == 1) {
                Intent intent = new Intent();
                intent.putExtra("readTime", readTime);
                setResult(RESULT_CODE_FILE, intent);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mSourceType == 1) {
            //检查用户操作事件--开启60秒事件检测
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                long nowTime = System.currentTimeMillis();
                if ((nowTime - 1000) > userTime) {
                    timeCount();
                    userTime = nowTime;
                }
            }

        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * 计时器--60秒内每秒累加阅读时长
     */
    public void timeCount() {
        // Cancels any running timer first, so at most one adds to readTime at a time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Adds about one second per tick for up to 60 seconds; with no new touch in that window,
        // counting stops until the next touch or resume.
        countDownTimer = new CountDownTimer(60 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                readTime++;
            }

            @Override
            public void onFinish() {
            }
        };
        countDownTimer.start();
    }



    @Override
    public void onPause() {
        super.onPause();
        // Stops counting while the page is not in front; readTime keeps its value.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts counting for type 1 whenever the page returns to the front, including right
        // after creation.
        if (mSourceType == 1) {
            timeCount();
        }
    }

}
