/*
 * Each call to download runs fetch on its own new thread. fetch continues from the length of any
 * file already there and writes what the server sends. The progress values and the final
 * onComplete or onFailure2 all go through one main-thread Handler, so the listener hears them in
 * the order they were posted. The shared singleton holds only that Handler and keeps no state for
 * a single download.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.config2.AppConfig;

/**
 * Downloads a document into a file, continuing a partial file where it stopped (an HTTP Range
 * request; a server that answers the whole file restarts it). The listener hears, on the main
 * thread, the progress in percent, then onComplete or onFailure2.
 */
public class ResumableDownloader {

    /**
     * Every callback is posted to the main looper, so an implementation can touch views directly.
     */
    public interface DownloadListener {
        void onComplete();

        void onProgress(int progress);

        void onFailure2();
    }

    private static ResumableDownloader instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The instance is created lazily under the class lock. It carries no state for any one
     * download, so a single instance serves downloads that run at the same time.
     */
    public static synchronized ResumableDownloader getInstance() {
        if (instance == null) {
            instance = new ResumableDownloader();
        }
        return instance;
    }

    /**
     * Any exception from fetch, whether a network error, an HTTP status other than 200, 206 or
     * 416, or a file error, is printed and turned into onFailure2. Because the progress posts are
     * queued before onComplete, the listener sees the final 100 first.
     */
    public void download(final String url, final File file, final DownloadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch(url, file, listener);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onComplete();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure2();
                        }
                    });
                }
            }
        }, "ResumableDownloader").start();
    }

    private void fetch(String url, File file, final DownloadListener listener) throws Exception {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // The bytes already on disk become the resume point: for a partial file of 4000 bytes the
        // request carries "bytes=4000-".
        long done = file.exists() ? file.length() : 0L;
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(30000);
        conn.setReadTimeout(60000);
        if (done > 0) {
            conn.setRequestProperty("Range", "bytes=" + done + "-");
        }
        int code = conn.getResponseCode();
        // A 416 answer to the Range request is taken to mean the file is already whole, so the
        // code reports 100 and returns without opening the file. download then posts onComplete.
        if (code == 416) {
            conn.disconnect();
            post(listener, 100);
            return;
        }
        if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
            conn.disconnect();
            throw new java.io.IOException("HTTP " + code);
        }
        // A 206 means the server honoured the range and the body is appended. A 200 sends the
        // whole file, so the file is overwritten and the count restarts at 0.
        boolean append = code == HttpURLConnection.HTTP_PARTIAL;
        if (!append) {
            done = 0L;
        }
        // The total is the bytes already kept plus the body length: 4000 kept and 6000 sent give
        // 10000. When the length is unknown the total is -1, and no percent is posted while
        // reading.
        long total = conn.getContentLength() < 0 ? -1L : done + conn.getContentLength();
        int last = -1;
        try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(file, append)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (total > 0) {
                    // The arithmetic is done in long so that done*100 cannot overflow. A value is
                    // posted only when the whole percent changes: 5000 of 10000 gives 50.
                    int percent = (int) (done * 100 / total);
                    if (percent != last) {
                        last = percent;
                        post(listener, percent);
                    }
                }
            }
        } finally {
            conn.disconnect();
        }
        // This makes sure a final 100 reaches the listener even when the length was unknown or the
        // last percent posted was below 100.
        if (last != 100) {
            post(listener, 100);
        }
    }

    private void post(final DownloadListener listener, final int progress) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(progress);
            }
        });
    }

    /** The local name of a download: the URL's last path part, with "." + type added when it has no extension. */
    public static String getFileName(String url, String type) {
        String name = url == null ? "" : url;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        if (!name.contains(".") && !TextUtils.isEmpty(type)) {
            name = name + "." + type;
        }
        return name;
    }

    /** Whether a file of that name is in the download folder (AppConfig.cacheDir). */
    public static boolean fileExists(String fileName) {
        return new File(AppConfig.cacheDir, fileName).exists();
    }

    public static boolean deleteFile(File file) {
        // The result is false for a null file, a missing file, or a delete that did not succeed.
        return file != null && file.exists() && file.delete();
    }
}
