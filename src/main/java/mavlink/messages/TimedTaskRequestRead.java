/*
 * Converts message 152, an unsigned type byte followed by a signed index byte, between this object
 * and a MAVLinkPacket. pack() writes type then index, and unpack() reads them back in that order,
 * so both methods must keep the same sequence. The packet constructor copies the header ids from
 * the packet before decoding.
 */
package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class TimedTaskRequestRead extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_TIMED_TASK_REQUEST_READ = 152;
    /**
     * 1 byte for type + 1 byte for index = 2.
     */
    public static final int MAVLINK_MSG_LENGTH = 2;
    private static final long serialVersionUID = MAVLINK_MSG_ID_TIMED_TASK_REQUEST_READ;
    /**
     * Unsigned, 0 to 255, in a short.
     */
    public short type; /*  type */
    /**
     * Signed byte, -128 to 127, written with putByte and read with getByte, so it is not converted
     * to unsigned.
     */
    public byte index; /*  index */


    public TimedTaskRequestRead() {
        msgid = MAVLINK_MSG_ID_TIMED_TASK_REQUEST_READ;
    }


    public TimedTaskRequestRead(short type, byte index) {
        msgid = MAVLINK_MSG_ID_TIMED_TASK_REQUEST_READ;

        this.type = type;
        this.index = index;
    }


    public TimedTaskRequestRead(short type, byte index, int sysid, int compid, boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_TIMED_TASK_REQUEST_READ;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        this.type = type;
        this.index = index;
    }


    /**
     * The packet's msgid is not compared with 152; only matching packets belong here.
     */
    public TimedTaskRequestRead(MAVLinkPacket mavlinkPacket) {
        msgid = MAVLINK_MSG_ID_TIMED_TASK_REQUEST_READ;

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
        mavlinkPacket.msgid = MAVLINK_MSG_ID_TIMED_TASK_REQUEST_READ;

        mavlinkPacket.payload.putUnsignedByte(type);
        mavlinkPacket.payload.putByte(index);

        return mavlinkPacket;
    }


    @Override
    public void unpack(MavlinkPayloadReader reader) {
        // This is the reader's own index, not the message's index field; it rewinds the reader to
        // offset 0.
        reader.index = 0;
        type = reader.getUnsignedByte();
        index = reader.getByte();
    }


    @Override
    public String name() {
        return "MAVLINK_MSG_ID_TIMED_TASK_REQUEST_READ";
    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MAVLINK_MSG_ID_TIMED_TASK_REQUEST_READ - ");
        builder.append("sysid:");
        builder.append(sysid);
        builder.append(" compid:");
        builder.append(compid);
        builder.append(" type:");
        builder.append(type);
        builder.append(" index:");
        builder.append(index);
        builder.append("");
        return builder.toString();
    }
}
