/*
 * Converts message 39, a single unsigned byte named value, between this object and a
 * MAVLinkPacket. pack() writes that one byte and unpack() reads it back from offset 0. The packet
 * constructor takes sysid, compid and isMavlink2 from the packet header and then decodes the
 * payload.
 */
package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class ParamSetAutoAvoidance extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_PARAM_SET_AUTO_AVOIDANCE = 39;
    /**
     * One unsigned byte for value, so the payload is 1 byte.
     */
    public static final int MAVLINK_MSG_LENGTH = 1;
    private static final long serialVersionUID = MAVLINK_MSG_ID_PARAM_SET_AUTO_AVOIDANCE;
    /**
     * Range 0 to 255, held in a short because Java's byte is signed.
     */
    public short value; /* Value */


    public ParamSetAutoAvoidance() {
        msgid = MAVLINK_MSG_ID_PARAM_SET_AUTO_AVOIDANCE;
    }


    /**
     * Leaves sysid, compid and isMavlink2 as MavlinkMessage initializes them; use the longer
     * constructor to set them.
     */
    public ParamSetAutoAvoidance(short value) {
        msgid = MAVLINK_MSG_ID_PARAM_SET_AUTO_AVOIDANCE;

        this.value = value;
    }


    public ParamSetAutoAvoidance(short value, int sysid, int compid, boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_PARAM_SET_AUTO_AVOIDANCE;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        this.value = value;
    }


    /**
     * The packet's msgid is not checked, so only message-39 packets should be passed in.
     */
    public ParamSetAutoAvoidance(MAVLinkPacket mavlinkPacket) {
        msgid = MAVLINK_MSG_ID_PARAM_SET_AUTO_AVOIDANCE;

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
        mavlinkPacket.msgid = MAVLINK_MSG_ID_PARAM_SET_AUTO_AVOIDANCE;

        mavlinkPacket.payload.putUnsignedByte(value);

        return mavlinkPacket;
    }


    @Override
    public void unpack(MavlinkPayloadReader reader) {
        // Rewinds the reader so the single byte is read from the payload start.
        reader.index = 0;
        value = reader.getUnsignedByte();
    }


    @Override
    public String name() {
        return "MAVLINK_MSG_ID_PARAM_SET_AUTO_AVOIDANCE";
    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MAVLINK_MSG_ID_PARAM_SET_AUTO_AVOIDANCE - ");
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
