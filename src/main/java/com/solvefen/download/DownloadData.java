/*
 * Tracks one download: the url comes from the constructor, then a file name, save path, total and
 * downloaded sizes, an int progress and a message are filled through setters.
 */
package com.solvefen.download;

public class DownloadData {

    public String url;
    public String fileName;
    public String savePath;
    public long totalSize;
    public long downSize;
    /**
     * Stored as given; nothing here derives it from downSize and totalSize, so setting one never
     * updates the others.
     */
    public int progress;
    public String message;

    /**
     * Only constructor; every other field starts null or 0 until its setter runs.
     */
    public DownloadData(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getDownSize() {
        return downSize;
    }

    public void setDownSize(long downSize) {
        this.downSize = downSize;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
