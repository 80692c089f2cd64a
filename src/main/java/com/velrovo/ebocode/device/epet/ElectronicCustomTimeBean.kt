package com.velrovo.ebocode.device.epet

import android.os.Parcel
import android.os.Parcelable
import mavlink.messages.TimedTaskItem

/**
 * One custom e-pet task (timed task type 6): when it runs, on which days, and how the robot
 * plays: [skill], [audio_effect], [play_time], [interactive_mode] (0 family, 1 pets) and the
 * laser. The default task is [ElectronicTimeBean].
 */
data class ElectronicCustomTimeBean(
    var id: Int = -1,
    var enable: Boolean = true,
    var startHour: Int = 8,   //0-23
    var startMinute: Int = 0, //0-59
    var endHour: Int = 21,    //0-23
    var endMinute: Int = 0,   //0-59
    var days: Int = 0,
    var interactive_mode: Int = 1,
    var skill: Int = 0,
    var audio_effect: Int = 0,
    var play_time: Int = 0,
    var laser_switch: Boolean = false,
) : Parcelable {
    /** Reads the fields in the order writeToParcel writes them. */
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
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeByte(if (enable) 1 else 0)
        parcel.writeInt(startHour)
        parcel.writeInt(startMinute)
        parcel.writeInt(endHour)
        parcel.writeInt(endMinute)
        parcel.writeInt(days)
        parcel.writeInt(interactive_mode)
        parcel.writeInt(skill)
        parcel.writeInt(audio_effect)
        parcel.writeInt(play_time)
        parcel.writeByte(if (laser_switch) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /** Bit i of [days] is day i (0..6) of the repeat list. */
    var dayArrays: BooleanArray
        get() = BooleanArray(7) { ((days shr it) and 0x1) == 1 }
        set(value) {
            var v = 0
            value.forEachIndexed { index, on -> if (on) v = v or (1 shl index) }
            days = v
        }

    /** Replaces [days] with the given flags, index i setting bit i. */
    fun setDayArrays(flags: Collection<Boolean>) {
        dayArrays = flags.toBooleanArray()
    }

    /**
     * Copies a task item the robot sent: param1 skill, param2 audio effect, param3 play time,
     * param4 interactive mode, param5 laser (the order the view model sends them in).
     */
    fun setTimeItem(msgTimedTaskItem: TimedTaskItem) {
        id = msgTimedTaskItem.id
        startHour = msgTimedTaskItem.start_hour.toInt()
        startMinute = msgTimedTaskItem.start_minute.toInt()
        endHour = msgTimedTaskItem.end_hour.toInt()
        endMinute = msgTimedTaskItem.end_minute.toInt()
        days = msgTimedTaskItem.wdays.toInt()
        enable = msgTimedTaskItem.enable.toInt() == 1
        skill = msgTimedTaskItem.param1
        audio_effect = msgTimedTaskItem.param2
        play_time = msgTimedTaskItem.param3
        interactive_mode = msgTimedTaskItem.param4
        laser_switch = msgTimedTaskItem.param5 == 1
    }

    /** Copies every field except [id]. */
    fun updateTimeInfo(other: ElectronicCustomTimeBean) {
        enable = other.enable
        startHour = other.startHour
        startMinute = other.startMinute
        endHour = other.endHour
        endMinute = other.endMinute
        days = other.days
        interactive_mode = other.interactive_mode
        skill = other.skill
        audio_effect = other.audio_effect
        play_time = other.play_time
        laser_switch = other.laser_switch
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ElectronicCustomTimeBean> =
            ElectronicCustomTimeBeanCreator() as Parcelable.Creator<ElectronicCustomTimeBean>
    }
}
