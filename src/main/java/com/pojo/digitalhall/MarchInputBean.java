/*
 * Carries a submit time and an images value, both strings, and makes them parcelable.
 */
package com.pojo.digitalhall;

import android.os.Parcel;
import android.os.Parcelable;

public class MarchInputBean implements Parcelable {

    public String submitTime;
    public String images;

    /**
     * Reads submitTime and then images, mirroring writeToParcel. Swapping either order swaps the
     * two values.
     */
    protected MarchInputBean(Parcel in) {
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
     * CREATOR lets Android rebuild instances from a Parcel. newArray only allocates null slots.
     */
    public static final Creator<MarchInputBean> CREATOR = new Creator<MarchInputBean>() {
        @Override
        public MarchInputBean createFromParcel(Parcel in) {
            return new MarchInputBean(in);
        }

        @Override
        public MarchInputBean[] newArray(int size) {
            return new MarchInputBean[size];
        }
    };
}
