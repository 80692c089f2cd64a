/*
 * Holds one electronic pet timed task: an on/off flag, start and end time, a weekday bit mask, and
 * skill and play settings. It is Parcelable so it can travel in Android parcels. setTimeItem fills
 * it from a received TimedTaskItem message, and updateTimeInfo copies another bean's settings into
 * it. dayArrays and setDayArrays convert between the mask and per-day booleans.
 */
package com.velrovo.ebocode.device.epet

import android.os.Parcel
import android.os.Parcelable
import mavlink.messages.TimedTaskItem

data class ElectronicTimeBean(
    var id: Int = -1,
    var enable: Boolean = false,
    var startHour: Int = 8,   //0-23
    var startMinute: Int = 0, //0-59
    var endHour: Int = 21,    //0-23
    var endMinute: Int = 0,   //0-59
    var days: Int = 0,
    var interactive_mode:Int = 1,
    var skill:Int = 0,
    var play_time:Int = 0,
    var play_times:Int = 0,
    var active_interaction: Boolean = true,
    var play_together: Boolean = false,
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, with each boolean stored as one
     * byte where nonzero means true; changing one side alone shifts every later field.
     */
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
        parcel.readByte() != 0.toByte(),
    ) {
    }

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
        parcel.writeInt(play_time)
        parcel.writeInt(play_times)
        parcel.writeByte(if (active_interaction) 1 else 0)
        parcel.writeByte(if (play_together) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable. Creator<ElectronicTimeBean> {
        override fun createFromParcel(parcel: Parcel): ElectronicTimeBean {
            return ElectronicTimeBean(parcel)
        }

        override fun newArray(size: Int): Array<ElectronicTimeBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Bit i of days becomes element i, so days = 5 (binary 101) gives true at 0 and 2 and false
     * elsewhere; bits above 6 are ignored.
     */
    val dayArrays: BooleanArray get() {
        val arrays = BooleanArray(7)
        for (i in 0..6){
            arrays[i] = ((days shr i) and 0x1) == 1
        }
        return arrays
    }

    /**
     * The inverse of dayArrays: element i sets bit i, so [true, false, true] gives days = 5. The
     * mask is rebuilt from zero, so an empty collection clears every day.
     */
    fun setDayArrays(booleanArray: Collection<Boolean>){
        var v = 0
        booleanArray.forEachIndexed { index, el ->
            if(el)
             v = v or (1 shl index)
        }
        days = v
    }

    /**
     * Time fields and the weekday mask are widened with toInt, and enable is true only for exactly
     * 1; param1 to param6 map in turn to skill, play_times, play_time, interactive_mode,
     * active_interaction and play_together, the last two also true only for 1.
     */
    fun setTimeItem(msgTimedTaskItem: TimedTaskItem){
        this.id = msgTimedTaskItem.id
        startHour = msgTimedTaskItem.start_hour.toInt()
        startMinute = msgTimedTaskItem.start_minute.toInt()
        endHour = msgTimedTaskItem.end_hour.toInt()
        endMinute = msgTimedTaskItem.end_minute.toInt()
        days = msgTimedTaskItem.wdays.toInt()
        enable  = msgTimedTaskItem.enable.toInt() == 1

        skill = msgTimedTaskItem.param1
        play_times = msgTimedTaskItem.param2
        play_time = msgTimedTaskItem.param3

        interactive_mode = msgTimedTaskItem.param4
        active_interaction = msgTimedTaskItem.param5 == 1
        play_together = msgTimedTaskItem.param6 == 1
    }

    override fun toString(): String {
        return "ElectronicTimeBean(id=$id, enable=$enable, startHour=$startHour, startMinute=$startMinute, endHour=$endHour, endMinute=$endMinute, days=$days, interactive_mode=$interactive_mode, skill=$skill, play_time=$play_time, play_times=$play_times, active_interaction=$active_interaction, play_together=$play_together)"
    }

    /**
     * Copies every setting except id, so this bean keeps its own identity.
     */
    fun updateTimeInfo(cruiseBean: ElectronicTimeBean) {
        this.enable = cruiseBean.enable
        this.startHour = cruiseBean.startHour
        this.startMinute = cruiseBean.startMinute
        this.endHour = cruiseBean.endHour
        this.endMinute = cruiseBean.endMinute
        this.days = cruiseBean.days
        this.interactive_mode = cruiseBean.interactive_mode
        this.skill = cruiseBean.skill
        this.play_time = cruiseBean.play_time
        this.play_times = cruiseBean.play_times
        this.active_interaction = cruiseBean.active_interaction
        this.play_together = cruiseBean.play_together

    }


}
