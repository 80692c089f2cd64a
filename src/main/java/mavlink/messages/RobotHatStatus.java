package mavlink.messages;

import com.IxbeNex.MAVLinkPacket;
import mavlink.MavlinkMessage;
import mavlink.MavlinkPayloadReader;

/**
 * 扩展硬件信息
 */
public final class RobotHatStatus extends MavlinkMessage {

    public static final int MAVLINK_MSG_ID_ROBOT_HAT_STATUS = 22;
    /**
     * Three one-byte fields: 1 + 1 + 1 = 3.
     */
    public static final int MAVLINK_MSG_LENGTH = 3;
    /**
     * Reuses the message id, so changing the id also changes serialized compatibility.
     */
    private static final long serialVersionUID = MAVLINK_MSG_ID_ROBOT_HAT_STATUS;


    /**
     * 扩展硬件类型
     */
    public short type;

    /**
     * 是否有雷达
     */
    public short have_laser;

    /**
     * 雷达是否启用
     */
    public short is_laser_enabled;

    /**
     * default constructor
     */
    public RobotHatStatus() {
        msgid = MAVLINK_MSG_ID_ROBOT_HAT_STATUS;
    }

    /**
     * @return a {@link MAVLinkPacket} instance filled by current values
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(MAVLINK_MSG_LENGTH, isMavlink2);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = MAVLINK_MSG_ID_ROBOT_HAT_STATUS;

        // type, have_laser, is_laser_enabled, one unsigned byte each in 0 to 255. unpack reads
        // them in the same order, so reordering mixes up the flags.
        packet.payload.putUnsignedByte(type);

        packet.payload.putUnsignedByte(have_laser);

        packet.payload.putUnsignedByte(is_laser_enabled);

        return packet;
    }

    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_ROBOT_HAT_STATUS" +
            " - sysid:" + sysid +
            " compid:" + compid +
            " type:" + type +
            " have_laser:" + have_laser +
            " is_laser_enabled:" + is_laser_enabled + "";
    }

    /**
     * Decode a robot_hat_status message into this class fields
     *
     * @param payload {@link MavlinkPayloadReader} to read this class field from
     */
    @Override
    public void unpack(MavlinkPayloadReader payload) {
        // Rewinds the reader so the three bytes are read from the start.
        payload.index = 0;

        type = payload.getUnsignedByte();

        have_laser = payload.getUnsignedByte();

        is_laser_enabled = payload.getUnsignedByte();

    }

    /**
     * Constructor for a new message, initializes the msgid and the fields
     * @param type 扩展硬件类型 
     * @param have_laser 是否有雷达 
     * @param is_laser_enabled 雷达是否启用 
     */
    public RobotHatStatus(short type, short have_laser, short is_laser_enabled) {
        msgid = MAVLINK_MSG_ID_ROBOT_HAT_STATUS;

        this.type = type;
        this.have_laser = have_laser;
        this.is_laser_enabled = is_laser_enabled;
    }

    /**
     * Constructor for a new message, initializes everything
     *
     */
    public RobotHatStatus(
        short type, 
        short have_laser, 
        short is_laser_enabled, 
        int sysid, 
        int compid, 
        boolean isMavlink2) {
        msgid = MAVLINK_MSG_ID_ROBOT_HAT_STATUS;

        this.sysid = sysid;
        this.compid = compid;
        this.isMavlink2 = isMavlink2;

        this.type = type;
        this.have_laser = have_laser;
        this.is_laser_enabled = is_laser_enabled;

    }

    /**
     * Constructor for a new message, consumes a mavlink packet
     *
     */
    public RobotHatStatus(MAVLinkPacket mavlinkPacket) {
        msgid = MAVLINK_MSG_ID_ROBOT_HAT_STATUS;

        // Copies the addressing and framing flag from the received packet, so a repack keeps them.
        sysid = mavlinkPacket.sysid;
        compid = mavlinkPacket.compid;
        isMavlink2 = mavlinkPacket.isMavlink2;

        unpack(mavlinkPacket.payload);
    }

    @Override
    public String name() {
        return "MAVLINK_MSG_ID_ROBOT_HAT_STATUS";
    }
}
