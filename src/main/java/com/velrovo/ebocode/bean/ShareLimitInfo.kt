/*
 * Carries three share-limit integers as a Parcelable.
 */
package com.velrovo.ebocode.bean

import android.os.Parcel
import android.os.Parcelable

data class ShareLimitInfo(var share_count: Int = 0, var start_time: Int = 0, var sharing_time: Int = 0) : Parcelable {
    /**
     * Reads share_count, start_time and sharing_time in the order writeToParcel writes them.
     * Reordering either side silently swaps the values when the object is unparcelled.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(share_count)
        parcel.writeInt(start_time)
        parcel.writeInt(sharing_time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareLimitInfo> {
        override fun createFromParcel(parcel: Parcel): ShareLimitInfo {
            return ShareLimitInfo(parcel)
        }

        override fun newArray(size: Int): Array<ShareLimitInfo?> {
            return arrayOfNulls(size)
        }
    }

}
