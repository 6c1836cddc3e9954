/*
 * Holds a name and a URL as strings and makes them parcelable. BaseBean uses this type's CREATOR
 * and writeToParcel to move whole lists of it.
 */
package com.pojo.digitalhall;

import android.os.Parcel;
import android.os.Parcelable;

public class DrawingsBean implements Parcelable {

    public String name;
    public String url;

    /**
     * Reads name and then url, which matches the write order. Swapping either side swaps the two
     * values.
     */
    protected DrawingsBean(Parcel in) {
        name = in.readString();
        url = in.readString();
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * BaseBean's constructor passes this CREATOR to createTypedArrayList to rebuild each list
     * element.
     */
    public static final Creator<DrawingsBean> CREATOR = new Creator<DrawingsBean>() {
        @Override
        public DrawingsBean createFromParcel(Parcel in) {
            return new DrawingsBean(in);
        }

        @Override
        public DrawingsBean[] newArray(int size) {
            return new DrawingsBean[size];
        }
    };
}
