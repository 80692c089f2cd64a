package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Time Request
*/
public final class TimeRequestMessage extends MavlinkMessage {

    /**
     * Message id 0. pack() writes it and every constructor sets it as msgid.
     */
    public static final int MAVLINK_MSG_ID_TIME_REQUEST = 0;
    /**
     * The payload is the single type byte.
     */
    public static final int MAVLINK_MSG_LENGTH = 1;
    private static final long serialVersionUID = MAVLINK_MSG_ID_TIME_REQUEST;


    public short type;

    /**
     * Empty constructor
     */
    public TimeRequestMessage() {
        msgid = MAVLINK_MSG_ID_TIME_REQUEST;
    }

    /**
     * Generates the packet for a mavlink message of this type
     * 
     * @return
     *         Mavlink packet
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_TIME_REQUEST;
        // type travels as one unsigned byte, so only 0..255 round-trips.
        packet.payload.putUnsignedByte(type);

        return packet;
    }

    /**
     * Decode a time_request message into this class fields
     * 
     * @param payload
     *            The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewinds the reader so the type byte is read from the start of the payload.
        payload.index = 0;
        this.type = payload.getUnsignedByte();
    }

    /**
     * public constructor
     */
    public TimeRequestMessage(short type) {
        msgid = MAVLINK_MSG_ID_TIME_REQUEST;

        this.type = type;
    }

    /**
     * public constructor
     * 
     * @param sysid
     *            id of system sending this message
     * @param compid
     *            id of component sending this message
     * @param mavlink2
     *            Does this message use mavlink 2 extensions
     */
    public TimeRequestMessage(short type, int sysid, int compid, boolean mavlink2) {
        msgid = MAVLINK_MSG_ID_TIME_REQUEST;
        
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = mavlink2;
        this.type = type;
    }

    /**
     * public constructor for decoding message from a packet
     * 
     * @param packet
     *            packet to decode the data from
     */
    public TimeRequestMessage(MAVLinkPacket packet) {
        // Header values come from the packet. Only the payload goes through unpack().
        msgid = MAVLINK_MSG_ID_TIME_REQUEST;
        
        this.sysid = packet.sysid;
        this.compid = packet.compid;
        this.isMavlink2 = packet.isMavlink2;
        unpack(packet.payload);
    }

    @Override
    public String name() {
        return "MAVLINK_MSG_ID_TIME_REQUEST";
    }

    
    @Override
    public String toString() {
        return new StringBuilder().append("MAVLINK_MSG_ID_TIME_REQUEST")
            .append(" - sysid:")
            .append(sysid)
            .append(" compid:")
            .append(compid)
            .append(" type:")
            .append(type)
            .append("")
            .toString();
    }
}
