/*
 * SkillLibObject holds one timed skill task: an id, an enable flag, start and end times, a weekday
 * bitmask and four integer settings. It is filled from a mavlink TimedTaskItem or copied from
 * another instance, and it passes between Android components as a Parcelable. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them. The companion also
 * lazily builds a shared skill map.
 */
package com.velrovo.ebocode.device.skill

import android.os.Parcel
import android.os.Parcelable
import mavlink.messages.TimedTaskItem

data class SkillLibObject(
    var id: Int = -1,
    var enable: Boolean = true,

    var startHour: Int = 0,
    var startMinute: Int = 0,

    var endHour: Int = 0,
    var endMinute: Int = 0,

    // Weekday bitmask: bit i set means day i is active
    var days: Int = 0,

    var type:Int = 5,
    var subtype:Int = 1,
    var push_switch:Int = 1,
    var voice_broadcast:Int = 1
) :Parcelable

{
    // Copies everything except the id
    fun updateTimeInfo(cruiseBean: SkillLibObject) {
        enable = cruiseBean.enable
        startHour = cruiseBean.startHour
        startMinute = cruiseBean.startMinute
        endHour = cruiseBean.endHour
        endMinute = cruiseBean.endMinute
        days = cruiseBean.days
        type = cruiseBean.type
        subtype = cruiseBean.subtype
        push_switch = cruiseBean.push_switch
        voice_broadcast = cruiseBean.voice_broadcast
    }

    // Unlike updateTimeInfo, this also takes the id, so the receiver becomes a full copy of the
    // other task.
    fun copyTimeInfo(cruiseBean: SkillLibObject) {
        id = cruiseBean.id
        enable = cruiseBean.enable
        startHour = cruiseBean.startHour
        startMinute = cruiseBean.startMinute
        endHour = cruiseBean.endHour
        endMinute = cruiseBean.endMinute
        days = cruiseBean.days
        type = cruiseBean.type
        subtype = cruiseBean.subtype
        push_switch = cruiseBean.push_switch
        voice_broadcast = cruiseBean.voice_broadcast
    }

    val dayArrays: BooleanArray get() {
        val arrays = BooleanArray(7)
        for (i in 0..6) {
            // Only bits 0 to 6 are read, and higher bits are ignored; for example, days = 5
            // (binary 101) gives true, false, true, false, false, false, false.
            arrays[i] = (days shr i and 0x1) == 1
        }
        return arrays
    }

    // Element i of the collection sets bit i, and the result replaces days rather than merging
    // into it; for example, true, false, true gives 5, and an empty collection gives 0.
    fun setDayArrays( booleanArray: Collection<Boolean>) {
        var daysArray = 0
        for (i in booleanArray.withIndex()) {
            if (i.value) {
                daysArray = daysArray or (1 shl i.index)
            }
        }
        days = daysArray
    }

    // Values are read in the same order that writeToParcel writes them, and any nonzero byte for
    // enable becomes true.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()) {
    }

    fun setTimeItem(msgTimedTaskItem: TimedTaskItem) {
        id = msgTimedTaskItem.id
        startHour = msgTimedTaskItem.start_hour.toInt()
        startMinute = msgTimedTaskItem.start_minute.toInt()
        endHour = msgTimedTaskItem.end_hour.toInt()
        endMinute = msgTimedTaskItem.end_minute.toInt()
        days = msgTimedTaskItem.wdays.toInt()
        // Only the value 1 enables the task; any other value disables it.
        enable = (msgTimedTaskItem.enable.toInt() == 1)
        type = msgTimedTaskItem.type.toInt()
        // The message's generic param1 to param3 fields supply subtype, push_switch and
        // voice_broadcast, in that order.
        subtype = msgTimedTaskItem.param1
        push_switch = msgTimedTaskItem.param2
        voice_broadcast = msgTimedTaskItem.param3
    }

    override fun toString(): String {
        return "SkillLibObject(id=$id, enable=$enable, startHour=$startHour, startMinute=$startMinute, endHour=$endHour, endMinute=$endMinute, days=$days, type=$type, subtype=$subtype, push_switch=$push_switch, voice_broadcast=$voice_broadcast)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // The Boolean is written as a single byte, 1 or 0, so the constructor must read it with
        // readByte.
        parcel.writeByte(if (enable) 1 else 0)
        parcel.writeInt(startHour)
        parcel.writeInt(startMinute)
        parcel.writeInt(endHour)
        parcel.writeInt(endMinute)
        parcel.writeInt(days)
        parcel.writeInt(type)
        parcel.writeInt(subtype)
        parcel.writeInt(push_switch)
        parcel.writeInt(voice_broadcast)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SkillLibObject> {
        /**
         * The provider builds the map once, on first access, and every later call returns that
         * same instance.
         */
        private val menuHashLazy by lazy(SkillLibCatalogProvider)

        /** The skill library by skill type (the timed task's subtype). */
        fun getMenuHash(): HashMap<Int, SkillItem> = menuHashLazy

        override fun createFromParcel(parcel: Parcel): SkillLibObject {
            return SkillLibObject(parcel)
        }

        override fun newArray(size: Int): Array<SkillLibObject?> {
            return arrayOfNulls(size)
        }
    }
}
