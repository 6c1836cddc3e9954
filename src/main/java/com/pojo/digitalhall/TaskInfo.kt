/*
 * Bundles the parts of one task, each its own Parcelable bean, with a list of install persons, and
 * passes the whole graph through an Android Parcel. writeToParcel writes each part in turn, and
 * the parcel constructor reads them back in the identical order. CREATOR is the entry point
 * Android uses to rebuild a TaskInfo.
 */
package com.pojo.digitalhall

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class TaskInfo constructor(
        val acceptedInfo: AcceptedInfoBean?,
        val base: BaseBean?,
        val closeInfo: CloseInfoBean?,
        val installConfirm: InstallConfirmBean?,//安装单位检查
        val installInput: InstallInputBean?,//安装单位录入
        val installPersons: MutableList<InstallPersonsBean>?=ArrayList(),
        val marchConfirm: MarchConfirmBean?,
        val marchInput: MarchInputBean?,
        val processInfo: ProcessInfoBean?
) : Parcelable {

    /**
     * Each nested bean is read with its own class's loader so the class name stored by
     * writeParcelable can be resolved. The empty-list default does not apply here: whatever list
     * is read, including null, is passed as it is.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable<AcceptedInfoBean>(AcceptedInfoBean::class.java.classLoader),
            parcel.readParcelable<BaseBean>(BaseBean::class.java.classLoader),
            parcel.readParcelable<CloseInfoBean>(CloseInfoBean::class.java.classLoader),
            parcel.readParcelable<InstallConfirmBean>(InstallConfirmBean::class.java.classLoader),
            parcel.readParcelable<InstallInputBean>(InstallInputBean::class.java.classLoader),
            parcel.createTypedArrayList(InstallPersonsBean.CREATOR),
            parcel.readParcelable<MarchConfirmBean>(MarchConfirmBean::class.java.classLoader),
            parcel.readParcelable<MarchInputBean>(MarchInputBean::class.java.classLoader),
            parcel.readParcelable<ProcessInfoBean>(ProcessInfoBean::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(acceptedInfo, flags)
        parcel.writeParcelable(base, flags)
        parcel.writeParcelable(closeInfo, flags)
        parcel.writeParcelable(installConfirm, flags)
        parcel.writeParcelable(installInput, flags)
        // writeTypedList stores the count and then each item. For example, 2 persons give 2
        // followed by two entries, while a null list stores -1, which createTypedArrayList turns
        // back into null.
        parcel.writeTypedList(installPersons)
        parcel.writeParcelable(marchConfirm, flags)
        parcel.writeParcelable(marchInput, flags)
        parcel.writeParcelable(processInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskInfo> {
        override fun createFromParcel(parcel: Parcel): TaskInfo {
            return TaskInfo(parcel)
        }

        override fun newArray(size: Int): Array<TaskInfo?> {
            return arrayOfNulls(size)
        }
    }
}
