package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

// MESSAGE SET_TIME_ZONE PACKING
public final class SetTimeZoneMsg extends MavlinkMessage {

    /**
     * Message id 13. The constructors and pack both use it.
     */
    public static final int MAVLINK_MSG_ID_SET_TIME_ZONE = 13;
    /**
     * The payload is one 4-byte int.
     */
    public static final int MAVLINK_MSG_LENGTH = 4;
    private static final long serialVersionUID = MAVLINK_MSG_ID_SET_TIME_ZONE;


    /**
     * Signed, so negative offsets survive a round trip. This class does not fix the unit.
     */
    public int time_zone;
    

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_SET_TIME_ZONE;
        packet.payload.putInt(time_zone);
        
        return packet;
    }

    /**
     * Decode a settimezone message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewinds the reader so the int is always read from byte 0.
        payload.index = 0;

        this.time_zone = payload.getInt();
        
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public SetTimeZoneMsg() {
        this.msgid = MAVLINK_MSG_ID_SET_TIME_ZONE;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     *
     */
    public SetTimeZoneMsg(MAVLinkPacket mavlinkPacket) {
        this.msgid = MAVLINK_MSG_ID_SET_TIME_ZONE;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

    /**
     * Constructor for a new message, initializes everything
     *
     */
    public SetTimeZoneMsg(int time_zone, int sysid, int compid, boolean isMavlink2) {
        this.msgid = MAVLINK_MSG_ID_SET_TIME_ZONE;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.time_zone = time_zone;
    }
    
    /**
     * Constructor for a new message, initializes the message with the payload
     * generated from the other params
     *
     */
    public SetTimeZoneMsg(int time_zone) {
        // sysid, compid and isMavlink2 keep the base class values. Set them before pack if the
        // receiver checks them.
        this.msgid = MAVLINK_MSG_ID_SET_TIME_ZONE;
        this.time_zone = time_zone;
    }
    
    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {

        return "MAVLINK_MSG_ID_SET_TIME_ZONE - sysid:" + sysid + " compid:" + compid + " time_zone:" + time_zone + "";
    }

    @Override
    public String name() {

        return "MAVLINK_MSG_ID_SET_TIME_ZONE";
    }
}
