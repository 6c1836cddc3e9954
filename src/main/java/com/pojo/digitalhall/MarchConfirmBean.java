/*
 * Carries three strings (time, person and person mobile) and lets Android pass them between
 * components as a Parcelable.
 */
package com.pojo.digitalhall;

import android.os.Parcel;
import android.os.Parcelable;

public class MarchConfirmBean implements Parcelable {

    public String time;
    public String person;
    public String personMobile;

    /**
     * The only constructor reads the strings in the same order writeToParcel writes them. Any
     * reordering puts the values into the wrong fields.
     */
    protected MarchConfirmBean(Parcel in) {
        time = in.readString();
        person = in.readString();
        personMobile = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
        dest.writeString(person);
        dest.writeString(personMobile);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances through this static CREATOR. newArray returns an array of nulls.
     */
    public static final Creator<MarchConfirmBean> CREATOR = new Creator<MarchConfirmBean>() {
        @Override
        public MarchConfirmBean createFromParcel(Parcel in) {
            return new MarchConfirmBean(in);
        }

        @Override
        public MarchConfirmBean[] newArray(int size) {
            return new MarchConfirmBean[size];
        }
    };
}
