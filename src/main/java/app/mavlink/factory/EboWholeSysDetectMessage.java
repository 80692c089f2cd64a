package app.mavlink.factory;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Message 123 carries a single unsigned byte, data.
 */
public final class EboWholeSysDetectMessage extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_FACTORY_EBO_WHOLE_SYS_DETECT = 123;
    /**
     * One unsigned byte field gives a one-byte payload.
     */
    public static final int MAVLINK_MSG_LENGTH = 1;
    private static final long serialVersionUID = MAVLINK_MSG_ID_FACTORY_EBO_WHOLE_SYS_DETECT;


    /**
     * Held in a short so the full unsigned range 0 to 255 fits, which Java's signed byte cannot
     * hold.
     */
    public short data;

    /**
     * Generates the payload for a mavlink message for a message of this type
     * @return the packed message
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_FACTORY_EBO_WHOLE_SYS_DETECT;

        packet.payload.putUnsignedByte(data) ;
        return packet;
    }

    /**
     * Decode a factory_ebo_whole_sys_detect message into this class fields
     * @param reader The payload to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader reader) {
        // Rewinds the reader so the byte is always taken from the start of the payload.
        reader.index = 0 ;
        this.data = reader.getUnsignedByte();
    }

    /**
     * Constructor for a factory_ebo_whole_sys_detect message
     */
    public EboWholeSysDetectMessage() {
        msgid = MAVLINK_MSG_ID_FACTORY_EBO_WHOLE_SYS_DETECT;
    }

    /**
     * Constructor for a factory_ebo_whole_sys_detect message
     *
     */
    public EboWholeSysDetectMessage(short data) {
        msgid = MAVLINK_MSG_ID_FACTORY_EBO_WHOLE_SYS_DETECT;
        this.data = data;
    }

    /**
     * Constructor for a factory_ebo_whole_sys_detect message
     * @param sysid id of the sender system
     * @param compid id of the sender component
     * @param isMavlink2 is this message using a MAVLink 2 header format
     *
     */
    public EboWholeSysDetectMessage(short data, int sysid, int compid, boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_FACTORY_EBO_WHOLE_SYS_DETECT;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.data = data;
    }

    /**
     * Constructor for a factory_ebo_whole_sys_detect message from a mavlink packet
     *
     */
    public EboWholeSysDetectMessage(MAVLinkPacket mavLinkPacket) {
        // The header values are copied before unpack, so the message keeps the sender's ids and
        // header format.
        msgid = MAVLINK_MSG_ID_FACTORY_EBO_WHOLE_SYS_DETECT;
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.isMavlink2 = mavLinkPacket.isMavlink2;
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_FACTORY_EBO_WHOLE_SYS_DETECT - sysid:" + sysid +
            " compid:" + compid +
            " data:" + data +"";
    }
    
    /**
     * Returns the message name
     */
    @Override
    public String name() {
        return "MAVLINK_MSG_ID_FACTORY_EBO_WHOLE_SYS_DETECT";
    }

}
