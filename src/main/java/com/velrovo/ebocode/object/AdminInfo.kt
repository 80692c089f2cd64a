/*
 * Carries an avatar, a username and a nullable nickname, and writes them to a Parcel and reads
 * them back so instances can pass between Android components; the creator must read the fields in
 * the order writeToParcel writes them.
 */
package com.velrovo.ebocode.`object`

import android.os.Parcel
import android.os.Parcelable

data class AdminInfo(
    var avatar: String = "",
    var username: String = "",
    var nickname: String? = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdminInfo> {
            override fun createFromParcel(parcel: Parcel): AdminInfo {
                return AdminInfo(
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AdminInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(username)
        parcel.writeString(nickname)
    }

    override fun describeContents(): Int {
        return 0
    }

}
