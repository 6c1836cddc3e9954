/*
 * Carries four strings (time, person, person mobile and message) and lets Android move them
 * between components as a Parcelable.
 */
package com.pojo.digitalhall;

import android.os.Parcel;
import android.os.Parcelable;

public class AcceptedInfoBean implements Parcelable {

    public String time;
    public String person;
    public String personMobile;
    public String msg;

    /**
     * The only constructor rebuilds the object from a Parcel by reading the four strings in the
     * order writeToParcel writes them. Reordering either side shifts every value into the wrong
     * field.
     */
    protected AcceptedInfoBean(Parcel in) {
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
     * Android looks up this static CREATOR to rebuild instances from a Parcel. newArray only
     * allocates an array whose slots are all null.
     */
    public static final Creator<AcceptedInfoBean> CREATOR = new Creator<AcceptedInfoBean>() {
        @Override
        public AcceptedInfoBean createFromParcel(Parcel in) {
            return new AcceptedInfoBean(in);
        }

        @Override
        public AcceptedInfoBean[] newArray(int size) {
            return new AcceptedInfoBean[size];
        }
    };
}
