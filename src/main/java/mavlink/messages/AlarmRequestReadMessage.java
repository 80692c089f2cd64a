package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Requests alarm 
*/
public final class AlarmRequestReadMessage extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_ALARM_REQUEST_READ = 3;
    /**
     * The payload is the single alarm index byte.
     */
    public static final int MAVLINK_MSG_LENGTH = 1;
    private static final long serialVersionUID = MAVLINK_MSG_ID_ALARM_REQUEST_READ;


    /**
     * Alarm index to read
     */
    public byte index;

    /**
     * Empty constructor
     */
    public AlarmRequestReadMessage() {
        msgid = MAVLINK_MSG_ID_ALARM_REQUEST_READ;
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
        packet.msgid = MAVLINK_MSG_ID_ALARM_REQUEST_READ;
        packet.payload.putByte(index);

        return packet;
    }

    /**
     * Decode a alarm_request_read message into this class fields
     * 
     * @param payload
     *            The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // payload.index is the reader position, not this class's index field. Resetting it to 0
        // makes decoding start at the first byte.
        payload.index = 0;
        // Java bytes are signed, so a wire value above 127 reads back negative. For example, 200
        // becomes -56.
        this.index = payload.getByte();
    }

    /**
     * public constructor
     * 
     * @param index
     *            Alarm index to read
     */
    public AlarmRequestReadMessage(byte index) {
        msgid = MAVLINK_MSG_ID_ALARM_REQUEST_READ;

        this.index = index;
    }

    /**
     * public constructor
     * 
     * @param index
     *            Alarm index to read
     * @param sysid
     *            id of system sending this message
     * @param compid
     *            id of component sending this message
     * @param mavlink2
     *            Does this message use mavlink 2 extensions
     */
    public AlarmRequestReadMessage(byte index, int sysid, int compid, boolean mavlink2) {
        msgid = MAVLINK_MSG_ID_ALARM_REQUEST_READ;
        
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = mavlink2;
        this.index = index;
    }

    /**
     * public constructor for decoding message from a packet
     * 
     * @param packet
     *            packet to decode the data from
     */
    public AlarmRequestReadMessage(MAVLinkPacket packet) {
        // Header values come from the packet. Only the one payload byte goes through unpack().
        msgid = MAVLINK_MSG_ID_ALARM_REQUEST_READ;
        
        this.sysid = packet.sysid;
        this.compid = packet.compid;
        this.isMavlink2 = packet.isMavlink2;
        unpack(packet.payload);
    }

    @Override
    public String name() {
        return "MAVLINK_MSG_ID_ALARM_REQUEST_READ";
    }

    
    @Override
    public String toString() {
        return new StringBuilder().append("MAVLINK_MSG_ID_ALARM_REQUEST_READ")
            .append(" - sysid:")
            .append(sysid)
            .append(" compid:")
            .append(compid)
            .append(" index:")
            .append(index)
            .append("")
            .toString();
    }
}
