/*
 * Holds a shared member's profile and sharing fields, and lets Android pass it between components
 * as a Parcelable. writeToParcel writes the fields one by one, and the Parcel constructor reads
 * them back in the same order; CREATOR calls that constructor when a parcel is unmarshalled.
 */
package com.velrovo.ebocode.device.invite

import android.os.Parcel
import android.os.Parcelable

data class MemberUserInfo(
    val id: Int = -1,
    val username: String? = "",
    val avatar: String? = null,
    val nickname: String? = "",
    val registryRegion: String? = "",
    val gender: Int = 0,
    val email: String? = "",
    val phoneNum: String? = "",
    val permission: Int = 0,
    val start_time: Int = 0,
    val sharing_time: Int = 0,
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side would
     * assign values to the wrong fields or mismatch their types.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(username)
        parcel.writeString(avatar)
        parcel.writeString(nickname)
        parcel.writeString(registryRegion)
        parcel.writeInt(gender)
        parcel.writeString(email)
        parcel.writeString(phoneNum)
        parcel.writeInt(permission)
        parcel.writeInt(start_time)
        parcel.writeInt(sharing_time)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when rebuilding instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<MemberUserInfo> {
        override fun createFromParcel(parcel: Parcel): MemberUserInfo {
            return MemberUserInfo(parcel)
        }

        override fun newArray(size: Int): Array<MemberUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
