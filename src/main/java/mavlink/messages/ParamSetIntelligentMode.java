/*
 * Converts message 47, a single unsigned byte named value, between this object and a
 * MAVLinkPacket. pack() places the byte in a new 1-byte payload and unpack() reads it back from
 * the start. The packet constructor copies the header ids from the packet before decoding.
 */
package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

public final class ParamSetIntelligentMode extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_PARAM_SET_INTELLIGENT_MODE = 47;
    /**
     * The payload is the single value byte, so its length is 1.
     */
    public static final int MAVLINK_MSG_LENGTH = 1;
    private static final long serialVersionUID = MAVLINK_MSG_ID_PARAM_SET_INTELLIGENT_MODE;
    /**
     * Unsigned byte range 0 to 255, stored in a short so values above 127 stay positive.
     */
    public short value; /* Value */


    public ParamSetIntelligentMode() {
        msgid = MAVLINK_MSG_ID_PARAM_SET_INTELLIGENT_MODE;
    }


    public ParamSetIntelligentMode(short value) {
        msgid = MAVLINK_MSG_ID_PARAM_SET_INTELLIGENT_MODE;

        this.value = value;
    }


    /**
     * Sets the header fields used by pack(): sysid, compid and whether the packet is built as
     * MAVLink 2.
     */
    public ParamSetIntelligentMode(short value, int sysid, int compid, boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_PARAM_SET_INTELLIGENT_MODE;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        this.value = value;
    }


    /**
     * Uses the packet's header but never its msgid, so callers must pass only message-47 packets.
     */
    public ParamSetIntelligentMode(MAVLinkPacket mavlinkPacket) {
        msgid = MAVLINK_MSG_ID_PARAM_SET_INTELLIGENT_MODE;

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
        mavlinkPacket.msgid = MAVLINK_MSG_ID_PARAM_SET_INTELLIGENT_MODE;

        mavlinkPacket.payload.putUnsignedByte(value);

        return mavlinkPacket;
    }


    @Override
    public void unpack(MavlinkPayloadReader reader) {
        // Resets the reader index so value comes from offset 0 even if the reader was read before.
        reader.index = 0;
        value = reader.getUnsignedByte();
    }


    @Override
    public String name() {
        return "MAVLINK_MSG_ID_PARAM_SET_INTELLIGENT_MODE";
    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MAVLINK_MSG_ID_PARAM_SET_INTELLIGENT_MODE - ");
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
