/*
 * Converts message 153, a single unsigned byte named type, between this object and a
 * MAVLinkPacket. pack() writes that byte into a 1-byte payload and unpack() reads it back from
 * offset 0. The packet constructor takes sysid, compid and isMavlink2 from the packet before
 * decoding.
 */
package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class TimedTaskRequestList extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_TIMED_TASK_REQUEST_LIST = 153;
    /**
     * The payload is just the type byte: length 1.
     */
    public static final int MAVLINK_MSG_LENGTH = 1;
    private static final long serialVersionUID = MAVLINK_MSG_ID_TIMED_TASK_REQUEST_LIST;
    /**
     * Unsigned byte, 0 to 255, held in a short.
     */
    public short type; /*  type */


    public TimedTaskRequestList() {
        msgid = MAVLINK_MSG_ID_TIMED_TASK_REQUEST_LIST;
    }


    public TimedTaskRequestList(short type) {
        msgid = MAVLINK_MSG_ID_TIMED_TASK_REQUEST_LIST;

        this.type = type;
    }


    /**
     * Sets the header values that pack() copies into the outgoing packet.
     */
    public TimedTaskRequestList(short type, int sysid, int compid, boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_TIMED_TASK_REQUEST_LIST;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        this.type = type;
    }


    /**
     * The packet's msgid is ignored, so the caller must pass a message-153 packet.
     */
    public TimedTaskRequestList(MAVLinkPacket mavlinkPacket) {
        msgid = MAVLINK_MSG_ID_TIMED_TASK_REQUEST_LIST;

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
        mavlinkPacket.msgid = MAVLINK_MSG_ID_TIMED_TASK_REQUEST_LIST;

        mavlinkPacket.payload.putUnsignedByte(type);

        return mavlinkPacket;
    }


    @Override
    public void unpack(MavlinkPayloadReader reader) {
        // Resets the reader so type is taken from offset 0.
        reader.index = 0;
        type = reader.getUnsignedByte();
    }


    @Override
    public String name() {
        return "MAVLINK_MSG_ID_TIMED_TASK_REQUEST_LIST";
    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MAVLINK_MSG_ID_TIMED_TASK_REQUEST_LIST - ");
        builder.append("sysid:");
        builder.append(sysid);
        builder.append(" compid:");
        builder.append(compid);
        builder.append(" type:");
        builder.append(type);
        builder.append("");
        return builder.toString();
    }
}
