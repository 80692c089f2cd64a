/*
 * Converts message 155 between public fields and a MAVLinkPacket: seven signed 32-bit integers
 * followed by seven unsigned bytes. pack() writes the integers and then the bytes in a fixed
 * order, and unpack() reads them back in that same order, so any field added or moved must change
 * both methods. The constructors take their arguments in that same order. The packet constructor
 * copies sysid, compid and isMavlink2 from the packet, then decodes the payload.
 */
package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class TimedTaskSet extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_TIMED_TASK_SET = 155;
    /**
     * 7 ints of 4 bytes (id, param1 to param6) = 28, plus 7 one-byte fields = 35.
     */
    public static final int MAVLINK_MSG_LENGTH = 35;
    private static final long serialVersionUID = MAVLINK_MSG_ID_TIMED_TASK_SET;
    /**
     * Signed 32-bit, written with putInt, so negative values round-trip; param1 to param6 follow
     * the same rule.
     */
    public int id; /*  id */

    public int param1; /*  param1 */

    public int param2; /*  param2 */

    public int param3; /*  param3 */

    public int param4; /*  param4 */

    public int param5; /*  param5 */

    public int param6; /*  param6 */

    /**
     * This and the six fields below are unsigned bytes, 0 to 255, held in shorts.
     */
    public short type; /*  type */

    public short enable; /*  enable */

    public short wdays; /*  wdays */

    /**
     * Nothing here limits the hour and minute fields to clock ranges; any value from 0 to 255 is
     * sent as given.
     */
    public short start_hour; /*  start_hour */

    public short start_minute; /*  start_minute */

    public short end_hour; /*  end_hour */

    public short end_minute; /*  end_minute */


    public TimedTaskSet() {
        msgid = MAVLINK_MSG_ID_TIMED_TASK_SET;
    }


    /**
     * Argument order matches the wire order: the seven ints first, then the seven bytes.
     */
    public TimedTaskSet(int id, int param1, int param2, int param3, int param4, int param5, int param6, short type, short enable, short wdays, short start_hour, short start_minute, short end_hour, short end_minute) {
        msgid = MAVLINK_MSG_ID_TIMED_TASK_SET;

        this.id = id;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.param4 = param4;
        this.param5 = param5;
        this.param6 = param6;
        this.type = type;
        this.enable = enable;
        this.wdays = wdays;
        this.start_hour = start_hour;
        this.start_minute = start_minute;
        this.end_hour = end_hour;
        this.end_minute = end_minute;
    }


    public TimedTaskSet(int id, int param1, int param2, int param3, int param4, int param5, int param6, short type, short enable, short wdays, short start_hour, short start_minute, short end_hour, short end_minute, int sysid, int compid, boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_TIMED_TASK_SET;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        this.id = id;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.param4 = param4;
        this.param5 = param5;
        this.param6 = param6;
        this.type = type;
        this.enable = enable;
        this.wdays = wdays;
        this.start_hour = start_hour;
        this.start_minute = start_minute;
        this.end_hour = end_hour;
        this.end_minute = end_minute;
    }


    /**
     * The packet's msgid is not checked, so the caller must pass only message-155 packets.
     */
    public TimedTaskSet(MAVLinkPacket mavlinkPacket) {
        msgid = MAVLINK_MSG_ID_TIMED_TASK_SET;

        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;

        unpack(mavlinkPacket.payload);
    }


    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket mavlinkPacket = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        mavlinkPacket.sysid = sysid;
        mavlinkPacket.compid = compid;
        mavlinkPacket.msgid = MAVLINK_MSG_ID_TIMED_TASK_SET;

        // The 4-byte fields go first, as in MAVLink's layout of fields by descending size: id sits
        // at offset 0 and param6 at offset 24.
        mavlinkPacket.payload.putInt(id);
        mavlinkPacket.payload.putInt(param1);
        mavlinkPacket.payload.putInt(param2);
        mavlinkPacket.payload.putInt(param3);
        mavlinkPacket.payload.putInt(param4);
        mavlinkPacket.payload.putInt(param5);
        mavlinkPacket.payload.putInt(param6);
        // The byte fields start at offset 28: type at 28, enable at 29, and so on through
        // end_minute at 34, the last of the 35 bytes.
        mavlinkPacket.payload.putUnsignedByte(type);
        mavlinkPacket.payload.putUnsignedByte(enable);
        mavlinkPacket.payload.putUnsignedByte(wdays);
        mavlinkPacket.payload.putUnsignedByte(start_hour);
        mavlinkPacket.payload.putUnsignedByte(start_minute);
        mavlinkPacket.payload.putUnsignedByte(end_hour);
        mavlinkPacket.payload.putUnsignedByte(end_minute);

        return mavlinkPacket;
    }


    @Override
    public void unpack(MavlinkPayloadReader reader) {
        // Rewinds the reader so id is read from offset 0; the read sequence below mirrors pack().
        reader.index = 0;
        id = reader.getInt();
        param1 = reader.getInt();
        param2 = reader.getInt();
        param3 = reader.getInt();
        param4 = reader.getInt();
        param5 = reader.getInt();
        param6 = reader.getInt();
        // After the seven getInt calls the reader has consumed 28 bytes, so type comes from offset
        // 28.
        type = reader.getUnsignedByte();
        enable = reader.getUnsignedByte();
        wdays = reader.getUnsignedByte();
        start_hour = reader.getUnsignedByte();
        start_minute = reader.getUnsignedByte();
        end_hour = reader.getUnsignedByte();
        end_minute = reader.getUnsignedByte();
    }


    @Override
    public String name() {
        return "MAVLINK_MSG_ID_TIMED_TASK_SET";
    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MAVLINK_MSG_ID_TIMED_TASK_SET - ");
        builder.append("sysid:");
        builder.append(sysid);
        builder.append(" compid:");
        builder.append(compid);
        builder.append(" id:");
        builder.append(id);
        builder.append(" param1:");
        builder.append(param1);
        builder.append(" param2:");
        builder.append(param2);
        builder.append(" param3:");
        builder.append(param3);
        builder.append(" param4:");
        builder.append(param4);
        builder.append(" param5:");
        builder.append(param5);
        builder.append(" param6:");
        builder.append(param6);
        builder.append(" type:");
        builder.append(type);
        builder.append(" enable:");
        builder.append(enable);
        builder.append(" wdays:");
        builder.append(wdays);
        builder.append(" start_hour:");
        builder.append(start_hour);
        builder.append(" start_minute:");
        builder.append(start_minute);
        builder.append(" end_hour:");
        builder.append(end_hour);
        builder.append(" end_minute:");
        builder.append(end_minute);
        builder.append("");
        return builder.toString();
    }
}
