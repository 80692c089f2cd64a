package app.mavlink.factory;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * Message 102: a four-component float vector, followed by the target id, pass flag and channel
 * flag.
 */
public final class ImuMessage extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_FACTORY_IMU = 102;
    /**
     * Four 4-byte floats plus three 1-byte fields: 16 + 3 = 19.
     */
    public static final int MAVLINK_MSG_LENGTH = 19;
    private static final long serialVersionUID = MAVLINK_MSG_ID_FACTORY_IMU;


    /**
     * x分量（4字节）
     */
    public float x;

    /**
     * y分量（4字节）
     */
    public float y;

    /**
     * z分量（4字节）
     */
    public float z;

    /**
     * w分量（4字节）
     */
    public float w;

    /**
     * 测试目标ID：对应需要进行测试的目标
     */
    public short target_id;

    /**
     * 测试结果----测试结果成功或失败(1字节)
     */
    public short is_pass;

    /**
     * 是否主信道(1字节)
     */
    public short is_master;

    /**
     * Generates the payload for a mavlink message for a message of this type
     * @return the packed message
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_FACTORY_IMU;

        // The floats go ahead of the single-byte fields, since MAVLink orders payload fields by
        // type size. unpack reads in this same order.
        packet.payload.putFloat(x);
        packet.payload.putFloat(y);
        packet.payload.putFloat(z);
        packet.payload.putFloat(w);
        // The byte fields start at offset 16, after the four floats.
        packet.payload.putUnsignedByte(target_id) ;
        packet.payload.putUnsignedByte(is_pass) ;
        packet.payload.putUnsignedByte(is_master) ;
        return packet;
    }

    /**
     * Decode a factory_imu message into this class fields
     * @param reader The payload to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader reader) {
        // Rewinds the reader so x is always decoded from byte 0.
        reader.index = 0 ;
        this.x = reader.getFloat();
        this.y = reader.getFloat();
        this.z = reader.getFloat();
        this.w = reader.getFloat();
        // These reads start at offset 16. Any change to the float count moves them.
        this.target_id = reader.getUnsignedByte();
        this.is_pass = reader.getUnsignedByte();
        this.is_master = reader.getUnsignedByte();
    }

    /**
     * Constructor for a factory_imu message
     */
    public ImuMessage() {
        msgid = MAVLINK_MSG_ID_FACTORY_IMU;
    }

    /**
     * Constructor for a factory_imu message
     *
     */
    public ImuMessage(float x, float y, float z, float w, short target_id, short is_pass, short is_master) {
        msgid = MAVLINK_MSG_ID_FACTORY_IMU;
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
        this.target_id = target_id;
        this.is_pass = is_pass;
        this.is_master = is_master;
    }

    /**
     * Constructor for a factory_imu message
     * @param sysid id of the sender system
     * @param compid id of the sender component
     * @param isMavlink2 is this message using a MAVLink 2 header format
     *
     */
    public ImuMessage(float x, float y, float z, float w, short target_id, short is_pass, short is_master,int sysid, int compid, boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_FACTORY_IMU;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
        this.target_id = target_id;
        this.is_pass = is_pass;
        this.is_master = is_master;
    }

    /**
     * Constructor for a factory_imu message from a mavlink packet
     *
     */
    public ImuMessage(MAVLinkPacket mavLinkPacket) {
        // The header values are copied before unpack, so the message keeps the sender's ids and
        // header format.
        msgid = MAVLINK_MSG_ID_FACTORY_IMU;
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
        return "MAVLINK_MSG_ID_FACTORY_IMU - sysid:" + sysid +
            " compid:" + compid +
            " x:" + x +
            " y:" + y +
            " z:" + z +
            " w:" + w +
            " target_id:" + target_id +
            " is_pass:" + is_pass +
            " is_master:" + is_master +"";
    }
    
    /**
     * Returns the message name
     */
    @Override
    public String name() {
        return "MAVLINK_MSG_ID_FACTORY_IMU";
    }

}
