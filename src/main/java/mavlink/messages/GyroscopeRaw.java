package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * 读取陀螺仪原始值
 */
public final class GyroscopeRaw extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_GYROSCOPE_RAW = 167;
    /**
     * Three four-byte floats: 3×4 = 12.
     */
    public static final int MAVLINK_MSG_LENGTH = 12;
    private static final long serialVersionUID = MAVLINK_MSG_ID_GYROSCOPE_RAW;


    /**
     * X轴分量
     */
    public float x;

    /**
     * Y轴分量
     */
    public float y;

    /**
     * Z轴分量
     */
    public float z;

    /**
     * default constructor
     */
    public GyroscopeRaw() {
        msgid = MAVLINK_MSG_ID_GYROSCOPE_RAW;
    }

    /**
     * @return a {@link MAVLinkPacket} instance filled by current values
     */
    @Override
    public MAVLinkPacket pack() {
        // The sent id comes from the constant, not the msgid field, so it is always 167 whatever
        // msgid holds.
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_GYROSCOPE_RAW;

        // x, y, z order must match unpack.
        packet.payload.putFloat(x);

        packet.payload.putFloat(y);

        packet.payload.putFloat(z);

        return packet;
    }

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_GYROSCOPE_RAW" +
            " - sysid:" + sysid +
            " compid:" + compid +
            " x:" + x +
            " y:" + y +
            " z:" + z + "";
    }

    /**
     * Decode a gyroscope_raw message into this class fields
     *
     * @param payload {@link MavlinkPayloadReader} to read this class field from
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewinds so decoding always starts at the first byte.
        payload.index = 0;

        x = payload.getFloat();

        y = payload.getFloat();

        z = payload.getFloat();

    }

    /**
     * Constructor for a new message, initializes the msgid and the fields
     * @param x X轴分量 
     * @param y Y轴分量 
     * @param z Z轴分量 
     */
    public GyroscopeRaw(float x, float y, float z) {
        msgid = MAVLINK_MSG_ID_GYROSCOPE_RAW;

        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Constructor for a new message, initializes everything
     *
     */
    public GyroscopeRaw(
        float x, 
        float y, 
        float z, 
        int sysid, 
        int compid, 
        boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_GYROSCOPE_RAW;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        this.x = x;
        this.y = y;
        this.z = z;

    }

    /**
     * Constructor for a new message, consumes a mavlink packet
     *
     */
    public GyroscopeRaw(MAVLinkPacket mavlinkPacket) {
        msgid = MAVLINK_MSG_ID_GYROSCOPE_RAW;

        // Copies the addressing and framing flag so packing again reproduces the received header.
        sysid = mavlinkPacket.sysid;
        compid = mavlinkPacket.compid;
        isMavlink2 = mavlinkPacket.isMavlink2;

        unpack(mavlinkPacket.payload);
    }

    @Override
    public String name() {
        return "MAVLINK_MSG_ID_GYROSCOPE_RAW";
    }
}
