/*
 * Holds one set of process timestamps plus an integer cost and moves it between Android components
 * as a Parcelable. writeToParcel flattens the five fields, and the secondary constructor, reached
 * through CREATOR, reads them back in the same order.
 */
package com.pojo.digitalhall

import android.os.Parcel
import android.os.Parcelable

data class ProcessInfoBean(val acceptedTime: String?, val cost: Int, val createTime: String?, val installTime: String?, val marchTime: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * Field order here must match the parcel constructor exactly, because Parcel values are read
     * by position, not by name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(acceptedTime)
        parcel.writeInt(cost)
        parcel.writeString(createTime)
        parcel.writeString(installTime)
        parcel.writeString(marchTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProcessInfoBean> {
        override fun createFromParcel(parcel: Parcel): ProcessInfoBean {
            return ProcessInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<ProcessInfoBean?> {
            return arrayOfNulls(size)
        }
    }


}
