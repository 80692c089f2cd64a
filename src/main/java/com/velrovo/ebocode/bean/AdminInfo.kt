/*
 * Carries an admin's id, avatar, username and nickname as a Parcelable. The parcel constructor
 * must read the fields in the same order that writeToParcel writes them.
 */
package com.velrovo.ebocode.bean

import android.os.Parcel
import android.os.Parcelable

data class AdminInfo(var id: Int = -1,
                     var avatar: String = "",
                     var username: String = "",
                     var nickname: String? = "") :
    Parcelable {
    /**
     * Reads id, avatar, username, nickname. A null avatar or username becomes an empty string,
     * while nickname may stay null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(avatar)
        parcel.writeString(username)
        parcel.writeString(nickname)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdminInfo> {
        override fun createFromParcel(parcel: Parcel): AdminInfo {
            return AdminInfo(parcel)
        }

        override fun newArray(size: Int): Array<AdminInfo?> {
            return arrayOfNulls(size)
        }
    }

}
