package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

// MESSAGE AGV_MOTOR_TORQUE PACKING
public final class AgvMotorTorqueMsg extends MavlinkMessage {

    /**
     * Message id 209. The constructors and pack both use it.
     */
    public static final int MAVLINK_MSG_ID_AGV_MOTOR_TORQUE = 209;
    /**
     * 4 bytes: two signed 16-bit torques of 2 bytes each.
     */
    public static final int MAVLINK_MSG_LENGTH = 4;
    private static final long serialVersionUID = MAVLINK_MSG_ID_AGV_MOTOR_TORQUE;


    /**
     * Signed 16-bit, -32768 to 32767. It goes out through putShort, unlike the unsigned byte
     * fields elsewhere.
     */
    public short right_torque;
    
    public short left_torque;
    

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH,isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_AGV_MOTOR_TORQUE;
        // right_torque goes first and unpack reads it first. The two fields share a type, so
        // swapping the order on one side would decode without error, with the wheels exchanged.
        packet.payload.putShort(right_torque);
        packet.payload.putShort(left_torque);
        
        return packet;
    }

    /**
     * Decode a agvmotortorque message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewinds the reader so right_torque is always read from byte 0.
        payload.index = 0;

        this.right_torque = payload.getShort();
        this.left_torque = payload.getShort();
        
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public AgvMotorTorqueMsg() {
        this.msgid = MAVLINK_MSG_ID_AGV_MOTOR_TORQUE;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     *
     */
    public AgvMotorTorqueMsg(MAVLinkPacket mavlinkPacket) {
        this.msgid = MAVLINK_MSG_ID_AGV_MOTOR_TORQUE;
        this.sysid = mavlinkPacket.sysid;
        this.compid = mavlinkPacket.compid;
        this.isMavlink2 = mavlinkPacket.isMavlink2;
        unpack(mavlinkPacket.payload);
    }

    /**
     * Constructor for a new message, initializes everything
     *
     */
    public AgvMotorTorqueMsg(short right_torque, short left_torque, int sysid, int compid, boolean isMavlink2) {
        this.msgid = MAVLINK_MSG_ID_AGV_MOTOR_TORQUE;
        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;
        this.right_torque = right_torque;
        this.left_torque = left_torque;
    }
    
    /**
     * Constructor for a new message, initializes the message with the payload
     * generated from the other params
     *
     */
    public AgvMotorTorqueMsg(short right_torque, short left_torque) {
        // sysid, compid and isMavlink2 keep the base class values. Set them before pack if the
        // receiver needs them.
        this.msgid = MAVLINK_MSG_ID_AGV_MOTOR_TORQUE;
        this.right_torque = right_torque;
        this.left_torque = left_torque;
    }
    
    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {

        return "MAVLINK_MSG_ID_AGV_MOTOR_TORQUE - sysid:" + sysid + " compid:" + compid + " right_torque:" + right_torque + " left_torque:" + left_torque + "";
    }

    @Override
    public String name() {

        return "MAVLINK_MSG_ID_AGV_MOTOR_TORQUE";
    }
}
