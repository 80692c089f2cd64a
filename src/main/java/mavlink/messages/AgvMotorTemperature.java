/*
 * Carries right and left motor temperatures plus a right and left over-temperature status as a
 * fixed 10-byte message. pack writes the fields in one order and unpack reads them back in that
 * same order from the start of the payload, so the two methods must be changed together. The
 * packet constructor copies sysid, compid and isMavlink2 from the received packet before decoding
 * its payload into the fields.
 */
package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * 电机温度信息
 */
public final class AgvMotorTemperature extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_AGV_MOTOR_TEMPERATURE = 240;
    /**
     * Payload size in bytes: 4 + 4 for the two floats plus 1 + 1 for the two unsigned bytes
     * written by pack; adding a field or changing a field's wire type means updating this value.
     */
    public static final int MAVLINK_MSG_LENGTH = 10;
    /**
     * The serialization id reuses the message id, 240.
     */
    private static final long serialVersionUID = MAVLINK_MSG_ID_AGV_MOTOR_TEMPERATURE;


    /**
     * 右电机温度
     */
    public float motor_r_temperature;

    /**
     * 左电机温度
     */
    public float motor_l_temperature;

    /**
     * 右电机过温信息
     */
    public short motor_r_OTPStatus;

    /**
     * 左电机过温信息
     */
    public short motor_l_OTPStatus;

    /**
     * default constructor
     */
    public AgvMotorTemperature() {
        msgid = MAVLINK_MSG_ID_AGV_MOTOR_TEMPERATURE;
    }

    /**
     * @return a {@link MAVLinkPacket} instance filled by current values
     */
    @Override
    public MAVLinkPacket pack() {
        // The packet's payload is sized from MAVLINK_MSG_LENGTH, and the current isMavlink2 flag
        // is passed through unchanged.
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_AGV_MOTOR_TEMPERATURE;

        packet.payload.putFloat(motor_r_temperature);

        packet.payload.putFloat(motor_l_temperature);

        // The status values are kept in a short so that an unsigned byte read back by
        // getUnsignedByte, such as 200, stays positive instead of wrapping to a negative Java
        // byte.
        packet.payload.putUnsignedByte(motor_r_OTPStatus);

        packet.payload.putUnsignedByte(motor_l_OTPStatus);

        return packet;
    }

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_AGV_MOTOR_TEMPERATURE" +
            " - sysid:" + sysid +
            " compid:" + compid +
            " motor_r_temperature:" + motor_r_temperature +
            " motor_l_temperature:" + motor_l_temperature +
            " motor_r_OTPStatus:" + motor_r_OTPStatus +
            " motor_l_OTPStatus:" + motor_l_OTPStatus + "";
    }

    /**
     * Decode a agv_motor_temperature message into this class fields
     *
     * @param payload {@link MavlinkPayloadReader} to read this class field from
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Resetting the read position to zero makes decoding start at the first byte even if the
        // reader was used before; the reads below must follow pack's order: right temperature,
        // left temperature, right status, left status.
        payload.index = 0;

        motor_r_temperature = payload.getFloat();

        motor_l_temperature = payload.getFloat();

        motor_r_OTPStatus = payload.getUnsignedByte();

        motor_l_OTPStatus = payload.getUnsignedByte();

    }

    /**
     * Constructor for a new message, initializes the msgid and the fields
     * @param motor_r_temperature 右电机温度 
     * @param motor_l_temperature 左电机温度 
     * @param motor_r_OTPStatus 右电机过温信息 
     * @param motor_l_OTPStatus 左电机过温信息 
     */
    public AgvMotorTemperature(float motor_r_temperature, float motor_l_temperature, short motor_r_OTPStatus, short motor_l_OTPStatus) {
        msgid = MAVLINK_MSG_ID_AGV_MOTOR_TEMPERATURE;

        this.motor_r_temperature = motor_r_temperature;
        this.motor_l_temperature = motor_l_temperature;
        this.motor_r_OTPStatus = motor_r_OTPStatus;
        this.motor_l_OTPStatus = motor_l_OTPStatus;
    }

    /**
     * Constructor for a new message, initializes everything
     *
     */
    public AgvMotorTemperature(
        float motor_r_temperature, 
        float motor_l_temperature, 
        short motor_r_OTPStatus, 
        short motor_l_OTPStatus, 
        int sysid, 
        int compid, 
        boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_AGV_MOTOR_TEMPERATURE;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        this.motor_r_temperature = motor_r_temperature;
        this.motor_l_temperature = motor_l_temperature;
        this.motor_r_OTPStatus = motor_r_OTPStatus;
        this.motor_l_OTPStatus = motor_l_OTPStatus;

    }

    /**
     * Constructor for a new message, consumes a mavlink packet
     *
     */
    public AgvMotorTemperature(MAVLinkPacket mavlinkPacket) {
        msgid = MAVLINK_MSG_ID_AGV_MOTOR_TEMPERATURE;

        sysid = mavlinkPacket.sysid;
        compid = mavlinkPacket.compid;
        isMavlink2 = mavlinkPacket.isMavlink2;

        // The header fields are set before unpack, which fills only the four payload fields.
        unpack(mavlinkPacket.payload);
    }

    @Override
    public String name() {
        return "MAVLINK_MSG_ID_AGV_MOTOR_TEMPERATURE";
    }
}
