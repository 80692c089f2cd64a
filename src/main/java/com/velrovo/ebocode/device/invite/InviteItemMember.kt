/*
 * Holds one invitation entry and its optional member profile, and carries it between Android
 * components as a Parcelable. The secondary constructor rebuilds an instance by reading values in
 * the same order that writeToParcel emits them.
 */
package com.velrovo.ebocode.device.invite

import android.os.Parcel
import android.os.Parcelable

data class InviteItemMember(
    val id: Int = -1,
    val inviteValue: String? = "",
    val inviteCategory: Int = -1,
    val permission: Int = -1,
    val sharing_time: Int = 0,
    val start_time: Int = 0,
    /**
     * 1: requesting, 11: pending, 33: declined; 2 and 22 are listed without a status label
     */
    var state: Int = -1,
    var hasMember: Boolean = false,
    var memberInfo: MemberUserInfo? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = InviteItemMemberCreator()
    }

    /**
     * The read order must match writeToParcel exactly. A byte of 0 reads back as false and any
     * other byte as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable(MemberUserInfo::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(inviteValue)
        parcel.writeInt(inviteCategory)
        parcel.writeInt(permission)
        parcel.writeInt(sharing_time)
        parcel.writeInt(start_time)
        parcel.writeInt(state)
        parcel.writeByte(if (hasMember) 1 else 0)
        parcel.writeParcelable(memberInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
