// Stand-in for TUIKit's FileUtil (com.tencent.qcloud.tuicore.util): opens a file in another app and formats sizes.
package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.tencent.qcloud.tuicore.ServiceInitializer;

import java.io.File;
import java.util.Locale;

public class FileUtil {
    public static void openFile(String path, String fileName) {
        Context context = ServiceInitializer.getAppContext();
        String name = fileName == null ? path : fileName;
        String ext = name == null || name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path == null ? "" : path)), type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            ToastUtil.toastShortMessage("没有可以打开此文件的应用");
        }
    }

    /** 1536 gives "1.50KB". */
    public static String formatFileSize(long size) {
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return String.format(Locale.US, "%.2fKB", size / 1024.0);
        if (size < 1024L * 1024 * 1024) return String.format(Locale.US, "%.2fMB", size / 1048576.0);
        return String.format(Locale.US, "%.2fGB", size / 1073741824.0);
    }
}
