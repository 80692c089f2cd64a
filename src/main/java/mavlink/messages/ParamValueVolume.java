package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;
// MESSAGE PARAM_VALUE_VOLUME PACKING
/**
 * Volume value reported by the robot (answer to command 40118 on older firmware).
 */
public final class ParamValueVolume extends MavlinkMessage {
    public static final int MAVLINK_MSG_ID_PARAM_VALUE_VOLUME = 24;
    public static final int MAVLINK_MSG_LENGTH = 1;
    private static final long serialVersionUID = MAVLINK_MSG_ID_PARAM_VALUE_VOLUME;

    /**
     * Speaker volume the robot reports
     */
    public short value;

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_PARAM_VALUE_VOLUME;
        packet.payload.putUnsignedByte(value);
        return packet;
    }

    /**
     * Decode a param_value_volume message into this class fields
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        payload.index = 0;
        this.value = payload.getUnsignedByte();
    }

    public ParamValueVolume() {
        msgid = MAVLINK_MSG_ID_PARAM_VALUE_VOLUME;
    }

    public ParamValueVolume(short value) {
        msgid = MAVLINK_MSG_ID_PARAM_VALUE_VOLUME;
        this.value = value;
    }

    public ParamValueVolume(short value, int sysid, int compid, boolean isMavlink2) {
        this(value);
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
    }

    public ParamValueVolume(MAVLinkPacket mavlinkPacket) {
        this();
        sysid = mavlinkPacket.sysid;
        compid = mavlinkPacket.compid;
        isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_PARAM_VALUE_VOLUME - sysid:" + sysid + " compid:" + compid + " value:" + value;
    }

    @Override
    public String name() {
        return "MAVLINK_MSG_ID_PARAM_VALUE_VOLUME";
    }
}
