package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Ack message for utc timestamp
*/
public final class TimeAckUtcTimestampMessage extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_TIME_ACK_UTC_TIMESTAMP = 1;
    /**
     * 8 bytes for time_utc plus 4 for time_zone gives 8 + 4 = 12.
     */
    public static final int MAVLINK_MSG_LENGTH = 12;
    private static final long serialVersionUID = MAVLINK_MSG_ID_TIME_ACK_UTC_TIMESTAMP;


    /**
     * UTC timestamp
     */
    public long time_utc;

    /**
     * Time zone
     */
    public int time_zone;

    /**
     * Empty constructor
     */
    public TimeAckUtcTimestampMessage() {
        msgid = MAVLINK_MSG_ID_TIME_ACK_UTC_TIMESTAMP;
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
        packet.msgid = MAVLINK_MSG_ID_TIME_ACK_UTC_TIMESTAMP;
        // The 8-byte timestamp goes first and the 4-byte zone second. unpack() reads them in the
        // same order.
        packet.payload.putLong(time_utc);
        packet.payload.putInt(time_zone);

        return packet;
    }

    /**
     * Decode a time_ack_utc_timestamp message into this class fields
     * 
     * @param payload
     *            The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewinds the reader so decoding always starts at the first payload byte.
        payload.index = 0;
        // Read as a signed 64-bit value, matching the putLong() in pack().
        this.time_utc = payload.getLong();
        this.time_zone = payload.getInt();
    }

    /**
     * public constructor
     * 
     * @param time_utc
     *            UTC timestamp
     * @param timezone
     *            Time zone
     */
    public TimeAckUtcTimestampMessage(long time_utc, int timezone) {
        msgid = MAVLINK_MSG_ID_TIME_ACK_UTC_TIMESTAMP;

        this.time_utc = time_utc;
        this.time_zone = timezone;
    }

    /**
     * public constructor
     * 
     * @param time_utc
     *            UTC timestamp
     * @param timezone
     *            Time zone
     * @param sysid
     *            id of system sending this message
     * @param compid
     *            id of component sending this message
     * @param mavlink2
     *            Does this message use mavlink 2 extensions
     */
    public TimeAckUtcTimestampMessage(long time_utc, int timezone, int sysid, int compid, boolean mavlink2) {
        msgid = MAVLINK_MSG_ID_TIME_ACK_UTC_TIMESTAMP;
        
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = mavlink2;
        this.time_utc = time_utc;
        this.time_zone = timezone;
    }

    /**
     * public constructor for decoding message from a packet
     * 
     * @param packet
     *            packet to decode the data from
     */
    public TimeAckUtcTimestampMessage(MAVLinkPacket packet) {
        // Header values come from the packet. Only the payload passes through unpack().
        msgid = MAVLINK_MSG_ID_TIME_ACK_UTC_TIMESTAMP;
        
        this.sysid = packet.sysid;
        this.compid = packet.compid;
        this.isMavlink2 = packet.isMavlink2;
        unpack(packet.payload);
    }

    @Override
    public String name() {
        return "MAVLINK_MSG_ID_TIME_ACK_UTC_TIMESTAMP";
    }

    
    @Override
    public String toString() {
        return new StringBuilder().append("MAVLINK_MSG_ID_TIME_ACK_UTC_TIMESTAMP")
            .append(" - sysid:")
            .append(sysid)
            .append(" compid:")
            .append(compid)
            .append(" time_utc:")
            .append(time_utc)
            .append(" time_zone:")
            .append(time_zone)
            .append("")
            .toString();
    }
}
