/*
 * Converts message 27, a single unsigned byte named value, between this object and a
 * MAVLinkPacket. pack() writes that byte into a new 1-byte payload; unpack() reads it back from
 * offset 0. The packet constructor takes sysid, compid and isMavlink2 from the packet and then
 * calls unpack().
 */
package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class ParamSetLedStatus extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_PARAM_SET_LED_STATUS = 27;
    /**
     * One unsigned byte of payload, hence length 1.
     */
    public static final int MAVLINK_MSG_LENGTH = 1;
    private static final long serialVersionUID = MAVLINK_MSG_ID_PARAM_SET_LED_STATUS;
    /**
     * Holds 0 to 255 in a short; the byte is written and read as unsigned.
     */
    public short value; /* Value */


    public ParamSetLedStatus() {
        msgid = MAVLINK_MSG_ID_PARAM_SET_LED_STATUS;
    }


    /**
     * sysid, compid and isMavlink2 stay as MavlinkMessage sets them until assigned.
     */
    public ParamSetLedStatus(short value) {
        msgid = MAVLINK_MSG_ID_PARAM_SET_LED_STATUS;

        this.value = value;
    }


    public ParamSetLedStatus(short value, int sysid, int compid, boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_PARAM_SET_LED_STATUS;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        this.value = value;
    }


    /**
     * The packet's msgid is not compared with 27; the caller must dispatch correctly.
     */
    public ParamSetLedStatus(MAVLinkPacket mavlinkPacket) {
        msgid = MAVLINK_MSG_ID_PARAM_SET_LED_STATUS;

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
        mavlinkPacket.msgid = MAVLINK_MSG_ID_PARAM_SET_LED_STATUS;

        mavlinkPacket.payload.putUnsignedByte(value);

        return mavlinkPacket;
    }


    @Override
    public void unpack(MavlinkPayloadReader reader) {
        // Rewinds the reader before the one-byte read.
        reader.index = 0;
        value = reader.getUnsignedByte();
    }


    @Override
    public String name() {
        return "MAVLINK_MSG_ID_PARAM_SET_LED_STATUS";
    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MAVLINK_MSG_ID_PARAM_SET_LED_STATUS - ");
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
