/*
 * Carries a person's avatar, name and mobile as strings and lets Android pass them between
 * components as a Parcelable.
 */
package com.pojo.digitalhall;

import android.os.Parcel;
import android.os.Parcelable;

public class InstallPersonsBean implements Parcelable {

    public String avatar;
    public String name;
    public String mobile;

    /**
     * The only constructor reads avatar, name and mobile in the exact order writeToParcel writes
     * them. A change to one side must be mirrored on the other.
     */
    protected InstallPersonsBean(Parcel in) {
        avatar = in.readString();
        name = in.readString();
        mobile = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatar);
        dest.writeString(name);
        dest.writeString(mobile);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This static CREATOR is how Android rebuilds instances. newArray only allocates null slots.
     */
    public static final Creator<InstallPersonsBean> CREATOR = new Creator<InstallPersonsBean>() {
        @Override
        public InstallPersonsBean createFromParcel(Parcel in) {
            return new InstallPersonsBean(in);
        }

        @Override
        public InstallPersonsBean[] newArray(int size) {
            return new InstallPersonsBean[size];
        }
    };
}
