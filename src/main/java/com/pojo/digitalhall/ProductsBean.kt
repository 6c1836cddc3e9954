/*
 * Describes a product entry and flattens it into an Android Parcel so it can travel between
 * components. writeToParcel and the parcel constructor share a fixed field order, and CREATOR
 * rebuilds instances from that stream.
 */
package com.pojo.digitalhall

import android.os.Parcel
import android.os.Parcelable

data class ProductsBean(
        val code: String?,
        val id: String?,
        val name: String?,
        val number: String,
        val parameter: String?,
        val remarks: String?,
        val softId: String?,
        var select:Int
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel wrote them. number is non-null, so a null
     * string in that slot makes the !! throw a NullPointerException instead of producing a
     * product.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(number)
        parcel.writeString(parameter)
        parcel.writeString(remarks)
        parcel.writeString(softId)
        // select is mutable and is written last as an int, so a value changed before parceling is
        // carried into the copy.
        parcel.writeInt(select)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductsBean> {
        override fun createFromParcel(parcel: Parcel): ProductsBean {
            return ProductsBean(parcel)
        }

        override fun newArray(size: Int): Array<ProductsBean?> {
            return arrayOfNulls(size)
        }
    }

}
