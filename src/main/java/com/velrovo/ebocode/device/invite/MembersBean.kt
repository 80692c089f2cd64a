/*
 * Parcelable holder for a member's id, username, avatar and nickname, which MembersBeanCreator
 * reads back in the same field order that writeToParcel uses.
 */
package com.velrovo.ebocode.device.invite

import android.os.Parcel
import android.os.Parcelable

data class MembersBean(val id: Int,
                       val username: String?,
                       val avatar: String?,
                       val nickname: String?): Parcelable {
    /**
     * Empty member: id -1, empty username and nickname, null avatar.
     */
    constructor(): this(-1, "", null, "")
    class MembersBeanCreator: Parcelable.Creator<MembersBean> {
        override fun createFromParcel(parcel: Parcel): MembersBean {
            // Reads must follow writeToParcel's order of id, username, avatar, nickname;
            // reordering either side mixes up the fields.
            return MembersBean(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<MembersBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.id)
        parcel.writeString(this.username)
        parcel.writeString(this.avatar)
        parcel.writeString(this.nickname)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR = MembersBeanCreator()
    }
}
