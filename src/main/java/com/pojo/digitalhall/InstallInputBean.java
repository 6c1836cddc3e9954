/*
 * Carries a submit time and an images value, both plain strings, and makes them parcelable.
 */
package com.pojo.digitalhall;

import android.os.Parcel;
import android.os.Parcelable;

public class InstallInputBean implements Parcelable {

    public String submitTime;
    public String images;

    /**
     * Reads submitTime and then images, the same order writeToParcel uses. A reorder on either
     * side swaps the two strings.
     */
    protected InstallInputBean(Parcel in) {
        submitTime = in.readString();
        images = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(submitTime);
        dest.writeString(images);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR lets Android rebuild instances. newArray returns an array whose slots are null.
     */
    public static final Creator<InstallInputBean> CREATOR = new Creator<InstallInputBean>() {
        @Override
        public InstallInputBean createFromParcel(Parcel in) {
            return new InstallInputBean(in);
        }

        @Override
        public InstallInputBean[] newArray(int size) {
            return new InstallInputBean[size];
        }
    };
}
