/*
 * Carries three strings (time, person and person mobile) and lets Android pass them between
 * components as a Parcelable.
 */
package com.pojo.digitalhall;

import android.os.Parcel;
import android.os.Parcelable;

public class InstallConfirmBean implements Parcelable {

    public String time;
    public String person;
    public String personMobile;

    /**
     * The only constructor reads the three strings in the order writeToParcel writes them. Keep
     * both sides in step when adding a field.
     */
    protected InstallConfirmBean(Parcel in) {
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
     * Android uses this static CREATOR to rebuild instances. newArray only allocates an array of
     * nulls.
     */
    public static final Creator<InstallConfirmBean> CREATOR = new Creator<InstallConfirmBean>() {
        @Override
        public InstallConfirmBean createFromParcel(Parcel in) {
            return new InstallConfirmBean(in);
        }

        @Override
        public InstallConfirmBean[] newArray(int size) {
            return new InstallConfirmBean[size];
        }
    };
}
