/*
 * Holds one timed security period: its start and end time, a weekday bitmask and its security
 * settings. The period can be filled from a device TimedTaskItem, copied from another bean, or
 * written to and read from an Android Parcel. The weekday mask is read and set through a
 * seven-entry boolean view. Parcel reading and writing share one fixed field order.
 */
package com.velrovo.ebocode.device.security

import android.os.Parcel
import android.os.Parcelable
import mavlink.messages.TimedTaskItem

/**
 * 巡航时间段 数据类
 */
data class CruiseTimeBean(
    var id: Int = -1,
    var enable: Boolean = true,
    var startHour: Int = 0,
    var startMinute: Int = 0,
    var endHour: Int = 0,
    var endMinute: Int = 0,
    var days: Int = 0b00000000,
    var type: Int = 0,
    //安防类型
    var securityType: Int = 0,
    var securityDisable: Int = 0,
    //AIR_MODE_* 取值
    var securityAIRMode: Int = 1
): Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them; enable travels as a byte,
     * and any nonzero byte means true.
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
        parcel.readInt()
    )

    /**
     * Bit i of days becomes entry i, so days = 0b0000101 gives true, false, true and then four
     * false entries; bits above 6 are ignored.
     */
    val dayArrays: BooleanArray get() {
        val newList = BooleanArray(7)
        (0 until 7).forEach {
            newList[it] = ((days shr it) and 0b00000001) == 1
        }
        return newList
    }

    /**
     * Entry i sets bit i and false entries leave their bits clear, so an empty collection gives 0;
     * entries past index 6 set bits that dayArrays never reads.
     */
    fun setDayArrays(booleanArray: Collection<Boolean>) {
        var daysInt = 0b00000000
        booleanArray.forEachIndexed { index, b ->
            if(b) {
                daysInt = (1 shl index) or daysInt
            }
        }
        days = daysInt
    }

    fun setTimeItem(msgTimedTaskItem: TimedTaskItem) {
        id = msgTimedTaskItem.id
        startHour = msgTimedTaskItem.start_hour.toInt()
        startMinute = msgTimedTaskItem.start_minute.toInt()
        endHour = msgTimedTaskItem.end_hour.toInt()
        endMinute = msgTimedTaskItem.end_minute.toInt()
        days = msgTimedTaskItem.wdays.toInt()
        // Only the value 1 counts as enabled.
        enable = msgTimedTaskItem.enable.toInt() == 1
        type = msgTimedTaskItem.type.toInt()
        // param1 to param3 carry the security type, the disable flag and the AIR mode, in that
        // order.
        securityType = msgTimedTaskItem.param1
        securityDisable = msgTimedTaskItem.param2
        securityAIRMode = msgTimedTaskItem.param3
    }

    override fun toString(): String {
        return "CruiseTimeBean(id=$id, enable=$enable, startHour=$startHour, startMinute=$startMinute, endHour=$endHour, endMinute=$endMinute, days=$days, type=$type, securityType=$securityType, securityDisable=$securityDisable, securityAIRMode=$securityAIRMode)"
    }

    /**
     * Copies every setting except id, so this bean keeps its own identity.
     */
    fun updateTimeInfo(cruiseBean: CruiseTimeBean) {
        enable = cruiseBean.enable
        startHour = cruiseBean.startHour
        startMinute = cruiseBean.startMinute
        endHour = cruiseBean.endHour
        endMinute = cruiseBean.endMinute
        days = cruiseBean.days
        type = cruiseBean.type
        securityType = cruiseBean.securityType
        securityDisable = cruiseBean.securityDisable
        securityAIRMode = cruiseBean.securityAIRMode
    }

    /**
     * The order here must match the Parcel constructor, or fields land in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeByte(if (enable) 1 else 0)
        parcel.writeInt(startHour)
        parcel.writeInt(startMinute)
        parcel.writeInt(endHour)
        parcel.writeInt(endMinute)
        parcel.writeInt(days)
        parcel.writeInt(type)
        parcel.writeInt(securityType)
        parcel.writeInt(securityDisable)
        parcel.writeInt(securityAIRMode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each AIR_MODE value is a separate bit, so securityAIRMode can hold several of them OR-ed
     * together.
     */
    companion object CREATOR : Parcelable.Creator<CruiseTimeBean> {
        /**
         * 录像
         */
        const val AIR_MODE_RECODING = 0b00000001
        /**
         * AI算法
         */
        const val AIR_MODE_AI = 0b00000010
        /**
         * 只AI检测人
         */
        const val AIR_MODE_PERSON = 0b00000100
        /**
         * 只AI检测宠物
         */
        const val AIR_MODE_PET = 0b00001000

        override fun createFromParcel(parcel: Parcel): CruiseTimeBean {
            return CruiseTimeBean(parcel)
        }

        override fun newArray(size: Int): Array<CruiseTimeBean?> {
            return arrayOfNulls(size)
        }
    }
}
