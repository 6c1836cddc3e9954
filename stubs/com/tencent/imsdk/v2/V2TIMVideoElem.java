// Stand-in for Tencent IM SDK's V2TIMVideoElem (com.tencent.imsdk.v2): a local video with its snapshot, sent as a message.
package com.tencent.imsdk.v2;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class V2TIMVideoElem extends V2TIMElem {
    private final String videoPath;
    private final String snapshotPath;
    private final int duration;

    public V2TIMVideoElem(String videoPath, String snapshotPath, int duration) {
        this.videoPath = videoPath;
        this.snapshotPath = snapshotPath;
        this.duration = duration;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    public int getDuration() {
        return duration;
    }

    /** The snapshot is known by its file name. */
    public String getSnapshotUUID() {
        return snapshotPath == null ? "" : new File(snapshotPath).getName();
    }

    /** Copies the snapshot to path; the "server" copy is the file given when the message was made. */
    public void downloadSnapshot(String path, V2TIMDownloadCallback callback) {
        try {
            File src = new File(snapshotPath == null ? "" : snapshotPath);
            File dst = new File(path);
            if (dst.getParentFile() != null) dst.getParentFile().mkdirs();
            Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
            if (callback != null) {
                callback.onProgress(new V2ProgressInfo(src.length(), src.length()));
                callback.onSuccess();
            }
        } catch (Exception e) {
            if (callback != null) callback.onError(6004, "download snapshot failed: " + e.getMessage());
        }
    }
}
