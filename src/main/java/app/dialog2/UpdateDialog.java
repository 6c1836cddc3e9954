/*
 * Offers an app update, downloads the new APK on a background thread and opens the system
 * installer. setupDialog binds the views, sets the listeners, then sizes the content to 80% of the
 * screen width and creates the UpdateHandler that owns the progress, finish and error UI. The
 * download thread reports through handler messages: what 0 is progress, 1 is finished with the
 * file in obj, and 2 is an error; on 1 the handler starts installation. A forced update hides the
 * cancel icon and keeps it hidden after a finish or an error. Once a download completes, the
 * update button installs the saved file instead of downloading again.
 */
package app.dialog2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.tencent.live.R;

import cyretec.pojo.sys.AppVersionModel;

import app.session.UserSession;
import app.util2.StorageUtils;
import app.util2.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class UpdateDialog extends BaseDialog {
    public ImageView ivCancel;
    public Button btnUpdate;
    public TextView tvProgress;
    public ProgressBar pbProgress;
    public RelativeLayout contentLayout;
    public UpdateListener listener;
    public AppVersionModel versionModel;
    public File apkFile;
    /**
     * Set to true only after a complete download, at which point apkFile holds the finished file.
     */
    public boolean downloading = false;
    public UpdateHandler handler;


    public UpdateDialog(Context mContext, AppVersionModel model, int themeResId, UpdateListener listener) {
        super(mContext, themeResId);
        // An empty BitmapDrawable draws nothing, which removes the default window background so
        // only the layout's own drawing shows.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        // 监听
        this.listener = listener;
        // 版本信息
        this.versionModel = model;
    }


    @Override
    public void setupDialog() {
        // 设置Contentview
        setContentView(R.layout.dialog_update);
        setDialogCancelable(false);
        // 初始化视图
        initViews();
        // 设置监听
        setListeners();
        // 初始化布局
        initLayout();
    }


    /**
     * 初始化视图
     */
    public final void initViews() {
        TextView tvTitle = findViewById(R.id.tv_update_title);
        tvProgress = findViewById(R.id.tv_update_progress);
        pbProgress = findViewById(R.id.pb_update);
        contentLayout = findViewById(R.id.rl_content);
        ivCancel = findViewById(R.id.iv_update_cancel);
        btnUpdate = findViewById(R.id.btn_update);
    }


    /**
     * 设置监听
     */
    public final void setListeners() {
        ivCancel.setOnClickListener(this);
        btnUpdate.setOnClickListener(this);
    }


    /**
     * 初始化布局，实现屏幕适配
     */
    public final void initLayout() {
        ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
        int width = UserSession.getInstance().getScreenWidth();
        // For example, a 1080-pixel-wide screen gives the content a width of 864 pixels.
        params.width = (int) (width * 0.80f);
        contentLayout.requestLayout();
        // 创建消息处理器
        handler = new UpdateHandler(context, tvProgress, btnUpdate, ivCancel, pbProgress);
        // 是否强制更新
        if ("1".equals(versionModel.getForeUpdata())) {
            // The value "1" marks the update as forced. The flag lives on the handler so its
            // finish and error paths do not show the cancel icon again.
            handler.forceUpdate = true;
            ivCancel.setVisibility(View.GONE);
        }
    }


    public void showDialog() {
        show();
    }


    @Override
    public void handleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_update_cancel:
                if(listener!=null){
                    listener.onCancel();
                }
                dismiss(); // 取消关闭弹框
                break;

            case R.id.btn_update:
                // After a completed download, each tap installs the saved file again. onConfirm
                // fires on every tap, and before the permission result when a download is
                // requested.
                if(downloading){
                    installApk(context,apkFile);
                }else{
                    requestPermissionAndDownload();
                }
                // The listener is told of the confirm tap whichever branch ran above.
                if(listener!=null){
                    listener.onConfirm();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 申请读写权限后开始下载新版本安装包
     */
    public final void requestPermissionAndDownload() {
        // The cast requires the dialog's context to be a FragmentActivity; any other context
        // throws ClassCastException.
        com.permissionx.guolindev.PermissionX.init((FragmentActivity) context)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new com.permissionx.guolindev.callback.RequestCallback() {
                    @Override
                    public void onResult(boolean requestAllGranted, List<String> grantedList, List<String> deniedList1) {
                        // The download starts only when both storage permissions are granted. Any
                        // denial shows a long centred toast and leaves the dialog as it was.
                        if (requestAllGranted) {
                            downloadApk();
                        } else {
                            ToastUtils.showToastFull("应用需要存储权限，请在设置-应用-数字众智中开启!", android.view.Gravity.CENTER, android.widget.Toast.LENGTH_LONG);
                        }
                    }
                });
    }


    /**
     * 启动子线程开始下载新版本安装包
     */
    public final void downloadApk() {
        // 界面交互
        ivCancel.setVisibility(View.GONE);
        // While downloading, the cancel icon and the update button are hidden and the progress
        // widgets shown; the handler restores them on a finish or an error.
        btnUpdate.setVisibility(View.GONE);
        tvProgress.setVisibility(View.VISIBLE);
        pbProgress.setVisibility(View.VISIBLE);
        // 判断SD卡
        if (!StorageUtils.isExternalStorageMounted()) {
            // Unmounted external storage goes through the same error message as a failed download,
            // which restores the buttons.
            handler.sendMessage(handler.obtainMessage(2));
            return;
        }
        // 启动子线程下载安装包
        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                OutputStream os = null;
                try {

                    // 根据下载地址获取网络资源
                    URL url = new URL(versionModel.getAllUrl());
                    // 创建资源文件 in the app's own folder, not the shared storage root that other apps write to
                    apkFile = new File(context.getExternalFilesDir(null), "partner" + System.currentTimeMillis() + ".apk");
                    // 获取资源的链接
                    URLConnection conn = url.openConnection();
                    // 获取资源的输入流
                    is = conn.getInputStream();
                    // 获取新文件的字节输出流
                    os = new FileOutputStream(apkFile);
                    int len;
                    float current = 0;
                    // getContentLength returns -1 when the size is unknown. max is then not
                    // positive, the percentage sent is 0, and arg2 still carries the byte count.
                    float max = conn.getContentLength();
                    pbProgress.setMax((int) max);
                    // arg1 is the percentage for the label and arg2 is the byte count for the bar,
                    // whose max is the content length. For example, 2,500,000 of 10,000,000 bytes
                    // gives arg1 25 and arg2 2500000.
                    handler.sendMessage(handler.obtainMessage(0, max > 0 ? (int) (100 * (current / max)) : 0, (int) current));
                    // The buffer is 8,388,608 bytes; each read may return fewer, and a progress
                    // message is posted after every read.
                    byte[] buf = new byte[1024 * 1024 * 8];
                    // 通过循环一次次的将新文件的内容写到SD卡中
                    while ((len = is.read(buf)) != -1) {
                        os.write(buf, 0, len); // 写入SD卡
                        current += len;
                        handler.sendMessage(handler.obtainMessage(0, max > 0 ? (int) (100 * (current / max)) : 0, (int) (current)));
                    }
                    // The finished file travels in the message object, and the handler installs
                    // from it.
                    handler.sendMessage(handler.obtainMessage(1, apkFile)); // 下载完成
                    // Marks completion, so a later tap on the update button reinstalls apkFile
                    // without downloading again.
                    downloading = true;
                } catch (IOException e) {
                    e.printStackTrace();
                    // Any IOException from opening, reading or writing is reported as error
                    // message 2.
                    handler.sendMessage(handler.obtainMessage(2)); // 下载报错
                } finally {
                    // Both streams are closed here; an exception while closing is only printed.
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (os != null) {
                            os.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }


    /**
     * 启动安装程序
     */
    public static void installApk(Context mContext, File apkFile) {
        Intent intent = new Intent();
        // 执行动作
        intent.setAction(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start from a context that is not an Activity, such as the
        // one the handler holds.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From Android 7.0, exposing a file URI to another app throws FileUriExposedException, so
        // a FileProvider content URI with a temporary read grant is used instead. Older versions
        // use the plain file URI. The authority string must match a provider the app declares.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mContext, "com.example.partner.fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }


    /**
     * 接收下载进度的Handler
     */
    public static class UpdateHandler extends Handler {
        public Context context;
        public TextView tvProgress;
        public ProgressBar pbProgress;
        public Button btnUpdate;
        public ImageView ivCancel;
        /**
         * Set by initLayout for forced updates; when true, the cancel icon stays hidden after a
         * finish or an error.
         */
        public boolean forceUpdate = false;

        public UpdateHandler(Context context, TextView tvUpdateProgress, Button btUpdateNow, ImageView btUpdateCancel, ProgressBar pbUpdate) {
            this.context = context;
            this.tvProgress = tvUpdateProgress;
            this.pbProgress = pbUpdate;
            this.btnUpdate = btUpdateNow;
            this.ivCancel= btUpdateCancel;
        }

        @Override
        public void handleMessage(Message msg) {
            // 0 is progress with arg1 as percent and arg2 as bytes, 1 is finished with the File in
            // obj, and 2 is failure. Any other code is ignored.
            switch (msg.what) {
                case 0:
                    // For example, arg1 25 shows the in_update string followed by "25%".
                    tvProgress.setText(context.getString(R.string.in_update) + msg.arg1 + "%");
                    pbProgress.setProgress(msg.arg2);
                    break;
                case 1:
                    // The cancel icon is restored only for optional updates, then the installer
                    // opens.
                    if (!forceUpdate) {
                        ivCancel.setVisibility(View.VISIBLE);
                    }
                    btnUpdate.setVisibility(View.VISIBLE);
                    tvProgress.setVisibility(View.GONE);
                    pbProgress.setVisibility(View.GONE);
                    installApk(context, (File) msg.obj);
                    break;
                case 2:
                    // On error, a toast is shown, the label and bar are reset, and the buttons
                    // come back. Execution then falls into default, which does nothing more.
                    ToastUtils.show(context.getString(R.string.update_error));
                    tvProgress.setText(context.getString(R.string.in_update));
                    pbProgress.setProgress(0);
                    if (!forceUpdate) {
                        ivCancel.setVisibility(View.VISIBLE);
                    }
                    btnUpdate.setVisibility(View.VISIBLE);
                    tvProgress.setVisibility(View.GONE);
                    pbProgress.setVisibility(View.GONE);
                default:
                    break;
            }
        }
    }

    /**
     * onConfirm fires on every tap of the update button, and onCancel fires just before the cancel
     * icon dismisses the dialog.
     */
    public interface UpdateListener {
        void onConfirm();

        void onCancel();
    }
}
