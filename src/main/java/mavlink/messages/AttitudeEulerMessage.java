package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Attitude in euler angles
*/
public final class AttitudeEulerMessage extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_ATTITUDE_EULER = 163;
    /**
     * 4 bytes for the timestamp plus three 4-byte floats gives 4 + 3 × 4 = 16.
     */
    public static final int MAVLINK_MSG_LENGTH = 16;
    private static final long serialVersionUID = MAVLINK_MSG_ID_ATTITUDE_EULER;


    /**
     * Timestamp (milliseconds since system boot)
     */
    public long time_boot_ms;

    /**
     * Roll angle
     */
    public float roll;

    /**
     * Pitch angle
     */
    public float pitch;

    /**
     * Yaw angle
     */
    public float yaw;

    /**
     * Empty constructor
     */
    public AttitudeEulerMessage() {
        msgid = MAVLINK_MSG_ID_ATTITUDE_EULER;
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
        packet.msgid = MAVLINK_MSG_ID_ATTITUDE_EULER;
        // time_boot_ms is a long but travels as an unsigned 32-bit value. Only 0..4294967295
        // round-trips, which is about 49.7 days of milliseconds (4294967295 / 86400000).
        packet.payload.putUnsignedInt(time_boot_ms);
        // The floats are written in roll, pitch, yaw order, and unpack() must read them back in
        // that same order.
        packet.payload.putFloat(roll);
        packet.payload.putFloat(pitch);
        packet.payload.putFloat(yaw);

        return packet;
    }

    /**
     * Decode a attitude_euler message into this class fields
     * 
     * @param payload
     *            The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewinds the reader so the timestamp is read from the first payload byte.
        payload.index = 0;
        this.time_boot_ms = payload.getUnsignedInt();
        this.roll = payload.getFloat();
        this.pitch = payload.getFloat();
        this.yaw = payload.getFloat();
    }

    /**
     * public constructor
     * 
     * @param time_boot_ms
     *            Timestamp (milliseconds since system boot)
     * @param roll
     *            Roll angle
     * @param pitch
     *            Pitch angle
     * @param yaw
     *            Yaw angle
     */
    public AttitudeEulerMessage(long time_boot_ms, float roll, float pitch, float yaw) {
        msgid = MAVLINK_MSG_ID_ATTITUDE_EULER;

        this.time_boot_ms = time_boot_ms;
        this.roll = roll;
        this.pitch = pitch;
        this.yaw = yaw;
    }

    /**
     * public constructor
     * 
     * @param time_boot_ms
     *            Timestamp (milliseconds since system boot)
     * @param roll
     *            Roll angle
     * @param pitch
     *            Pitch angle
     * @param yaw
     *            Yaw angle
     * @param sysid
     *            id of system sending this message
     * @param compid
     *            id of component sending this message
     * @param mavlink2
     *            Does this message use mavlink 2 extensions
     */
    public AttitudeEulerMessage(long time_boot_ms, float roll, float pitch, float yaw, int sysid, int compid, boolean mavlink2) {
        msgid = MAVLINK_MSG_ID_ATTITUDE_EULER;
        
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = mavlink2;
        this.time_boot_ms = time_boot_ms;
        this.roll = roll;
        this.pitch = pitch;
        this.yaw = yaw;
    }

    /**
     * public constructor for decoding message from a packet
     * 
     * @param packet
     *            packet to decode the data from
     */
    public AttitudeEulerMessage(MAVLinkPacket packet) {
        // sysid, compid and the version flag come from the packet header. Only the payload goes
        // through unpack().
        msgid = MAVLINK_MSG_ID_ATTITUDE_EULER;
        
        this.sysid = packet.sysid;
        this.compid = packet.compid;
        this.isMavlink2 = packet.isMavlink2;
        unpack(packet.payload);
    }

    @Override
    public String name() {
        return "MAVLINK_MSG_ID_ATTITUDE_EULER";
    }

    
    @Override
    public String toString() {
        return new StringBuilder().append("MAVLINK_MSG_ID_ATTITUDE_EULER")
            .append(" - sysid:")
            .append(sysid)
            .append(" compid:")
            .append(compid)
            .append(" time_boot_ms:")
            .append(time_boot_ms)
            .append(" roll:")
            .append(roll)
            .append(" pitch:")
            .append(pitch)
            .append(" yaw:")
            .append(yaw)
            .toString();
    }
}
