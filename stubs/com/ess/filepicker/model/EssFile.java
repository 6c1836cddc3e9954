// Stands in for FilePicker (com.ess.filepicker): one chosen file, passed back in the result intent.
package com.ess.filepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class EssFile implements Parcelable {
    /**
     * Only the path is kept and parcelled here. The library's EssFile also carries the file's
     * name, MIME type and folder counts.
     */
    private final String mFilePath;

    public EssFile(String path) {
        mFilePath = path;
    }

    public EssFile(File file) {
        this(file.getAbsolutePath());
    }

    public File getFile() {
        return new File(mFilePath);
    }

    public String getAbsolutePath() {
        return mFilePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mFilePath);
    }

    public static final Creator<EssFile> CREATOR = new Creator<EssFile>() {
        @Override
        public EssFile createFromParcel(Parcel in) {
            return new EssFile(in.readString());
        }

        @Override
        public EssFile[] newArray(int size) {
            return new EssFile[size];
        }
    };
}
