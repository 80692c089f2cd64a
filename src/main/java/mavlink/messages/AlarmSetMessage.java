package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Sets alarm
*/
public final class AlarmSetMessage extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_ALARM_SET = 6;
    /**
     * 4 bytes for id + 2 bytes for duration + 5 single bytes for wdays, hour, minute, state and
     * play_mode gives 4 + 2 + 5 = 11.
     */
    public static final int MAVLINK_MSG_LENGTH = 11;
    private static final long serialVersionUID = MAVLINK_MSG_ID_ALARM_SET;


    /**
     * The identification number for this alarm
     */
    public int id;

    /**
     * Alarm active duration in seconds
     */
    public int duration_s;

    /**
     * Alarm active days
     */
    public short wdays;

    /**
     * Alarm active hour
     */
    public short hour;

    /**
     * Alarm active minute
     */
    public short minute;

    /**
     * Alarm state
     */
    public short state;

    /**
     * Play mode
     */
    public short play_mode;

    /**
     * Empty constructor
     */
    public AlarmSetMessage() {
        msgid = MAVLINK_MSG_ID_ALARM_SET;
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
        packet.msgid = MAVLINK_MSG_ID_ALARM_SET;
        // id travels as a signed 32-bit value, so the full int range round-trips.
        packet.payload.putInt(id);
        // duration_s is an int but travels as an unsigned 16-bit value. Only 0..65535 seconds
        // round-trips, which is about 18.2 hours (65535 / 3600).
        packet.payload.putUnsignedShort(duration_s);
        // Each of these shorts travels as one unsigned byte, so only 0..255 round-trips.
        packet.payload.putUnsignedByte(wdays);
        packet.payload.putUnsignedByte(hour);
        packet.payload.putUnsignedByte(minute);
        packet.payload.putUnsignedByte(state);
        packet.payload.putUnsignedByte(play_mode);

        return packet;
    }

    /**
     * Decode a alarm_set message into this class fields
     * 
     * @param payload
     *            The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewinds the reader. The reads below must keep the exact order of the puts in pack():
        // int, unsigned short, then five single bytes.
        payload.index = 0;
        this.id = payload.getInt();
        this.duration_s = payload.getUnsignedShort();
        this.wdays = payload.getUnsignedByte();
        this.hour = payload.getUnsignedByte();
        this.minute = payload.getUnsignedByte();
        this.state = payload.getUnsignedByte();
        this.play_mode = payload.getUnsignedByte();
    }

    /**
     * public constructor
     * 
     * @param id
     *            The identification number for this alarm
     * @param duration_s
     *            Alarm active duration in seconds
     * @param wdays
     *            Alarm active days
     * @param hour
     *            Alarm active hour
     * @param minute
     *            Alarm active minute
     * @param state
     *            Alarm state
     * @param play_mode
     *            Play mode
     */
    public AlarmSetMessage(int id, int duration_s, short wdays, short hour, short minute, short state, short play_mode) {
        msgid = MAVLINK_MSG_ID_ALARM_SET;

        this.id = id;
        this.duration_s = duration_s;
        this.wdays = wdays;
        this.hour = hour;
        this.minute = minute;
        this.state = state;
        this.play_mode = play_mode;
    }

    /**
     * public constructor
     * 
     * @param id
     *            The identification number for this alarm
     * @param duration_s
     *            Alarm active duration in seconds
     * @param wdays
     *            Alarm active days
     * @param hour
     *            Alarm active hour
     * @param minute
     *            Alarm active minute
     * @param state
     *            Alarm state
     * @param play_mode
     *            Play mode
     * @param sysid
     *            id of system sending this message
     * @param compid
     *            id of component sending this message
     * @param mavlink2
     *            Does this message use mavlink 2 extensions
     */
    public AlarmSetMessage(int id, int duration_s, short wdays, short hour, short minute, short state, short play_mode, int sysid, int compid, boolean mavlink2) {
        msgid = MAVLINK_MSG_ID_ALARM_SET;
        
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = mavlink2;
        this.id = id;
        this.duration_s = duration_s;
        this.wdays = wdays;
        this.hour = hour;
        this.minute = minute;
        this.state = state;
        this.play_mode = play_mode;
    }

    /**
     * public constructor for decoding message from a packet
     * 
     * @param packet
     *            packet to decode the data from
     */
    public AlarmSetMessage(MAVLinkPacket packet) {
        // Header values come from the packet. Only the payload passes through unpack().
        msgid = MAVLINK_MSG_ID_ALARM_SET;
        
        this.sysid = packet.sysid;
        this.compid = packet.compid;
        this.isMavlink2 = packet.isMavlink2;
        unpack(packet.payload);
    }

    @Override
    public String name() {
        return "MAVLINK_MSG_ID_ALARM_SET";
    }

    
    @Override
    public String toString() {
        return new StringBuilder().append("MAVLINK_MSG_ID_ALARM_SET")
            .append(" - sysid:")
            .append(sysid)
            .append(" compid:")
            .append(compid)
            .append(" id:")
            .append(id)
            .append(" duration_s:")
            .append(duration_s)
            .append(" wdays:")
            .append(wdays)
            .append(" hour:")
            .append(hour)
            .append(" minute:")
            .append(minute)
            .append(" state:")
            .append(state)
            .append(" play_mode:")
            .append(play_mode)
            .append("")
            .toString();
    }
}
