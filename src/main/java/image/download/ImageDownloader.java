/*
 * Starts one background thread per save, named after the request code. That thread derives a file
 * name, downloads url over HttpURLConnection and copies the stream in 8 KB chunks. From API 29 the
 * bytes go into a new MediaStore row with a relative path. On older versions they are written
 * straight into the public directory, followed by a media-scan broadcast. Any exception is only
 * printed, and the caller receives no result or error callback.
 */
package image.download;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Saves a shown picture into the phone's album (the image viewer's "保存图片"): the picture at url
 * is downloaded in the background and stored under Pictures with a name taken from name (its last
 * path part). requestCode is the viewer's code for the save request.
 */
public class ImageDownloader {

    public static void download(final String url, final Activity activity, final int requestCode, final String name) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    save(url, activity, fileName(name));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "ImageSave" + requestCode).start();
    }

    /**
     * Cuts any query and keeps the last path part. "a/b/photo.png?x=1" gives "photo.png" and
     * "a/b/photo" gives "photo.jpg". A null name, an empty name or a trailing slash gives the
     * current time in milliseconds plus ".jpg".
     */
    private static String fileName(String name) {
        String last = name == null ? "" : name;
        int query = last.indexOf('?');
        if (query >= 0) {
            last = last.substring(0, query);
        }
        last = last.substring(last.lastIndexOf('/') + 1);
        if (last.isEmpty()) {
            last = System.currentTimeMillis() + ".jpg";
        } else if (!last.contains(".")) {
            last = last + ".jpg";
        }
        return last;
    }

    @SuppressWarnings("deprecation")
    private static void save(String url, Activity activity, String fileName) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Allows 30 s to connect and 60 s between reads, so a stalled download ends the thread
        // with an exception instead of hanging it.
        conn.setConnectTimeout(30000);
        conn.setReadTimeout(60000);
        try (InputStream in = conn.getInputStream()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // If MediaStore returns no row, the download is dropped silently and the
                // connection is still closed by the finally block.
                if (uri == null) {
                    return;
                }
                try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
                    copy(in, out);
                }
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                dir.mkdirs();
                File file = new File(dir, fileName);
                try (OutputStream out = new FileOutputStream(file)) {
                    copy(in, out);
                }
                // Without this scan, the written file may not appear in gallery apps until a later
                // media scan.
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }
        } finally {
            conn.disconnect();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws Exception {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
