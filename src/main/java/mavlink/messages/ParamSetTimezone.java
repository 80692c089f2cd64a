/*
 * Converts message 29, one signed 32-bit integer named value, between this object and a
 * MAVLinkPacket. pack() writes the integer as four payload bytes and unpack() reads the same four
 * bytes back. The packet constructor copies the header ids from the packet, then decodes.
 */
package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class ParamSetTimezone extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_PARAM_SET_TIMEZONE = 29;
    /**
     * One 4-byte int, so the payload length is 4.
     */
    public static final int MAVLINK_MSG_LENGTH = 4;
    private static final long serialVersionUID = MAVLINK_MSG_ID_PARAM_SET_TIMEZONE;
    /**
     * Signed 32-bit value, written with putInt and read with getInt, so negative values round-trip
     * unchanged.
     */
    public int value; /* Value */


    public ParamSetTimezone() {
        msgid = MAVLINK_MSG_ID_PARAM_SET_TIMEZONE;
    }


    public ParamSetTimezone(int value) {
        msgid = MAVLINK_MSG_ID_PARAM_SET_TIMEZONE;

        this.value = value;
    }


    public ParamSetTimezone(int value, int sysid, int compid, boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_PARAM_SET_TIMEZONE;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        this.value = value;
    }


    /**
     * Only the packet's header and payload are used; its msgid is not checked against 29.
     */
    public ParamSetTimezone(MAVLinkPacket mavlinkPacket) {
        msgid = MAVLINK_MSG_ID_PARAM_SET_TIMEZONE;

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
        mavlinkPacket.msgid = MAVLINK_MSG_ID_PARAM_SET_TIMEZONE;

        mavlinkPacket.payload.putInt(value);

        return mavlinkPacket;
    }


    @Override
    public void unpack(MavlinkPayloadReader reader) {
        // Rewinds the reader so the four bytes are read from the payload start.
        reader.index = 0;
        value = reader.getInt();
    }


    @Override
    public String name() {
        return "MAVLINK_MSG_ID_PARAM_SET_TIMEZONE";
    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MAVLINK_MSG_ID_PARAM_SET_TIMEZONE - ");
        builder.append("sysid:");
        builder.append(sysid);
        builder.append(" compid:");
        builder.append(compid);
        builder.append(" value:");
        builder.append(value);
        builder.append("");
        return builder.toString();
    }
}
