package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * 电机状态信息
 */
public final class AgvMotorStatus extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_AGV_MOTOR_STATUS = 211;
    /**
     * control_mode goes out as a two-byte short here, not one byte. 2 + 2×2 for bak_speed + 2
     * hall_status bytes = 8.
     */
    public static final int MAVLINK_MSG_LENGTH = 8;
    private static final long serialVersionUID = MAVLINK_MSG_ID_AGV_MOTOR_STATUS;


    /**
     * 控制模式
     */
    public short control_mode;

    /**
     * 反馈速度
     */
    public short[] bak_speed;

    /**
     * 无刷电机霍尔反馈状态
     */
    public byte[] hall_status;

    /**
     * default constructor
     */
    public AgvMotorStatus() {
        // Two entries each. unpack fills by the existing length, so these sizes decide how many
        // values are read.
        bak_speed = new short[2];
        hall_status = new byte[2];
        msgid = MAVLINK_MSG_ID_AGV_MOTOR_STATUS;
    }

    /**
     * @return a {@link MAVLinkPacket} instance filled by current values
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_AGV_MOTOR_STATUS;

        // The field order control_mode, bak_speed, hall_status must match unpack exactly.
        packet.payload.putShort(control_mode);

        for (int i=0; i<bak_speed.length; i++) {
            packet.payload.putShort(bak_speed[i]);
        }

        for (int i=0; i<hall_status.length; i++) {
            // hall_status entries are signed Java bytes, written and read as they are, with no
            // unsigned widening.
            packet.payload.putByte(hall_status[i]);
        }

        return packet;
    }

    /**
     * Decode a agv_motor_status message into this class fields
     *
     * @param payload {@link MavlinkPayloadReader} to read this class field from
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewinds so decoding starts at the first payload byte.
        payload.index = 0;

        control_mode = payload.getShort();

        for (int i=0; i<this.bak_speed.length; i++) {
            this.bak_speed[i] = payload.getShort();
        }
        for (int i=0; i<this.hall_status.length; i++) {
            this.hall_status[i] = payload.getByte();
        }
    }

    /**
     * Constructor for a new message, initializes the msgid and the fields
     * @param control_mode 控制模式 
     * @param bak_speed 反馈速度 
     * @param hall_status 无刷电机霍尔反馈状态 
     */
    public AgvMotorStatus(short control_mode, short[] bak_speed, byte[] hall_status) {
        msgid = MAVLINK_MSG_ID_AGV_MOTOR_STATUS;

        this.control_mode = control_mode;
        // Keeps the caller's arrays by reference. Each must hold two entries to keep the payload
        // at 8 bytes, and a null array makes pack throw.
        this.bak_speed = bak_speed;
        this.hall_status = hall_status;
    }

    /**
     * Constructor for a new message, initializes everything
     *
     */
    public AgvMotorStatus(
        short control_mode, 
        short[] bak_speed, 
        byte[] hall_status, 
        int sysid, 
        int compid, 
        boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_AGV_MOTOR_STATUS;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        this.control_mode = control_mode;
        this.bak_speed = bak_speed;
        this.hall_status = hall_status;

    }

    /**
     * Constructor for a new message, consumes a mavlink packet
     *
     */
    public AgvMotorStatus(MAVLinkPacket mavlinkPacket) {
        // Allocated before unpack, which fills them in place and needs them non-null.
        bak_speed = new short[2];
        hall_status = new byte[2];
        msgid = MAVLINK_MSG_ID_AGV_MOTOR_STATUS;

        sysid = mavlinkPacket.sysid;
        compid = mavlinkPacket.compid;
        isMavlink2 = mavlinkPacket.isMavlink2;

        unpack(mavlinkPacket.payload);
    }

    @Override
    public String name() {
        return "MAVLINK_MSG_ID_AGV_MOTOR_STATUS";
    }

    @Override
    public String toString() {
        // The arrays print as type and hash code, not as their values.
        return "MAVLINK_MSG_ID_AGV_MOTOR_STATUS" +
            " - sysid:" + sysid +
            " compid:" + compid +
            " control_mode:" + control_mode +
            " bak_speed:" + bak_speed +
            " hall_status:" + hall_status;
    }
}
