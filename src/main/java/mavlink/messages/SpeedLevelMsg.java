package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

// MESSAGE SPEED_LEVEL PACKING
public final class SpeedLevelMsg extends MavlinkMessage {

    /**
     * Message id 205. The constructors and pack both use it.
     */
    public static final int MAVLINK_MSG_ID_SPEED_LEVEL = 205;
    /**
     * The payload is one unsigned byte.
     */
    public static final int MAVLINK_MSG_LENGTH = 1;
    private static final long serialVersionUID = MAVLINK_MSG_ID_SPEED_LEVEL;


    /**
     * 0 to 255, kept in a short because Java's byte is signed. No range of levels is enforced
     * here.
     */
    public short level;
    

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_SPEED_LEVEL;
        packet.payload.putUnsignedByte(level);
        
        return packet;
    }

    /**
     * Decode a speedlevel message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewinds the reader so level is always read from byte 0.
        payload.index = 0;

        this.level = payload.getUnsignedByte();
        
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public SpeedLevelMsg() {
        this.msgid = MAVLINK_MSG_ID_SPEED_LEVEL;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     *
     */
    public SpeedLevelMsg(MAVLinkPacket mavlinkPacket) {
        this.msgid = MAVLINK_MSG_ID_SPEED_LEVEL;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

    /**
     * Constructor for a new message, initializes everything
     *
     */
    public SpeedLevelMsg(short level, int sysid, int compid, boolean isMavlink2) {
        this.msgid = MAVLINK_MSG_ID_SPEED_LEVEL;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.level = level;
    }
    
    /**
     * Constructor for a new message, initializes the message with the payload
     * generated from the other params
     *
     */
    public SpeedLevelMsg(short level) {
        // sysid, compid and isMavlink2 keep the base class values. Set them before pack if the
        // receiver relies on them.
        this.msgid = MAVLINK_MSG_ID_SPEED_LEVEL;
        this.level = level;
    }
    
    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {

        return "MAVLINK_MSG_ID_SPEED_LEVEL - sysid:" + sysid + " compid:" + compid + " level:" + level + "";
    }

    @Override
    public String name() {

        return "MAVLINK_MSG_ID_SPEED_LEVEL";
    }
}
