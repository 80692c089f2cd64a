package com.velrovo.ebocode.acty.news

import android.os.Parcel
import android.os.Parcelable

/**
 * Only the fields written in writeToParcel survive a trip through a Parcel; everything else comes
 * back at its default.
 */
class MessageBean() : Parcelable {
    var isExpand = false
    var share_robot_status:Int = -1
    var extra:String = ""
    var user = 0
    var title: String? = null
    var content: String? = null
    var is_view = false
    var is_del = false
    var create_timestamp: Long = 0
    var message_id = 0
    var category = 0

    /**
     * Reads must follow the exact order and types written in writeToParcel. Reordering either side
     * shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        user = parcel.readInt()
        title = parcel.readString()
        content = parcel.readString()
        is_view = parcel.readByte().toInt() != 0
        is_del = parcel.readByte().toInt() != 0
        create_timestamp = parcel.readLong()
        message_id = parcel.readInt()
        category = parcel.readInt()
        share_robot_status = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(user)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeByte(if (is_view) 1 else 0)
        parcel.writeByte(if (is_del) 1 else 0)
        parcel.writeLong(create_timestamp)
        parcel.writeInt(message_id)
        parcel.writeInt(category)
        parcel.writeInt(share_robot_status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android needs a static field named CREATOR, and naming the companion CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<MessageBean> {
        override fun createFromParcel(parcel: Parcel): MessageBean {
            return MessageBean(parcel)
        }

        override fun newArray(size: Int): Array<MessageBean?> {
            return arrayOfNulls(size)
        }
    }

}
