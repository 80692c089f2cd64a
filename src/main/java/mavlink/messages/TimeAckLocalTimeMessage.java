package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Ack message for local time (non-utc)
*/
public final class TimeAckLocalTimeMessage extends MavlinkMessage {

    /**
     * Message id that pack() writes into every packet and that each constructor sets as msgid.
     */
    public static final int MAVLINK_MSG_ID_TIME_ACK_LOCAL_TIME = 2;
    /**
     * Payload size in bytes: 4 for time_zone, 2 for time_year and 1 for each of the six remaining
     * fields, so 4 + 2 + 6 = 12. Changing any field's wire width means changing this number too.
     */
    public static final int MAVLINK_MSG_LENGTH = 12;
    /**
     * The serialization version reuses the message id.
     */
    private static final long serialVersionUID = MAVLINK_MSG_ID_TIME_ACK_LOCAL_TIME;


    /**
     * Time zone
     */
    public int time_zone;

    /**
     * Year
     */
    public int time_year;

    /**
     * Seconds
     */
    public short time_sec;

    /**
     * Minutes
     */
    public short time_min;

    /**
     * Hours
     */
    public short time_hour;

    /**
     * Day
     */
    public short time_day;

    /**
     * Month
     */
    public short time_month;

    /**
     * Day of week
     */
    public short time_wday;

    /**
     * Empty constructor
     */
    public TimeAckLocalTimeMessage() {
        msgid = MAVLINK_MSG_ID_TIME_ACK_LOCAL_TIME;
    }

    /**
     * Generates the packet for a mavlink message of this type
     * 
     * @return
     *         Mavlink packet
     */
    @Override
    public MAVLinkPacket pack() {
        // The packet is sized from MAVLINK_MSG_LENGTH, so the puts below must add up to exactly 12
        // bytes.
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_TIME_ACK_LOCAL_TIME;
        // This write order is the wire layout: the int first, then the two-byte year, then the
        // single bytes. unpack() reads in the same order, so the two must change together.
        packet.payload.putInt(time_zone);
        // The year travels as an unsigned 16-bit value, so only 0..65535 comes back unchanged
        // after a round trip.
        packet.payload.putUnsignedShort(time_year);
        // Each short from here on travels as one unsigned byte, so only 0..255 survives a round
        // trip.
        packet.payload.putUnsignedByte(time_sec);
        packet.payload.putUnsignedByte(time_min);
        packet.payload.putUnsignedByte(time_hour);
        packet.payload.putUnsignedByte(time_day);
        packet.payload.putUnsignedByte(time_month);
        packet.payload.putUnsignedByte(time_wday);

        return packet;
    }

    /**
     * Decode a time_ack_local_time message into this class fields
     * 
     * @param payload
     *            The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewinds the reader so decoding starts at the first payload byte, even if the reader was
        // already read from.
        payload.index = 0;
        this.time_zone = payload.getInt();
        this.time_year = payload.getUnsignedShort();
        this.time_sec = payload.getUnsignedByte();
        this.time_min = payload.getUnsignedByte();
        this.time_hour = payload.getUnsignedByte();
        this.time_day = payload.getUnsignedByte();
        this.time_month = payload.getUnsignedByte();
        this.time_wday = payload.getUnsignedByte();
    }

    /**
     * public constructor
     * 
     * @param timezone
     *            Time zone
     * @param year
     *            Year
     * @param sec
     *            Seconds
     * @param min
     *            Minutes
     * @param hour
     *            Hours
     * @param day
     *            Day
     * @param month
     *            Month
     * @param weekday
     *            Day of week
     */
    public TimeAckLocalTimeMessage(int timezone, int year, short sec, short min, short hour, short day, short month, short weekday) {
        msgid = MAVLINK_MSG_ID_TIME_ACK_LOCAL_TIME;

        this.time_zone = timezone;
        this.time_year = year;
        this.time_sec = sec;
        this.time_min = min;
        this.time_hour = hour;
        this.time_day = day;
        this.time_month = month;
        this.time_wday = weekday;
    }

    /**
     * public constructor
     * 
     * @param timezone
     *            Time zone
     * @param year
     *            Year
     * @param sec
     *            Seconds
     * @param min
     *            Minutes
     * @param hour
     *            Hours
     * @param day
     *            Day
     * @param month
     *            Month
     * @param weekday
     *            Day of week
     * @param sysid
     *            id of system sending this message
     * @param compid
     *            id of component sending this message
     * @param mavlink2
     *            Does this message use mavlink 2 extensions
     */
    public TimeAckLocalTimeMessage(int timezone, int year, short sec, short min, short hour, short day, short month, short weekday, int sysid, int compid, boolean mavlink2) {
        msgid = MAVLINK_MSG_ID_TIME_ACK_LOCAL_TIME;
        
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = mavlink2;
        this.time_zone = timezone;
        this.time_year = year;
        this.time_sec = sec;
        this.time_min = min;
        this.time_hour = hour;
        this.time_day = day;
        this.time_month = month;
        this.time_wday = weekday;
    }

    /**
     * public constructor for decoding message from a packet
     * 
     * @param packet
     *            packet to decode the data from
     */
    public TimeAckLocalTimeMessage(MAVLinkPacket packet) {
        // sysid, compid and the version flag come from the packet header. Only the payload goes
        // through unpack().
        msgid = MAVLINK_MSG_ID_TIME_ACK_LOCAL_TIME;
        
        this.sysid = packet.sysid;
        this.compid = packet.compid;
        this.isMavlink2 = packet.isMavlink2;
        unpack(packet.payload);
    }

    @Override
    public String name() {
        return "MAVLINK_MSG_ID_TIME_ACK_LOCAL_TIME";
    }

    
    @Override
    public String toString() {
        return new StringBuilder().append("MAVLINK_MSG_ID_TIME_ACK_LOCAL_TIME")
            .append(" - sysid:")
            .append(sysid)
            .append(" compid:")
            .append(compid)
            .append(" time_zone:")
            .append(time_zone)
            .append(" time_year:")
            .append(time_year)
            .append(" time_sec:")
            .append(time_sec)
            .append(" time_min:")
            .append(time_min)
            .append(" time_hour:")
            .append(time_hour)
            .append(" time_day:")
            .append(time_day)
            .append(" time_month:")
            .append(time_month)
            .append(" time_wday:")
            .append(time_wday)
            .append("")
            .toString();
    }
}
