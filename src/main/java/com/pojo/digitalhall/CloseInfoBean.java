/*
 * Carries four strings (time, person, person mobile and message) and lets Android pass them
 * between components as a Parcelable.
 */
package com.pojo.digitalhall;

import android.os.Parcel;
import android.os.Parcelable;

public class CloseInfoBean implements Parcelable {

    public String time;
    public String person;
    public String personMobile;
    public String msg;

    /**
     * The only constructor reads the strings back in the same order writeToParcel writes them. If
     * either side changes order, the values land in the wrong fields.
     */
    protected CloseInfoBean(Parcel in) {
        time = in.readString();
        person = in.readString();
        personMobile = in.readString();
        msg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
        dest.writeString(person);
        dest.writeString(personMobile);
        dest.writeString(msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static hook Android uses to rebuild instances. newArray returns an array
     * filled with nulls.
     */
    public static final Creator<CloseInfoBean> CREATOR = new Creator<CloseInfoBean>() {
        @Override
        public CloseInfoBean createFromParcel(Parcel in) {
            return new CloseInfoBean(in);
        }

        @Override
        public CloseInfoBean[] newArray(int size) {
            return new CloseInfoBean[size];
        }
    };
}
